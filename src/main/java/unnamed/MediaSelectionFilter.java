/*
 * Single callback returning a boolean for a possibly null media item, given the context, selector
 * config and position.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.entity.LocalMedia;

public interface MediaSelectionFilter {

    boolean filter(Context context, @Nullable LocalMedia media, SelectorConfig config, int position);
}
