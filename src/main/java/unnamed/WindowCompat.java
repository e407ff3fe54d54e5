package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.WindowInsetsControllerCompat;

public final class WindowCompat {
    /**
     * Returns an insets controller for the given {@link Window}; on API 30 and above this is
     * {@code null} when the window has no controller.
     */
    @Nullable
    public static WindowInsetsControllerCompat getInsetsController(@NonNull Window window,
                                                                   @NonNull View view) {
        // On API 30 and above the platform controller is wrapped and the result can be null. Lower
        // levels always get a new compat controller built from window and view.
        if (Build.VERSION.SDK_INT >= 30) {
            return Api30Impl.getInsetsControllerCompat(window);
        }
        return new WindowInsetsControllerCompat(window, view);
    }

    /**
     * Finds the view with the given id inside the window, throwing if there is none.
     */
    @NonNull
    public static <T extends View> T findViewByIdCompat(@NonNull Window window, @LayoutRes int id) {
        if (Build.VERSION.SDK_INT >= 28) {
            // requireViewById already throws for a missing id. The branch below gives the same
            // outcome on older levels.
            return window.requireViewById(id);
        }
        final T view = window.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("ID does not reference a View inside this Window");
        }
        return view;
    }

    /**
     * Sets whether or not the decor view should fit system windows using the given
     * {@code decorFitsWindow} value.
     *
     * @param window    The {@link Window}.
     * @param decorFitsWindow Whether or not the decor view should fit all system windows.
     */
    public static void setDecorFitsWindow(@NonNull Window window, boolean decorFitsWindow) {
        if (Build.VERSION.SDK_INT >= 30) {
            Api30Impl.setDecorFitsSystemWindows(window, decorFitsWindow);
        } else {
            Api16Impl.setLegacyDecorFits(window, decorFitsWindow);
        }
    }

    public static final int CODE_8 = 8;

    public static final int CODE_9 = 9;

    public static final int CODE_10 = 10;

    @RequiresApi(30)
    public static class Api30Impl {
        /**
         * @return the {@link WindowInsetsControllerCompat} from the window, otherwise {@code
         * null} if the window has no insets controller.
         */
        @Nullable
        public static WindowInsetsControllerCompat getInsetsControllerCompat(@NonNull Window
                                                                                     window) {
            // A null controller is returned as null, not replaced by a compat fallback.
            final WindowInsetsController wic = window.getInsetsController();
            if (wic != null) {
                return WindowInsetsControllerCompat.toWindowInsetsControllerCompat(wic);
            }
            return null;
        }

        public static void setDecorFitsSystemWindows(@NonNull Window window,
                                                     boolean decorFitsSystemWindows) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
        }
    }

    @RequiresApi(16)
    public static class Api16Impl {
        @SuppressWarnings("deprecation")
        public static void setLegacyDecorFits(@NonNull Window window,
                                              boolean decorFitsSystemWindows) {
            final View decorView = window.getDecorView();
            final int flags = decorView.getSystemUiVisibility();
            // Together these flags let content lay out behind the status and navigation bars.
            final int fitSystemWindowsFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            // Fitting clears all three flags and not fitting sets them. All other visibility bits
            // are kept either way.
            decorView.setSystemUiVisibility(decorFitsSystemWindows
                    ? (flags & ~fitSystemWindowsFlags) : (flags | fitSystemWindowsFlags));
        }
    }
}
