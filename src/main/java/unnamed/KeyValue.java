package unnamed;

/**
 * Interface representing key-value pair.
 *
 * @param <K> type of key
 * @param <V> type of value
 */
public interface KeyValue<K, V> {

	/**
	 * @return key
	 */
	K getKey();

	/**
	 * @return value
	 */
	V getValue();

}
