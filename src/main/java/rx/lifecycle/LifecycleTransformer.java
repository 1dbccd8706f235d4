/*
 * Applies to Observable, Flowable, Single, Maybe and Completable, stopping each upstream when the
 * stored lifecycle Observable first emits. Each apply adapts the lifecycle to that type's
 * takeUntil or race operator; equality and hashing delegate to the lifecycle.
 */
package rx.lifecycle;

import com.trello.rxlifecycle3.internal.Preconditions;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import javax.annotation.ParametersAreNonnullByDefault;

import org.reactivestreams.Publisher;

@ParametersAreNonnullByDefault
public final class LifecycleTransformer<T> implements ObservableTransformer<T, T>, FlowableTransformer<T, T>, SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer {
    public final Observable<?> lifecycle;

    public LifecycleTransformer(Observable<?> lifecycle) {
        Preconditions.checkNotNull(lifecycle, "observable == null");
        this.lifecycle = lifecycle;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.takeUntil(this.lifecycle);
    }

    /**
     * Only the exact class matches, not subclasses; then the wrapped lifecycle observables are
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o != null) {
                Class otherClass = o.getClass();
                if (LifecycleTransformer.class == otherClass) {
                    LifecycleTransformer other = (LifecycleTransformer) o;
                    return this.lifecycle.equals(other.lifecycle);
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.lifecycle.hashCode();
    }

    @Override
    public String toString() {
        return "LifecycleTransformer{observable=" + this.lifecycle + "}";
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        // The lifecycle is converted to a Flowable with LATEST backpressure so it can drive
        // Flowable.takeUntil.
        return upstream.takeUntil(this.lifecycle.toFlowable(BackpressureStrategy.LATEST));
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        // Only the first lifecycle item counts; a Single cannot finish empty, so that item ends it
        // with a CancellationException instead of a value.
        return upstream.takeUntil(this.lifecycle.firstOrError());
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        // The first lifecycle item makes the Maybe complete without a value.
        return upstream.takeUntil(this.lifecycle.firstElement());
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        // Races upstream against the lifecycle, whose first item maps to a CancellationException
        // error; whichever side terminates first decides the result and the other is disposed.
        return Completable.ambArray(upstream, this.lifecycle.flatMapCompletable(LifecycleFunctions.CANCEL_COMPLETABLE));
    }
}
