package app.task;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import concurrent.NamedThreadPoolExecutor;

public final class BinderConnection implements ServiceConnection {
	/**
	 * Tasks beyond a full 2048 queue are dropped silently, so a binder may never reach
	 * binderQueue.
	 */
	public static final ThreadPoolExecutor callbackExecutor = new NamedThreadPoolExecutor(
			0,
			3,
			60L,
			TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>(2048),
			new ThreadPoolExecutor.DiscardPolicy(),
			"\u200bXI.kM.XI.XI.XI.XI",
			true
	);

	public boolean connected = false;

	/**
	 * The capacity is 1. offer does not block: while one binder is unread, a second one is
	 * dropped.
	 */
	public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

	// 连接成功后在后台线程把 IBinder 放入队列
	@Override
	public final void onServiceConnected(final ComponentName componentName, final IBinder binder) {
		// The handoff runs on a pool thread, so readers must wait on binderQueue.
		BinderConnection.callbackExecutor.execute(new Runnable() {
			@Override
			public final void run() {
				try {
					System.currentTimeMillis();

					BinderConnection.this.binderQueue.offer(binder);
				} catch (final Throwable t) {
				}
			}
		});
	}

	@Override
	public final void onServiceDisconnected(final ComponentName componentName) {
		System.currentTimeMillis();
	}
}
