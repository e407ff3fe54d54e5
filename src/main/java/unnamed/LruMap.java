/*
 * Map wrapper backed by a LinkedHashMap, so iteration follows insertion order. Every constructor
 * ends in the capacity-and-load-factor one. The defaults are 16 and 0.75, and a copied map sizes
 * the table to its own entry count.
 */
package unnamed;

import cn.hutool.core.map.MapWrapper;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruMap<K, V> extends MapWrapper<K, V> {

	private static final long serialVersionUID = 4043263744224569870L;

	public LruMap() {
		this(16, 0.75f);
	}

	public LruMap(int initialCapacity) {
		this(initialCapacity, 0.75f);
	}

	public LruMap(Map<? extends K, ? extends V> m) {
		this(0.75f, m);
	}

	public LruMap(float loadFactor, Map<? extends K, ? extends V> m) {
		this(m.size(), loadFactor);
		this.putAll(m);
	}

	public LruMap(int initialCapacity, float loadFactor) {
		super(new LinkedHashMap<K, V>(initialCapacity, loadFactor));
	}
}
