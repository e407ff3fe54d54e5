/*
 * Collects thread-pool settings through chained setters that each store a field and return the
 * builder, then turns them into a ThreadPoolExecutor in createExecutor. Fields left unset get
 * defaults there: a queue picked by corePoolSize, the JDK default thread factory and an abort
 * rejection policy. Keep-alive is held only in nanoseconds, so keepAliveTime converts before
 * storing.
 */
package unnamed;

import cn.hutool.core.builder.Builder;
import cn.hutool.core.thread.DelegatedExecutorService;
import cn.hutool.core.thread.RejectPolicy;
import cn.hutool.core.util.ObjectUtil;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池建造者
 */
public class ThreadPoolBuilder implements Builder<ThreadPoolExecutor> {

    private static final long serialVersionUID = 1L;

    /**
     * Default queue bound when corePoolSize is positive: with 4 core threads, tasks 5 to 1028 wait
     * in the queue and the 1029th makes the pool start a fifth thread.
     */
    public static final int QUEUE_CAPACITY = 1024;

    /**
     * Defaults to 0, which makes createExecutor choose a SynchronousQueue unless a queue was set.
     */
    public int corePoolSize;

    /**
     * Unbounded by default; threads beyond the core are only started when the queue refuses a
     * task.
     */
    public int maximumPoolSize = Integer.MAX_VALUE;

    /**
     * Sixty seconds, stored as 60,000,000,000 nanoseconds.
     */
    public long keepAliveNanos = TimeUnit.SECONDS.toNanos(60);

    public BlockingQueue<Runnable> workQueue;

    public ThreadFactory threadFactory;

    public RejectedExecutionHandler rejectedHandler;

    /**
     * Boxed so that null means the flag was never set and the executor's own setting is left
     * untouched.
     */
    public Boolean allowCoreThreadTimeOut;

    /**
     * 创建线程池
     *
     * @param builder {@link ThreadPoolBuilder}
     * @return {@link ThreadPoolExecutor}
     */
    public static ThreadPoolExecutor createExecutor(final ThreadPoolBuilder builder) {
        final int corePoolSize = builder.corePoolSize;
        final int maximumPoolSize = builder.maximumPoolSize;
        final long keepAliveNanos = builder.keepAliveNanos;

        BlockingQueue<Runnable> workQueue = builder.workQueue;
        if (workQueue == null) {
            // A SynchronousQueue stores nothing, so with no core threads each task goes to an idle
            // thread or a new one, up to maximumPoolSize.
            if (corePoolSize <= 0) {
                workQueue = new SynchronousQueue<>();
            } else {
                workQueue = new LinkedBlockingQueue<>(QUEUE_CAPACITY);
            }
        }
        ThreadFactory threadFactory = builder.threadFactory;
        if (threadFactory == null) {
            threadFactory = Executors.defaultThreadFactory();
        }
        // The abort policy throws RejectedExecutionException once both the queue and the maximum
        // thread count are full.
        final RejectedExecutionHandler rejectedHandler = ObjectUtil.defaultIfNull(builder.rejectedHandler, RejectPolicy.ABORT.getValue());

        // The JDK constructor throws IllegalArgumentException if corePoolSize is negative,
        // maximumPoolSize is not positive or below corePoolSize, or keep-alive is negative.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveNanos, TimeUnit.NANOSECONDS,
                workQueue, threadFactory, rejectedHandler);
        final Boolean allowCoreThreadTimeOut = builder.allowCoreThreadTimeOut;
        // Passing true while keep-alive is zero makes this call throw IllegalArgumentException, so
        // a positive keep-alive must be configured too.
        if (allowCoreThreadTimeOut != null) {
            executor.allowCoreThreadTimeOut(allowCoreThreadTimeOut);
        }

        return executor;
    }

    /**
     * 创建线程池建造者对象
     *
     * @return {@link ThreadPoolBuilder}
     */
    public static ThreadPoolBuilder create() {
        return new ThreadPoolBuilder();
    }

    /**
     * 构建线程池
     */
    @Override
    public ThreadPoolExecutor build() {
        // Each call makes a new executor, but a queue, factory or handler object stored in the
        // builder is passed to every one of them.
        return createExecutor(this);
    }

    /**
     * 构建线程池并用 {@link DelegatedExecutorService} 包装为 {@link ExecutorService}
     *
     * @return {@link ExecutorService}
     */
    public ExecutorService buildExecutorService() {
        // The wrapper exposes only ExecutorService methods, so callers cannot reach the pool's
        // resizing setters.
        return new DelegatedExecutorService(build());
    }

    /**
     * 设置是否允许核心线程超时
     *
     * @return {@link ThreadPoolBuilder}
     */
    public ThreadPoolBuilder allowCoreThreadTimeOut(final boolean allowCoreThreadTimeOut) {
        this.allowCoreThreadTimeOut = allowCoreThreadTimeOut;
        return this;
    }

    /**
     * 设置核心线程数
     *
     * @param corePoolSize 核心线程数
     * @return {@link ThreadPoolBuilder}
     */
    public ThreadPoolBuilder corePoolSize(final int corePoolSize) {
        this.corePoolSize = corePoolSize;
        return this;
    }

    /**
     * 设置线程池满了的拒绝处理策略
     *
     * @param rejectedHandler 拒绝处理策略
     * @return {@link ThreadPoolBuilder}
     */
    public ThreadPoolBuilder rejectedHandler(final RejectedExecutionHandler rejectedHandler) {
        this.rejectedHandler = rejectedHandler;
        return this;
    }

    /**
     * 设置空闲线程的存活时间
     *
     * @param keepAliveNanos 时间（纳秒）
     * @return {@link ThreadPoolBuilder}
     */
    public ThreadPoolBuilder keepAliveNanos(final long keepAliveNanos) {
        this.keepAliveNanos = keepAliveNanos;
        return this;
    }

    /**
     * 设置空闲线程的存活时间
     *
     * @param keepAliveTime 时间
     * @param unit          时间单位
     * @return {@link ThreadPoolBuilder}
     */
    public ThreadPoolBuilder keepAliveTime(final long keepAliveTime, final TimeUnit unit) {
        // Example: 2 and MINUTES give 120,000,000,000 nanoseconds.
        return keepAliveNanos(unit.toNanos(keepAliveTime));
    }

    /**
     * 设置最大线程数
     *
     * @param maximumPoolSize 最大线程数
     * @return {@link ThreadPoolBuilder}
     */
    public ThreadPoolBuilder maximumPoolSize(final int maximumPoolSize) {
        this.maximumPoolSize = maximumPoolSize;
        return this;
    }

    /**
     * 设置线程工厂
     *
     * @param threadFactory 线程工厂
     * @return {@link ThreadPoolBuilder}
     */
    public ThreadPoolBuilder threadFactory(final ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
        return this;
    }

    /**
     * 设置工作队列类型为自定义队列
     *
     * @param workQueue 工作队列类型
     * @return {@link ThreadPoolBuilder}
     */
    public ThreadPoolBuilder workQueue(final BlockingQueue<Runnable> workQueue) {
        this.workQueue = workQueue;
        return this;
    }

    /**
     * 设置工作队列类型为{@link ArrayBlockingQueue}
     *
     * @param capacity 队列容量
     * @return {@link ThreadPoolBuilder}
     */
    public ThreadPoolBuilder arrayBlockingQueue(final int capacity) {
        // A capacity below 1 makes ArrayBlockingQueue throw IllegalArgumentException.
        return workQueue(new ArrayBlockingQueue<Runnable>(capacity));
    }

    /**
     * 设置工作队列类型为非公平的{@link SynchronousQueue}
     *
     * @return {@link ThreadPoolBuilder}
     */
    public ThreadPoolBuilder defaultSynchronousQueue() {
        return synchronousQueue(false);
    }

    /**
     * 设置工作队列类型为{@link SynchronousQueue}
     *
     * @param fair 是否公平
     * @return {@link ThreadPoolBuilder}
     */
    public ThreadPoolBuilder synchronousQueue(final boolean fair) {
        // With fair set to true, waiting threads are matched in FIFO order.
        return workQueue(new SynchronousQueue<Runnable>(fair));
    }
}
