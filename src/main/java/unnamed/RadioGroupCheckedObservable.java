/*
 * Rx Observable of a RadioGroup's checked button id. A subscriber first gets the current id from
 * getInitialValue, then each changed id through CheckedChangeListener. That listener replaces the
 * group's change listener and removes it on dispose.
 */
package unnamed;

import android.widget.RadioGroup;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class RadioGroupCheckedObservable extends InitialValueObservable<Integer> {
  private final RadioGroup radioGroup;

  public RadioGroupCheckedObservable(RadioGroup radioGroup) {
    this.radioGroup = radioGroup;
  }

  @Override
  public void subscribeListener(final Observer<? super Integer> observer) {
    // Off the main thread, checkMainThread reports an error to the observer, and no listener is
    // attached.
    if (!Preconditions.checkMainThread(observer)) {
      return;
    }
    CheckedChangeListener listener = new CheckedChangeListener(radioGroup, observer);
    radioGroup.setOnCheckedChangeListener(listener);
    observer.onSubscribe(listener);
  }

  @Override
  public Integer getInitialValue() {
    return radioGroup.getCheckedRadioButtonId();
  }

  public static final class CheckedChangeListener extends MainThreadDisposable
      implements RadioGroup.OnCheckedChangeListener {
    private final RadioGroup radioGroup;
    private final Observer<? super Integer> observer;
    /**
     * -1 matches RadioGroup's "nothing checked" id, so clearing the selection before anything was
     * checked emits nothing. Callbacks with ids 3, 3, 5 emit 3 and then 5.
     */
    private int lastCheckedId = -1;

    public CheckedChangeListener(RadioGroup radioGroup, Observer<? super Integer> observer) {
      this.radioGroup = radioGroup;
      this.observer = observer;
    }

    @Override public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
      if (!isDisposed() && checkedId != lastCheckedId) {
        lastCheckedId = checkedId;
        observer.onNext(checkedId);
      }
    }

    @Override public void onDispose() {
      radioGroup.setOnCheckedChangeListener(null);
    }
  }
}
