/*
 * Finds and classifies the root views of the process's windows through reflection on Android
 * internals. initReflection() must run first: it stores WindowManagerGlobal's view list and
 * default instance, the menu item view classes with their getItemData methods, and the decor view
 * classes in static fields that stay null when a lookup fails. getRootViews() reads the list,
 * getAllWindowViews() sorts a copy by area, and getWindowType(), isDecorView() and getItemData()
 * compare views against the stored classes.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.view.menu.MenuView;

import com.blankj.utilcode.util.ActivityUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A utility to find and inspect all known windows.
 */
public class WindowUtils {
  public static Field viewsField;

  /**
   * With viewsIsArray, tells getRootViews how to read mViews; if neither flag is set, getRootViews
   * returns an empty array.
   */
  public static boolean viewsIsArrayList;

  public static boolean viewsIsArray;

  /**
   * Read by initReflection; while null, getRootViews falls back to the top activity's decor view.
   */
  public static Object sDefaultWindowManager;

  /**
   * Set at the end of initReflection even when lookups failed, so failed lookups are not retried.
   */
  public static boolean reflectionInitialized;

  public static Class<?> listMenuItemClass;

  public static Method getItemDataMethod;

  public static Class<?> appCompatListMenuItemClass;

  public static Method appCompatGetItemDataMethod;

  public static Class decorViewClass;

  public static Class popupDecorViewClass;

  public static final String mainWindowTag = "/MainWindow";

  public static final String dialogWindowTag = "/DialogWindow";

  public static final String popupWindowTag = "/PopupWindow";

  public static final String customWindowTag = "/CustomWindow";

  public static final String ignoredWindowTag = "/Ignored";

  public static String getMainWindowTag() {
    return "/MainWindow";
  }

  public static Object getItemData(View mView) throws InvocationTargetException, IllegalAccessException {
    // Exact class match only, so subclasses give null; before initReflection both classes are null
    // and every view gives null.
    if (mView.getClass() == listMenuItemClass) {
      return getItemDataMethod.invoke(mView);
    } else if (mView.getClass() == appCompatListMenuItemClass) {
      return appCompatGetItemDataMethod.invoke(mView);
    }
    return null;
  }

  public static Comparator<View> areaComparator = new Comparator<View>() {
    @Override
    public int compare(View lhs, View rhs) {
      int lArea = lhs.getWidth() * lhs.getHeight();
      int rArea = rhs.getWidth() * rhs.getHeight();

      // Larger area sorts first: a 1080x1920 lhs against a 500x300 rhs gives 150000 - 2073600, a
      // negative value, so the larger view comes first.
      return rArea - lArea;
    }
  };

  /**
   * Get all the known views of all the windows known to the system.
   * The returned views are sorted from the largest to the smallest.
   *
   * @return The views.
   */
  @TargetApi(Build.VERSION_CODES.GINGERBREAD)
  public static View[] getAllWindowViews() {
    View[] views = WindowUtils.getRootViews();
    if (views.length > 1) {
      // Let's make sure the views are sorted from the biggest Surface to the smallest.
      View[] copy = Arrays.copyOf(views, views.length);
      Arrays.sort(copy, areaComparator);
      views = copy;
    }
    return views;
  }

  public static String getWindowType(View v) {
    ViewGroup.LayoutParams params = v.getLayoutParams();
    if (params != null && params instanceof WindowManager.LayoutParams) {
      WindowManager.LayoutParams p = (WindowManager.LayoutParams) params;

      // Checks run in this order with strict less-than bounds: a base application window is main,
      // an application window with the decor view class is a dialog, a sub window with the popup
      // decor class is a popup, and any other type below LAST_SYSTEM_WINDOW is custom.
      if (p.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
        return mainWindowTag;
      }

      if (p.type < WindowManager.LayoutParams.LAST_APPLICATION_WINDOW) {
        if (v.getClass() == decorViewClass) {
          return dialogWindowTag;
        }
      }
      if (p.type < WindowManager.LayoutParams.LAST_SUB_WINDOW) {
        if (v.getClass() == popupDecorViewClass) {
          return popupWindowTag;
        }
      }

      if (p.type < WindowManager.LayoutParams.LAST_SYSTEM_WINDOW) {
        return customWindowTag;
      }
    }

    // Without usable window layout params, decide by the decor view class.
    Class<?> clazz = v.getClass();
    // Also reached for types at or above LAST_SYSTEM_WINDOW, which are classified by class alone.
    if (clazz == decorViewClass) {
      return dialogWindowTag;
    } else if (clazz == popupDecorViewClass) {
      return popupWindowTag;
    }

    return customWindowTag;
  }

  /**
   * Get the root views for each window in the current process, read
   * reflectively from {@code android.view.WindowManagerGlobal}. Without
   * access to it, only the decor view of the top activity is returned.
   *
   * @return The root views, without null entries.
   */
  public static View[] getRootViews() {
    View[] rootViews = new View[0];
    if (sDefaultWindowManager == null) {
      Activity topActivity = ActivityUtils.getTopActivity();
      if (topActivity != null) {
        return new View[]{topActivity.getWindow().getDecorView()};
      } else {
        return rootViews;
      }
    } else {
      View[] views = null;
      try {
        if (viewsIsArrayList) {
          // toArray with the empty array allocates a new array of the list's size, so this path
          // never returns the list's own storage.
          views = ((ArrayList<View>) viewsField.get(sDefaultWindowManager)).toArray(rootViews);
        } else if (viewsIsArray) {
          views = (View[]) viewsField.get(sDefaultWindowManager);
        }
        if (views != null) {
          rootViews = views;
        }
      } catch (Exception e) {
        // On failure rootViews stays the empty array.
        Logger2.logException(e);
      }
      return removeNullViews(rootViews);
    }
  }

  public static void initReflection() {
    if (reflectionInitialized)
      return;
    // Get the internal views for each window.
    try {
      Class<?> clazz = Class.forName("android.view.WindowManagerGlobal");
      // Its type is checked below because getRootViews reads it either as an ArrayList or as a
      // View[].
      viewsField = clazz.getDeclaredField("mViews");
      Field sDefaultWindowManagerField = clazz.getDeclaredField("sDefaultWindowManager");
      viewsField.setAccessible(true);
      if (viewsField.getType() == ArrayList.class) {
        viewsIsArrayList = true;
      } else if (viewsField.getType() == View[].class) {
        viewsIsArray = true;
      }
      sDefaultWindowManagerField.setAccessible(true);
      sDefaultWindowManager = sDefaultWindowManagerField.get(null);
    } catch (NoSuchFieldException e) {
      Logger2.logException(e);
    } catch (IllegalAccessException e) {
      Logger2.logException(e);
    } catch (ClassNotFoundException e) {
      Logger2.logException(e);
    }

    try {
      listMenuItemClass = Class.forName("com.android.internal.view.menu.ListMenuItemView");
      Class<?> listMenuItemViewClass = Class.forName("com.android.internal.view.menu.MenuView$ItemView");
      // The method is looked up on the MenuView$ItemView interface and later invoked on
      // ListMenuItemView instances in getItemData.
      getItemDataMethod = listMenuItemViewClass.getDeclaredMethod("getItemData");
    } catch (ClassNotFoundException e) {
      Logger2.logException(e);
    } catch (NoSuchMethodException e) {
      Logger2.logException(e);
    }

    try {
      appCompatListMenuItemClass = Class.forName("androidx.appcompat.view.menu.ListMenuItemView");
      appCompatGetItemDataMethod = MenuView.ItemView.class.getDeclaredMethod("getItemData");
    } catch (ClassNotFoundException e) {
      Logger2.logException(e);
    } catch (NoSuchMethodException e) {
      Logger2.logException(e);
    }

    try {
      // If neither decor view class loads, decorViewClass stays null and no view is classified as
      // a dialog by its class.
      decorViewClass = Class.forName("com.android.internal.policy.PhoneWindow$DecorView");
    } catch (ClassNotFoundException e) {
      // Fall back to the standalone DecorView class.
      try {
        decorViewClass = Class.forName("com.android.internal.policy.DecorView");
      } catch (ClassNotFoundException e2) {
        Logger2.logException(e2);
      }
    }

    try {
      popupDecorViewClass = Class.forName("android.widget.PopupWindow$PopupDecorView");
    } catch (ClassNotFoundException e) {
      Logger2.logException(e);
    }

    reflectionInitialized = true;
  }

  public static boolean isDecorView(View v) {
    Class<?> clazz = v.getClass();
    if (clazz == decorViewClass || clazz == popupDecorViewClass) {
      return true;
    } else {
      return false;
    }
  }

  public static View[] removeNullViews(View[] views) {
    // Nulls are counted first so the result is sized exactly; with none, the input array itself is
    // returned. For [a, null, b], nullCount is 1 and the result is [a, b].
    int nullCount = 0;
    for (View view : views) {
      if (view == null) {
        nullCount++;
      }
    }

    if (nullCount > 0) {
      View[] newViews = new View[views.length - nullCount];
      int index = 0;
      for (View view : views) {
        // Stops once all non-null views are placed, skipping the rest of the input.
        if (index >= newViews.length) {
          break;
        }
        if (view != null) {
          newViews[index++] = view;
        }
      }
      return newViews;
    } else {
      return views;
    }
  }
}
