/*
 * Each method takes a screen that already exists and injects its members; nothing is returned, so
 * the instance passed in is the one filled.
 */
package unnamed;

import com.account.sell.mine.ui.activity.CollectionListActivity;
import com.account.sell.mine.ui.activity.FootprintListActivity;

/**
 * Injects the favourites and the footprints screens.
 */
public interface ListActivityComponent {
    void injectCollectionListActivity(CollectionListActivity collectionListActivity);

    void injectFootprintListActivity(FootprintListActivity footprintListActivity);
}
