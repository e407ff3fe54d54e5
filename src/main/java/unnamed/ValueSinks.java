package unnamed;

import cn.hutool.core.bean.copier.CopyOptions;
import cn.hutool.core.lang.Filter;
import cn.hutool.core.lang.mutable.MutablePair;
import cn.hutool.core.util.CharUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONConfig;
import cn.hutool.json.JSONObject;

/** Puts values into JSON objects the way the library does inside its own package. */
public final class ValueSinks {

    private ValueSinks() {
    }

    /** Bean copy options that follow the JSON config (case, errors, nulls, transient fields). */
    public static CopyOptions create(JSONConfig config) {
        return CopyOptions.create()
                .setIgnoreCase(config.isIgnoreCase())
                .setIgnoreError(config.isIgnoreError())
                .setIgnoreNullValue(config.isIgnoreNullValue())
                .setTransientSupport(config.isTransientSupport());
    }

    /** Puts a property: a dotted key such as a.b.c goes into nested objects, made where missing. */
    public static void put(JSONObject object, String key, Object value, Filter<MutablePair<String, Object>> sink) {
        final String[] path = StrUtil.splitToArray(key, CharUtil.DOT);
        final int last = path.length - 1;
        JSONObject target = object;
        for (int i = 0; i < last; i++) {
            JSONObject next = target.getJSONObject(path[i]);
            if (next == null) {
                next = new JSONObject(target.getConfig());
                target.set(path[i], next, sink, target.getConfig().isCheckDuplicate());
            }
            target = next;
        }
        target.set(path[last], value, sink, target.getConfig().isCheckDuplicate());
    }
}
