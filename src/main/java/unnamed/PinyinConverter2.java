/*
 * Hutool pinyin engine backed by JPinyin that converts single characters or whole strings using
 * one tone format. A missing or null format falls back to WITHOUT_TONE.
 */
package unnamed;

import cn.hutool.core.util.ArrayUtil;
import cn.hutool.extra.pinyin.PinyinEngine;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

public class PinyinConverter2 implements PinyinEngine {
    public PinyinFormat toneType;

    public PinyinConverter2() {
        this(null);
    }

    public PinyinConverter2(PinyinFormat toneType) {
        setToneType(toneType);
    }

    @Override
    public String getPinyin(char ch) {
        String[] result = PinyinHelper.convertToPinyinArray(ch, toneType);

        // A character that JPinyin returns no reading for comes back unchanged. For a character
        // with several readings, only the first entry is used.
        return ArrayUtil.isEmpty(result) ? String.valueOf(ch) : result[0];
    }

    @Override
    public String getPinyin(String str, String separator) {
        try {
            return PinyinHelper.convertToPinyinString(str, separator, toneType);
        } catch (PinyinException e) {
            // The JPinyin checked exception is wrapped in Hutool's PinyinException of the same
            // simple name, so callers of the engine interface see Hutool's type.
            throw new cn.hutool.extra.pinyin.PinyinException(e);
        }
    }

    public void setToneType(PinyinFormat toneType) {
        this.toneType = (toneType == null) ? PinyinFormat.WITHOUT_TONE : toneType;
    }
}
