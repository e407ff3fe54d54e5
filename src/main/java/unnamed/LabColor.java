/*
 * Converts an AWT Color, or a packed rgb int, into three Lab-style channels. The Color's
 * components are first taken in Java's CIEXYZ colour space, then each goes through labF. deltaE
 * measures the distance between two such colours using the CIE94 form with unit weighting factors.
 */
package unnamed;

import cn.hutool.core.lang.Assert;

import java.awt.Color;
import java.awt.color.ColorSpace;

public class LabColor {

    public final double lightness;
    public final double aChannel;
    public final double bChannel;

    /**
     * Shared by every instance; ColorSpace.getInstance for a predefined space hands back a
     * reusable object.
     */
    public static final ColorSpace xyzColorSpace = ColorSpace.getInstance(ColorSpace.CS_CIEXYZ);

    /**
     * A null Integer becomes a null Color, so the Assert in the next constructor rejects it with
     * its message instead of an unboxing NullPointerException.
     */
    public LabColor(Integer rgb) {
        this((rgb != null) ? new Color(rgb) : null);
    }

    public LabColor(Color color) {
        Assert.notNull(color, "Color must not be null");
        // Returns the three components in the CIEXYZ space, in the order x, y, z.
        float[] xyz = color.getColorComponents(xyzColorSpace, null);
        float[] lab = xyzToLab(xyz);
        this.lightness = lab[0];
        this.aChannel = lab[1];
        this.bChannel = lab[2];
    }

    public static float[] computeLab(float x, float y, float z) {
        double l = (labF(y) - 16.0) * 116.0;
        double a = 500.0 * (labF(x) - labF(y));
        double b = 200.0 * (labF(y) - labF(z));
        return new float[]{(float) l, (float) a, (float) b};
    }

    public final float[] xyzToLab(float[] xyz) {
        return computeLab(xyz[0], xyz[1], xyz[2]);
    }

    public double deltaE(LabColor other) {
        // The chroma weights use only this colour's chroma cs, so a.deltaE(b) and b.deltaE(a) can
        // differ.
        double cs = Math.sqrt(this.aChannel * this.aChannel + this.bChannel * this.bChannel);
        double chromaDiff = cs - Math.sqrt(other.aChannel * other.aChannel + other.bChannel * other.bChannel);
        // The hue term comes from the total a/b difference minus the chroma difference. Math.max
        // keeps rounding from passing a tiny negative number to sqrt.
        double hueDiff = Math.sqrt(Math.max(0, (this.aChannel - other.aChannel) * (this.aChannel - other.aChannel) +
                (this.bChannel - other.bChannel) * (this.bChannel - other.bChannel) - chromaDiff * chromaDiff));
        return Math.sqrt(Math.max(0, (Math.pow(this.lightness - other.lightness, 2.0) / 1 +
                Math.pow(chromaDiff / (1 + 0.045 * cs), 2.0) / 1 +
                Math.pow(hueDiff / (1 + 0.015 * cs), 2.0) / 1)));
    }

    public static double labF(double t) {
        // These are the CIE constants epsilon (about 0.008856) and kappa (about 903.3). Example:
        // labF(1) = 1 on the cube-root branch, while labF(0) = 16/116, about 0.138, on the linear
        // branch.
        final double eps = 216.0 / 24389.0;
        final double k = 24389.0 / 27.0;
        if (t > eps) {
            return Math.cbrt(t); // if t > eps, t^(1/3)
        } else {
            return (k * t + 16) / 116; // else, (kt+16)/116
        }
    }
}
