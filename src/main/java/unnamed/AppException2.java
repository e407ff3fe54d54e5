/*
 * Unchecked exception whose message is either taken as given or built with Hutool: StrUtil.format
 * fills the {} placeholders from args, and ExceptionUtil.getMessage derives the text from a cause.
 */
package unnamed;

import cn.hutool.core.exceptions.ExceptionUtil;
import cn.hutool.core.util.StrUtil;

public class AppException2 extends RuntimeException {

    private static final long serialVersionUID = 3624487785708765623L;

    public AppException2(Throwable cause) {
        super(ExceptionUtil.getMessage(cause), cause);
    }

    public AppException2(String detailMessage) {
        super(detailMessage);
    }

    /**
     * A call with only a message string picks the one-argument constructor rather than this
     * varargs one, so no formatting is applied then.
     */
    public AppException2(String detailMessage, Object... args) {
        super(StrUtil.format(detailMessage, args));
    }

    public AppException2(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public AppException2(String detailMessage, Throwable throwable, boolean enableSuppression, boolean writableStackTrace) {
        super(detailMessage, throwable, enableSuppression, writableStackTrace);
    }

    /**
     * The cause comes first because (String, Throwable) arguments resolve to the plain
     * message-plus-cause constructor, which skips formatting.
     */
    public AppException2(Throwable cause, String format, Object... args) {
        super(StrUtil.format(format, args), cause);
    }
}
