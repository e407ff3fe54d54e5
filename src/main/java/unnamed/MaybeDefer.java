/*
 * A Maybe that calls its supplier anew for every subscriber and subscribes that observer to the
 * returned MaybeSource. If the supplier throws or returns null, the observer receives an empty
 * Disposable and then the error.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.Callable;

public final class MaybeDefer<T> extends Maybe<T> {

    public final Callable<? extends MaybeSource<? extends T>> supplier;

    public MaybeDefer(Callable<? extends MaybeSource<? extends T>> supplier) {
        this.supplier = supplier;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        MaybeSource<? extends T> ms;

        try {
            ms = ObjectHelper.requireNonNull(supplier.call(),
                    "The maybeSupplier returned a null MaybeSource");
        } catch (Throwable ex) {
            // Fatal errors such as VirtualMachineError are rethrown rather than delivered.
            Exceptions.throwIfFatal(ex);
            EmptyDisposable.error(ex, observer);
            return;
        }

        ms.subscribe(observer);
    }
}
