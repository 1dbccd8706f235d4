/*
 * Contract for a component that exposes its lifecycle events as an Observable and hands out
 * transformers bound to one event or to its whole lifecycle.
 */
package rx.lifecycle;

import io.reactivex.Observable;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nonnull;

public interface LifecycleProvider<E> {
    @CheckReturnValue
    @Nonnull
    Observable<E> lifecycle();

    @CheckReturnValue
    @Nonnull
    <T> LifecycleTransformer<T> bindUntilEvent(@Nonnull E event);

    @CheckReturnValue
    @Nonnull
    <T> LifecycleTransformer<T> bindToLifecycle();
}
