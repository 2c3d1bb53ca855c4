package com.obvivex.control.tv.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务线程池
 */
public class TaskExecutors {
	public static final ExecutorService FULL_TASK_EXECUTOR = Executors.newCachedThreadPool();
}
