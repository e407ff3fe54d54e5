/*
 * Builds a list-editing pipeline on an RxJava stream of lists. Each edit method wraps the current
 * listObservable in another map step and returns this, so edits run in call order on every emitted
 * list. build hands the chained stream to the source transform. The steps change each emitted list
 * in place, so that list must be mutable, and it is the same object passed downstream.
 * removeConsecutiveIf keeps its progress in the shared found field.
 */
package unnamed;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ListEditor<T> {
	
	public final ListTransform<T> source;
	public Observable<List<T>> listObservable;
	
	/**
	 * Set by the removeConsecutiveIf predicate once it reaches the start of the run to remove.
	 */
	public boolean found;
	
	
	/**
	 * Receives the fully chained stream in build and returns what the caller subscribes to.
	 */
	public interface ListTransform<T> {
		
		Observable<List<T>> transform(Observable<List<T>> eventObservable);
	}
	
	public ListEditor(ListTransform<T> source, Observable<List<T>> listObservable) {
		this.source = source;
		this.listObservable = listObservable;
	}
	
	public interface ItemPredicate<T> {
		
		boolean call(T item);
	}
	
	/**
	 * Receives the current list size, not an index.
	 */
	public interface IndexPredicate {
		
		boolean test(int size);
	}
	
	public interface ItemMapper<T> {
		
		T call(T item);
	}
	
	public interface IndexPairPredicate {
		
		boolean test(int index, int size);
	}
	
	public interface IndexedItemPredicate<T> {
		
		boolean test(int index, int size, T item);
	}
	
	
	public static <T> ListEditor<T> of(final ListTransform<T> source, Observable<List<T>> listObservable) {
		return new ListEditor<>(source, listObservable);
	}
	
	public ListEditor<T> prepend(final T newItem) {
		return insert(new IndexPairPredicate() {
			@Override
			public boolean test(int index, int size) {
				return index == 0;
			}
		}, newItem);
	}
	
	public ListEditor<T> prependAll(final List<T> newItems) {
		return insertAll(new IndexPairPredicate() {
			@Override
			public boolean test(int index, int size) {
				return index == 0;
			}
		}, newItems);
	}
	
	public ListEditor<T> append(final T newItem) {
		return insert(new IndexPairPredicate() {
			@Override
			public boolean test(int index, int size) {
				return index == size;
			}
		}, newItem);
	}
	
	public ListEditor<T> appendAll(final List<T> newItems) {
		return insertAll(new IndexPairPredicate() {
			@Override
			public boolean test(int index, int size) {
				return index == size;
			}
		}, newItems);
	}
	
	public ListEditor<T> insert(IndexPairPredicate predicate, T newItem) {
		// Wraps the single item in a one-element list, so insertion follows the rules of
		// insertAll.
		return insertAll(predicate, Arrays.asList(newItem));
	}
	
	public ListEditor<T> insertAll(final IndexPairPredicate predicate, final List<T> newItems) {
		
		listObservable = listObservable.map(new ThrowingFunction<List<T>, List<T>>() {
			@Override
			public List<T> apply(List<T> items) throws Exception {
				
				int size = items.size();
				
				// The bound is inclusive so that index == size can be chosen, which appends;
				// prepend matches 0. Only the first matching index is used, and if none match,
				// nothing is inserted.
				for (int i = 0; i <= size; i++) {
					if (predicate.test(i, size)) {
						items.addAll(i, newItems);
						break;
					}
				}
				
				return items;
			}
		});
		
		return this;
	}
	
	public ListEditor<T> removeFirstMatching(final ItemPredicate<T> predicate) {
		return removeFirstWhere(new IndexedItemPredicate<T>() {
			@Override
			public boolean test(int index, int size, T item) {
				return predicate.call(item);
			}
		});
	}
	
	public ListEditor<T> clear() {
		return removeWhere(new IndexedItemPredicate<T>() {
			@Override
			public boolean test(int index, int size, T item) {
				return true;
			}
		});
	}
	
	public ListEditor<T> removeFrom(final int start) {
		return removeWhere(new IndexedItemPredicate<T>() {
			@Override
			public boolean test(int index, int size, T item) {
				// Simplifies to index >= start: start 2 on five items removes indices 2, 3 and 4.
				return index >= size - (size - start);
			}
		});
	}
	
	public ListEditor<T> removeLastN(final int count) {
		return removeWhere(new IndexedItemPredicate<T>() {
			@Override
			public boolean test(int index, int size, T item) {
				// Marks every index from size - count on, so the last count items go: count 2 on
				// five items removes indices 3 and 4.
				return index >= size - count;
			}
		});
	}
	
	public ListEditor<T> removeFirst() {
		return removeFirstWhere(new IndexedItemPredicate<T>() {
			@Override
			public boolean test(int index, int size, T item) {
				return index == 0;
			}
		});
	}
	
	public ListEditor<T> removeFirstIf(final IndexPredicate predicate) {
		return removeFirstWhere(new IndexedItemPredicate<T>() {
			@Override
			public boolean test(int index, int size, T item) {
				// The size test is applied only at index 0, so the head is removed only when the
				// predicate accepts the size.
				return index == 0 && predicate.test(size);
			}
		});
	}
	
	public ListEditor<T> removeFirstNIf(final IndexPredicate predicate, final int count) {
		return removeWhere(new IndexedItemPredicate<T>() {
			@Override
			public boolean test(int index, int size, T item) {
				// The first count indices go together or not at all: count 2 on five items removes
				// indices 0 and 1 only if the predicate accepts 5.
				return index < count && predicate.test(size);
			}
		});
	}
	
	public ListEditor<T> removeLast() {
		return removeFirstWhere(new IndexedItemPredicate<T>() {
			@Override
			public boolean test(int index, int size, T item) {
				return index == size - 1;
			}
		});
	}
	
	public ListEditor<T> removeLastIf(final IndexPredicate predicate) {
		return removeFirstWhere(new IndexedItemPredicate<T>() {
			@Override
			public boolean test(int index, int size, T item) {
				return index == size - 1 && predicate.test(size);
			}
		});
	}
	
	public ListEditor<T> removeFirstWhere(final IndexedItemPredicate<T> predicate) {
		
		listObservable = listObservable.map(new ThrowingFunction<List<T>, List<T>>() {
			@Override
			public List<T> apply(List<T> items) throws Exception {
				
				int size = items.size();
				
				// Stops after the first hit, so at most one item is removed; an empty list is
				// returned unchanged.
				for (int i = 0; i < size; i++) {
					if (predicate.test(i, size, items.get(i))) {
						items.remove(i);
						break;
					}
				}
				
				return items;
			}
		});
		
		return this;
	}
	
	/**
	 * Same as removeFirstNIf with a size test that always passes.
	 */
	public ListEditor<T> removeFirstN(int count) {
		return removeFirstNIf(new IndexPredicate() {
			@Override
			public boolean test(int size) {
				return true;
			}
		}, count);
	}
	
	public ListEditor<T> removeConsecutive(final int count) {
		return removeConsecutiveIf(new IndexPredicate() {
			@Override
			public boolean test(int size) {
				return true;
			}
		}, count);
	}
	
	public ListEditor<T>  removeWhere(final IndexedItemPredicate<T> predicate) {
		
		listObservable = listObservable.map(new ThrowingFunction<List<T>, List<T>>() {
			@Override
			public List<T> apply(List<T> items) throws Exception {
				
				int size = items.size();
				
				// Matches are set to null instead of removed, so indices and size stay fixed while
				// the predicate runs. removeAll then drops them all at once, along with any null
				// already in the list.
				for (int i = 0; i < size; i++) {
					if (predicate.test(i, size, items.get(i))) {
						items.set(i, null);
					}
				}
				
				items.removeAll(Collections.singleton(null));
				
				return items;
			}
		});
		
		return this;
	}
	
	public ListEditor<T> replaceFirstMatching(final ItemPredicate<T> predicate, final ItemMapper<T> mapper) {
		return replaceFirstWhere(new IndexedItemPredicate<T>() {
			@Override
			public boolean test(int index, int size, T item) {
				return predicate.call(item);
			}
		}, mapper);
	}
	
	public ListEditor<T> replaceMatching(final ItemPredicate<T> predicate, final ItemMapper<T> mapper) {
		return replaceWhere(new IndexedItemPredicate<T>() {
			@Override
			public boolean test(int index, int size, T item) {
				return predicate.call(item);
			}
		}, mapper);
	}
	
	public ListEditor<T> removeConsecutiveIf(final IndexPredicate predicate, final int count) {
		
		// Reset here, when the edit is added, not for each emitted list.
		found = false;
		
		return removeWhere(new IndexedItemPredicate<T>() {
			@Override
			public boolean test(int index, int size, T item) {
				
				if (!found) {
					// Becomes true at index size - count, the start of the last count items. Count
					// 2 on five items sets it at index 3; a count larger than the size never sets
					// it.
					found = size - index == count;
				}
				
				if (found) {
					// From then on, the remaining indices are removed when the predicate accepts
					// the size, so the last count items go.
					return size - index <= count && predicate.test(size);
				}
				
				return false;
			}
		});
	}
	
	public ListEditor<T> replaceFirstWhere(final IndexedItemPredicate<T> predicate, final ItemMapper<T> mapper) {
		
		listObservable = listObservable.map(new ThrowingFunction<List<T>, List<T>>() {
			@Override
			public List<T> apply(List<T> items) throws Exception {
				
				int size = items.size();
				
				for (int i = 0; i < size; i++) {
					if (predicate.test(i, size, items.get(i))) {
						// The mapper receives the current item and its result takes that slot;
						// only the first match is replaced.
						items.set(i, mapper.call(items.get(i)));
						break;
					}
				}
				
				return items;
			}
		});
		
		return this;
	}
	
	public ListEditor<T> replaceWhere(final IndexedItemPredicate<T> predicate, final ItemMapper<T> mapper) {
		
		listObservable = listObservable.map(new ThrowingFunction<List<T>, List<T>>() {
			@Override
			public List<T> apply(List<T> items) throws Exception {
				
				int size = items.size();
				
				for (int i = 0; i < size; i++) {
					if (predicate.test(i, size, items.get(i))) {
						// Every match is replaced in place, so the list size never changes.
						items.set(i, mapper.call(items.get(i)));
					}
				}
				
				return items;
			}
		});
		
		return this;
	}
	
	public Observable<List<T>> build() {
		// Nothing runs until the returned stream is subscribed. Edits made on this editor after
		// build do not reach a stream already returned.
		return source.transform(listObservable);
	}
}
