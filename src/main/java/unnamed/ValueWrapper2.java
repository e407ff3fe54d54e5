/*
 * Turns one held value into JSON content by filling a caller's JsonArray or JSONObject. Each fill
 * method first looks for a global serializer registered for the value's class, then dispatches on
 * the runtime type. Text, readers, streams, byte arrays and tokeners are parsed with JSONParser.
 * Arrays and iterables are wrapped element by element. Maps, entries, resource bundles and
 * readable beans become object members. The sink filter is passed to most parses and puts so the
 * caller can edit or drop entries. Beans, XML text and raw bytes added one by one bypass it.
 */
package unnamed;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.ArrayIter;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.lang.Filter;
import cn.hutool.core.lang.mutable.Mutable;
import cn.hutool.core.lang.mutable.MutablePair;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.TypeUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONConfig;
import cn.hutool.json.JSONException;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONParser;
import cn.hutool.json.JSONTokener;
import cn.hutool.json.JSONUtil;
import cn.hutool.json.XML;
import cn.hutool.json.serialize.GlobalSerializeMapping;
import cn.hutool.json.serialize.JSONObjectSerializer;
import cn.hutool.json.serialize.JSONSerializer;

import java.io.InputStream;
import java.io.Reader;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Wraps any value so it can fill a JsonArray or JSONObject; a null value fills nothing.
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
     * @param  sink  {@link Filter}
     * @throws JSONException JSON异常
     */
  public  void fillArray(final JsonArray array, final Filter<Mutable<Object>> sink) throws JSONException {
        if (null == value) {
            return;
        }
        JSONSerializer serializer = GlobalSerializeMapping.getSerializer(value.getClass());
        // A global serializer is used only when its type argument is JSONArray. Serializers for
        // other targets fall through to the type checks below.
        if (null != serializer && JSONArray.class.equals(TypeUtil.getTypeArgument(serializer.getClass()))) {
            serializer.serialize(array, this.value);
            return;
        }

        if (value instanceof CharSequence) {
            fillArrayFromCharSequence((CharSequence) this.value, array,sink);

        } else if (this.value instanceof Reader) {
            readArray(new JSONTokener((Reader) this.value, array.getConfig()), array,sink);

        } else if (this.value instanceof InputStream) {
            readArray(new JSONTokener((InputStream) this.value, array.getConfig()),  array,sink);

        } else if (this.value instanceof byte[]) {
            byte[] bytes = (byte[]) this.value;
            // A byte array is parsed as JSON only if it has at least two bytes, starts with '['
            // and ends with ']'. For example, the bytes of "[1]" are parsed, while bytes {1,2}
            // become two Byte elements.
            if (bytes.length > 1 && '[' == bytes[0] && ']' == bytes[bytes.length - 1]) {
                readArray(new JSONTokener(IoUtil.toStream(bytes), array.getConfig()), array,sink);
            } else {
                // Each byte is added as a Byte element directly, bypassing the sink filter.
                for (byte b : bytes) {
                    array.add(Byte.valueOf(b));
                }
            }
        } else if (this.value instanceof JSONTokener) {
            readArray((JSONTokener) this.value, array,sink);

        } else if (ArrayUtil.isArray(this.value)) {
            // Primitive and object arrays alike are walked by ArrayIter. Each element is wrapped
            // with the array's config and offered to the sink.
            Iterator<Object> iter = new ArrayIter<Object>(this.value);
            final JSONConfig jsonConfig = array.getConfig();
            while (iter.hasNext()) {
                Object v = iter.next();
                // An element that is the wrapped array itself is left out rather than wrapped
                // again.
                if (v != this.value)
                    array.putValue( JSONUtil.wrap(v, jsonConfig),sink);
            }
        } else {
            Iterator<Object> iter;
            // A wrapped Iterator is used up by this call, so a second fill from the same wrapper
            // adds nothing. An Iterable gives a fresh iterator each time.
            if (value instanceof Iterator) {
                iter = (Iterator<Object>) this.value;
            } else if (value instanceof Iterable) {
                iter = ((Iterable<Object>) this.value).iterator();
            } else {
                // Any other type is an error, unless the config ignores errors, in which case the
                // array is left unchanged.
                if (array.getConfig().isIgnoreError()) {
                    return;
                }
                throw new JSONException("JSONArray initial value should be a string or collection or array.");
            }

            final JSONConfig config = array.getConfig();
            while (iter.hasNext()) {
                Object value  = iter.next();
                if (value != this.value) {
                    array.putValue(JSONUtil.wrap(value, config),sink);
                }
            }
        }
    }

    /**
     * 填充Object
     *
     * @param  object {@link JSONObject}
     * @param sink
     * @throws JSONException JSON异常
     */
  public  void fillObject(final JSONObject object,final Filter<MutablePair<String, Object>> sink) {
        if (null == this.value) {
            return;
        }

        // A JSONObjectSerializer takes over fully; the type checks below are not reached.
        JSONSerializer serializer = GlobalSerializeMapping.getSerializer(value.getClass());
        if (serializer instanceof JSONObjectSerializer) {
            serializer.serialize(object, this.value);
            return;
        }

        // A JSONArray value throws without checking the ignore-error setting.
        if (this.value instanceof JSONArray) {
            throw new JSONException("Unsupported type [{}] to JSONObject!", this.value.getClass());
        } else if (this.value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) this.value;
            for (Map.Entry<?, ?> e : map.entrySet()) {
                // Keys become strings through Convert.toStr, so distinct keys such as 1 and "1"
                // map to the same name. The config's check-duplicate flag is passed to set to
                // govern that clash.
                object.set(Convert.toStr(e.getKey()), e.getValue(),sink, object.getConfig().isCheckDuplicate());
            }
        } else if (this.value instanceof Map.Entry) {
            final Map.Entry<?, ?> e = (Map.Entry<?, ?>) this.value;
            object.set(Convert.toStr(e.getKey()), e.getValue(), sink,object.getConfig().isCheckDuplicate());
        }else if (this.value instanceof CharSequence) {
            putCharSequence((CharSequence) this.value, object,sink);

        } else if (this.value instanceof Reader) {
            readObject(new JSONTokener((Reader) this.value, object.getConfig()), object,sink);

        } else if (this.value instanceof InputStream) {
            readObject(new JSONTokener((InputStream) this.value, object.getConfig()), object,sink);

        } else if (this.value instanceof byte[]) {
            // Unlike fillArray, a byte array is always parsed as JSON here, with no bracket check.
            readObject(new JSONTokener(IoUtil.toStream((byte[]) this.value), object.getConfig()), object,sink);

        } else if (this.value instanceof JSONTokener) {
            readObject((JSONTokener) this.value, object, sink);

        } else if (this.value instanceof ResourceBundle) {
            putResourceBundle((ResourceBundle) this.value, object,sink);

        } else if (BeanUtil.isReadableBean(this.value.getClass())) {
            // Values that match none of these types, including classes that are not readable
            // beans, are ignored without error.
            putBean(value, object);
        }
    }

    /**
     * 将Bean放入JSON对象
     *
     * @param  bean   class
     * @param  object {@link JSONObject}
     */
    public static void putBean(Object bean, final JSONObject object) {
        // Bean properties bypass the sink filter. ValueSinks.create builds the third argument from
        // the object's config alone.
        BeanUtil.beanToMap(bean, object, ValueSinks.create(object.getConfig()));
    }

    /**
     * 读取字符串中的JSON字符串填充到JSON对象中
     *
     * @param  out {@link JSONObject}
     */
    public static void putCharSequence(CharSequence object, final JSONObject out,final Filter<MutablePair<String, Object>> sink) {
        final String str = StrUtil.trim(object);
        // Trimmed text starting with '<' goes to XML.toJSONObject; any other text is read as
        // JSON.
        if (StrUtil.startWith(str, '<')) {
            // The sink filter is not applied on this XML path.
            XML.toJSONObject(out, str, false);
        } else {
            readObject(new JSONTokener(StrUtil.trim(object), out.getConfig()),out, sink);
        }
    }

    /**
     * 填充ResourceBundle到JSON对象
     *
     * @param  out {@link JSONObject}
     */
    public static void putResourceBundle(ResourceBundle object, final JSONObject out,final Filter<MutablePair<String, Object>> sink) {
        String key;
        Enumeration<String> keys = object.getKeys();
        while (keys.hasMoreElements()) {
            key = keys.nextElement();
            // Null keys are skipped. Each value is read with getString, so a non-string entry
            // throws ClassCastException.
            if (null != key) {
                ValueSinks.put(out, key, object.getString(key), sink);
            }
        }
    }

    /**
     * 从JSON字符串中读到数组
     *
     * @param other  {@link JSONTokener}
     * @param array  {@link JsonArray}
     */
    public static void readArray(final JSONTokener other, final JsonArray array, final Filter<Mutable<Object>> sink) {
        JSONParser.of(other).parseTo(array, sink);
    }

    /**
     * 从JSON字符串中读到对象
     *
     * @param other  {@link JSONTokener}
     * @param  object {@link JSONObject}
     */
    public static void readObject(final JSONTokener other, final JSONObject object,final Filter<MutablePair<String, Object>> sink) {
        JSONParser.of(other).parseTo(object,sink);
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
    public final void fillArrayFromCharSequence(final CharSequence object, final JsonArray array, final Filter<Mutable<Object>> sink) {
        // A null sequence leaves the array unchanged. Otherwise the text is trimmed and parsed,
        // with the sink passed along.
        if (null != object) {
            readArray(new JSONTokener(StrUtil.trim(object), array.getConfig()), array, sink);
        }
    }
}
