package unnamed;

import io.reactivex.Observable;

/**
 * Work run on each connection event of a {@link CacheFetcher}.
 */
public interface Loader {

    Observable<Integer> load();
}
