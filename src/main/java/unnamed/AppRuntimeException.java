package unnamed;

import cn.hutool.core.exceptions.ExceptionUtil;
import cn.hutool.core.util.StrUtil;

/**
 * 业务运行时异常
 */
public class AppRuntimeException extends RuntimeException {
	/**
	 * Kept fixed so serialized instances stay compatible with this class.
	 */
	private static final long serialVersionUID = 8247610319171014183L;

	/**
	 * The message is built by ExceptionUtil.getMessage(cause), and the cause is kept too.
	 */
	public AppRuntimeException(Throwable cause) {
		super(ExceptionUtil.getMessage(cause), cause);
	}

	public AppRuntimeException(String message) {
		super(message);
	}

	/**
	 * template is filled with args through StrUtil.format.
	 */
	public AppRuntimeException(String template, Object... args) {
		super(StrUtil.format(template, args));
	}

	public AppRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

	public AppRuntimeException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	/**
	 * Same formatting as above, with the cause attached.
	 */
	public AppRuntimeException(Throwable cause,String template, Object... args) {
		super(StrUtil.format(template,args) , cause);
	}
}
