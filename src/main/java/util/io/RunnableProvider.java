/*
 * Hands out a Runnable; TaskExecutor.POOLED asks for one per worker.
 */
package util.io;

public interface RunnableProvider
{
  Runnable getRunnable();
}
