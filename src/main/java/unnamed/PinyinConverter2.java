package unnamed;

/**
 * Converts single characters or whole strings to pinyin in the current tone format.
 */
public class PinyinConverter2 implements PinyinConverter {
    public ToneFormat toneType;

    public PinyinConverter2() {
        this(null);
    }

    public PinyinConverter2(ToneFormat toneType) {
        setToneType(toneType);
    }

    @Override
    public String toPinyin(char ch) {
        String[] result = PinyinLookup.toPinyinArray(ch, toneType);

        // A character with no pinyin reading comes back as itself. A character with several
        // readings gives only the first one.
        return ArrayUtils2.isEmpty(result) ? String.valueOf(ch) : result[0];
    }

    @Override
    public String convertWithSeparator(String str, String separator) {
        try {
            return PinyinLookup.toPinyinString(str, separator, toneType);
        } catch (PinyinConvertException e) {
            // The checked lookup exception is rethrown unchecked so callers don't need to catch
            // it.
            throw new PinyinRuntimeException(e);
        }
    }

    public void setToneType(ToneFormat toneType) {
        // A null argument falls back to WITHOUT_TONE, so toneType is never null after
        // construction.
        this.toneType = (toneType == null) ? ToneFormat.WITHOUT_TONE : toneType;
    }
}
