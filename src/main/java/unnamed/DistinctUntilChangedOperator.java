/*
 * A Flowable operator that drops an item when the comparer says its key, taken by keySelector,
 * matches the previous item's key. subscribeActual picks the conditional subscriber when the
 * downstream is a ConditionalSubscriber, so tryOnNext results flow through, and the plain one
 * otherwise. Both filter in tryOnNext on the normal path and in poll under queue fusion, and
 * request one more item for each dropped one so the demand still gets met.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.subscribers.BasicFuseableConditionalSubscriber;
import io.reactivex.internal.subscribers.BasicFuseableSubscriber;

import org.reactivestreams.Subscriber;

public final class DistinctUntilChangedOperator<T, K> extends AbstractFlowable<T, T> {
	
	public final ThrowingFunction<? super T, K> keySelector;

	public final BiPredicate<? super K, ? super K> comparer;
	
	public DistinctUntilChangedOperator(Flowable<T> source, ThrowingFunction<? super T, K> keySelector, BiPredicate<? super K, ? super K> comparer) {
		super(source);
		this.keySelector = keySelector;
		this.comparer = comparer;
	}

	@Override
	public void subscribeActual(Subscriber<? super T> s) {
		if (s instanceof ConditionalSubscriber) {
			source.subscribe(new DistinctUntilChangedConditionalSubscriber<T, K>(
					(ConditionalSubscriber<? super T>)s, keySelector, comparer));
		} else {
			source.subscribe(new DistinctUntilChangedSubscriber<T, K>(s, keySelector, comparer));
		}
	}

	
	public static final class DistinctUntilChangedSubscriber<T, K> extends BasicFuseableSubscriber<T, T> implements ConditionalSubscriber<T> {
		
		public final ThrowingFunction<? super T, K> keySelector;
		
		public final BiPredicate<? super K, ? super K> comparer;
		
		/**
		 * Updated even when the item is dropped, so each key is compared with its direct
		 * predecessor: keys A, A, B emit A then B.
		 */
		public K lastKey;
		
		/**
		 * False until the first item, which is emitted without a comparer call.
		 */
		public boolean hasValue;
		
		public DistinctUntilChangedSubscriber(Subscriber<? super T> actual,
				ThrowingFunction<? super T, K> keySelector,
				BiPredicate<? super K, ? super K> comparer) {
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
				downstream.onNext(t);
				return true;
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
				// fail cancels upstream and sends the error downstream; returning true stops
				// onNext from requesting a replacement.
				fail(ex);
				return true;
			}
			
			
			downstream.onNext(t);
			return true;
		}

		@Override
		public void onNext(T t) {
			// A dropped item used one unit of demand without reaching downstream, so one more is
			// requested in its place.
			if (!tryOnNext(t)) {
				upstream.request(1);
			}
		}
		
		@Nullable
		@Override
		public T poll() throws Exception {
			// Keeps pulling until an item with a new key turns up; null means the queue is empty
			// for now.
			for (;;) {
				T v = qs.poll();
				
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
					upstream.request(1);
				}
			}
		}
		
		@Override
		public int requestFusion(int mode) {
			// transitiveBoundaryFusion refuses fusion across a thread boundary, so keySelector and
			// comparer do not move to the consumer's thread.
			return transitiveBoundaryFusion(mode);
		}
	}
	
	/**
	 * Same filtering as DistinctUntilChangedSubscriber, but in fused mode tryOnNext reports the
	 * downstream's own tryOnNext result.
	 */
	public static final class DistinctUntilChangedConditionalSubscriber<T, K> extends BasicFuseableConditionalSubscriber<T, T> {
		public final ThrowingFunction<? super T, K> keySelector;
		
		public final BiPredicate<? super K, ? super K> comparer;
		
		public K lastKey;
		
		public boolean hasValue;
		
		public DistinctUntilChangedConditionalSubscriber(ConditionalSubscriber<? super T> actual,
				ThrowingFunction<? super T, K> keySelector,
				BiPredicate<? super K, ? super K> comparer) {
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
			
			// An item that passes the key test counts as consumed.
			downstream.onNext(t);
			return true;
		}

		@Override
		public void onNext(T t) {
			if (!tryOnNext(t)) {
				upstream.request(1);
			}
		}
		
		@Nullable
		@Override
		public T poll() throws Exception {
			for (;;) {
				T v = qs.poll();
				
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
					upstream.request(1);
				}
			}
		}
		
		@Override
		public int requestFusion(int mode) {
			return transitiveBoundaryFusion(mode);
		}
		
	}
}
