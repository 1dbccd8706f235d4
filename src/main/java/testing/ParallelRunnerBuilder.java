/*
 * Extends JUnit's Computer so tests can run concurrently. getRunner and getSuite build runners
 * exactly as the base class does, then, depending on the two flags, swap in a scheduler that runs
 * each child on a thread pool. Since a class runner's children are its test methods,
 * forParallelClasses makes the methods inside each class run concurrently. forParallelSuites makes
 * the classes inside a suite run concurrently.
 */
package testing;

import org.junit.runners.model.RunnerScheduler;
import org.junit.runners.model.RunnerBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.runners.ParentRunner;

import org.junit.runner.Runner;
import org.junit.runners.model.InitializationError;

public class ParallelRunnerBuilder extends org.junit.runner.Computer {
    public final boolean parallelSuites;
    public final boolean parallelClasses;

    public ParallelRunnerBuilder(boolean parallelSuites, boolean parallelClasses) {
        this.parallelSuites = parallelSuites;
        this.parallelClasses = parallelClasses;
    }

    public static org.junit.runner.Computer forParallelClasses() {
        return new ParallelRunnerBuilder(false, true);
    }

    public static org.junit.runner.Computer forParallelSuites() {
        return new ParallelRunnerBuilder(true, false);
    }

    @Override public Runner getRunner(RunnerBuilder builder, Class<?> testClass)
            throws Throwable {
        final Runner runner = super.getRunner(builder, testClass);
        return parallelClasses ? applyThreadPool(runner) : runner;
    }

    @Override
    public Runner getSuite(RunnerBuilder builder, Class<?>[] classes) throws InitializationError {
        final Runner runner = super.getSuite(builder, classes);
        return parallelSuites ? applyThreadPool(runner) : runner;
    }

    public static Runner applyThreadPool(Runner runner) {
        // Runners that are not ParentRunner are returned unchanged and keep their own
        // scheduling.
        if (runner instanceof ParentRunner) {
            ((ParentRunner) runner).setScheduler(new RunnerScheduler() {
                // Each scheduled runner gets its own cached pool, which starts a new thread
                // whenever none is idle, so all children may run at once with no upper limit.
                public final ExecutorService executor = Executors.newCachedThreadPool();

                @Override public  void schedule(Runnable runnable) {
                    executor.submit(runnable);
                }

                // ParentRunner calls finished after scheduling all children; waiting here keeps
                // the runner from returning before they complete, and an interrupt stops the wait
                // early and is only printed.
                @Override public  void finished() {
                    try {
                        executor.shutdown();
                        executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                    } catch (InterruptedException e) {
                        e.printStackTrace(System.err);
                    }
                }
            });
        }
        return runner;
    }
}
