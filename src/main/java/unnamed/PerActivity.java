package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * One instance for the life of a screen.
 */
@Scope
@Documented
@Retention(RUNTIME)
public @interface PerActivity {
}
