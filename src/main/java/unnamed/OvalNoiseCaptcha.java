/*
 * Captcha image with random-colour ovals as noise. The constructors chain down to AbstractCaptcha,
 * defaulting to 5 code characters and 15 ovals, and use RandomGenerator to make the code unless
 * another generator is given. createImage paints a background, then the ovals, then the code text,
 * so the text lies on top of the noise.
 */
package unnamed;

import cn.hutool.captcha.AbstractCaptcha;
import cn.hutool.captcha.generator.CodeGenerator;
import cn.hutool.captcha.generator.RandomGenerator;
import cn.hutool.core.img.GraphicsUtil;
import cn.hutool.core.img.ImgUtil;
import cn.hutool.core.util.ObjectUtil;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.concurrent.ThreadLocalRandom;

/**
 * 干扰为随机颜色椭圆的验证码
 */
public class OvalNoiseCaptcha extends AbstractCaptcha {
    private static final long serialVersionUID = -7096627300356535494L;

    public OvalNoiseCaptcha(final int width, final int height) {
        this(width, height, 5);
    }

    public OvalNoiseCaptcha(final int width, final int height,
                            final int codeCount) {
        this(width, height, codeCount, 15);
    }

    public OvalNoiseCaptcha(final int width, final int height,
                            final int codeCount, final int interfereCount) {
        this(width, height, new RandomGenerator(codeCount), interfereCount);
    }

    public OvalNoiseCaptcha(final int width, final int height,
                             CodeGenerator generator, final int interfereCount) {
        super(width, height, generator, interfereCount);
    }

    @Override
    public Image createImage(String code) {
        final BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // A null background falls back to white.
        final Graphics2D g = ImgUtil.createGraphics(image, ObjectUtil.defaultIfNull(background, Color.WHITE));
        try {
            drawNoise(g);
            drawText(g, code);
        } finally {
            // The Graphics2D is released in finally even if drawing throws.
            g.dispose();
        }

        return image;
    }

    public final void drawNoise(final Graphics2D g) {
        final ThreadLocalRandom random = RandomUtils.threadLocalRandom();
        for (int i = 0; i < interfereCount; i++) {
            g.setColor(ImgUtil.randomColor(random));
            // Each oval's corner can be anywhere in the image, and its width and height stay below
            // half the image height: at height 40 both range over 0..19. Height must be at least
            // 2, because nextInt needs a positive bound.
            g.drawOval(random.nextInt(width), random.nextInt(height),
                    random.nextInt(height >> 1), random.nextInt(height >> 1));
        }
    }

    public final void drawText(Graphics2D g, String code) {
        // The alpha composite is applied only if one was set; otherwise the graphics keep their
        // default composite.
        if (null != this.textAlpha) {
            g.setComposite(this.textAlpha);
        }
        GraphicsUtil.drawStringColourful(g, code,this.font, width, height);
    }

}
