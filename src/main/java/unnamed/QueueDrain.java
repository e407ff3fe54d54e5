package unnamed;

import io.reactivex.Observer;

/**
 * accept takes a T but delivers to an observer of U, so an implementation may convert the value on
 * the way.
 */
public interface QueueDrain<T, U> {
    int leave(int i);
    boolean isDone();
    Throwable getError();
    boolean cancelled();
    boolean enter();
    void accept(Observer<? super U> observer, T value);
}
