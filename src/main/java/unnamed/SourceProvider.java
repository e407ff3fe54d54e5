/*
 * Supplies an RxJava Observable of T through its single source method.
 */
package unnamed;

import io.reactivex.Observable;

public interface SourceProvider<T> {
   Observable<T> source();
}
