package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public class LiveDataTransformations {

    /**
     * Передаёт значение из source дальше, только если оно отличается от предыдущего.
     * Первое значение передаётся всегда.
     */
    @MainThread
    @NonNull
    public static <X> LiveData<X> distinctUntilChanged(@NonNull LiveData<X> source) {
        final MediatorLiveData<X> result = new MediatorLiveData<>();
        result.addSource(source, new Observer<X>() {
            // Lets the first x pass the check below even when it equals the value read from
            // result.
            public boolean first = true;

            @Override
            public void onChanged(X x) {
                X value = result.getValue();
                // A null after a non-null passes because value.equals(null) is false; null after
                // null is dropped, and equality comes from the held value's equals.
                if (first || (value == null && x != null) ||
                        (value != null && !(value.equals(x)))) {
                    first = false;
                    result.setValue(x);
                }
            }
        });
        return result;
    }

    /**
     * Трансформация значения из LiveData через функцию.
     * Метод возвращает LiveData, который подписан на переданный LiveData.
     */
    @MainThread
    @NonNull
    public static <X, Y> LiveData<Y> map(@NonNull LiveData<X> source, @NonNull final Function<X, Y> mapFunction) {
        final MediatorLiveData<Y> result = new MediatorLiveData<>();
        result.addSource(source, new Observer<X>() {
            @Override
            public void onChanged(@Nullable X x) {
                result.setValue(mapFunction.apply(x));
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
    @MainThread
    @NonNull
    public static <X, Y> LiveData<Y> switchMap(@NonNull LiveData<X> source, @NonNull final Function<X, LiveData<Y>> switchMapFunction) {
        final MediatorLiveData<Y> result = new MediatorLiveData<>();
        result.addSource(source, new Observer<X>() {
            public LiveData<Y> mSource;

            @Override
            public void onChanged(@Nullable X x) {
                LiveData<Y> newLiveData = switchMapFunction.apply(x);
                // Same LiveData instance returned again: keep the current registration rather than
                // removing and re-adding it.
                if (mSource == newLiveData) {
                    return;
                }
                // Runs before mSource is overwritten, since afterwards the previous inner LiveData
                // can no longer be reached.
                if (mSource != null) {
                    result.removeSource(mSource);
                }
                mSource = newLiveData;
                // With a null result nothing new is attached; the next non-null result still
                // passes the identity check because mSource is then null.
                if (mSource != null) {
                    result.addSource(mSource, new Observer<Y>() {
                        @Override
                        public void onChanged(@Nullable Y yValue) {
                            result.setValue(yValue);
                        }
                    });
                }
            }
        });
        return result;
    }
}
