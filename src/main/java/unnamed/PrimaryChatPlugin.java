/*
 * Chat extension plugin titled "商品". A tap starts SellingListActivity from the fragment that hosts
 * the plugin.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.account.sell.mine.ui.activity.SellingListActivity;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;

/**
 * The chat's "商品" button: opens the user's listings on sale.
 */
public class PrimaryChatPlugin implements IPluginModule {

    @Override
    public String obtainTitle(Context context) {
        return "商品";
    }

    @Override
    public void onClick(Fragment currentFragment, int index) {
        // The fragment starts the activity, with its own context as the intent's source. The index
        // of the tapped plugin is not read.
        currentFragment.startActivity(new Intent(currentFragment.getContext(), SellingListActivity.class));
    }
}
