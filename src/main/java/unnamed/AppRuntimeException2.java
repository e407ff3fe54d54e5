package unnamed;

import cn.hutool.core.exceptions.ExceptionUtil;
import cn.hutool.core.util.StrUtil;

/**
 * 定义运行时异常
 */
public class AppRuntimeException2 extends RuntimeException {
    private static final long serialVersionUID = 8068509879445395353L;

    //-------------------------------------------------------------- Constructor start

    /**
     * 构造
     *
     * @param e 异常
     */
    public AppRuntimeException2(Throwable e) {
        // The message comes from ExceptionUtil.getMessage, and the cause is kept as well.
        super(ExceptionUtil.getMessage(e), e);
    }

    /**
     * 构造
     *
     * @param message 消息
     */
    public AppRuntimeException2(String message) {
        super(message);
    }

    /**
     * The message is StrUtil.format applied to the template and params; the placeholder syntax
     * is defined there.
     */
    public AppRuntimeException2(String template, Object... params) {
        super(StrUtil.format(template, params));
    }

    /**
     * 构造
     *
     * @param message 消息
     * @param cause   异常
     */
    public AppRuntimeException2(String message, Throwable cause) {
        super(message, cause);
    }

    public AppRuntimeException2(Throwable cause, String template, Object... params) {
        super(StrUtil.format(template, params), cause);
    }
}
