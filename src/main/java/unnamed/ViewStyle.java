/*
 * Immutable set of view appearance values: size, colors, corner radius, stroke, padding, line
 * limit, visibility, enabled state and aspect ratio. Values are set through the nested Builder's
 * chained setters and copied once into final fields when build runs. Changing the builder
 * afterwards does not affect a style that was already built. Unset fields keep Java defaults, zero
 * for numbers and false for visible and enabled. The exception is aspectRatio, which starts at -1.
 */
package unnamed;

import androidx.annotation.ColorInt;
import androidx.annotation.Px;

public class ViewStyle {

    public final int width;
    public final int height;
    public final int backgroundColor;
    public final int radius;
    public final int color;
    public final int strokeWidth;
    public final int paddingTop;
    public final int maxLines;
    public final int padding;
    /**
     * Both default to false, so a builder that never sets them yields a style that is invisible
     * and disabled.
     */
    public final boolean visible;
    public final boolean enabled;
    /**
     * Stays -1 unless the builder set it.
     */
    public final float aspectRatio;

    /**
     * One builder can produce several styles; each build captures the values the builder holds at
     * that moment.
     */
    public static class Builder {
        private int width;
        private int height;
        private int backgroundColor;
        private int radius;
        private int color;
        private int strokeWidth;
        private int paddingTop;
        private int maxLines;
        private int padding;
        private boolean visible;
        private boolean enabled;
        /**
         * Starts at -1, so a style built without setAspectRatio carries -1 rather than 0.
         */
        private float aspectRatio = -1f;

        public Builder(){}

        public ViewStyle build() {
            return new ViewStyle(this);
        }

        public Builder setAspectRatio(@Px float aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

        public Builder setBackgroundColor(@ColorInt int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setMaxLines(@Px int maxLines) {
            this.maxLines = maxLines;
            return this;
        }

        public Builder setPadding(@Px int padding) {
            this.padding = padding;
            return this;
        }

        public Builder setPaddingTop(@Px int paddingTop) {
            this.paddingTop = paddingTop;
            return this;
        }

        public Builder setRadius(@Px int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setStrokeWidth(@Px int strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }
    }

    /**
     * Private, so a style can only be created through Builder.build.
     */
    private ViewStyle(Builder builder) {
        width = builder.width;
        height = builder.height;
        backgroundColor = builder.backgroundColor;
        radius = builder.radius;
        color = builder.color;
        strokeWidth = builder.strokeWidth;
        paddingTop = builder.paddingTop;
        maxLines = builder.maxLines;
        padding = builder.padding;
        visible = builder.visible;
        enabled = builder.enabled;
        aspectRatio = builder.aspectRatio;
    }

}
