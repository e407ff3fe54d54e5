/*
 * Parses a property expression into segments, then reads or writes a bean graph along them. parse
 * runs once in the constructor: '.', '[' and ']' split segments, quotes hide delimiters, and a
 * leading '$' marks a root path. get walks the segments with resolve, calling segmentValue for
 * each step, which handles slices, multi-selects and plain field lookups. set uses setValueAt,
 * which creates missing parent containers and writes back replaced ones.
 */
package unnamed;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 属性表达式<br>
 * 属性表达式形如：person.dogs.names[0]，其表示的意思为person中的dogs属性中的names属性中的第0位
 */
public class PropertyPath implements Serializable{
	private static final long serialVersionUID = 1L;

	/** 表达式分隔符 */
	public static final char[] DELIMITERS = {'.', '[', ']'};

	/**
	 * Unmodifiable once parse finishes.
	 */
	public List<String> segments;
	public boolean isRoot = false;

	// ------------------------------------------------------------------------ Static method start

	public static PropertyPath of(final String expression) {
		return new PropertyPath(expression);
	}

	/**
	 * Both helpers need a non-empty list, because they read the last element.
	 */
	public static List<String> parentPath(final List<String> pathArr) {
		return pathArr.subList(0, pathArr.size() - 1);
	}

	public static boolean isIndexed(final List<String> pathArr) {
		return NumberUtil.isInteger(pathArr.get(pathArr.size() - 1));
	}
	// ------------------------------------------------------------------------ Static method end


	/**
	 * 构造
	 *
	 * @param expression 属性表达式字符串
	 */
	public PropertyPath(final String expression) {
		parse(expression);
	}

	/**
	 * @return 属性表达式的加载后的节点列表
	 */
	public List<String> getSegments() {
		return this.segments;
	}

	/**
	 * 获取Bean中对应表达式的值
	 *
	 * @param bean Bean对象
	 * @return 值
	 */
	public Object get(Object bean) {
		return resolve(segments, bean, false);
	}

	/**
	 * 设置表达式指定位置（或field对应）的值
	 *
	 * @param bean  Bean
	 * @param value 值
	 */
	public void set(Object bean, Object value) {
		setValueAt(bean, segments, isIndexed(segments), value);
	}

	@Override
	public String toString() {
		return segments.toString();
	}

	/**
	 * For example, "person.dogs[0].name" gives [person, dogs, 0, name]. Quote characters are
	 * dropped, so "['a','b']" gives the single segment "a,b". A '.' or '[' inside brackets throws.
	 */
	public final void parse(String expression) {
		final List<String> list = new ArrayList<>();
		final int len = expression.length();
		char current;
		boolean isInQuote = false;// 单引号中的分隔符忽略
		boolean isInBrackets = false; // 是否在中括号中
		StringBuilder builder = new StringBuilder();
		for(int i = 0; i < len; i++){
			current = expression.charAt(i);
			// The '$' itself is not kept, so "$.a" gives [a].
			if(i == 0 && '$' == current){
				this.isRoot = true;
			}else if('\'' == current){
				isInQuote = !isInQuote;
			}else if(!isInQuote && ArrayUtil.contains(DELIMITERS, current)){
				if(']' == current){
					if(false == isInBrackets){
						throw new IllegalArgumentException(StrUtil.format("Bad expression '{}':{}, we find ']' but no '[' !", expression, i));
					}
					isInBrackets = false;
				}else{
					if(isInBrackets){
						throw new IllegalArgumentException(StrUtil.format("Bad expression '{}':{}, we find '[' but no ']' !", expression, i));
					}
					if('[' == current){
						isInBrackets = true;
					}
				}
				// Empty pieces, such as one between "]" and ".", are skipped.
				if(builder.length() > 0){
					list.add(builder.toString());
				}
				builder.setLength(0);// 清空builder
			}else{
				builder.append(current);
			}
		}
		if(isInBrackets){
			throw new IllegalArgumentException(StrUtil.format("Bad expression '{}':{}, we find '[' but no ']' !", expression, len - 1));
		}
		if(builder.length() > 0){
			list.add(builder.toString());
		}
		segments = ListUtil.unmodifiable(list);
	}

	/**
	 * 解析EL表达式，获取元素
	 *
	 * @param segs     表达式分成的节点列表
	 * @param bean     Bean对象
	 * @param isParent 是否只解析到父节点
	 * @return EL表达式对应的值
	 */
	public final Object resolve(List<String> segs, Object bean, final boolean isParent) {
		// With isParent set the walk stops before the last segment, giving the container to write
		// into.
		final int length = isParent ? segs.size() - 1 : segs.size();
		int index = 0;
		boolean root = true;
		Object bean2 = bean;
		for(; index < length; index++){
			bean2 = segmentValue(bean2, segs.get(index));
			if(null == bean2){
				// When a step yields null, the path had no '$', and BeanUtil.isMatchName accepts
				// the root bean for that segment, the segment is treated as naming the root
				// itself. The walk continues from the root, and this happens only once.
				if(root && false == this.isRoot && BeanUtil.isMatchName(bean, segs.get(index), true)){
					// 表达式是非$.开头，且未找到相关元素，使用根兼容模式再试一次
					bean2 = bean;
					root = false;
				}else{
					return null;
				}
			}
		}
		return bean2;
	}

	/**
	 * 根据单一元素获取Bean中的元素值<br>
	 * 此方法支持根据表达式单引号中内容返回对应字段值（针对map自动转换内容）或者切片结果
	 *
	 * @param bean    Bean或集合对象
	 * @param segment 元素
	 * @return 元素值
	 */
	public static Object segmentValue(Object bean, String segment) {
		Object result = null;
		if(StrUtil.isEmpty(segment)){
			result = null;
		}else if(StrUtil.contains(segment, ':')){
			// [2:3]，myList[0:6:2]亦可，表示步进
			final List<String> splitList = StrUtil.splitTrim(segment, ':');
			int index = Integer.parseInt(splitList.get(0));
			int end = Integer.parseInt(splitList.get(1));
			int step = 1;
			if(3 == splitList.size()){
				step = Integer.parseInt(splitList.get(2));
			}
			if(bean instanceof Collection){
				result = CollUtil.sub((Collection<?>) bean, index, end, step);
			}else if(ArrayUtil.isArray(bean)){
				result = ArrayUtil.sub(bean, index, end, step);
			}
		}else if(StrUtil.contains(segment, ',')){
			// ['a','b']，或者[1,2]，表示选择
			final List<String> split = StrUtil.splitTrim(segment, ',');
			if(bean instanceof Collection){
				// Collections and arrays take the parts as int positions. Other beans take them as
				// keys with quotes removed, and non-map beans are first turned into a map.
				result = CollUtil.getAny((Collection<?>) bean, (int[]) Convert.convert(int[].class, split));
			}else if(ArrayUtil.isArray(bean)){
				result = ArrayUtil.getAny(bean, (int[]) Convert.convert(int[].class, split));
			}else{
				// 检查element是否为'a','b'格式，如果是需要去掉单引号
				final String[] keys = new String[split.size()];
				for(int i = 0, length = keys.length; i < length; i++){
					keys[i] = StrUtil.unWrap(split.get(i), '\'');
				}
				if(bean instanceof Map){
					result = MapUtil.getAny((Map<String, ?>) bean, keys);
				}else{
					result = MapUtil.getAny(BeanUtil.beanToMap(bean), keys);
				}
			}
		}else{
			result = BeanUtil.getFieldValue(bean, segment);
		}
		return result;
	}

	/**
	 * For example, setting ["a", "b"] on an empty map finds no parent, so the method first sets
	 * "a" to a new HashMap, re-resolves it and then sets "b" inside it. The parent becomes an
	 * ArrayList instead when indexed is true.
	 */
	public final void setValueAt(final Object bean, final List<String> segs, final boolean indexed, final Object value) {
		Object doMain = resolve(segs, bean, true);
		if(null == doMain){
			// 当期位置父属性值为空
			final List<String> parentSegs = parentPath(segs);
			setValueAt(bean, parentSegs, isIndexed(parentSegs), indexed ? new ArrayList<>() : new HashMap<>());
			doMain = resolve(segs, bean, true);
		}
		final Object second = BeanUtil.setFieldValue(doMain, segs.get(segs.size() - 1), value);
		// When setFieldValue returns a different object than the parent, it is stored back one
		// level up.
		if(second != doMain){
			setValueAt(bean, parentPath(segs), indexed, second);
		}
	}
}
