/*
 * Common contract for JSON values: implementers supply write, getConfig and member access, and the
 * default methods build the rest on top of them. Text output funnels into write: toPrettyString
 * calls toIndentedString(4), which writes into a StringWriter starting at indent 0. Conversion to
 * Java types funnels into toBean, which hands this object and its config to JsonConverter.convert.
 */
package unnamed;

import cn.hutool.core.bean.copier.IJSONTypeConverter;
import cn.hutool.core.lang.TypeReference;
import cn.hutool.json.JSONConfig;
import cn.hutool.json.JSONException;

import java.io.Serializable;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Type;

/** JSON 对象的公共接口 */
public interface JsonSerializable extends Cloneable, Serializable, IJSONTypeConverter {

    /**
     * 将当前对象输出为格式化的字符串
     *
     * @param indentFactor 数空格数
     * @return 字符串
     */
    default String toIndentedString(int indentFactor) throws JSONException {
        return this.write(new StringWriter(), indentFactor, 0).toString();
    }

    /** 将当前对象转为指定类型 */
    @Override
    default <T> T toBean(Type type) {
        return JsonConverter.convert(type, this, getConfig());
    }

    /** 将当前对象写入JSON字符串 */
    default Writer writeTo(Writer writer) throws JSONException {
        // Indent factor 0 writes the compact form.
        return this.write(writer, 0, 0);
    }

    /** 将当前对象写入JSON字符串 */
    Writer write(Writer writer, int indentFactor, int indent) throws JSONException;

    /** 获取bean成员 */
    <T> T fromJson(String json, Class<T> clazz);

    /** 获取bean成员 */
    Object getMember(String key);

    /** 将当前对象转为指定类型 */
    default <T> T fromTypeToken(TypeReference<T> typeReference) {
        return this.toBean(typeReference.getType());
    }

    /** 将当前对象转为指定类型 */
    default <T> T fromClass(Class<T> type) {
        return this.toBean(type);
    }

    /**
     * 将当前对象输出为格式化的字符串
     *
     * @return 字符串
     */
    default String toPrettyString() throws JSONException {
        return this.toIndentedString(4);
    }

    JSONConfig getConfig();

    /**
     * 将当前对象转为指定类型
     *
     * @param lenient 是否使用宽松规则解析JSON
     */
    @Deprecated
    default <T> T fromTypeLenient(Type type, boolean lenient) {
        // Ignores getConfig and converts with a fresh default config whose only change is the
        // ignore-error flag, taken from lenient.
        return JsonConverter.convert(type, this, JSONConfig.create().setIgnoreError(lenient));
    }

    /** 设置bean成员 */
    void setMember(String key, Object value);
}
