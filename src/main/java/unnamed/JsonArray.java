package unnamed;

import cn.hutool.core.lang.Filter;
import cn.hutool.core.lang.mutable.Mutable;
import cn.hutool.json.JSONArray;

/** A JSONArray whose raw add (the value as it is, through a filter) can be reached from here. */
public class JsonArray extends JSONArray {

    /** Adds the value unchanged; a filter may edit it or leave it out (null adds it as it is). */
    public boolean putValue(Object value, Filter<Mutable<Object>> sink) {
        return addRaw(value, sink);
    }
}
