package unnamed;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

/** A utility class that creates Observable instances from RecyclerView adapter. */
public final class AdapterObservable {
  /**
   * Always throws, so the class is never instantiated, even by reflection; use fromAdapter.
   */
  public AdapterObservable() {
    throw new AssertionError("No instances.");
  }

  /** Creates an observable for the given adapter. */
  @CheckResult @NonNull public static <T extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> ValueObservable<T> fromAdapter(
      @NonNull T adapter) {
    ViewPreconditions.checkNotNull(adapter, "adapter == null");
    return new AdapterChangeObservable<>(adapter);
  }
}
