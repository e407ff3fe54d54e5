package unnamed;

import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;

import java.io.InputStream;
import java.io.Reader;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Wraps any value so it can fill a JsonArray or JsonObject; a null value fills nothing.
 */
public class ValueWrapper2 {
    /**
     * 被包装的对象
     */
    public final Object value;

    /**
     * 构造
     *
     * @param object 被包装对象
     */
    public ValueWrapper2(Object object) {
        this.value = object;
    }

    /**
     * 填充Array
     *
     * @param  array {@link JsonArray}
     * @param  sink  {@link Sink}
     * @throws JsonException JSON异常
     */
  public  void fillArray(final JsonArray array, final Sink<Element<Object>> sink) throws JsonException {
        if (null == value) {
            return;
        }
        // A registered serializer is used only when its raw class is JsonArray; otherwise the type
        // checks below apply.
        ValueSerializer serializer = Serializers.get(value.getClass());
        if (null != serializer && JsonArray.class.equals(TypeUtils.getRawClass(serializer.getClass()))) {
            serializer.write(array, this.value);
            return;
        }

        if (value instanceof CharSequence) {
            fillArrayFromCharSequence((CharSequence) this.value, array,sink);

        } else if (this.value instanceof Reader) {
            readArray(new JsonInput((Reader) this.value, array.getConfig()), array,sink);

        } else if (this.value instanceof InputStream) {
            readArray(new JsonInput((InputStream) this.value, array.getConfig()),  array,sink);

        } else if (this.value instanceof byte[]) {
            byte[] bytes = (byte[]) this.value;
            // Only bytes that start with '[' and end with ']', and number more than one, are read
            // as JSON text. Any other bytes become one Byte element each, so {1, 2} gives [1, 2]
            // and a lone '[' gives [91].
            if (bytes.length > 1 && '[' == bytes[0] && ']' == bytes[bytes.length - 1]) {
                readArray(new JsonInput(IoUtil.toStream(bytes), array.getConfig()), array,sink);
            } else {
                for (byte b : bytes) {
                    array.add(Byte.valueOf(b));
                }
            }
        } else if (this.value instanceof JsonInput) {
            readArray((JsonInput) this.value, array,sink);

        } else if (ArrayUtil.isArray(this.value)) {
            Iterator<Object> iter = new ArrayIterator<Object>(this.value);
            final JsonConfig jsonConfig = array.getConfig();
            while (iter.hasNext()) {
                Object v = iter.next();
                // Skips an element that is the wrapped array itself, so the array never contains
                // itself.
                if (v != this.value)
                    array.putValue( Values.wrap(v, jsonConfig),sink);
            }
        } else {
            Iterator<Object> iter;
            if (value instanceof Iterator) {
                // A passed Iterator is drained by this loop and cannot be read again.
                iter = (Iterator<Object>) this.value;
            } else if (value instanceof Iterable) {
                iter = ((Iterable<Object>) this.value).iterator();
            } else {
                // Lenient config leaves the array unchanged; strict config throws for unsupported
                // types.
                if (array.getConfig().isLenient()) {
                    return;
                }
                throw new JsonException("JSONArray initial value should be a string or collection or array.");
            }

            final JsonConfig config = array.getConfig();
            while (iter.hasNext()) {
                Object value  = iter.next();
                // Same self-reference skip as for arrays.
                if (value != this.value) {
                    array.putValue(Values.wrap(value, config),sink);
                }
            }
        }
    }

    /**
     * 填充Object
     *
     * @param  object {@link JsonObject}
     * @param sink
     * @throws JsonException JSON异常
     */
  public  void fillObject(final JsonObject object,final Sink<Pair<String, Object>> sink) {
        if (null == this.value) {
            return;
        }

        // A CustomSerializer takes over fully; the type checks below are not reached.
        ValueSerializer serializer = Serializers.get(value.getClass());
        if (serializer instanceof CustomSerializer) {
            serializer.write(object, this.value);
            return;
        }

        if (this.value instanceof JsonArray) {
            throw new JsonException("Unsupported type [{}] to JSONObject!", this.value.getClass());
        } else if (this.value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) this.value;
            for (Map.Entry<?, ?> e : map.entrySet()) {
                // Keys go through toKey, and the config's strict flag goes to every put.
                object.put(ObjectSerializer.toKey(e.getKey()), e.getValue(),sink, object.getConfig().isStrict());
            }
        } else if (this.value instanceof Map.Entry) {
            final Map.Entry<?, ?> e = (Map.Entry<?, ?>) this.value;
            object.put(ObjectSerializer.toKey(e.getKey()), e.getValue(), sink,object.getConfig().isStrict());
        }else if (this.value instanceof CharSequence) {
            putCharSequence((CharSequence) this.value, object,sink);

        } else if (this.value instanceof Reader) {
            readObject(new JsonInput((Reader) this.value, object.getConfig()), object,sink);

        } else if (this.value instanceof InputStream) {
            readObject(new JsonInput((InputStream) this.value, object.getConfig()), object,sink);

        } else if (this.value instanceof byte[]) {
            readObject(new JsonInput(IoUtil.toStream((byte[]) this.value), object.getConfig()), object,sink);

        } else if (this.value instanceof JsonInput) {
            readObject((JsonInput) this.value, object, sink);

        } else if (this.value instanceof ResourceBundle) {
            putResourceBundle((ResourceBundle) this.value, object,sink);

        } else if (Converters.isBean(this.value.getClass())) {
            putBean(value, object);
        }
    }

    /**
     * 将Bean放入JSON对象
     *
     * @param  bean   class
     * @param  object {@link JsonObject}
     */
    public static void putBean(Object bean, final JsonObject object) {
        // Writes through a sink built from the object's config, not through a caller's sink.
        Converters.writeBean(bean, object, ValueSinks.create(object.getConfig()));
    }

    /**
     * 读取字符串中的JSON字符串填充到JSON对象中
     *
     * @param  out {@link JsonObject}
     */
    public static void putCharSequence(CharSequence object, final JsonObject out,final Sink<Pair<String, Object>> sink) {
        final String str = StrUtil.trim(object);
        // Trimmed text starting with '<' goes to JsonParsing.parseInto; any other text is read as
        // JSON.
        if (StrUtil.startsWithChar(str, '<')) {
            JsonParsing.parseInto(out, str, false);
        } else {
            readObject(new JsonInput(StrUtil.trim(object), out.getConfig()),out, sink);
        }
    }

    /**
     * 填充ResourceBundle到JSON对象
     *
     * @param  out {@link JsonObject}
     */
    public static void putResourceBundle(ResourceBundle object, final JsonObject out,final Sink<Pair<String, Object>> sink) {
        String key;
        Enumeration<String> keys = object.getKeys();
        while (keys.hasMoreElements()) {
            key = keys.nextElement();
            // Null keys are skipped; each value is read with getString.
            if (null != key) {
                ValueSinks.put(out, key, object.getString(key), sink);
            }
        }
    }

    /**
     * 从JSON字符串中读到数组
     *
     * @param other  {@link JsonInput}
     * @param array  {@link JsonArray}
     */
    public static void readArray(final JsonInput other, final JsonArray array, final Sink<Element<Object>> sink) {
        JsonInputs.of(other).readArray(array, sink);
    }

    /**
     * 从JSON字符串中读到对象
     *
     * @param other  {@link JsonInput}
     * @param  object {@link JsonObject}
     */
    public static void readObject(final JsonInput other, final JsonObject object,final Sink<Pair<String, Object>> sink) {
        JsonInputs.of(other).readObject(object,sink);
    }

    /**
     * 生成对象
     *
     * @param object 对象
     * @return {@link ValueWrapper2}
     */
    public static ValueWrapper2 wrap(final Object object) {
        return new ValueWrapper2(object);
    }

    /**
     * 以CharSequence对象填充对象，会过滤多余空白之后，填充数组
     *
     * @param object {@link CharSequence}
     * @param  array  {@link JsonArray}
     */
    public final void fillArrayFromCharSequence(final CharSequence object, final JsonArray array, final Sink<Element<Object>> sink) {
        // Null input leaves the array unchanged.
        if (null != object) {
            readArray(new JsonInput(StrUtil.trim(object), array.getConfig()), array, sink);
        }
    }
}
