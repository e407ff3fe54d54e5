/*
 * Looks up an Android resource id by reflection. It loads the app package's generated R class,
 * picks the nested class whose name after '$' matches resType, and reads the static int field
 * named fieldName. Any lookup failure is printed and yields 0.
 */
package unnamed;

import android.content.Context;

/**
 * 通过反射获取资源文件中的id
 */
public class ResourceIdLookup {
    public static int getResourceId(Context context, String resType,String fieldName) {
        String packageName=context.getPackageName();
        // Stays 0 whenever the class, the nested type or the field is not found.
        int resultId = 0;
        try {
            Class<?> R = Class.forName(packageName + ".R");
            // 获取R内部所有Class
            Class[] classes = R.getClasses();

            // 定义一个类，用来接收内部类
            Class resClass = null;
            for (int i = 0; i < classes.length; i++) {
                // 内部类的名字与资源类型相同时即为所需的资源类
                if (classes[i].getName().split("\\$")[1].equals(resType)) {
                    resClass = classes[i];
                    break;
                }
            }

            // If no nested class matched, no field is read and 0 is returned.
            if (null != resClass)
                resultId = resClass.getField(fieldName).getInt(resClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return resultId;
    }
}
