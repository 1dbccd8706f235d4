package app.matcher;

import app.exception.ExceptionValidators;
import app.reactive.Observable;
import functional.MatcherFactory;
import functional.Validator;

/**
 * Factory methods for {@link Validator} instances.
 */
public class Matchers {

    /**
     * Wraps the given validator in an {@link Observable.Single}.
     *
     * @param validator The validator to wrap.
     * @param <T>       The subject type.
     * @return The wrapping instance.
     */
    @Deprecated
    public static <T> Observable.Single<T> allOf(Validator<? super T> validator) {
        // Pure delegation to MatcherFactory; all matching behaviour, including null handling,
        // lives there.
        return MatcherFactory.allOf(validator);
    }

    /**
     * Wraps the given validator in an {@link Observable.Multi}.
     *
     * @param validator The validator to wrap.
     * @param <T>       The subject type.
     * @return The wrapping instance.
     */
    @Deprecated
    public static <T> Observable.Multi<T> anyOf(Validator<? super T> validator) {
        // Same single-validator argument as allOf, but the result is an Observable.Multi rather
        // than an Observable.Single.
        return MatcherFactory.anyOf(validator);
    }

    /**
     * Creates a {@link String} validator for <var>containedString</var>.
     *
     * @param containedString The string to look for when validating.
     */
    @Deprecated
    public static Validator<String> containsString(final String containedString) {
        return MatcherFactory.containsString(containedString);
    }

    /**
     * Creates an {@link Iterable} validator for the specified item.
     *
     * @param item        The item to search for
     * @param <IterableT> The type of the item
     */
    @Deprecated
    public static <IterableT> Validator<Iterable<? super IterableT>> itemIterable(IterableT item) {
        return MatcherFactory.itemIterable(item);
    }

    /**
     * Creates an {@link Iterable} validator that applies <var>itemValidators</var> to the items.
     *
     * @param itemValidators The validator to apply against the items of the iterable
     * @param <T>            The item type
     * @return The validator instance
     */
    @Deprecated
    public static <T> Validator<Iterable<T>> everyItem(final Validator<T> itemValidators) {
        return MatcherFactory.everyItem(itemValidators);
    }

    /**
     * Creates an {@link Iterable} validator from the given <var>itemValidators</var>.
     *
     * @param itemValidators The validators to apply against the iterable subject
     * @param <T>            The item type
     * @return The validator instance
     */
    @Deprecated
    public static <T> Validator<Iterable<T>> hasItems(final Validator<? super T>...itemValidators) {
        // A generic varargs parameter without @SafeVarargs, so callers get an unchecked generic
        // array warning at the call site.
        return MatcherFactory.hasItems(itemValidators);
    }

    /**
     * Creates an exception validator from the <var>exceptionValidators</var> validator.
     *
     * @param exceptionValidators The validator applied to the exception
     * @return The validator instance
     */
    public static <T extends Exception> Validator<T> throwsException(Validator<T> exceptionValidators) {
        // Unlike the deprecated methods here, this is not deprecated and goes to
        // ExceptionValidators rather than MatcherFactory.
        return ExceptionValidators.exceptionOf(exceptionValidators);
    }

    /**
     * Creates an {@link Iterable} validator for the given <var>items</var>.
     *
     * @param items The items to look for in the subject iterable
     * @param <T>   The item type
     * @return The validator instance
     */
    @Deprecated
    public static <T> Validator<Iterable<T>> contains(final T...items) {
        // Generic varargs: an unchecked warning at each call site, as with hasItems.
        return MatcherFactory.contains(items);
    }

    /**
     * Creates an {@link Iterable} validator from the <var>itemValidators</var> validator.
     *
     * @param itemValidators The validator to apply against the items of the iterable
     * @param <T>            The item type
     * @return The validator instance
     */
    @Deprecated
    public static <T> Validator<Iterable<? super T>> iterableOf(final Validator<? super T> itemValidators) {
        return MatcherFactory.iterableOf(itemValidators);
    }

    /**
     * Creates a {@link Throwable} validator from the <var>messageValidators</var> validator.
     *
     * @param messageValidators The validator applied to the throwable
     * @param <T>               The type of object that is being validated
     * @return The validator instance
     */
    public static <T extends Throwable> Validator<T> throwsThrowable(final Validator<T> messageValidators) {
        // The Throwable counterpart of throwsException, also not deprecated and also routed
        // through ExceptionValidators.
        return ExceptionValidators.throwableOf(messageValidators);
    }
}
