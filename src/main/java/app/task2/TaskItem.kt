package app.task2

/** One item handed to a Stats listener. */
class TaskItem
