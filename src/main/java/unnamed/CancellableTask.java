/*
 * Base for a background task that holds a result, a TaskState, an optional TaskCallback and an
 * optional linked Cancellable. Subclasses supply doInBackground, onSuccess2 and onFailure; the
 * other hooks do nothing, and getExecutor and getRetryPolicy return null unless overridden.
 * Cancelling sets a request flag and cancels the linked Cancellable. A task still WAITING also
 * reports its failure at once.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class CancellableTask<ResultType>
        implements TaskCallbacks.Cancellable {

    /**
     * cancel() passes cancellation on to this object, and this object's own cancellation also
     * makes isCancelled return true.
     */
    public final TaskCallbacks.Cancellable mCancelOne;
    public TaskCallback mCallback = null;
    /**
     * volatile so a cancel from another thread is seen by isCancelled on the worker thread.
     */
    public volatile boolean mReqCancel = false;
    public ResultType mResult;
    public volatile TaskState mState = TaskState.IDLE;

    public CancellableTask() {
        this(null);
    }

    public CancellableTask(TaskCallbacks.Cancellable cancellable) {
        mCancelOne = cancellable;
    }

    public abstract ResultType doInBackground() throws Throwable;

    public Executor getExecutor() {
        return null;
    }

    public final ResultType getResult() {
        return mResult;
    }

    public final void setResult(ResultType result) {
        mResult = result;
    }

    public abstract void onSuccess2(ResultType result);

    public abstract void onFailure(Throwable e, boolean userCancel);

    public void onProgress(int progress, Object... args) {
    }

    public void onCancelled(TaskCallbacks.TaskException maybeNull) {
    }

    public void onStart() {
    }

    public void onPreExecute() {
    }

    public void onCancelFinished() {
    }

    public void onCancelRequested() {
    }

    public void setState(TaskState state) {
        mState = state;
    }

    public final TaskState getState() {
        return mState;
    }

    public final boolean isFinished() {
        // SUCCESS, CANCELLED and ERROR (codes 3 to 5) count as finished; IDLE, WAITING and STARTED
        // do not, so the enum codes must keep this order.
        return mState.getCode() > TaskState.STARTED.getCode();
    }

    public RetryPolicy getRetryPolicy() {
        return null;
    }

    public final void publishProgress(int progress, Object... args) {
        // Read once into a local so the null check and the call see the same callback.
        final TaskCallback callback = mCallback;
        if (null != callback) {
            callback.progress(progress, args);
        }
    }

    @Override
    public final boolean isCancelled() {
        return mReqCancel || mState == TaskState.CANCELLED
                || (null != mCancelOne && mCancelOne.isCancelled());
    }

    @Override
    public final synchronized void cancel() {
        // The flag makes repeat calls no-ops, and synchronized keeps two threads from both passing
        // it.
        if (!mReqCancel) {
            mReqCancel = true;
            onCancelRequested();
            if (null != mCancelOne && !mCancelOne.isCancelled()) {
                mCancelOne.cancel();
            }

            // Only a WAITING task is failed here; in any other state only the flag and the linked
            // cancel take effect.
            if (mState == TaskState.WAITING) {
                if (null != mCallback) {
                    mCallback.fail(new TaskCallbacks.TaskException("cancelled by user"));
                    mCallback.finish();
                } else if (this instanceof TaskCallback) {
                    onCancelled(new TaskCallbacks.TaskException("cancelled by user"));
                    onCancelFinished();
                }
            }
        }
    }

    public final void setCallback(TaskCallback callback) {
        this.mCallback = callback;
    }

    public enum TaskState {
        IDLE(0),
        WAITING(1),
        STARTED(2),
        SUCCESS(3),
        CANCELLED(4),
        ERROR(5);

        public final int code;

        TaskState(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
