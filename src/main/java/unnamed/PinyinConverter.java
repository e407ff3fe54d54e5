/*
 * Converts Chinese characters to toneless pinyin through Bopomofo4j, either one character or a
 * whole string joined with a caller-given separator. The constructor calls Bopomofo4j.local()
 * before any conversion.
 */
package unnamed;

import com.rnkrsoft.bopomofo4j.Bopomofo4j;
import com.rnkrsoft.bopomofo4j.ToneType;

public class PinyinConverter implements PinyinProvider {

    public PinyinConverter() {
        Bopomofo4j.local();
    }

    @Override
    public String toPinyin(final char character) {
        // The single-character form passes an empty separator.
        return Bopomofo4j.pinyin(String.valueOf(character),
                ToneType.WITHOUT_TONE,
                false,
                false,
                "");
    }

    @Override
    public String toPinyin(final String input, final String separator) {
        return Bopomofo4j.pinyin(input,
                ToneType.WITHOUT_TONE,
                false,
                false,
                separator);
    }
}
