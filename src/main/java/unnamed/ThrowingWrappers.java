/*
 * Adapts hutool functional interfaces, whose call methods may throw checked exceptions, into
 * sub-interfaces that throw only RuntimeException. Each ...Of factory null-checks the wrapped
 * function and returns a lambda that defers to a static ...Unchecked helper. That helper calls the
 * function and, on any Exception, throws what the mapper builds from it, or a new RuntimeException
 * wrapping it when the mapper is null. The ...OfRuntime shortcuts pass RuntimeException::new as
 * the mapper, and runnableWithCause throws one preset exception instead of mapping.
 */
package unnamed;

import cn.hutool.core.lang.func.Func0;
import cn.hutool.core.lang.func.Func1;
import cn.hutool.core.lang.func.Func;
import cn.hutool.core.lang.func.Supplier1;
import cn.hutool.core.lang.func.VoidFunc0;
import cn.hutool.core.lang.func.VoidFunc1;
import cn.hutool.core.lang.func.VoidFunc;

import java.util.Objects;

/**
 * Wraps functional interfaces whose calls may throw, rethrowing failures as {@link RuntimeException}.
 */
public class ThrowingWrappers {

    /**
     * Narrows the inherited throws clause to RuntimeException, so callers of call need no
     * try/catch; the other five interfaces do the same for their base types.
     */
    public interface ThrowingSupplier<R> extends Func0<R> {

        @Override
        R call() throws RuntimeException;
    }


    public interface ThrowingFunction<P, R> extends Func1<P, R> {

        @Override
        R call(P p) throws RuntimeException;
    }

    public interface ThrowingVarargFunction<P, R> extends Func<P, R> {

        @Override
        R call(P... args) throws RuntimeException;

    }

    public interface ThrowingRunnable extends VoidFunc0 {

        @Override
        void call() throws RuntimeException;

    }

    public interface ThrowingConsumer<P> extends VoidFunc1<P> {

        @Override
        void call(P p) throws RuntimeException;

    }

    public interface ThrowingVarargConsumer<P> extends VoidFunc<P> {

        @Override
        void call(P... p) throws RuntimeException;

    }

    public static <P> ThrowingVarargConsumer<P> wrapVarargConsumer(VoidFunc<P> consumer, Supplier1<RuntimeException, Exception> exceptionMapper) {
        // The null check runs at wrapping time, so a null consumer fails here rather than on the
        // first call; the mapper may be null.
        Objects.requireNonNull(consumer, "expression can not be null");
        return (args) -> {
            callVarargUnchecked(consumer, exceptionMapper, args);
        };
    }

    public static void runUnchecked(VoidFunc0 runnable, Supplier1 exceptionMapper) throws RuntimeException {
        try {
            runnable.call();
        } catch (Exception e) {
            // RuntimeExceptions from the runnable are caught as well, so they are wrapped or
            // mapped too. For example, an IllegalStateException becomes the cause of a new
            // RuntimeException when the mapper is null.
            if (exceptionMapper == null) {
                throw new RuntimeException(e);
            } else {
                // The mapper's result is cast, so it must return a RuntimeException. Any other
                // type fails with ClassCastException, and a null result makes the throw raise
                // NullPointerException.
                throw (RuntimeException) exceptionMapper.get(e);
            }
        }
    }

    public static Object applyUnchecked(Func1 function, Supplier1 exceptionMapper, Object p) throws RuntimeException {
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

    /**
     * Receives the arguments as one array and passes it on as the vararg array, so the consumer
     * sees the same elements.
     */
    public static void callVarargUnchecked(VoidFunc consumer, Supplier1 exceptionMapper, Object[] args) throws RuntimeException {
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

    public static Object applyVarargUnchecked(Func function, Supplier1 exceptionMapper, Object[] args) throws RuntimeException {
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

    public static void runWithCause(VoidFunc0 runnable, RuntimeException exception) throws RuntimeException {
        try {
            runnable.call();
        } catch (Exception e) {
            if (exception == null) {
                throw new RuntimeException(e);
            } else {
                // initCause works only once per Throwable, and only if no cause was given at
                // construction, so the supplied exception must be fresh and meant for a single
                // failure.
                exception.initCause(e);
                throw exception;
            }
        }
    }

    public static void acceptUnchecked(VoidFunc1 consumer, Supplier1 exceptionMapper, Object value) throws RuntimeException {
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

    /**
     * Same catch-and-map pattern as the other helpers, with the mapper named map.
     */
    public static Object getUnchecked(Func0 aGet, Supplier1 map) throws RuntimeException {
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

    public static <R> ThrowingSupplier<R> supplierOf(Func0<R> supplier, Supplier1<RuntimeException, Exception> exceptionMapper) {
        Objects.requireNonNull(supplier, "expression can not be null");
        return () -> {
            // Because of erasure, the unchecked cast to R cannot fail at this point; a wrong type
            // only surfaces where the caller uses the value.
            return (R) getUnchecked(supplier, exceptionMapper);
        };
    }

    public static <P, R> ThrowingFunction<P, R> functionOf(Func1<P, R> function, Supplier1<RuntimeException, Exception> exceptionMapper) {
        Objects.requireNonNull(function, "expression can not be null");
        return (value) -> {
            return (R) applyUnchecked(function, exceptionMapper, value);
        };
    }

    public static <P, R> ThrowingVarargFunction<P, R> varargFunctionOf(Func<P, R> function, Supplier1<RuntimeException, Exception> exceptionMapper) {
        Objects.requireNonNull(function, "expression can not be null");
        return (args) -> {
            return (R) applyVarargUnchecked(function, exceptionMapper, args);
        };
    }

    public static ThrowingRunnable runnableOf(VoidFunc0 runnable, Supplier1<RuntimeException, Exception> exceptionMapper) {
        Objects.requireNonNull(runnable, "expression can not be null");
        return () -> {
            runUnchecked(runnable, exceptionMapper);
        };
    }

    public static ThrowingRunnable runnableWithCause(VoidFunc0 runnable, RuntimeException exception) {
        Objects.requireNonNull(runnable, "expression can not be null");
        return () -> {
            // Every call of the returned runnable shares the one exception instance given here.
            runWithCause(runnable, exception);
        };
    }

    public static <P> ThrowingConsumer<P> consumerOf(VoidFunc1<P> consumer, Supplier1<RuntimeException, Exception> exceptionMapper) {
        Objects.requireNonNull(consumer, "expression can not be null");
        return (value) -> {
            acceptUnchecked(consumer, exceptionMapper, value);
        };
    }

    public static <R> ThrowingSupplier<R> supplierOfRuntime(Func0<R> supplier) {
        // RuntimeException::new here resolves to the RuntimeException(Throwable) constructor, so
        // the thrown exception's cause is the original and its message is that exception's
        // toString.
        return supplierOf(supplier, RuntimeException::new);
    }

    public static <P, R> ThrowingFunction<P, R> functionOfRuntime(Func1<P, R> function) {
        return functionOf(function, RuntimeException::new);
    }

    public static <P, R> ThrowingVarargFunction<P, R> varargFunctionOfRuntime(Func<P, R> function) {
        return varargFunctionOf(function, RuntimeException::new);
    }

    public static ThrowingRunnable runnableOfRuntime(VoidFunc0 runnable) {
        return runnableOf(runnable, RuntimeException::new);
    }

    public static <P> ThrowingConsumer<P> consumerOfRuntime(VoidFunc1<P> consumer) {
        return consumerOf(consumer, RuntimeException::new);
    }

    public static <P> ThrowingVarargConsumer<P> varargConsumerOfRuntime(VoidFunc<P> consumer) {
        // Routes through wrapVarargConsumer, the vararg-consumer counterpart of the ...Of
        // factories.
        return wrapVarargConsumer(consumer, RuntimeException::new);
    }
}
