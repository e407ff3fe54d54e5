/*
 * Stand-in for the RongCloud IM kit's file plugin (io.rong.imkit.conversation.extension.component
 * .plugin.FilePlugin), which the registry does not serve. It opens the system file picker.
 */
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public class FilePlugin implements IPluginModule {

    @Override
    public String obtainTitle(Context context) {
        return "文件";
    }

    @Override
    public void onClick(Fragment currentFragment, int index) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        currentFragment.startActivity(intent);
    }
}
