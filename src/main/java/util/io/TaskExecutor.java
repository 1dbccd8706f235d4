/*
 * Runs work supplied by a RunnableProvider, either once on the calling thread (DIRECT, through
 * TaskRunner) or across a thread pool (POOLED) that blocks the caller until each worker finishes.
 */
package util.io;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Phaser;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public interface TaskExecutor
{
  void execute(RunnableProvider provider);

  TaskExecutor DIRECT = TaskRunner::execute;

  TaskExecutor POOLED = new TaskExecutor()
  {
    private final int maxThreads = Math.min(32, Runtime.getRuntime().availableProcessors());
    private final int queueSize = 4;

    @Override
    public void execute(RunnableProvider provider) {
      // Builds a fresh pool on each call, with as many threads as workers. Once the 4-slot queue
      // is full, CallerRunsPolicy runs the task on the calling thread.
      ExecutorService executor = new ThreadPoolExecutor(
        maxThreads,
        maxThreads,
        0L, TimeUnit.MILLISECONDS,
        new ArrayBlockingQueue<>(queueSize),
        new ThreadPoolExecutor.CallerRunsPolicy());
      // The caller is the single initial party. Each task registers before it is submitted and
      // deregisters after it runs, so arriveAndAwaitAdvance returns only after all of them have
      // run.
      Phaser phaser = new Phaser(1);

      for (int i = 0; i < maxThreads; ++i) {
        Runnable task = () -> {
          runAndArrive(provider, phaser);
        };
        phaser.register();
        executor.execute(task);
      }
      phaser.arriveAndAwaitAdvance();
      executor.shutdownNow();
    }

    private static void runAndArrive(RunnableProvider provider, Phaser phaser) {
      provider.getRunnable().run();
      phaser.arriveAndDeregister();
    }
  };
}
