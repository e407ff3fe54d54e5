/*
 * Declares a stream of events of type E, plus two factories for RxLifecycle transformers: one
 * built from a given event and one taking no argument.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nonnull;

public interface Mapper <E> {
    @CheckReturnValue @Nonnull
    Observable<E> events();

    @CheckReturnValue @Nonnull
    <T> LifecycleTransformer<T> of(@Nonnull final E event);

    @CheckReturnValue @Nonnull
    <T> LifecycleTransformer<T> empty();
}
