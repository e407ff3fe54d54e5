/*
 * ValueProvider registered under the name "none". It accepts a call only when params is non-blank
 * (not null, empty or whitespace-only), and it always supplies an empty string as the value.
 */
package unnamed;

import cn.hutool.core.util.StrUtil;

/**
 * 没有值的Provider，key对应的必须要有值。
 */
public class NoneValueProvider implements ValueProvider {
    public final static String NONE = "none";

    public static NoneValueProvider INSTANCE = new NoneValueProvider();

    @Override
    public String getName() {
        return NONE;
    }

    @Override
    public boolean isValid(String url, String placeHolder, String params) {
        return StrUtil.isNotBlank(params);
    }

    @Override
    public String getValue(String url, String params) {
        return "";
    }

}
