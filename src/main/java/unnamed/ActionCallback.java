package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.annotations.NonNull;

/**
 * Callback that receives an action context.
 */
public interface ActionCallback {

    /**
     * Receives the context of the action being run.
     */
    void run(@NonNull CompletableObserver context);
}
