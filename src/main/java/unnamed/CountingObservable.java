package unnamed;

/**
 * Emits a single Long, which is the number of items the source produced, once the source
 * completes.
 */
public final class CountingObservable<T> extends v1<T, Long> {

    public CountingObservable(m54<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(u64<? super Long> observer) {
        a_4.subscribe(new CountObserver(observer));
    }

    public static final class CountObserver implements u64<Object>, o91 {
        public final u64<? super Long> downstream;
        public long count;

        public o91 upstream;

        public CountObserver(u64<? super Long> downstream) {

            this.downstream = downstream;
        }

        @Override
        public void onNext(Object t) {
            // Items are counted but never forwarded, so downstream sees nothing before completion.
            count++;
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);

        }

        @Override
        public void onComplete() {
            // An empty source gives 0. The count goes out before onComplete, and on error no count
            // is sent.
            downstream.onNext(count);
            downstream.onComplete();
        }

        @Override
        public void onSubscribe(o91 upstream) {
            // Downstream receives this observer as its handle only when t91.p accepts the new
            // upstream.
            if ( t91.p(this.upstream, upstream)) {
                this.upstream = upstream;

                downstream.onSubscribe(this);

            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
