/*
 * CGLIB method interceptor that wraps each call forwarded to a fixed target object with an Aspect.
 * before decides whether the target runs, afterException decides whether a failure is rethrown,
 * and after decides whether the result or null is returned.
 */
package unnamed;

import cn.hutool.aop.aspects.Aspect;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.springframework.cglib.proxy.MethodInterceptor;
import org.springframework.cglib.proxy.MethodProxy;

public class ProxyInterceptor implements MethodInterceptor, Serializable {
	public static final long SERIAL_VERSION = 1L;
	public final Object target;
	public final Aspect interceptor;

	public ProxyInterceptor(Object target, Aspect interceptor) {
		this.target = target;
		this.interceptor = interceptor;
	}

	@Override
	public Object intercept(Object obj, Method method, Object[] args, MethodProxy proxy) throws Throwable {
		final Object target = this.target;
		Object result = null;

		final boolean proceed = interceptor.before(target, method, args);
		if (proceed) {
			try {
				// Invokes on the stored target, not on the proxy obj.
				result = proxy.invoke(target, args);
			} catch (Throwable e) {
				Throwable cause = e;
				if (e instanceof InvocationTargetException) {
					cause = ((InvocationTargetException) e).getTargetException();
				}

				// Receives the unwrapped cause, but a rethrow sends the original e; returning
				// false swallows it and leaves result null.
				if (interceptor.afterException(target, method, args, cause)) {
					// Throws if onInvokeError return true.
					throw e;
				}
			}
		}

		// Also runs when before returned false, with a null result.
		if (interceptor.after(target, method, args, result)) {
			return result;
		}
		return null;
	}

	/**
	 * 获取被代理的目标对象
	 * @return 目标对象
	 */
	public Object getTarget() {
		return this.target;
	}
}
