/*
 * Declares the one injection that fills an AuctionDetailActivity's dependencies.
 */
package unnamed;

import com.account.sell.auction.ui.activity.AuctionDetailActivity;

/**
 * Injects one auction's screen.
 */
public interface AuctionDetailActivityComponent {
    void inject(AuctionDetailActivity activity);
}
