/*
 * Three fixed format lists for the zxing scanner, filled once in the static block when the class
 * loads. The Vectors are public and can be changed, and any change is seen by every later reader.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;

import java.util.Vector;

/**
 * The code formats the scanner decodes: bar codes (optional), QR codes (default) and Data Matrix.
 */
public final class DecodeFormats {
    /**
     * Nine one-dimensional bar code formats, held apart from the QR default.
     */
    public static final Vector<BarcodeFormat> OPTIONAL_FORMATS = new Vector<>();
    public static final Vector<BarcodeFormat> DEFAULT_FORMATS = new Vector<>();
    public static final Vector<BarcodeFormat> ADDITIONAL_FORMATS = new Vector<>();

    static {
        // Formats sit in each Vector in the order they are added here.
        OPTIONAL_FORMATS.add(BarcodeFormat.UPC_A);
        OPTIONAL_FORMATS.add(BarcodeFormat.UPC_E);
        OPTIONAL_FORMATS.add(BarcodeFormat.EAN_13);
        OPTIONAL_FORMATS.add(BarcodeFormat.EAN_8);
        OPTIONAL_FORMATS.add(BarcodeFormat.CODE_39);
        OPTIONAL_FORMATS.add(BarcodeFormat.CODE_93);
        OPTIONAL_FORMATS.add(BarcodeFormat.CODE_128);
        OPTIONAL_FORMATS.add(BarcodeFormat.ITF);
        OPTIONAL_FORMATS.add(BarcodeFormat.CODABAR);
        DEFAULT_FORMATS.add(BarcodeFormat.QR_CODE);
        ADDITIONAL_FORMATS.add(BarcodeFormat.DATA_MATRIX);
    }
}
