package unnamed;

import io.reactivex.Observable;

/**
 * Emits a value each time the cache's store is ready to be used.
 */
public interface ConnectionSource {

    Observable<Integer> events();
}
