package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 描述: 可以暂停的CountDownTimer.
 */
public abstract class CountDownTimer2 {
    /* 总时长:毫秒 */
    public final long millisInFuture;

    /* 倒计时的时间间隔:毫秒 */
    public final long countDownInterval;

    /* 停止时间:毫秒 */
    public long stopTimeInMillis;

    /* 暂停时还剩多少毫秒 */
    public long millisRemaining;

    public CountDownTimer2(long millisInFuture, long countDownInterval) {
        // Intervals longer than one second get an extra 15ms added to the total time.
        this.millisInFuture = (countDownInterval > 1000) ? (millisInFuture + 15) : millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * 停止计时器
     */
    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(MSG_TICK);
    }

    /**
     * 开启倒计时.
     */
    public final synchronized void start() {
        paused = false;
        startTimer(millisInFuture);
    }

    /**
     * 暂停计时器
     */
    public final synchronized void pause() {
        // A cancelled timer stays cancelled; pause does nothing until start is called.
        if (cancelled || paused) {
            return;
        }

        // need to cancel the timer so that it doesn't continue to fire
        paused = true;
        // Measured on elapsedRealtime, so wall-clock changes do not alter the remainder.
        millisRemaining = stopTimeInMillis - SystemClock.elapsedRealtime();
        handler.removeMessages(MSG_TICK);
    }

    /**
     * 重新开启倒计时.
     */
    public final synchronized void resume() {
        if (cancelled || !paused) {
            return;
        }

        // mark paused to false to prevent resume being called more than once.
        paused = false;
        // Restarts from the saved remainder. Paused with 3200 ms left, the new stop time is now
        // plus 3200.
        startTimer(millisRemaining);
    }


    /**
     * Clears cancelled but leaves paused unchanged. A time of zero or less calls onFinish at once
     * and posts no tick.
     */
    public final synchronized CountDownTimer2 startTimer(long time) {
        cancelled = false;
        if (time <= 0) {
            onFinish();
            return this;
        }

        stopTimeInMillis = SystemClock.elapsedRealtime() + time;
        // The first tick is posted immediately, so onTick first fires with the full remaining
        // time.
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        return this;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    public static final int MSG_TICK = 1;


    // 要在此注明是否应该停止continued倒计时
    public boolean cancelled = false;

    // 是否暂停倒计时
    public boolean paused = false;


    /**
     * The no-argument Handler binds to the looper of the thread that constructs the timer, so that
     * thread needs a looper.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountDownTimer2.this) {
                if (cancelled || paused) {
                    return;
                }
                final long millisLeft = stopTimeInMillis - SystemClock.elapsedRealtime();
                // onFinish is called once and no further tick is posted.
                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // The next tick is timed from the start of this one. With a 1000 ms interval
                    // and an onTick that took 300 ms, the delay is 700.
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();

                    // take into account user's onTick taking time to execute
                    while (delay < 0) {
                        // Whole intervals are skipped when onTick overran. A 2300 ms onTick with a
                        // 1000 ms interval gives -1300, then -300, then 700.
                        delay += countDownInterval;
                    }
                    delay = Math.min(delay, Math.max(0, stopTimeInMillis - SystemClock.elapsedRealtime()));
                    sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                }
            }
        }
    };
}
