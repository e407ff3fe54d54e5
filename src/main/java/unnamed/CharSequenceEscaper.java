package unnamed;

import cn.hutool.core.lang.Replacer;
import cn.hutool.core.text.StrBuilder;
import cn.hutool.core.util.StrUtil;

import java.io.Serializable;

/**
 * Callers must return non-negative skips. A negative skip would move the index backwards.
 */
public abstract class CharSequenceEscaper implements Replacer<CharSequence>, Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public CharSequence replace(CharSequence string) {
        // Empty input gives an empty buffer. The returned value is the buffer itself.
        int length = string.length();
        StrBuilder dest = StrUtil.strBuilder(length);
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
    public abstract int nextEscapeSkip(CharSequence string, int start, StrBuilder dest);
}
