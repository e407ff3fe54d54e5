package unnamed;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.Preconditions;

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
  @CheckResult @NonNull public static <T extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> InitialValueObservable<T> fromAdapter(
      @NonNull T adapter) {
    Preconditions.checkNotNull(adapter, "adapter == null");
    return new AdapterChangeObservable<>(adapter);
  }
}
