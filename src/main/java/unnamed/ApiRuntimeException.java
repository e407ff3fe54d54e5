/*
 * Unchecked exception for API failures. Its constructors take a message as is, derive one from a
 * cause, or fill a StrUtil.format template whose {} placeholders are replaced by the parameters in
 * order.
 */
package unnamed;

import cn.hutool.core.exceptions.ExceptionUtil;
import cn.hutool.core.util.StrUtil;

public class ApiRuntimeException extends RuntimeException {
    private static final long serialVersionUID = -8490149159895201756L;

    public ApiRuntimeException(Throwable e) {
        // The message comes from the cause via ExceptionUtil.getMessage, and the cause is kept for the stack trace.
        super(ExceptionUtil.getMessage(e), e);
    }

    public ApiRuntimeException(String message) {
        super(message);
    }

    /**
     * Example: ("code {} for {}", 404, "user") gives the message "code 404 for user", with no
     * cause attached.
     */
    public ApiRuntimeException(String messageTemplate, Object... params) {
        super(StrUtil.format(messageTemplate, params));
    }

    public ApiRuntimeException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public ApiRuntimeException(String message, Throwable throwable, boolean enableSuppression, boolean writableStackTrace) {
        super(message, throwable, enableSuppression, writableStackTrace);
    }

    public ApiRuntimeException(Throwable throwable, String messageTemplate, Object... params) {

        // Same template rule as above, with the throwable kept as the cause.
        super(StrUtil.format(messageTemplate, params), throwable);
    }
}
