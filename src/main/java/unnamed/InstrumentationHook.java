/*
 * Replaces the process's Instrumentation with an InstrumentationProxy that wraps the original,
 * reaching it through reflection on the hidden ActivityThread class. hookInstrumentation makes the
 * swap at most once, only when the GioConfig flags allow it and isTestInstrumentation reports no
 * test runner. Reflection failures propagate to the caller.
 */
package unnamed;

import android.app.Instrumentation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class InstrumentationHook {
    public static final String TAG = "GIO.InstrumentationUtils";
    /**
     * Set only after the field has been replaced, so a call that returns early or throws leaves it
     * false and a later call tries again.
     */
    public static boolean hooked;

    public static void hookInstrumentation() throws Throwable {

        if (hooked) {
            return;
        }

        // Proceeds only when enabled and hookEnabled are true and testMode is false.
        if (!(GioConfig.enabled && GioConfig.hookEnabled && !GioConfig.testMode)) {
            return;
        }

        Logger2.log(TAG,"hookInstrumentation");

        Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
        Method currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
        currentActivityThreadMethod.setAccessible(true);
        // currentActivityThread is static, so the receiver passed to invoke is ignored.
        Object activityThread = currentActivityThreadMethod.invoke(activityThreadClass);

        //获取字段
        Field mInstrumentationField = activityThreadClass.getDeclaredField("mInstrumentation");
        mInstrumentationField.setAccessible(true);
        Instrumentation mInstrumentation = (Instrumentation) mInstrumentationField.get(activityThread);

        // 页面自动化测试环境，不进行hook
        if (isTestInstrumentation(mInstrumentation.getClass())) {
            Logger2.log(TAG,"自动化测试环境，不hook");
            return;
        }

        Logger2.log(TAG,"正式环境，hook");

        // The proxy is built around the current instance and written back into the same field of
        // the same ActivityThread object.
        Instrumentation evilInstrumentation = new InstrumentationProxy(mInstrumentation);
        mInstrumentationField.set(activityThread, evilInstrumentation);
        hooked = true;
    }

    public static boolean isTestInstrumentation(Class mInstrumentationClazz) {
        // robotium test
        try {
            Class.forName("com.robotium.solo.Solo");
            return true;
        } catch (Throwable throwable) {

        }

        // Walks the superclass chain upward. For a class MyInstr extends Instrumentation, it
        // checks MyInstr, then android.app.Instrumentation, and returns false. A chain that
        // reaches java.lang.Object without passing Instrumentation returns true, and so does
        // meeting the named hidden test base first.
        for (Class clazz = mInstrumentationClazz; ; clazz = clazz.getSuperclass()) {
            String name = clazz.getName();

            // hidden Instrumentation for test
            if (name.equals("android.support.test.internal.runner.hidden.ExposedInstrumentationApi")) {
                return true;
            }

            if (name.equals("java.lang.Object")) {
                return true;
            }

            if (name.equals("android.app.Instrumentation")) {
                return false;
            }
        }
    }
}
