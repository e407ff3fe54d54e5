package unnamed;

import io.reactivex.Observable;

public final class PublisherWrapper<T> extends AbstractFlowable<T, T> {
    public PublisherWrapper(Observable<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        source.subscribe(new ObserverAdapter<>(s));
    }
}
