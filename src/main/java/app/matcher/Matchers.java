package app.matcher;

import org.hamcrest.CoreMatchers;
import org.hamcrest.core.CombinableMatcher;
import org.junit.internal.matchers.StacktracePrintingMatcher;
import org.hamcrest.Matcher;

/**
 * Factory methods for {@link Matcher} instances.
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
    public static <T> CombinableMatcher.CombinableBothMatcher<T> allOf(Matcher<? super T> validator) {
        // Pure delegation to MatcherFactory; all matching behaviour, including null handling,
        // lives there.
        return CoreMatchers.both(validator);
    }

    /**
     * Wraps the given validator in an {@link Observable.Multi}.
     *
     * @param validator The validator to wrap.
     * @param <T>       The subject type.
     * @return The wrapping instance.
     */
    @Deprecated
    public static <T> CombinableMatcher.CombinableEitherMatcher<T> anyOf(Matcher<? super T> validator) {
        // Same single-validator argument as allOf, but the result is an Observable.Multi rather
        // than an Observable.Single.
        return CoreMatchers.either(validator);
    }

    /**
     * Creates a {@link String} validator for <var>containedString</var>.
     *
     * @param containedString The string to look for when validating.
     */
    @Deprecated
    public static Matcher<String> containsString(final String containedString) {
        return CoreMatchers.containsString(containedString);
    }

    /**
     * Creates an {@link Iterable} validator for the specified item.
     *
     * @param item        The item to search for
     * @param <IterableT> The type of the item
     */
    @Deprecated
    public static <IterableT> Matcher<Iterable<? super IterableT>> itemIterable(IterableT item) {
        return CoreMatchers.hasItem(item);
    }

    /**
     * Creates an {@link Iterable} validator that applies <var>itemValidators</var> to the items.
     *
     * @param itemValidators The validator to apply against the items of the iterable
     * @param <T>            The item type
     * @return The validator instance
     */
    @Deprecated
    public static <T> Matcher<Iterable<T>> everyItem(final Matcher<T> itemValidators) {
        return CoreMatchers.everyItem(itemValidators);
    }

    /**
     * Creates an {@link Iterable} validator from the given <var>itemValidators</var>.
     *
     * @param itemValidators The validators to apply against the iterable subject
     * @param <T>            The item type
     * @return The validator instance
     */
    @Deprecated
    public static <T> Matcher<Iterable<T>> hasItems(final Matcher<? super T>...itemValidators) {
        // A generic varargs parameter without @SafeVarargs, so callers get an unchecked generic
        // array warning at the call site.
        return CoreMatchers.hasItems(itemValidators);
    }

    /**
     * Creates an exception validator from the <var>exceptionValidators</var> validator.
     *
     * @param exceptionValidators The validator applied to the exception
     * @return The validator instance
     */
    public static <T extends Exception> Matcher<T> throwsException(Matcher<T> exceptionValidators) {
        // Unlike the deprecated methods here, this is not deprecated and goes to
        // ExceptionValidators rather than MatcherFactory.
        return StacktracePrintingMatcher.isException(exceptionValidators);
    }

    /**
     * Creates an {@link Iterable} validator for the given <var>items</var>.
     *
     * @param items The items to look for in the subject iterable
     * @param <T>   The item type
     * @return The validator instance
     */
    @Deprecated
    public static <T> Matcher<Iterable<T>> contains(final T...items) {
        // Generic varargs: an unchecked warning at each call site, as with hasItems.
        return CoreMatchers.hasItems(items);
    }

    /**
     * Creates an {@link Iterable} validator from the <var>itemValidators</var> validator.
     *
     * @param itemValidators The validator to apply against the items of the iterable
     * @param <T>            The item type
     * @return The validator instance
     */
    @Deprecated
    public static <T> Matcher<Iterable<? super T>> iterableOf(final Matcher<? super T> itemValidators) {
        return CoreMatchers.hasItem(itemValidators);
    }

    /**
     * Creates a {@link Throwable} validator from the <var>messageValidators</var> validator.
     *
     * @param messageValidators The validator applied to the throwable
     * @param <T>               The type of object that is being validated
     * @return The validator instance
     */
    public static <T extends Throwable> Matcher<T> throwsThrowable(final Matcher<T> messageValidators) {
        // The Throwable counterpart of throwsException, also not deprecated and also routed
        // through ExceptionValidators.
        return StacktracePrintingMatcher.isThrowable(messageValidators);
    }
}
