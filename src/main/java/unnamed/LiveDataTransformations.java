package unnamed;

import androidx.lifecycle.LiveData;

public class LiveDataTransformations {

    /**
     * Передаёт значение из source дальше, только если оно отличается от предыдущего.
     * Первое значение передаётся всегда.
     */
    @n83
    @yx3
    public static <X> LiveData<X> distinctUntilChanged(@yx3 LiveData<X> source) {
        final af3<X> result = new af3<>();
        result.r(source, new v64<X>() {
            // Lets the first x pass the check below even when it equals the value read from
            // result.
            public boolean first = true;

            @Override
            public void onChanged(X x) {
                X value = result.f();
                // A null after a non-null passes because value.equals(null) is false; null after
                // null is dropped, and equality comes from the held value's equals.
                if (first || (value == null && x != null) ||
                        (value != null && !(value.equals(x)))) {
                    first = false;
                    result.q(x);
                }
            }
        });
        return result;
    }

    /**
     * Трансформация значения из LiveData через функцию.
     * Метод возвращает LiveData, который подписан на переданный LiveData.
     */
    @n83
    @yx3
    public static <X, Y> LiveData<Y> map(@yx3 LiveData<X> source, @yx3 final d02<X, Y> mapFunction) {
        final af3<Y> result = new af3<>();
        result.r(source, new v64<X>() {
            @Override
            public void onChanged(@lz3 X x) {
                result.q(mapFunction.apply(x));
            }
        });
        return result;
    }

    /**
     * Transform the value of a LiveData by applying a function {@code switchMapFunction} that produces a LiveData on the value
     * of the original LiveData.
     * This method adds an additional layer of indirection and allows for not only transforming
     * the value of a {@link LiveData}, but to also allow to substitute complete {@link LiveData}
     * that expose a value of the same type.
     *
     * @param source            source LiveData that the method will observe
     * @param switchMapFunction The function that takes the value of the source LiveData to switch to and returns a LiveData
     *                          which is substituted to be next LiveData.
     * @param <X>               The type of value of the given source LiveData which type is being transformed.
     * @param <Y>               The type of value that the returned LiveData has.
     * @return LiveData that is substituted by the method.
     */
    @n83
    @yx3
    public static <X, Y> LiveData<Y> switchMap(@yx3 LiveData<X> source, @yx3 final d02<X, LiveData<Y>> switchMapFunction) {
        final af3<Y> result = new af3<>();
        result.r(source, new v64<X>() {
            public LiveData<Y> mSource;

            @Override
            public void onChanged(@lz3 X x) {
                LiveData<Y> newLiveData = switchMapFunction.apply(x);
                // Same LiveData instance returned again: keep the current registration rather than
                // removing and re-adding it.
                if (mSource == newLiveData) {
                    return;
                }
                // Runs before mSource is overwritten, since afterwards the previous inner LiveData
                // can no longer be reached.
                if (mSource != null) {
                    result.s(mSource);
                }
                mSource = newLiveData;
                // With a null result nothing new is attached; the next non-null result still
                // passes the identity check because mSource is then null.
                if (mSource != null) {
                    result.r(mSource, new v64<Y>() {
                        @Override
                        public void onChanged(@lz3 Y yValue) {
                            result.q(yValue);
                        }
                    });
                }
            }
        });
        return result;
    }
}
