package com.anythink.core.common.prefs.task;

/** Marks the scheduler slot a task runs in. */
public class TaskHolder {
}
