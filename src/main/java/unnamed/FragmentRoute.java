/*
 * Method annotation whose value names an android.app.Fragment subclass; default class-file
 * retention.
 */
package unnamed;

import android.app.Fragment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Unwrap
@Target(ElementType.METHOD)
public @interface FragmentRoute {
	public Class<? extends Fragment> value();
}
