/*
 * Function that may throw a checked exception. applyUnchecked calls it and rethrows any Exception
 * as an unchecked one via ExceptionUtil.wrapRuntime.
 */
package unnamed;

import cn.hutool.core.exceptions.ExceptionUtil;

import java.io.Serializable;

@FunctionalInterface
public interface ThrowingFunction2<P, R> extends Serializable {

    default R applyUnchecked(P p) {
        try {
            return this.call(p);
        } catch(Exception e) {
            throw ExceptionUtil.wrapRuntime(e);
        }
    }
    R call(P param) throws Exception;
}
