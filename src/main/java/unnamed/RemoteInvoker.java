/*
 * Contract for a remote call: a request is registered, then invoked by service class, method name
 * and response type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface RemoteInvoker {
    /**
     * 注册请求
     */
    void register(ServiceRequest req) throws Throwable;

    /**
     * 执行调用
     * @throws Throwable
     */
    Object invoke(Type respType, Class<?> service, String method) throws Throwable;
}
