/*
 * Runs a provider's Runnable once, synchronously on the calling thread; execute just forwards to
 * runTask.
 */
package util.io;

public final class TaskRunner
{
  static {
    TaskExecutor executor = TaskExecutor.DIRECT;
  }

  public static void execute(RunnableProvider provider) {
    runTask(provider);
  }

  public static void runTask(RunnableProvider provider) {
    provider.getRunnable().run();
  }
}
