package app.task;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import concurrent.NamedThreadPoolExecutor;

public abstract class TaskExecutor {
	/**
	 * With no core threads, one worker drains the queue. Up to 3 run only once 2048 tasks are
	 * waiting. Any more are silently discarded.
	 */
	public static final ThreadPoolExecutor executor = new NamedThreadPoolExecutor(
			0,
			3,
			60L,
			TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>(2048),
			new ThreadPoolExecutor.DiscardPolicy(),
			"\u200bXI.kM.XI.XI.XI.K0",
			true
	);
}
