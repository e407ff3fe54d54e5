package unnamed;

import java.util.Objects;

/**
 * Wraps functional interfaces whose calls may throw, rethrowing failures as {@link RuntimeException}.
 */
public class ThrowingWrappers {

    /**
     * These interfaces narrow call to unchecked exceptions only, so callers need no catch blocks.
     */
    public interface ThrowingSupplier<R> extends qy1<R> {

        @Override
        R call() throws RuntimeException;
    }


    public interface ThrowingFunction<P, R> extends ry1<P, R> {

        @Override
        R call(P p) throws RuntimeException;
    }

    public interface ThrowingVarargFunction<P, R> extends sy1<P, R> {

        @Override
        R call(P... args) throws RuntimeException;

    }

    public interface ThrowingRunnable extends sx6 {

        @Override
        void call() throws RuntimeException;

    }

    public interface ThrowingConsumer<P> extends tx6<P> {

        @Override
        void call(P p) throws RuntimeException;

    }

    public interface ThrowingVarargConsumer<P> extends ux6<P> {

        @Override
        void call(P... p) throws RuntimeException;

    }

    /**
     * A null consumer fails here with NullPointerException. A null mapper is accepted and means
     * plain wrapping.
     */
    public static <P> ThrowingVarargConsumer<P> wrapVarargConsumer(ux6<P> consumer, p36<RuntimeException, Exception> exceptionMapper) {
        Objects.requireNonNull(consumer, "expression can not be null");
        return (args) -> {
            callVarargUnchecked(consumer, exceptionMapper, args);
        };
    }

    /**
     * Each *Unchecked helper catches any Exception, runtime ones included. It rethrows new
     * RuntimeException(e) when the mapper is null, otherwise the mapper's result cast to
     * RuntimeException. If the mapper returns null, the throw itself raises NullPointerException.
     */
    public static void runUnchecked(sx6 runnable, p36 exceptionMapper) throws RuntimeException {
        try {
            runnable.call();
        } catch (Exception e) {
            if (exceptionMapper == null) {
                throw new RuntimeException(e);
            } else {
                throw (RuntimeException) exceptionMapper.get(e);
            }
        }
    }

    public static Object applyUnchecked(ry1 function, p36 exceptionMapper, Object p) throws RuntimeException {
        try {
            return function.call(p);
        } catch (Exception e) {
            if (exceptionMapper == null) {
                throw new RuntimeException(e);
            } else {
                throw (RuntimeException) exceptionMapper.get(e);
            }
        }
    }

    public static void callVarargUnchecked(ux6 consumer, p36 exceptionMapper, Object[] args) throws RuntimeException {
        try {
            consumer.call(args);
        } catch (Exception e) {
            if (exceptionMapper == null) {
                throw new RuntimeException(e);
            } else {
                throw (RuntimeException) exceptionMapper.get(e);
            }
        }
    }

    public static Object applyVarargUnchecked(sy1 function, p36 exceptionMapper, Object[] args) throws RuntimeException {
        try {
            return function.call(args);
        } catch (Exception e) {
            if (exceptionMapper == null) {
                throw new RuntimeException(e);
            } else {
                throw (RuntimeException) exceptionMapper.get(e);
            }
        }
    }

    /**
     * The given exception receives the failure as its cause. initCause works once per instance, so
     * an exception that already has a cause throws IllegalStateException instead.
     */
    public static void runWithCause(sx6 runnable, RuntimeException exception) throws RuntimeException {
        try {
            runnable.call();
        } catch (Exception e) {
            if (exception == null) {
                throw new RuntimeException(e);
            } else {
                exception.initCause(e);
                throw exception;
            }
        }
    }

    public static void acceptUnchecked(tx6 consumer, p36 exceptionMapper, Object value) throws RuntimeException {
        try {
            consumer.call(value);
        } catch (Exception e) {
            if (exceptionMapper == null) {
                throw new RuntimeException(e);
            } else {
                throw (RuntimeException) exceptionMapper.get(e);
            }
        }
    }

    public static Object getUnchecked(qy1 aGet, p36 map) throws RuntimeException {
        try {
            return aGet.call();
        } catch (Exception e) {
            if (map == null) {
                throw new RuntimeException(e);
            } else {
                throw (RuntimeException) map.get(e);
            }
        }
    }

    /**
     * The supplier runs only when the returned wrapper is called, not here.
     */
    public static <R> ThrowingSupplier<R> supplierOf(qy1<R> supplier, p36<RuntimeException, Exception> exceptionMapper) {
        Objects.requireNonNull(supplier, "expression can not be null");
        return () -> {
            return getUnchecked(supplier, exceptionMapper);
        };
    }

    public static <P, R> ThrowingFunction<P, R> functionOf(ry1<P, R> function, p36<RuntimeException, Exception> exceptionMapper) {
        Objects.requireNonNull(function, "expression can not be null");
        return (value) -> {
            return applyUnchecked(function, exceptionMapper, value);
        };
    }

    public static <P, R> ThrowingVarargFunction<P, R> varargFunctionOf(sy1<P, R> function, p36<RuntimeException, Exception> exceptionMapper) {
        Objects.requireNonNull(function, "expression can not be null");
        return (args) -> {
            return applyVarargUnchecked(function, exceptionMapper, args);
        };
    }

    public static ThrowingRunnable runnableOf(sx6 runnable, p36<RuntimeException, Exception> exceptionMapper) {
        Objects.requireNonNull(runnable, "expression can not be null");
        return () -> {
            runUnchecked(runnable, exceptionMapper);
        };
    }

    /**
     * Every call of the returned runnable reuses the same exception instance, so the rule in
     * runWithCause applies on each failure.
     */
    public static ThrowingRunnable runnableWithCause(sx6 runnable, RuntimeException exception) {
        Objects.requireNonNull(runnable, "expression can not be null");
        return () -> {
            runWithCause(runnable, exception);
        };
    }

    public static <P> ThrowingConsumer<P> consumerOf(tx6<P> consumer, p36<RuntimeException, Exception> exceptionMapper) {
        Objects.requireNonNull(consumer, "expression can not be null");
        return (value) -> {
            acceptUnchecked(consumer, exceptionMapper, value);
        };
    }

    /**
     * The *Runtime variants pass RuntimeException::new, which has the same effect as a null
     * mapper: a fresh RuntimeException with the original as its cause.
     */
    public static <R> ThrowingSupplier<R> supplierOfRuntime(qy1<R> supplier) {
        return supplierOf(supplier, RuntimeException::new);
    }

    public static <P, R> ThrowingFunction<P, R> functionOfRuntime(ry1<P, R> function) {
        return functionOf(function, RuntimeException::new);
    }

    public static <P, R> ThrowingVarargFunction<P, R> varargFunctionOfRuntime(sy1<P, R> function) {
        return varargFunctionOf(function, RuntimeException::new);
    }

    public static ThrowingRunnable runnableOfRuntime(sx6 runnable) {
        return runnableOf(runnable, RuntimeException::new);
    }

    public static <P> ThrowingConsumer<P> consumerOfRuntime(tx6<P> consumer) {
        return consumerOf(consumer, RuntimeException::new);
    }

    public static <P> ThrowingVarargConsumer<P> varargConsumerOfRuntime(ux6<P> consumer) {
        return wrapVarargConsumer(consumer, RuntimeException::new);
    }
}
