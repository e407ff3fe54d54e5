package unnamed;

import android.app.Activity;
import android.view.DragAndDropPermissions;
import android.view.DragEvent;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Wrapper around a dropped item's DragAndDropPermissions.
 */
public final class DragPermissions {
  /**
   * Held as Object, but release2 casts it to DragAndDropPermissions, so any other type fails there
   * with ClassCastException.
   */
  public Object permissions;

  public DragPermissions(Object permissions) {
    this.permissions = permissions;
  }

  /**
   * Requests access to the content of a dropped item.
   *
   * @param activity An activity to use for requesting drop access.
   * @param dragEvent The drag event received with the dropped item.
   * @return A DragPermissions token or null if no permissions were returned for the event.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
  @Nullable
  public static DragPermissions requestPermissions(
      final Activity activity, final DragEvent dragEvent) {
    // Returns null when the platform grants no permissions for this event.
    DragAndDropPermissions dragAndDropPermissions = activity.requestDragAndDropPermissions(dragEvent);
    if (dragAndDropPermissions != null) {
      return new DragPermissions(dragAndDropPermissions);
    }
    return null;
  }

  /**
   * Releases the wrapped permissions.
   */
  public void release2() {
      DragAndDropPermissions p = (DragAndDropPermissions) permissions;
      p.release();
  }
}
