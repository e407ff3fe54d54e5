package unnamed;

import cn.hutool.cache.CacheListener;
import cn.hutool.cache.impl.CacheObj;
import cn.hutool.cache.impl.TimedCache;
import cn.hutool.core.lang.Opt;
import cn.hutool.core.lang.mutable.Mutable;

import java.lang.ref.Reference;
import java.util.function.BiConsumer;

/**
 * 引用缓存
 *
 * <p>
 * 此类继承自{@link TimedCache}，使用{@link WeakKeyMap}实现缓存，缓存的Key为弱引用，随时可能被GC。
 * </p>
 *
 */
public class ReferenceCache<K, V> extends TimedCache<K, V> {
	private static final long serialVersionUID = 1L;

	/**
	 * 构造
	 *
	 * @param timeout 超时（过期）时长
	 */
	public ReferenceCache(long timeout) {
		super(timeout, new WeakKeyMap<>());
	}

	/**
	 * 设置缓存失效（超时）监听
	 *
	 * @param listener 监听接口
	 * @return this
	 */
	@Override
	public ReferenceCache<K, V> setListener(CacheListener<K, V> listener) {
		// Besides the base listener, the weak map's callback sends its own removals to the same
		// listener, including entries whose key was collected.
		super.setListener(listener);
		((WeakKeyMap) this.cacheMap).setPurgeListener((BiConsumer<Reference<Mutable<K>>, CacheObj<K, V>>) (reference, obj) -> onReferenceRemoved(listener, reference, obj));
		return this;
	}

	/**
	 * 缓存项被移除时的回调方法
	 *
	 * @param listener  移除监听器
	 * @param reference 引用
	 * @param obj       缓存对象
	 */
	public static <K, V> void onReferenceRemoved(CacheListener<K, V> listener, Reference<Mutable<K>> reference, CacheObj<K, V> obj) {
		// The key is unwrapped from the reference and then from the holder, so it may be gone once
		// the reference is cleared.
		listener.onRemove(Opt.ofNullable(reference).map(Reference::get).map(Mutable::get).get(), obj.getValue());
	}
}
