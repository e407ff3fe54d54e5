/*
 * Runs delayed tasks on one background thread. Tasks wait in a DelayQueue, the loop takes each
 * task whose delay has expired, charges its weight to the rate limiter and lets it process itself.
 * Requests it hands back go through handleTask. start must come before processNext does any work,
 * and stop ends the loop.
 */
package unnamed;

import java.util.concurrent.DelayQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 延迟任务执行器
 */
public class DelayedTaskRunner {

    public final DelayQueue<DelayedTask> queue = new DelayQueue<>();
    public final RateLimiter rateLimiter;

    public volatile boolean running;
    public ExecutorService executor;

    public long pollTimeout = 100; // 默认轮询时间间隔为100 毫秒

    public DelayedTaskRunner() {
        // The limiter's overflow target is the same delay queue, so work it holds back flows
        // through the loop again.
        rateLimiter = new RateLimiter(1L, 20, queue::offer);
    }

    /**
     * 处理任务
     */
    public void handleTask(TaskRequest task) {
        if(!rateLimiter.tryAcquire(task)){
            // A request the limiter does not take is run at once on the shared thread pool, not
            // queued.
            ThreadUtil.submitRunnable(task.getRunnable());
        }
    }

    /**
     * 处理下一个
     */
    public final boolean processNext() {
        if(!running) return false;
        try{
            // DelayQueue hands out only tasks whose delay has expired, so a null here means
            // nothing was due within the timeout.
            DelayedTask task = takeNext();
            if(task != null){
                rateLimiter.consume(task.getWeight());
                task.process(this::handleTask);
            }
            return true;
        }catch (InterruptedException e) {
           // Interruption returns false, which ends runLoop as stop does.
           return false;
        }
    }

    /**
     * 获取下一个任务，超时返回空
     */
    public final DelayedTask takeNext() throws InterruptedException {
        // With a timeout of 0 or less, poll returns at once, so the loop spins without waiting.
        return pollTimeout > 0? queue.poll(pollTimeout, TimeUnit.MILLISECONDS) : queue.poll();
    }

    /**
     * 启动运行器
     */
    public DelayedTaskRunner start() {
        executor = ThreadUtil.newSingleThreadExecutor();
        running = true;
        executor.submit(this::runLoop);
        return this;
    }

    /**
     * 停止运行器
     */
    public void stop() {
        // The loop sees the cleared flag on its next processNext call, up to one poll timeout
        // later; shutdown lets that final pass finish.
        running = false;
        executor.shutdown();
    }

    private void runLoop() {
        while(processNext()) ;
    }

    public DelayedTaskRunner setPollTimeout(long pollTimeout) {
        this.pollTimeout = pollTimeout;
        return this;
    }
}
