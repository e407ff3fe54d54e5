package unnamed;

import androidx.annotation.NonNull;

/**
 * 接收三个参数的 Function。
 * <p>
 * 执行该 Function 之后，返回一个 result，执行时可抛出异常。
 * 
 * @param <T1> 执行该 Function 需传入的第一个参数的类型
 * @param <T2> 执行该 Function 需传入的第二个参数的类型
 * @param <T3> 执行该 Function 需传入的第三个参数的类型
 * @param <R> Function 将会返回的 result 的类型
 */
public interface TriFunction<T1, T2, T3, R> {

    /**
     * 执行该 Function。传递参数 t1、t2、t3，最终返回执行后的结果。
     * 
     * @param t1 第一个参数
     * @param t2 第二个参数
     * @param t3 第三个参数
     * @return 执行结果
     */
    @NonNull R apply(@NonNull T1 t1, @NonNull T2 t2, @NonNull T3 t3) throws Exception;
}
