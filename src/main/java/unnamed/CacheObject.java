/*
 * Cache entry holding a key, a value and an idle timeout in milliseconds. Expiry is counted from
 * the last access, not from creation. getValue(true) moves lastAccess forward, so an entry read
 * often enough never expires, while peekValue and getValue(false) leave it unchanged. A ttl of
 * zero or below means the entry never expires and has no expiry date.
 */
package unnamed;

import cn.hutool.cache.impl.CacheObj;
import cn.hutool.core.date.DateUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

public class CacheObject<K, V> extends CacheObj<K, V> implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * Counts every getValue call, whether or not that call refreshed lastAccess.
     */
    public AtomicLong accessCount = new AtomicLong();
    public final K key;
    public final V value;
    /**
     * volatile so a refresh made on one thread is seen by isExpired on another.
     */
    public volatile long lastAccess;
    public final long ttl;

    /**
     * 缓存对象.
     *
     * @param key
     *            键
     * @param value
     *            值
     * @param ttl
     *            超时时间, 毫秒
     */
    public CacheObject(K key, V value, long ttl) {
        super(key, value, ttl);
        this.key = key;
        this.value = value;
        this.ttl = ttl;
        lastAccess = System.currentTimeMillis();
    }

    /**
     * 获取值
     *
     * @param isUpdateLastAccess
     *            是否更新最后的访问的时间
     * @return
     */
    public V getValue(boolean isUpdateLastAccess) {
        if (isUpdateLastAccess) {
            lastAccess = System.currentTimeMillis();
        }
        accessCount.getAndIncrement();
        return value;
    }

    /**
     * 计算并返回过期时间
     *
     * @return
     */
    public Date getExpireDate() {
        if (ttl > 0) {
            /* 最后使用时间 + 过期时长  */
            return DateUtil.date(lastAccess + ttl);
        } else {
            return null;
        }
    }

    /**
     * 对象是否已过期.
     *
     * @return
     */
    public boolean isExpired() {
        if (ttl > 0) {
            long now = System.currentTimeMillis();
            /* 如果最后访问时间 + 允许的空闲(未使用)时长(当前设置的缓存对象仅可在超时时间内未被使用)  小于 当前时间,说明该缓存对象已经过期并且未被使用  */
            return now - lastAccess > ttl;
        } else {
            return false;
        }
    }

    public K getKey() {
        return key;
    }

    public long getLastAccess() {
        return lastAccess;
    }

    public long getTtl() {
        return ttl;
    }

    public V peekValue(){
        return value;
    }

    @Override
    public String toString() {
        return "CacheObj [key=" + key + ", obj=" + value + ", lastAccess=" + lastAccess
                + ", accessCount=" + accessCount + ", ttl=" + ttl + "]";
    }
}
