/*
 * Passes ThreadPoolExecutor a thread factory that names threads from a counter owned by this
 * executor; every other argument goes through unchanged.
 */
package concurrent;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** A ThreadPoolExecutor whose threads are named "name-N"; the flag lets idle core threads time out. */
public class NamedThreadPoolExecutor extends ThreadPoolExecutor {
    public NamedThreadPoolExecutor(int core, int max, long keepAlive, TimeUnit unit, BlockingQueue<Runnable> queue,
                                   RejectedExecutionHandler handler, final String name, boolean coreTimeout) {
        super(core, max, keepAlive, unit, queue, new java.util.concurrent.ThreadFactory() {
            private final AtomicInteger count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable r) {
                // Numbers start at 1 and are never reused. With name-1 and name-2 running, if one
                // times out, its replacement is name-3. New threads inherit priority and daemon
                // status from the thread that creates them.
                return new Thread(r, name + "-" + count.incrementAndGet());
            }
        }, handler);
        // allowCoreThreadTimeOut throws IllegalArgumentException when keepAlive is not positive.
        // With no core threads there is nothing to time out.
        if (coreTimeout && core > 0) {
            allowCoreThreadTimeOut(true);
        }
    }
}
