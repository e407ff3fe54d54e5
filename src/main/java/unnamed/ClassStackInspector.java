/*
 * Reads the live call stack as an array of classes through SecurityManager.getClassContext() and
 * picks entries by index to report who called the calling code. Index 0 is this class, and each
 * higher index is one frame further out. getCaller, getCallerCaller and getCaller(offset) return
 * null when the stack is too short. isCalledBy scans every frame.
 */
package unnamed;

import cn.hutool.core.lang.caller.Caller;
import cn.hutool.core.util.ArrayUtil;

import java.io.Serializable;

public class ClassStackInspector extends SecurityManager implements Caller, Serializable {

    /**
     * Added to the requested offset to get the array index, so offset 0 reads index 1, which is
     * the class that invoked getCaller(offset).
     */
    public static final int CALLER_OFFSET = 1;

    private static final long serialVersionUID = 1L;

    @Override
    public Class<?> getCaller(final int offset) {

        // A fresh snapshot is taken on each call, so the indexes are counted from this method's
        // own frame.
        final Class<?>[] classStack = getClassContext();

        // Offset 1 reads index 2, the same class getCaller() returns. Returns null if the stack
        // is too short.
        if ((classStack != null) && (offset + CALLER_OFFSET) < classStack.length) {
            return classStack[offset + CALLER_OFFSET];
        }

        return null;
    }

    @Override
    public Class<?> getCallerCaller() {

        final Class<?>[] classStack = getClassContext();

        // One frame further out than getCaller().
        if ((classStack != null) && 3 < classStack.length) {
            // Index 3 is the caller of the class that getCaller() would return.
            return classStack[3];
        }

        return null;
    }

    @Override
    public Class<?> getCaller() {

        final Class<?>[] classStack = getClassContext();

        // Skips this class (index 0) and the class that called getCaller (index 1), then returns
        // the class that called that code.
        if ((classStack != null) && 2 < classStack.length) {
            return classStack[2];
        }

        return null;
    }

    @Override
    public boolean isCalledBy(final Class<?> cls) {

        final Class<?>[] classStack = getClassContext();

        // A null or empty stack falls through and returns false.
        if (ArrayUtil.isNotEmpty(classStack)) {
            for (final Class<?> c : classStack) {
                // Every frame is checked, so a match anywhere up the stack counts, not only the
                // immediate caller; a null cls never matches.
                if (c.equals(cls)) {
                    return true;
                }
            }
        }

        return false;
    }
}
