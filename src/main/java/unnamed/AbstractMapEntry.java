/*
 * A mutable Map.Entry with a public key and value; unlike a usual entry, replaceKey lets the key
 * itself be swapped, returning the old key just as setValue returns the old value.
 */
package unnamed;

import java.util.Map;

public abstract class AbstractMapEntry<K, V> implements Map.Entry<K, V>{
	public K key;
	public V value;
	
	/**
	 * 构造
	 * 
	 * @param key Key
	 * @param value Value
	 */
	public AbstractMapEntry(K key, V value) {
		this.key = key;
		this.value = value;
	}
	
	/**
	 * 设置节点的Key
	 * 
	 * @param key Key
	 * @return 老的Key
	 */
	public K replaceKey(K key) {
		K oldKey = this.key;
		this.key = key;
		return oldKey;
	}

	public V setValue(V newValue) {
		V oldValue = this.value;
		this.value = newValue;
		return oldValue;
	}

	@Override
	public String toString() {
		return getKey() + "=" + getValue();
	}
	
	@Override
	public K getKey() {
		return this.key;
	}

	@Override
	public V getValue() {
		return this.value;
	}
}
