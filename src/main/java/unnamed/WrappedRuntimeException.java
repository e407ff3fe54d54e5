package unnamed;

import cn.hutool.core.exceptions.ExceptionUtil;
import cn.hutool.core.util.StrUtil;

/**
 * Unchecked wrapper. The throwable-only form takes its message from ExceptionUtil.getMessage and
 * keeps the throwable as the cause.
 */
public class WrappedRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 2711633732613506552L;

	/**
     * 构造
     *
     * @param throwable 被包装的异常
     */
    public  WrappedRuntimeException(final Throwable throwable) {
        super(ExceptionUtil.getMessage(throwable), throwable);
    }

    /**
     * 构造
     *
     * @param message 异常消息
     */
    public  WrappedRuntimeException(final String message) {
        super(message);
    }

    /**
     * 构造
     *
     * @param message 异常消息
     * @param params  参数
     */
    public  WrappedRuntimeException(final String message,final Object... params) {
        // The message is a template filled by StrUtil.format. A call whose only extra argument
        // is a Throwable picks the (message, throwable) overload instead, since it is more
        // specific than varargs.
        super(StrUtil.format(message, params));
    }

    /**
     * 构造
     *
     * @param message   异常消息
     * @param throwable 被包装的异常
     */
    public  WrappedRuntimeException(final String message,final Throwable throwable) {
        super(message, throwable);
    }

    /**
     * 构造
     *
     * @param message            异常消息
     * @param throwable          被包装的异常
     * @param enableSuppression  是否启用抑制
     * @param writableStackTrace 堆栈跟踪是否可写
     */
    public  WrappedRuntimeException(final String message, final Throwable throwable,final boolean enableSuppression, final boolean writableStackTrace) {
        super(message, throwable, enableSuppression, writableStackTrace);
    }

    /**
     * 构造
     *
     * @param throwable 被包装的异常
     * @param message   异常消息
     * @param params    参数
     */
    public  WrappedRuntimeException(final Throwable throwable,final String message,final Object... params) {
        super(StrUtil.format(message, params), throwable);
    }
}
