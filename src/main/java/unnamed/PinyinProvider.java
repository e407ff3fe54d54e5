package unnamed;

/**
 * Turns Chinese text into pinyin.
 */
public interface PinyinProvider {
    /** The pinyin of one character. */
    String toPinyin(char character);

    /** The pinyin of a text, the syllables joined by the separator. */
    String toPinyin(String input, String separator);
}
