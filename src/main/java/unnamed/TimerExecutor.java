/*
 * Enum singleton that owns a scheduled pool with one core thread, created in the constructor and
 * named Pure-Timer-1, Pure-Timer-2 and so on from a shared counter. createExecutor stops any old
 * pool at once before replacing it, and shutdown leaves the field set, so scheduling afterward is
 * rejected until createExecutor runs again.
 */
package unnamed;

import cn.hutool.core.util.StrUtil;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public enum TimerExecutor {
    INSTANCE;

    public ScheduledExecutorService executor;
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    TimerExecutor() {
        createExecutor();
    }

    public void createExecutor() {
        if (executor != null) {
            shutdownNow();
        }

        executor = new ScheduledThreadPoolExecutor(1, this::newThread);
    }

    public void shutdown() {
        if (executor != null) {
            executor.shutdown();
        }
    }

    public List<Runnable> shutdownNow() {
        if (executor != null) {
            return executor.shutdownNow();
        } else {
            return null;
        }

    }

    private Thread newThread(Runnable r) {
        return ThreadUtil.newNormalPriorityThread(r, StrUtil.format("Pure-Timer-{}", threadCounter.getAndIncrement()));
    }

    public ScheduledFuture<?> scheduleRepeating(Runnable r, long rate) {
        // The first run waits one full rate, then runs repeat every rate milliseconds on the
        // single thread; with rate 500, runs start at 500, 1000 and 1500 ms.
        return executor.scheduleAtFixedRate(r, rate, rate, TimeUnit.MILLISECONDS);
    }
}
