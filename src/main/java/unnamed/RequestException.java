/*
 * Unchecked exception for failed requests. Its constructors build the message from a cause's
 * message through hutool's ExceptionUtil, take it as given, or fill a template with
 * StrUtil.format.
 */
package unnamed;

import cn.hutool.core.exceptions.ExceptionUtil;
import cn.hutool.core.util.StrUtil;

public class RequestException extends RuntimeException {

	private static final long serialVersionUID = 4475602435485521971L;

	public RequestException(Throwable throwable) {
		super(ExceptionUtil.getMessage(throwable), throwable);
	}

	public RequestException(String string) {
		super(string);
	}

	/**
	 * StrUtil.format fills the {} placeholders in order. Example: ("code {} for {}", 500, "list")
	 * gives "code 500 for list".
	 */
	public RequestException(String format, Object... args) {
		super(StrUtil.format(format, args));
	}

	public RequestException(String string, Throwable throwable) {
		super(string, throwable);
	}

	public RequestException(Throwable throwable, String string,
			Object... args) {
		super(StrUtil.format(string, args), throwable);
	}

}
