package unnamed;

import cn.hutool.cache.Cache;
import cn.hutool.cache.CacheListener;
import cn.hutool.cache.impl.CacheObj;
import cn.hutool.core.exceptions.ExceptionUtil;
import cn.hutool.core.lang.func.Func0;
import cn.hutool.core.lang.mutable.Mutable;
import cn.hutool.core.lang.mutable.MutableObj;
import cn.hutool.core.map.SafeConcurrentHashMap;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.LongAdder;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Collectors;

/**
 * Entries are keyed by MutableObj.of(key), never by the raw key. Subclasses supply the entries
 * map and the evict policy.
 */
public abstract class AbstractCache<K, V> implements Cache<K, V> {
	private static final long serialVersionUID = 1L;
	
	/**
	  * 缓存对象被移除时的回调监听
	 */
	public CacheListener<K, V> listener;

	/**
	 * 	缓存容量
	 */
	public int capacity;
	
	/**
	  * 	 默认超时时长，0表示没有超时
	 */
	public long timeoutMillis;
	
	/**
	  * 缓存池中缓存对象存在超时时间
	 */
	public boolean hasExpiring;
	
	/**
	    * 键对应的缓存对象池
	 */
	public Map<Mutable<K>, CacheObject<K, V>> entries;
	/**
	  * 	一把锁对应一个key
	 */
	public final SafeConcurrentHashMap<K, Lock> locks = new SafeConcurrentHashMap<>();

	/**
	  * 	缓存命中，即缓存被使用次数的计数器 LongAdder
	 */
	public LongAdder hitCount = new LongAdder();
	/**
	  *      缓存丢失次数的计数器
	 */
	public LongAdder missCount = new LongAdder();

	@Override
	public V get(K key, boolean isUpdateLastAccess, long timeout, Func0<V> loader) {
		// Lock-free fast path. A null value counts as a miss, so a loader that returns null runs
		// again on every call.
		V v = get(key, isUpdateLastAccess);
		if(v != null || loader == null) {
			return v;
		}
		
		// 指定key对应的锁
		Lock lock = locks.computeIfAbsent(key, AbstractCache::createLock);
		// The lock is per key: only one thread loads a given key, and other keys are not blocked.
		lock.lock();
		try {
			//可能存在其他线程获得锁去更新，此处持有锁直接然后判断再次获取缓存对象，如果其他线程已经更新了的话，就直接就能取到了，没有就新增
			CacheObject<K, V> co = getEntry(key);
			//更新了？
			if (co != null && (false == co.isExpired())) {
				v = co.getValue(isUpdateLastAccess);
			} else {
				//没更新？获取值并加入
				try {
					v = loader.call();
				} catch (Exception e) {
					// Checked loader exceptions are rethrown unchecked, and nothing is stored for
					// the key.
					throw ExceptionUtil.wrapRuntime(e);
				}
				// Stores whatever the loader returned, null included, with the timeout that was
				// passed in.
				put(key, v, timeout);
			}
		} finally {
			lock.unlock();
			// The lock is dropped after every load, so the map only holds locks for keys being
			// loaded.
			locks.remove(key);
		}

		return v;
	}
	
	@Override
	public Iterator<V> iterator() {
		CacheObjIterator<K, V> it = (CacheObjIterator<K, V>) cacheObjIterator();
		return new TransformingIterator<>(it, CacheObj::getValue);
	}

	/**
	     如果有缓存事件侦听，通知之
	 * @param key   键
	 * @param value 值
	 */
	public void notifyRemoval(K key, V value) {
		if (null != this.listener) {
			this.listener.onRemove(key, value);
		}
	}

	/**
	  *     放入缓存对象，同时记录其超时时长，缓存已满时先执行清理
	 * @param key     键
	 * @param value   值
	 * @param timeout 超时时长
	 */
	public void insert(K key, V value, long timeout) {
		final CacheObject<K, V> co = new CacheObject<>(key, value, timeout);
		// 0 means no expiry. This method only ever sets hasExpiring to true and never clears it.
		if (timeout != 0) {
			this.hasExpiring = true;
		}

		// Eviction runs before the put, even when the key already exists and the put would only
		// replace it.
		if (isFull()) {
			evict();
		}

		//以包装后的key放入缓存池
		entries.put(MutableObj.of(key), co);
	}

	public static Lock createLock(Object key) {
		//非公平锁
		return new ReentrantLock();
	}
	
	@Override
	public V get(K key, boolean isUpdateLastAccess, Func0<V> loader) {
		return get(key, isUpdateLastAccess, this.timeoutMillis, loader);
	}

	@Override
	public int capacity() {
		return this.capacity;
	}

	/**
	 * 缓存对象池的实体迭代器
	 * @return 缓存对象池的实体迭代器
	 */
	public Iterator<CacheObject<K, V>> entryIterator() {
		return this.entries.values().iterator();
	}

	/**
	  *   获取缓存命中，即缓存被使用次数
	 * @return 命中
	 */
	public long getHitCount() {
		return hitCount.sum();
	}
	/**
	  *      缓存丢失数，指缓存中没有命中的情况的数量
	 * @return 丢失数
	 */
	public long getMissCount() {
		return missCount.sum();
	}


	/**
	  *     获得键值对应的CacheObject对象，内部使用，无锁
	 * @param key 键对象
	 * @return 值对象对应的CacheObject对象，无对应值返回null
	 */
	public CacheObject<K, V> getEntry(K key) {
		return this.entries.get(MutableObj.of(key));
	}

	/**
	  *  缓存池 目前是否有缓存超时时间存在
	 * @return true 或 false
	 */
	public boolean hasTimeout() {
		//当前缓存时间设置大于0 或  缓存池有超时时间存在
		return this.timeoutMillis != 0 || this.hasExpiring;
	}

	/**
	     *  获得所有键
	 *
	 * @return 所有键
	 */
	public Set<K> keys() {
		// Returns a new set of unwrapped keys; changing it does not change the cache.
		return this.entries.keySet().stream().map(Mutable::get).collect(Collectors.toSet());
	}
	
	@Override
	public boolean isEmpty() {
		return this.entries.isEmpty();
	}

	/**
	   *  抽象的缓存清理策略，具体由继承类去实现
	 *
	 * @return 此次清理的缓存对象数
	 */
	public abstract int evict();

	/**
	  *    从缓存中移除key 对应的缓存对象
	 * @param key 键
	 * @return 被移除的缓存对象
	 */
	public CacheObject<K, V> removeEntry(K key) {
		return this.entries.remove(MutableObj.of(key));
	}
	
	@Override
	public AbstractCache<K, V> setListener(CacheListener<K, V> listener) {
		this.listener = listener;
		return this;
	}
	
	@Override
	public void put(K key, V object) {
		this.put(key, object, this.timeoutMillis);
	}

	/**
	  *     返回缓存池的大小
	 * @return 缓存池实时大小
	 */
	@Override
	public int size() {
		return this.entries.size();
	}
	
	/**
	 * 是否已满
	 * @return 是否已满
	 */
	@Override
	public boolean isFull() {
		// A capacity of 0 or less never counts as full. For example, capacity 3 holding 3 entries
		// is full.
		return (this.capacity > 0 && this.entries.size() >= this.capacity);
	}
	
	/**
	 * 超时，0表示没有超时
	 * @return 超时
	 */
	@Override
	public long timeout() {
		return this.timeoutMillis;
	}
	
	@Override
	public String toString() {
		return this.entries.toString();
	}
}
