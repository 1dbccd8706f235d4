/*
 * Binds a JUnit run notifier to one test description, so start, finish, ignore, assumption and
 * failure events are all reported against that description. Failures are funneled through
 * reportFailure, which splits multiple-failure exceptions apart.
 */
package app.test.failure;

import java.util.List;

import org.junit.runner.notification.RunNotifier;

import org.junit.internal.AssumptionViolatedException;
import org.junit.runner.Description;
import org.junit.runner.notification.Failure;
import org.junit.runners.model.MultipleFailureException;

public class FailureNotifier {
    public final RunNotifier notifier;
    public final Description description;

    public FailureNotifier(RunNotifier rl, Description description) {
        this.notifier = rl;
        this.description = description;
    }

    public final void reportFailures(MultipleFailureException mfe) {
        List<Throwable> failures = mfe.getFailures();
        for (Throwable t : failures) {
            reportFailure(t);
        }
    }

    public void reportAssumptionFailure(AssumptionViolatedException e) {
        notifier.fireTestAssumptionFailed(new Failure(description, e));
    }

    /**
     * Nested MultipleFailureExceptions recurse through reportFailures, so a wrapper holding two
     * failures yields two fireTestFailure calls, never one for the wrapper itself.
     */
    public void reportFailure(Throwable e) {
        if (e instanceof MultipleFailureException) {
            reportFailures((MultipleFailureException) e);
        } else {
            notifier.fireTestFailure(new Failure(description, e));
        }
    }

    public void fireTestStarted() {
        notifier.fireTestStarted(description);
    }

    public void fireTestFinished() {
        notifier.fireTestFinished(description);
    }

    public void fireTestIgnored() {
        notifier.fireTestIgnored(description);
    }
}
