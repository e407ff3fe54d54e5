package com.account.sell.mvp.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import start.Screens;

/**
 * What the browse tests do on top of start.Screens: read and tap the texts that a screen or one of
 * its drop-downs shows (tabs, list rows, options), as a person finds them by their words.
 */
final class Browse {

    private Browse() {
    }

    /** Opens the screen that the app started, as the app asked for it, and lets its requests finish. */
    static <T extends Activity> T follow(Class<T> screen, Intent intent) throws InterruptedException {
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new IllegalStateException("the app did not start " + screen.getSimpleName() + " but " + intent);
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Screens.settle();
        return activity;
    }

    /** The texts shown under root, in screen order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** The texts shown in the views with that id name under root (each row's title, say). */
    static List<String> texts(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        List<String> texts = new ArrayList<>();
        for (View v : views(root)) {
            if (v.getId() == id && v instanceof TextView) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    /** Opens a filter's drop-down: the screen scrolls its filter bar up, then shows it a moment later. */
    static void open(Activity activity, String idName) throws InterruptedException {
        Screens.click(activity, idName);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Screens.settle();
    }

    /** Taps an option of a shown drop-down. */
    static void tap(PopupWindow popup, String text) throws InterruptedException {
        if (!popup.isShowing()) {
            throw new IllegalStateException("the drop-down is not shown");
        }
        Screens.tap(popup.getContentView(), text);
    }

    /** Types into the field with that id name under root (a drop-down's price field, say). */
    static void type(View root, String idName, String text) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return all;
        }
        all.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                all.addAll(views(g.getChildAt(i)));
            }
        }
        return all;
    }

    private static void collect(View root, List<String> texts) {
        for (View v : views(root)) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                texts.add(((TextView) v).getText().toString());
            }
        }
    }
}
