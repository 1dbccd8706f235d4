/*
 * Reactive callbacks shared by the lifecycle binder and transformer: error handling for the
 * corresponding-event stream, a filter passing true values, and a mapper turning any lifecycle
 * item into a failing Completable.
 */
package rx.lifecycle;

import com.trello.rxlifecycle3.OutsideLifecycleException;

import io.reactivex.Completable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.CancellationException;

public final class LifecycleFunctions {
    public static final Function<Throwable, Boolean> SWALLOW_OUTSIDE_LIFECYCLE = new Function<Throwable, Boolean>() {
        @Override
        public Boolean apply(Throwable throwable) throws Exception {
            // An OutsideLifecycleException becomes true, so the bound stream stops; any other
            // error is rethrown by Exceptions.propagate, which always throws, so the false return
            // is never reached.
            if (throwable instanceof OutsideLifecycleException) {
                return true;
            } else {
                Exceptions.propagate(throwable);
                return false;
            }
        }
    };
    public static final Predicate<Boolean> IS_TRUE = new Predicate<Boolean>() {
        @Override
        public boolean test(Boolean value) throws Exception {
            return value;
        }
    };
    public static final Function<Object, Completable> CANCEL_COMPLETABLE = new Function<Object, Completable>() {
        @Override
        public Completable apply(Object ignore) throws Exception {
            // The CancellationException makes the Completable race in LifecycleTransformer end in
            // an error.
            return Completable.error(new CancellationException());
        }
    };

    public LifecycleFunctions() {
        throw new AssertionError("No instances!");
    }
}
