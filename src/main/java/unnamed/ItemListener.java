package unnamed;

public interface ItemListener {

  void onItemCreated(@lz3 Item errorItem);

  void onItemSelected(@NonNull2 Item errorItem, int position);

  void onItemRemoved(@NonNull2 Item errorItem);
}
