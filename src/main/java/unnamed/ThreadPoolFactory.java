/*
 * Builds named ThreadPoolExecutors: an unbounded cached pool and fixed-size pools whose threads
 * all expire after 15 idle seconds. Every pool creates threads through NamedThreadFactory, which
 * numbers them per factory and forces non-daemon, normal priority.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolFactory {
	private static final int KEEP_ALIVE_SECONDS = 15;

	/**
	 * 创建缓存线程池（动态扩容）
	 * 自动回收空闲线程
	 *
	 * @param threadName 线程名称前缀
	 */
	public static ThreadPoolExecutor newCachedPool(String threadName) {
		// With no core threads and a SynchronousQueue, each task goes to an idle thread or starts
		// a new one. A burst of 50 concurrent tasks can therefore create 50 threads.
		return new ThreadPoolExecutor(
				0, // 核心线程数（无核心线程，全部动态创建）
				Integer.MAX_VALUE, // 最大线程数（理论无限）
				KEEP_ALIVE_SECONDS, // 空闲线程存活时间（秒）
				TimeUnit.SECONDS, // 时间单位
				new SynchronousQueue<>(), // 任务队列（直交队列，无缓存）
				new NamedThreadFactory(threadName) // 线程工厂（自定义命名）
		);
	}

	/**
	 * 创建固定大小线程池
	 *
	 * @param threadCount 固定线程数量
	 * @param workQueue   任务队列
	 * @param threadName  线程名称前缀
	 */
	public static ThreadPoolExecutor newFixedPool(
			int threadCount,
			LinkedBlockingQueue<Runnable> workQueue,
			String threadName) {
		// Core equals max, so the pool never grows beyond threadCount; a threadCount below 1 makes
		// the constructor throw IllegalArgumentException.
		ThreadPoolExecutor executor = new ThreadPoolExecutor(
				threadCount, // 核心线程数 = 最大线程数（固定大小）
				threadCount,
				KEEP_ALIVE_SECONDS, // 空闲线程存活时间
				TimeUnit.SECONDS,
				workQueue,
				new NamedThreadFactory(threadName));

		// 允许核心线程空闲超时回收
		executor.allowCoreThreadTimeOut(true);
		// After 15 s without work even the core threads exit, so an idle pool holds zero threads
		// and restarts them on the next submit.
		return executor;
	}

	/**
	 * 创建基于无界队列的固定大小线程池
	 * 注意：队列无界
	 *
	 * @param threadCount 固定线程数量
	 * @param threadName  线程名称前缀
	 */
	public static ThreadPoolExecutor newLinkedFixedPool(int threadCount, String threadName) {
		// Because the queue is unbounded, tasks beyond threadCount wait in it and are not rejected
		// for lack of capacity.
		return newFixedPool(
				threadCount,
				new LinkedBlockingQueue<>(), // 无界队列（默认容量 Integer.MAX_VALUE）
				threadName);
	}

	/**
	 * 自定义命名的线程工厂，线程为非守护线程、普通优先级
	 */
	public static class NamedThreadFactory implements ThreadFactory {
		/**
		 * Per-factory counter, so the first thread is named namePrefix plus 1, then 2, and so on.
		 */
		private final AtomicInteger threadNumber = new AtomicInteger(1);
		private final ThreadGroup group;
		private final String namePrefix;
		private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);

		/**
		 * @param name 线程名称前缀
		 */
		public NamedThreadFactory(String name) {
			// Threads join the group of the thread that constructs the factory, not the one that
			// later calls newThread.
			group = Thread.currentThread().getThreadGroup();
			namePrefix = NameFormatter.format(name);
		}

		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(group, r,
					namePrefix + threadNumber.getAndIncrement(),
					0);
			// A new Thread inherits daemon status and priority from the creating thread, so both
			// are reset here.
			if (t.isDaemon())
				t.setDaemon(false);
			if (t.getPriority() != Thread.NORM_PRIORITY)
				t.setPriority(Thread.NORM_PRIORITY);
			return t;
		}
	}

}
