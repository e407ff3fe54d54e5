package unnamed;

import java.io.Serializable;

/**
 * Callers must return non-negative skips. A negative skip would move the index backwards.
 */
public abstract class CharSequenceEscaper implements TextEscaper<CharSequence>, Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public CharSequence escape(CharSequence string) {
        // Empty input gives an empty buffer. The returned value is the buffer itself.
        int length = string.length();
        EscapeBuffer dest = EscapeBuffer.withCapacity(length);
        for (int index = 0; index < length; ) {
            int skip = nextEscapeSkip(string, index, dest);
            if (skip == 0) {
                dest.append(string.charAt(index));
                index++;
            } else {
                index += skip;
            }
        }
        return dest;
    }

    /**
     * Handles the input at {@code start}, writing any output to {@code dest}.
     *
     * @return the number of characters consumed, or 0 to copy the character at {@code start} unchanged
     */
    public abstract int nextEscapeSkip(CharSequence string, int start, EscapeBuffer dest);
}
