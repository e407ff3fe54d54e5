package unnamed;

import androidx.annotation.NonNull;

public interface ItemListener {

  void onItemCreated(@lz3 Item errorItem);

  void onItemSelected(@NonNull Item errorItem, int position);

  void onItemRemoved(@NonNull Item errorItem);
}
