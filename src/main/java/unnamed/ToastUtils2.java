/*
 * Shows short toasts with a chosen gravity and a 100-pixel vertical offset, skipping null or empty
 * messages. When notifications are off for the app, the toast goes through forceShowToast instead.
 * On its first call, forceShowToast replaces Toast's cached notification service with a proxy. The
 * proxy forwards every call to the real service and puts this app's package name first in the
 * enqueue calls. The real service is kept in the static service field, which also records that the
 * swap has been done.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ToastUtils2 {
    public static Object service;

    public static boolean isNotificationEnabled(Context context) {
        final NotificationManagerCompat checker = NotificationManagerCompat.from(context);
        return checker.areNotificationsEnabled();
    }

    public static void showToast(Context context, String msg, int duration, int gravity) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The toast is created with null text and then given the message through setText.
        Toast toast = Toast.makeText(context, null, duration);
        toast.setText(msg);
        toast.setGravity(gravity, 0, 100);
        if (isNotificationEnabled(context)) {
            toast.show();
        } else {
            forceShowToast(toast, context);
        }
    }

    public static void showToastSafe(Context context, String msg) {
        if (context != null) {
            // From an Activity the toast is posted to the UI thread; any other context shows it on
            // the calling thread.
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(context, msg, Toast.LENGTH_SHORT, Gravity.CENTER);
                    }
                });
            } else {
                showToast(context, msg, Toast.LENGTH_SHORT, Gravity.CENTER);
            }
        }
    }


    // 通知被关闭时，通过代理系统通知服务强制显示 Toast
    public static void forceShowToast(final Toast toast, final Context context) {
        try {
            Method getService = Toast.class.getDeclaredMethod("getService");
            getService.setAccessible(true);
            // The proxy is installed only on the first call; later calls reuse it.
            if (service == null) {
                service = getService.invoke(null);

                Class<?> iNotificationManagerCls = Class.forName("android.app.INotificationManager");
                Object iNotificationManager = Proxy.newProxyInstance(
                        toast.getClass().getClassLoader(),
                        new Class[]{iNotificationManagerCls},
                        new InvocationHandler() {
                            @Override
                            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                                if ("enqueueToast".equals(method.getName()) || "enqueueToastEx".equals(method.getName())) {
                                    args[0] = context.getPackageName();
                                }
                                // Calls go to the real service saved earlier, not to the proxy, so
                                // they do not loop back here.
                                return method.invoke(getService(), args);
                            }
                        });
                Field sService = Toast.class.getDeclaredField("sService");
                sService.setAccessible(true);
                sService.set(null, iNotificationManager);
            }
            toast.show();
        } catch (Exception e) {
            // A reflection failure is printed, and the toast is then not shown by this path.
            e.printStackTrace();
        }
    }

    public static Object getService() {
        return service;
    }


    public static void showBottomToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT, Gravity.BOTTOM);
    }

    public static void showCenterToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

}
