package unnamed;

/**
 * Error occurred in this program.
 */
public class AppException extends Exception {
    /**
     * Fixed so serialized instances stay compatible while the fields stay the same.
     */
    public static final long serialVersionUID = 1L;

    public AppException() {
        super();
    }

    /**
     * 构造函数
     *
     * @param message 错误信息
     */
    public AppException(String message) {
        super(message);
    }

    /**
     * 构造函数
     *
     * @param cause 异常对象
     */
    public AppException(Throwable cause) {
        super(cause);
    }

    /**
     * Keeps both the message and the wrapped cause.
     */
    public AppException(String message, Throwable cause) {
        super(message, cause);
    }
}
