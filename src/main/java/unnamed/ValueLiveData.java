/*
 * LiveData subclass that makes setValue and postValue public so holders can push values. setValue
 * must run on the main thread, while postValue may be called from any thread.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public class ValueLiveData<T> extends LiveData<T> {

    public ValueLiveData() {
        super();
    }

    public ValueLiveData(T initialValue) {
        super(initialValue);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

}
