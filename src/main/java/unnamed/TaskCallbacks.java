/*
 * Groups callback contracts for running tasks. Result, progress, validating, typed, runner and
 * per-item callbacks all extend this root interface. A cancellation handle and a one-method result
 * consumer sit beside them without extending it, along with an unchecked exception type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TaskCallbacks {
    interface Cancellable {
        void cancel();
        boolean isCancelled();
    }

    /**
     * A runner is also a ResultCallback, so one object computes the result from the prepare value
     * and also receives its outcome.
     */
    interface TaskRunner<PrepareType, ResultType> extends ResultCallback<ResultType> {
        ResultType run(PrepareType prepare);
    }
    interface ValidatingCallback<ResultType> extends ResultCallback<ResultType> {
        boolean validate(ResultType result);
    }
    interface ResultCallback<ResultType> extends TaskCallbacks {
        void onSuccess(ResultType result);
        void onError(Throwable th, boolean isExpected);
        void onCancel();
        void onException(TaskException exception);
    }
    interface ProgressCallback<ResultType> extends ResultCallback<ResultType> {
        void onStart();
        void onProgress(long done, long all, boolean isError);
        void onFinish();
    }

    /**
     * Unchecked, so callbacks can throw it without throws clauses.
     */
    class TaskException extends RuntimeException {
        public TaskException(String msg) {
            super(msg);
        }
    }

    interface TypedCallback<ResultType> extends ResultCallback<ResultType> {
        /**
         * Gives the result's reflective Type at runtime, which the erased type parameter alone
         * cannot supply.
         */
        Type getResultType();
    }

    interface ItemTaskCallback<ItemType> extends TaskCallbacks {
        void onStart();
        void onItemError(ItemType item, TaskException exception);
        void onItemFailure(ItemType item, Throwable th, boolean isError);
        void onItemCancel(ItemType item);
        void onSuccess(ItemType item);
    }

    interface Callback2<ResultType> {
        void call(ResultType result);
    }
}
