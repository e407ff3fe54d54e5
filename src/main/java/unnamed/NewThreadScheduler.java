/*
 * RxJava scheduler where every worker is a new NewThreadWorker built on one shared thread factory,
 * whose threads are named RxNewThreadScheduler by default.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.NewThreadWorker;
import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ThreadFactory;

public final class NewThreadScheduler extends Scheduler {
	
	public static final String PRIORITY_KEY = "rx2.newthread-priority"; //优先级
	public static final String THREAD_NAME = "RxNewThreadScheduler"; //线程名
	public static final RxThreadFactory THREAD_FACTORY;//线程工厂
	
	static {
		// Priority comes from the rx2.newthread-priority system property, default 5, clamped to
		// 1..10: a value of 20 becomes 10.
		int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, Integer.getInteger(PRIORITY_KEY, Thread.NORM_PRIORITY)));
		THREAD_FACTORY = new RxThreadFactory(THREAD_NAME, priority);
	}
	
	public final ThreadFactory threadFactory;
	
	public NewThreadScheduler() {
		this(THREAD_FACTORY);
	}
	
	public NewThreadScheduler(ThreadFactory threadFactory) {
		this.threadFactory = threadFactory;
	}
	
	/**
	 * Allocates a Worker for task execution.
	 *
	 * @return a new worker instance
	 */
	@NonNull
	@Override
	public Worker createWorker() {
		// A new worker on every call, all sharing the same factory.
		return new NewThreadWorker(threadFactory);
	}
	
}
