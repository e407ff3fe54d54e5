package unnamed;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtil {

    public static final String TAG = "v25";

    /**
     * @param clazz to reflect the field from
     * @param name of the field
     * @return The field or null if not present
     */
    public static Field findField(Class clazz, String name) {
        try {
            // Only fields declared by clazz itself are found, not inherited ones; setAccessible
            // also opens private fields.
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /**
     * @param clazz to reflect the method from
     * @param name of the method
     * @return The method or null if not present
     */
    public static Method findMethod(Class clazz, String name) {
        // getMethods lists public methods, inherited ones included; the first name match wins
        // whatever its parameters.
        Method[] methods = clazz.getMethods();
        for (Method m : methods) {
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                return m;
            }
        }
        return null;
    }

    /**
     * Invoke the given method on target
     * @param target for the method
     * @param method to invoke
     * @param args to pass based on the method signature
     */
    public static void invokeMethod(Object target, Method method, Object... args) {
        if (method == null) {
            return; // nothing to do here
        }
        try {
            // Any return value is discarded, and failures are logged rather than rethrown.
            method.invoke(target, args);
        } catch (IllegalAccessException e) {
            Log.d(TAG, "Can't invoke method using reflection", e);
        } catch (InvocationTargetException e) {
            Log.d(TAG, "Can't invoke method using reflection (InvocationTargetException)", e);
        }
    }

    /**
     * Null is returned both for a null field value and when access fails.
     */
    public static Object getFieldValue(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
        }
        return null;
    }

    public static void setFieldValue(Field field, Object to, Object value) {
        try {
            // Access failures are ignored, so the caller cannot tell that nothing was set.
            field.set(to, value);
        } catch (IllegalAccessException e) {
        }
    }

}
