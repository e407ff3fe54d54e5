package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标记注解: 只保留在源码中
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface SourceMarker {
}
