/*
 * Static helpers for creating threads, thread pools, thread factories and thread-locals, and for
 * sleeping, joining and scheduling, mostly on top of Hutool's thread utilities and a
 * ThreadPoolBuilder. The pool factories differ only in the core size, maximum size, work queue,
 * thread factory and rejection handler they give the builder; newNamedBoundedExecutor and
 * newSizedExecutor both end in newExecutor. The sleep helpers report an interrupt by returning
 * false instead of throwing, while joinThread keeps retrying until its target ends. The submission
 * helpers share Hutool's GlobalThreadPool.
 */
package unnamed;

import cn.hutool.core.thread.ConcurrencyTester;
import cn.hutool.core.thread.GlobalThreadPool;
import cn.hutool.core.thread.NamedThreadFactory;
import cn.hutool.core.thread.RejectPolicy;
import cn.hutool.core.thread.ThreadFactoryBuilder;
import cn.hutool.core.util.RuntimeUtil;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

public class ThreadUtil {

    /**
     * 新建线程池
     *
     * @param tc            并发数
     * @param poolSize      工作队列容量
     * @param namingPattern 命名
     * @param useBlockQueue 队列满时是否阻塞（否则拒绝）
     */
    public static ExecutorService newSizedExecutor(int tc, int poolSize, String namingPattern, boolean useBlockQueue) {
        // useBlockQueue picks BLOCK over ABORT, and getValue turns the policy into the handler
        // newExecutor installs; tc fixes both core and maximum threads and poolSize the queue
        // capacity.
        RejectPolicy rejected = useBlockQueue ? RejectPolicy.BLOCK : RejectPolicy.ABORT;
        return newExecutor(tc, poolSize, namingPattern, rejected.getValue());
    }

    /**
     * 创建一个单线程的线程池
     */
    public static ExecutorService newSingleThreadExecutor() {
        // One core and one maximum thread with zero keep-alive, so tasks never run concurrently.
        return ThreadPoolBuilder.create().corePoolSize(1).maximumPoolSize(1).keepAliveNanos(0).buildExecutorService();
    }

    /**
     * 创建一个普通优先级的线程
     */
    public static Thread newNormalPriorityThread(Runnable runnable, String name) {
        // newThread sets no priority, and a new Thread takes its creator's priority, so this
        // resets it when the caller runs at another level.
        Thread thread = newThread(runnable, name, false);
        if (thread.getPriority() != Thread.NORM_PRIORITY) {
            thread.setPriority(Thread.NORM_PRIORITY);
        }
        return thread;
    }

    /**
     * 创建一个新线程，但不会自动启动
     */
    public static Thread newThread(Runnable runnable, String name, boolean daemon) {
        // A null group lets Thread pick one, from the security manager if present, otherwise the
        // creating thread's group; the thread comes back unstarted.
        Thread thread = new Thread(null, runnable, name);
        thread.setDaemon(daemon);
        return thread;
    }

    /**
     * 睡眠
     */
    public static boolean sleepFully(long millis) {
        long onceStart;
        long sumSleep = 0;
        // Re-measures each sleep with nanoTime and counts only whole milliseconds, so any
        // shortfall leads to another sleep for the remainder. Example: millis 50, the sleep takes
        // 50.7 ms, sumSleep becomes 50 and the loop ends. A non-positive millis returns true at
        // once; an interrupt returns false immediately.
        while (sumSleep < millis) {
            onceStart = System.nanoTime();
            if (!sleepQuietly(millis - sumSleep)) {
                return false;
            }
            long onceSleepTime = System.nanoTime() - onceStart;
            sumSleep += onceSleepTime / 1000_000L;
        }
        return true;
    }

    /**
     * 在指定时间后执行任务
     *
     * @param initial     作为参数传入，可复用的
     * @param runner      要执行的任务
     * @param initDelay   第一次执行的延迟
     * @param delay       第n次之后执行的间隔
     * @param timeUnit    时间类型
     * @param fixedSpaced fixed spaced/rate
     */
    public static ScheduledThreadPoolExecutor scheduleRepeating(
            ScheduledThreadPoolExecutor initial,
            Runnable runner,
            long initDelay,
            long delay,
            TimeUnit timeUnit,
            boolean fixedSpaced) {
        ScheduledThreadPoolExecutor threadPool = initial;
        // A null executor is replaced by a new two-thread scheduled pool; the executor is returned
        // either way so the caller can shut it down later.
        if (initial == null) threadPool = newScheduledPool(2);
        // true measures each period from the previous run's start; false waits delay after each
        // run finishes.
        if (fixedSpaced) {
            // 固定间隔
            threadPool.scheduleAtFixedRate(runner, initDelay, delay, timeUnit);
        } else {
            // 固定延迟
            threadPool.scheduleWithFixedDelay(runner, initDelay, delay, timeUnit);
        }
        return threadPool;
    }

    /**
     * 维持一个对象，相当于将该线程的后面部分的逻辑都挂起
     */
    public static void waitOn(Object obj) {
        // Blocks while holding obj's monitor until another thread calls notify or notifyAll on
        // obj, or this thread is interrupted, in which case the exception is swallowed and the
        // method just returns.
        synchronized (obj) {
            try {
                obj.wait();
            }
            catch (InterruptedException ignored) { }
        }
    }

    /**
     * 新建一个ThreadLocal
     *
     * @param childThread 传递给子线程
     */
    public static <T> ThreadLocal<T> newThreadLocal(final boolean childThread) {
        // An InheritableThreadLocal gives threads created later a copy of their creator's value,
        // taken when they are created.
        return childThread ? new InheritableThreadLocal<>() : new ThreadLocal<>();
    }

    /**
     * 当前的线程群
     */
    public static ThreadGroup currentThreadGroup() {
        // Prefers the security manager's group; without one, returns the caller's own group.
        SecurityManager securityManager = System.getSecurityManager();
        return securityManager != null ?
                securityManager.getThreadGroup() :
                Thread.currentThread().getThreadGroup();
    }

    /**
     * 启动一个新线程执行任务
     *
     * @param poolMode 是否为守护线程
     */
    public static Runnable startThread(Runnable in, boolean poolMode) {
        // The daemon flag comes from poolMode, and the method hands back the same Runnable, not
        // the started Thread.
        Thread thread = new Thread(in);
        thread.setDaemon(poolMode);
        thread.start();
        return in;
    }

    /**
     * 查找main线程
     */
    public static Thread findMainThread() {
        // Scans every thread from allThreads and returns null when none has id 1.
        for (Thread thread : allThreads()) {
            // main线程的ID为1
            if (thread.getId() == 1) {
                return thread;
            }
        }
        return null;
    }

    /**
     * 根据下标获取栈帧信息
     */
    public static StackTraceElement getStackTraceElement(int index) {
        StackTraceElement[] elements = currentStackTrace();
        // Negative indexes count from the end: with 12 frames, -1 becomes 11. An index still
        // outside the array throws ArrayIndexOutOfBoundsException.
        if (index < 0) {
            index += elements.length;
        }
        return elements[index];
    }

    /**
     * 列出线程组中的线程
     */
    public static Thread[] enumerateThreads(ThreadGroup group) {
        // Doubles activeCount, which is only an estimate, so threads started meanwhile still fit;
        // enumerate also walks subgroups and returns how many it stored, and the copy trims to
        // that count. Example: activeCount 5 gives 10 slots; if 6 are filled the result has length
        // 6.
        Thread[] list = new Thread[group.activeCount() * 2];
        int threadCount = group.enumerate(list);
        Thread[] newList = new Thread[threadCount];
        System.arraycopy(list, 0, newList, 0, threadCount);
        return newList;
    }

    /**
     * 中断线程
     */
    public static void interruptThread(Thread t, boolean quitilySelf) {
        // Does nothing for null or an already interrupted thread; with quitilySelf true the caller
        // then blocks in joinThread until t ends.
        if (t != null && !t.isInterrupted()) {
            t.interrupt();
            if (quitilySelf) joinThread(t);
        }
    }

    /**
     * 创建一个指定容量的线程池
     */
    public static ExecutorService newPoolOfSize(int threadCount) {
        ThreadPoolBuilder maker = ThreadPoolBuilder.create();
        // A zero or negative count leaves the builder's core size unchanged.
        if (threadCount > 0) maker.corePoolSize(threadCount);
        return maker.build();
    }

    /**
     * 创建一个上限的线程池，并且工作队列认为有限长度
     */
    public static ExecutorService newBoundedPool(int nCall, int nMax, int size) {
        // As in any ThreadPoolExecutor, threads beyond nCall up to nMax start only once the queue
        // of capacity size is full; a size below 1 makes LinkedBlockingQueue throw
        // IllegalArgumentException.
        return ThreadPoolBuilder.create()
                .corePoolSize(nCall)
                .maximumPoolSize(nMax)
                .workQueue(new LinkedBlockingQueue<>(size))
                .build();
    }

    /**
     * 新建一个线程池，线程数在给定范围内伸缩
     */
    public static ThreadPoolExecutor newRangePool(int min, int max) {
        return ThreadPoolBuilder.create().corePoolSize(min).maximumPoolSize(max).build();
    }

    /**
     * 创建一个阻塞线程池。
     * 该方法会根据阻塞系数使用更多数量的线程来克服在阻塞状态中白白浪费的cpu时间片。
     *
     * @param ratio 阻塞率
     */
    public static ThreadPoolExecutor newBlockingPool(float ratio) {
        // Accepts ratio from 0 up to but not including 1, since 1 would divide by zero below.
        if (ratio >= 1 || ratio < 0) {
            throw new IllegalArgumentException("[blockingCoefficient] must between 0 and 1, or equals 0.");
        }
        // Threads = processors / (1 - ratio), truncated: 8 processors at ratio 0.75 give 32, at
        // ratio 0 give 8.
        int maxCount = (int) (RuntimeUtil.getProcessorCount() / (1 - ratio));
        // 核心线程和最大线程数都是这个
        return ThreadPoolBuilder.create().corePoolSize(maxCount).maximumPoolSize(maxCount).keepAliveNanos(0).build();
    }

    /**
     * 自定义线程池
     *
     * @param core      线程数（核心与最大线程数）
     * @param queueSize 工作队列容量
     * @param prefix    线程名前缀
     * @param handler   拒绝策略
     */
    public static ExecutorService newExecutor(int core, int queueSize, String prefix, RejectedExecutionHandler handler) {
        // Fixed-size pool: core equals maximum, the queue holds queueSize tasks, threads are named
        // from prefix, and handler decides the fate of tasks arriving when the queue is full.
        return ThreadPoolBuilder.create().corePoolSize(core).maximumPoolSize(core).workQueue(new LinkedBlockingQueue<>(queueSize))
                .threadFactory(newNamedFactory(prefix)).rejectedHandler(handler).build();
    }

    /**
     * 创建一个有界阻塞的固定线程池
     *
     * @param tc  并发数
     * @param ps  线程名前缀
     */
    public static ExecutorService newNamedBoundedExecutor(int tc, String ps, boolean boundedWork) {
        // Queue capacity is fixed at 1024; boundedWork picks BLOCK, otherwise ABORT, as in
        // newSizedExecutor.
        return newSizedExecutor(tc, 1024, ps, boundedWork);
    }

    /**
     * 创建一个自定义的 ThreadFactory
     *
     * @param namePrefix    线程前缀名
     * @param group         线程组，可以理解为一个线程的管理单元
     * @param daemon        是否是守护线程
     */
    public static ThreadFactory newThreadFactory(String namePrefix, ThreadGroup group, boolean daemon) {
        return new NamedThreadFactory(namePrefix, group, daemon);
    }

    public static ThreadFactory newThreadFactoryWithHandler(String namePrefix, ThreadGroup group, boolean daemon, Thread.UncaughtExceptionHandler handler) {
        return new NamedThreadFactory(namePrefix, group, daemon, handler);
    }

    public static ThreadFactory newThreadFactoryNoGroup(String namePrefix, boolean daemon) {
        return new NamedThreadFactory(namePrefix, daemon);
    }

    public static boolean sleepMillisSafe(Number number) {
        // A null count sleeps nothing and reports success; otherwise sleepFully keeps sleeping
        // until the full duration has passed.
        if (number == null) return true;
        return sleepFully(number.longValue());
    }

    public static ScheduledThreadPoolExecutor scheduleMillis(
            ScheduledThreadPoolExecutor initial,
            Runnable runner,
            long initDelay,
            long delay,
            boolean fixedSpaced) {
        return scheduleRepeating(initial, runner, initDelay, delay, TimeUnit.MILLISECONDS, fixedSpaced);
    }

    public static boolean sleepQuietly(long time) {
        // Zero or negative time returns true without sleeping; an interrupt ends the single sleep
        // early and returns false.
        if (time > 0) {
            try {
                Thread.sleep(time);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return true;
    }

    public static boolean sleepNullable(Number time) {
        // Unlike sleepMillisSafe, sleeps once through sleepQuietly without topping up.
        if (time == null) return true;
        return sleepQuietly(time.longValue());
    }

    public static boolean sleepInUnit(Number number, TimeUnit units) {
        try {
            // TimeUnit.sleep does nothing for non-positive durations, so those return true.
            units.sleep(number.longValue());
            return true;
        }
        catch (InterruptedException e) {
            return false;
        }
    }

    public static void joinCurrentThread() {
        joinThread(Thread.currentThread());
    }

    /**
     * 等待线程结束，期间的中断会被忽略
     */
    public static void joinThread(Thread t) {
        if (t == null) return;
        // notJoined turns true only after join returns normally; each interrupt just restarts the
        // join, so the method returns only when t has ended.
        boolean notJoined = false;
        while (!notJoined) { // 等待子线程执行完毕后
            try {
                t.join();
                notJoined = true;
            }
            catch (InterruptedException ignored) {}
        }
    }

    public static ConcurrencyTester wrapTask(int maxTime, Runnable runnable) {
        // maxTime is passed as ConcurrencyTester's thread count, and test runs the runnable on
        // that many threads before the tester is returned.
        return new ConcurrencyTester(maxTime).test(runnable);
    }

    public static ScheduledThreadPoolExecutor newScheduledPool(int corePoolSize) {
        return new ScheduledThreadPoolExecutor(corePoolSize);
    }

    public static ThreadFactory newNamedFactory(String namePrefix) {
        return ThreadFactoryBuilder.create().setNamePrefix(namePrefix).build();
    }

    /**
     * 创建一个线程工厂builder
     */
    public static ThreadFactoryBuilder threadFactoryBuilder() {
        return ThreadFactoryBuilder.create();
    }

    public static <T> ThreadLocal<T> threadLocalOf(Supplier<? extends T> supplier) {
        // The supplier runs lazily, once per thread, on the first get that finds no value.
        return ThreadLocal.withInitial(supplier);
    }

    /**
     * 调用GlobalThreadPool，在线程池里异步执行runnable
     */
    public static Future<?> submitRunnable(Runnable runnable) {
        // Submits to Hutool's shared GlobalThreadPool; the Future reports completion or the thrown
        // exception.
        return GlobalThreadPool.submit(runnable);
    }

    public static <T> Future<T> submitCallable(Callable<T> callable) {
        return GlobalThreadPool.submit(callable);
    }

    /**
     * 使用线程池执行runnable
     */
    public static void executeRunnable(Runnable runnable) {
        GlobalThreadPool.execute(runnable);
    }

    public static StackTraceElement[] currentStackTrace() {
        return Thread.currentThread().getStackTrace();
    }

    public static Thread[] allThreads() {
        // Enumerates from the parent of the current thread's group, so threads in sibling groups
        // are included as well.
        return enumerateThreads(Thread.currentThread().getThreadGroup().getParent());
    }

    public static <T> CompletionService<T> newCompletionService() {
        // Wraps the global pool's executor so finished results can be taken in completion order
        // rather than submission order.
        return new ExecutorCompletionService<>(GlobalThreadPool.getExecutor());
    }

    public static <T> CompletionService<T> completionServiceOf(ExecutorService executorService) {
        return new ExecutorCompletionService<>(executorService);
    }

    public static CountDownLatch newLatch(int count) {
        return new CountDownLatch(count);
    }

    public static ExecutorService newCachedExecutor() {
        // A synchronous queue stores no tasks, so each submission needs a thread to take it at
        // once; the other settings are the builder's defaults.
        return ThreadPoolBuilder.create().defaultSynchronousQueue().build();
    }
}
