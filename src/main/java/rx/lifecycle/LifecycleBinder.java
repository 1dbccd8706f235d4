/*
 * Derives a stop signal from a lifecycle event stream and wraps it in a LifecycleTransformer,
 * which ends the bound stream at the signal's first emission. The signal is either the first
 * occurrence of one given event or the end event that a mapping function pairs with the first
 * event seen.
 */
package rx.lifecycle;

import com.trello.rxlifecycle3.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nonnull;

public class LifecycleBinder {
    /**
     * Static utility, so any instantiation throws.
     */
    public LifecycleBinder() {
        throw new AssertionError("No instances");
    }

    @CheckReturnValue
    @Nonnull
    public static <T, R> LifecycleTransformer<T> bindUntilEvent(@Nonnull Observable<R> lifecycle, @Nonnull R event) {
        Preconditions.checkNotNull(lifecycle, "lifecycle == null");
        Preconditions.checkNotNull(event, "event == null");
        // Only emissions equal to event pass the filter, so the transformer fires on the first
        // matching event and ignores all others.
        return bindToLifecycle(filterEvent(lifecycle, event));
    }

    @CheckReturnValue
    @Nonnull
    public static <T, R> LifecycleTransformer<T> bindToLifecycle(@Nonnull Observable<R> lifecycle) {
        return new LifecycleTransformer(lifecycle);
    }

    @CheckReturnValue
    @Nonnull
    public static <T, R> LifecycleTransformer<T> bindUntilCorresponding(@Nonnull Observable<R> lifecycle, @Nonnull Function<R, R> endEvents) {
        Preconditions.checkNotNull(lifecycle, "lifecycle == null");
        Preconditions.checkNotNull(endEvents, "correspondingEvents == null");
        // share lets take(1) and skip(1) in correspondingEvents use one subscription, so the first
        // event and the later ones come from a single run of the lifecycle source.
        return bindToLifecycle(correspondingEvents(lifecycle.share(), endEvents));
    }

    public static <R> Observable<R> filterEvent(final Observable<R> lifecycle, final R event) {
        return lifecycle.filter(new Predicate<R>() {
            @Override
            public boolean test(R lifecycleEvent) throws Exception {
                return lifecycleEvent.equals(event);
            }
        });
    }

    // Emits true once a later event equals the end event mapped from the first one.
    public static <R> Observable<Boolean> correspondingEvents(Observable<R> lifecycle, Function<R, R> correspondingEvents) {
        // Example: if the first event maps to DESTROY, a later START combines to false and is
        // filtered out, while DESTROY gives true; an OutsideLifecycleException from the mapper
        // also becomes true and ends the stream at once.
        return Observable.combineLatest(lifecycle.take(1L).map(correspondingEvents), lifecycle.skip(1L), new BiFunction<R, R, Boolean>() {
            @Override
            public Boolean apply(R bindEvent, R lifecycleEvent) throws Exception {
                return lifecycleEvent.equals(bindEvent);
            }
        }).onErrorReturn(LifecycleFunctions.SWALLOW_OUTSIDE_LIFECYCLE).filter(LifecycleFunctions.IS_TRUE);
    }
}
