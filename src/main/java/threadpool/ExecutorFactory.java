/*
 * Creates single-thread executors whose worker thread has a chosen name, each wrapped in a
 * pass-through service. AbstractExecutorService builds submit, invokeAll and invokeAny on top of
 * execute, so every task, however it is submitted, reaches the one named thread in order.
 */
package threadpool;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** Builds named executors. */
public final class ExecutorFactory {
    private ExecutorFactory() {
    }

    /** A single-thread executor whose thread carries the given name. */
    public static ExecutorService newExecutor(final String name) {
        // Each worker gets the same name; if a task throws and the worker dies, its replacement
        // gets that name too.
        return new DelegatingExecutorService(Executors.newSingleThreadExecutor(r -> new Thread(r, name)));
    }

    /** Passes every call to the executor it wraps. */
    public static final class DelegatingExecutorService extends AbstractExecutorService {
        /**
         * Public, so holders of the wrapper can still reach the underlying executor.
         */
        public final ExecutorService delegate;

        DelegatingExecutorService(ExecutorService delegate) {
            this.delegate = delegate;
        }

        @Override
        public void execute(Runnable command) {
            delegate.execute(command);
        }

        @Override
        public void shutdown() {
            delegate.shutdown();
        }

        @Override
        public List<Runnable> shutdownNow() {
            return delegate.shutdownNow();
        }

        @Override
        public boolean isShutdown() {
            return delegate.isShutdown();
        }

        @Override
        public boolean isTerminated() {
            return delegate.isTerminated();
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
            return delegate.awaitTermination(timeout, unit);
        }
    }
}
