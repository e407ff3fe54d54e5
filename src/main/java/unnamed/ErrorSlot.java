/*
 * Collects errors in one atomic slot through RxJava's ExceptionHelper. Additions combine with the
 * error already held, and getException swaps in the terminal marker, after which additions fail
 * and isDone reports true.
 */
package unnamed;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ErrorSlot extends AtomicReference<Throwable> {

    private static final long serialVersionUID = 3949248817947090603L;

    public boolean trySetException(Throwable err) {
        return ExceptionHelper.addThrowable(this, err);
    }

    public boolean isDone() {
        return get() == ExceptionHelper.TERMINATED;
    }

    public Throwable getException() {
        return ExceptionHelper.terminate(this);
    }
}
