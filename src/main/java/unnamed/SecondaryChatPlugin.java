/*
 * Chat extension plugin: obtainTitle gives the button's label, and onClick starts OrderActivity
 * from the fragment's context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.account.sell.mine.ui.activity.OrderActivity;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;

/**
 * The chat's "订单" button: opens the user's orders.
 */
public class SecondaryChatPlugin implements IPluginModule {

    @Override
    public String obtainTitle(Context context) {
        return "订单";
    }

    @Override
    public void onClick(Fragment currentFragment, int index) {
        // The activity is started through the fragment, so the fragment must be attached to a host
        // when the button is clicked.
        currentFragment.startActivity(new Intent(currentFragment.getContext(), OrderActivity.class));
    }
}
