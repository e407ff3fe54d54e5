package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Defines an object that currently has a {@link Context}. This interface gives
 * the ability to retrieve the context if it is available, or to listen for it
 * to become available.
 */
public interface ContextAvailableOwner {
    /**
     * Returns the context if one is available now, otherwise null. It never waits.
     */
    @Nullable
    Context peekAvailableContext();

    void addOnContextAvailableListener(@NonNull OnContextAvailableListener listener);

    void removeOnContextAvailableListener(@NonNull OnContextAvailableListener listener);
}
