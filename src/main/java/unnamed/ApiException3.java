/*
 * Unchecked exception whose constructors take a message as given, build it from a Hutool "{}"
 * template and arguments, or derive it from a wrapped cause.
 */
package unnamed;

import cn.hutool.core.exceptions.ExceptionUtil;
import cn.hutool.core.util.StrUtil;

public class ApiException3 extends RuntimeException {
    private static final long serialVersionUID = 8247610319171014183L;

    public ApiException3(Throwable e) {
        // The message is read from the cause through ExceptionUtil.getMessage, and the cause
        // itself is kept so its stack trace stays attached.
        super(ExceptionUtil.getMessage(e), e);
    }

    public ApiException3(String message) {
        super(message);
    }

    public ApiException3(String format, Object... args) {
        // StrUtil.format fills each {} in order, so format "id {} missing" with argument 7 gives
        // "id 7 missing".
        super(StrUtil.format(format, args));
    }

    public ApiException3(String message, Throwable cause) {
        super(message, cause);
    }

    public ApiException3(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public ApiException3(Throwable cause, String format, Object... args) {
        super(StrUtil.format(format, args), cause);
    }
}
