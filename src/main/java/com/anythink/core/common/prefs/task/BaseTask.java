/*
 * Base for runnable tasks: subclasses supply execute(), and run() renames the current thread from
 * threadName before calling it. Priority, interval, enabled and holder are plain fields; no logic
 * here acts on them.
 */
package com.anythink.core.common.prefs.task;

import threading.ThreadNames;

public abstract class BaseTask implements Runnable {
    public static final int PRIORITY_HIGH = 3;
    public static final int PRIORITY_LOW = 1;
    public static final int PRIORITY_NORMAL = 2;
    public boolean enabled = true;
    public TaskHolder holder;
    private long interval = 0;
    public int priority = PRIORITY_LOW;
    private String threadName = "topon-default-thread";

    private String getThreadName() {
        return this.threadName;
    }

    public final void setInterval(long interval) {
        this.interval = interval;
    }

    public final long getInterval() {
        return this.interval;
    }

    @Override
    public void run() {
        // Name the worker thread after this task before running it
        Thread.currentThread().setName(ThreadNames.makeThreadName(this.threadName, "\u200bcom.anythink.core.common.j.b.b"));
        // The thread name is not restored after execute returns, so a pooled thread keeps it for
        // later work.
        execute();
    }

    private void setHolder(TaskHolder taskHolder) {
        this.holder = taskHolder;
    }

    public abstract void execute();

    /**
     * Takes effect only if called before run; otherwise the default name is used.
     */
    public final void setThreadName(String threadName) {
        this.threadName = threadName;
    }
}
