/*
 * One Robolectric test of the privacy screen's switch: the image on iv_switch shows its state, and
 * opening a new instance of the screen shows whether the change was kept.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.click;

import android.widget.ImageView;

import com.account.sell.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class PrivacySetActivityTest {

    /**
     * The resource id the switch's drawable was created from, read through Robolectric's shadow.
     */
    private static int switchImage(PrivacySetActivity a) {
        return shadowOf(((ImageView) Screens.view(a, "iv_switch")).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void turnsThePersonalisedSettingOffAndKeepsIt() throws Exception {
        PrivacySetActivity a = Screens.open(PrivacySetActivity.class);
        assertEquals("隐私设置", Screens.text(a, "tv_title"));
        click(a, "iv_switch");
        assertEquals(R.mipmap.iv_switch_close, switchImage(a));
        // A fresh instance must still show the switch off, so the setting outlives the activity
        // that changed it.
        PrivacySetActivity again = Screens.open(PrivacySetActivity.class);
        assertEquals(R.mipmap.iv_switch_close, switchImage(again));
        click(again, "iv_switch");
        assertEquals(R.mipmap.iv_switch_open, switchImage(again));
        assertEquals(true, Screens.open(PrivacySetActivity.class).switchOn);
    }
}
