package unnamed;

import cn.hutool.json.JSONConfig;
import cn.hutool.json.JSONConverter;

import java.lang.reflect.Type;

/** Opens the library's protected JSON conversion (first a JDK type conversion, then JSON to bean) to the JSON copies here. */
public class JsonConverter extends JSONConverter {

    /** Converts the value to the target type under the given JSON config. */
    public static <T> T convert(Type type, Object value, JSONConfig config) {
        return jsonConvert(type, value, config);
    }
}
