/*
 * Contract for a view that exposes one checked-state IconicsDrawable for each of its start, top,
 * end and bottom sides, each with a getter and a nullable setter, plus a setter covering all four;
 * limited to the library group.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.mikepenz.iconics.IconicsDrawable;

@RestrictTo(
    RestrictTo.Scope.LIBRARY_GROUP
)
public interface CheckedIconicsContainer {
    IconicsDrawable getCheckedIconicsDrawableBottom();

    IconicsDrawable getCheckedIconicsDrawableEnd();

    IconicsDrawable getCheckedIconicsDrawableStart();

    IconicsDrawable getCheckedIconicsDrawableTop();

    void setCheckedDrawableBottom(@Nullable IconicsDrawable iconDrawable);

    void setCheckedDrawableEnd(@Nullable IconicsDrawable iconDrawable);

    void setCheckedDrawableForAll(@Nullable IconicsDrawable iconDrawable);

    void setCheckedDrawableStart(@Nullable IconicsDrawable iconDrawable);

    void setCheckedDrawableTop(@Nullable IconicsDrawable iconDrawable);
}
