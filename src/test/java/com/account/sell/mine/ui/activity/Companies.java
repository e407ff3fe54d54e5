package com.account.sell.mine.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;

import start.Screens;
import unnamed.PickerDialogFragment;

/**
 * What the company, member and child account tests do more than once: choosing in a picker,
 * picking a picture from the gallery, and adding a company as a person fills its form.
 */
final class Companies {
    private Companies() {
    }

    /** Clicks the view that opens a picker, turns its wheel to the position and confirms. */
    static void choose(FragmentActivity activity, String idName, int position) throws InterruptedException {
        Screens.click(activity, idName);
        confirm(activity, idName, position);
    }

    /** Turns the wheel of the picker that shows under the tag to the position (-1: as it is) and confirms. */
    static void confirm(FragmentActivity activity, String tag, int position) throws InterruptedException {
        PickerDialogFragment picker = (PickerDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (position >= 0) {
            picker.wheelView.setSelectedItemPosition(position);
        }
        picker.okText.performClick();
        Screens.settle();
    }

    /** Taps the view, allows the camera and storage, chooses the gallery and picks a picture there. */
    static void pickPicture(Activity activity, String idName) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        if (idName != null) {
            Screens.click(activity, idName);
        }
        Screens.click(activity, "id_btn_select");
        Screens.picture(activity, "src/main/res/mipmap-xhdpi/add_img_default.png");
    }

    /** Adds a company, filling every field the form asks for; returns the add screen. */
    static AddComMemberActivity addCompany(String name) throws InterruptedException {
        AddComMemberActivity a = Screens.open(AddComMemberActivity.class);
        Screens.type(a, "et_company_name", name);
        Screens.type(a, "et_simple_name", name.substring(0, 2));
        choose(a, "tv_province", 2);
        choose(a, "tv_city", 1);
        Screens.type(a, "et_ship_adress", "深圳市南山区科技园1号");
        Screens.type(a, "et_name", "张三");
        Screens.type(a, "et_phone", "13800000001");
        Screens.type(a, "et_postcode", "518000");
        choose(a, "tv_bank_province", 2);
        choose(a, "tv_bank_city", 1);
        Screens.type(a, "et_rank_name", "6222020000000001");
        Screens.type(a, "et_rank_branch", "招商银行深圳南山支行");
        Screens.type(a, "et_license", "91440300MA5F000001");
        choose(a, "tv_license_time", -1);
        choose(a, "tv_account_time", -1);
        pickPicture(a, "iv_license");
        pickPicture(a, "iv_open_account");
        Screens.click(a, "btn_editor");
        return a;
    }
}
