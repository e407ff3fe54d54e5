/*
 * Callbacks for when an item is created, selected at a position, or removed. Only creation may
 * pass null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ItemListener {

  void onItemCreated(@Nullable Item errorItem);

  void onItemSelected(@NonNull Item errorItem, int position);

  void onItemRemoved(@NonNull Item errorItem);
}
