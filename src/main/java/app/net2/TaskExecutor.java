/*
 * Shared static executor with one thread and an unbounded queue, so submitted tasks run one at a
 * time in submission order.
 */
package app.net2;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 单线程任务执行器
 */
public class TaskExecutor {

	public static ThreadPoolExecutor executor =
		new ThreadPoolExecutor(1, 1, 15, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

	public static void init(Context context) {

	}
}
