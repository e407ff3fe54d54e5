package unnamed;

import android.graphics.Typeface;

/**
 * A piece of text to show in a typeface: a symbol of a font, a character or a string. Each with*
 * call sets what is shown and returns this builder.
 */
public class FontSpanBuilder implements Cloneable {
    public String text;
    public Typeface typeface;

    @Override
    public FontSpanBuilder clone() {
        try {
            return (FontSpanBuilder) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Shows the entry's symbol; the typeface is left as it is. */
    public FontSpanBuilder withPlaceholder(FontEntry entry) {
        this.text = String.valueOf(entry.getSymbol());
        return this;
    }

    public FontSpanBuilder withCharacter(Character value, Typeface typeface) {
        return withText(String.valueOf(value), typeface);
    }

    public FontSpanBuilder withText(String text, Typeface typeface) {
        this.text = text;
        this.typeface = typeface;
        return this;
    }
}
