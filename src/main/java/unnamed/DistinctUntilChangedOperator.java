package unnamed;

import io.reactivex.Observable;

/**
 * Drops any item whose key the comparer judges equal to the previous item's key. The first item
 * always passes.
 */
public final class DistinctUntilChangedOperator<T, K> extends SingleSourceOperator<T, T> {
	
	public final ThrowingFunction<? super T, K> keySelector;

	public final BiPredicate2<? super K, ? super K> comparer;
	
	public DistinctUntilChangedOperator(Observable<T> source, ThrowingFunction<? super T, K> keySelector, BiPredicate2<? super K, ? super K> comparer) {
		super(source);
		this.keySelector = keySelector;
		this.comparer = comparer;
	}

	@Override
	public void subscribeActual(b36<? super T> s) {
		// Conditional downstreams get a subscriber that returns their tryOnNext result, so their
		// rejections are also replaced by new requests.
		if (s instanceof DownstreamSubscriber) {
			source.subscribe(new DistinctUntilChangedConditionalSubscriber<T, K>(
					(DownstreamSubscriber<? super T>)s, keySelector, comparer));
		} else {
			source.subscribe(new DistinctUntilChangedSubscriber<T, K>(s, keySelector, comparer));
		}
	}

	
	public static final class DistinctUntilChangedSubscriber<T, K> extends BasicSubscriber<T, T> implements DownstreamSubscriber<T> {
		
		public final ThrowingFunction<? super T, K> keySelector;
		
		public final BiPredicate2<? super K, ? super K> comparer;
		
		public K lastKey;
		
		public boolean hasValue;
		
		public DistinctUntilChangedSubscriber(b36<? super T> actual,
				ThrowingFunction<? super T, K> keySelector,
				BiPredicate2<? super K, ? super K> comparer) {
			super(actual);
			this.keySelector = keySelector;
			this.comparer = comparer;
		}

		@Override
		public boolean tryOnNext(T t) {
			// Nothing is accepted after termination.
			if (done) {
				return false;
			}
			
			// fused mode: values pass through unchecked
			if (sourceMode != 0) {
				downstream.onNext(t);
				return true;
			}
			
			boolean b;
			
			try {
				K key = keySelector.apply(t);
				
				if (hasValue) {
					// lastKey moves even when the item is dropped, so each key is compared with
					// the one just before it. Example: keys 1, 2, 3 with a within-one comparer
					// pass only the 1.
					b = comparer.test(lastKey, key);
					lastKey = key;
					
					if (b) {
						return false;
					}
				} else {
					hasValue = true;
					lastKey = key;
				}
			} catch (Throwable ex) {
				fail(ex);
				return true;
			}
			
			
			downstream.onNext(t);
			return true;
		}

		@Override
		public void onNext(T t) {
			// A dropped item was requested but not delivered, so one more is requested to keep
			// demand balanced.
			if (!tryOnNext(t)) {
				subscription.request(1);
			}
		}
		
		@jz3
		@Override
		public T poll() throws Exception {
			// Loops until it finds a distinct item or the queue is empty. Exceptions from the key
			// selector reach the caller of poll.
			for (;;) {
				T v = queue.poll();
				
				if (v == null) {
					return null;
				}
				
				K key = keySelector.apply(v);

				if (!hasValue) {
					hasValue = true;
					lastKey = key;
					return v;
				}
				
				if (!comparer.test(lastKey, key)) {
					lastKey = key;
					return v;
				}
				
				lastKey = key;
				
				// outside synchronous fusion, replace the dropped item
				if (sourceMode != 1) {
					subscription.request(1);
				}
			}
		}
		
		@Override
		public int requestFusion(int mode) {
			return requestFusionMode(mode);
		}
	}
	
	/**
	 * The same filtering for conditional downstreams.
	 */
	public static final class DistinctUntilChangedConditionalSubscriber<T, K> extends BaseSubscriber<T, T> {
		public final ThrowingFunction<? super T, K> keySelector;
		
		public final BiPredicate2<? super K, ? super K> comparer;
		
		public K lastKey;
		
		public boolean hasValue;
		
		public DistinctUntilChangedConditionalSubscriber(DownstreamSubscriber<? super T> actual,
				ThrowingFunction<? super T, K> keySelector,
				BiPredicate2<? super K, ? super K> comparer) {
			super(actual);
			this.keySelector = keySelector;
			this.comparer = comparer;
		}

		@Override
		public boolean tryOnNext(T t) {
			if (done) {
				return false;
			}

			// fused mode: values pass through unchecked
			if (sourceMode != 0) {
				// Passes on the downstream's own result, so items it rejects are also replaced by
				// new requests.
				return downstream.tryOnNext(t);
			}
			
			boolean b;
			
			try {
				K key = keySelector.apply(t);
				
				if (hasValue) {
					b = comparer.test(lastKey, key);
					lastKey = key;
					
					if (b) {
						return false;
					}
				} else {
					hasValue = true;
					lastKey = key;
				}
			} catch (Throwable ex) {
				fail(ex);
				return true;
			}
			
			downstream.onNext(t);
			return true;
		}

		@Override
		public void onNext(T t) {
			if (!tryOnNext(t)) {
				subscription.request(1);
			}
		}
		
		@jz3
		@Override
		public T poll() throws Exception {
			for (;;) {
				T v = queue.poll();
				
				if (v == null) {
					return null;
				}
				
				K key = keySelector.apply(v);

				if (!hasValue) {
					hasValue = true;
					lastKey = key;
					return v;
				}
				
				if (!comparer.test(lastKey, key)) {
					lastKey = key;
					return v;
				}
				
				lastKey = key;
				
				// outside synchronous fusion, replace the dropped item
				if (sourceMode != 1) {
					subscription.request(1);
				}
			}
		}
		
		@Override
		public int requestFusion(int mode) {
			return requestFusionMode(mode);
		}
		
	}
}
