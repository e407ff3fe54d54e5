package unnamed;

import androidx.lifecycle.LiveData;

/**
 * LiveData subclass whose n and q overrides only delegate to the superclass.
 */
public class ValueLiveData<T> extends LiveData<T> {

    public ValueLiveData() {
        super();
    }

    public ValueLiveData(T initialValue) {
        super(initialValue);
    }

    @Override
    public void n(T value) {
        super.n(value);
    }

    @Override
    public void q(T value) {
        super.q(value);
    }

}
