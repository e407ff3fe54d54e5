package unnamed;

import java.util.concurrent.Callable;

/**
 * Calls supplier once per subscription, so each subscriber gets a fresh source.
 */
public final class MaybeDefer<T> extends Single2<T> {

    public final Callable<? extends SingleSource<? extends T>> supplier;

    public MaybeDefer(Callable<? extends SingleSource<? extends T>> supplier) {
        this.supplier = supplier;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        SingleSource<? extends T> ms;

        try {
            // A null or throwing supplier reaches observer as an error; fatal errors are rethrown.
            ms = ObjectHelper.requireNonNull(supplier.call(),
                    "The maybeSupplier returned a null MaybeSource");
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            ActionUtils.error(ex, observer);
            return;
        }

        ms.subscribe(observer);
    }
}
