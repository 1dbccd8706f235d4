/*
 * Defines a two-case optional container: Just holds a value with its logger, and Nothing holds
 * neither. flatMap and validate are the public entry points; they forward to the abstract bind and
 * validateWithMessage, which each case overrides. Nothing is a single shared instance that every
 * empty() call returns. On Nothing, no function or validator is ever invoked.
 */
package functional;

/**
 * <p><b>Maybe：要么持有一个值及其日志器（Just），要么为空（Nothing）。</b></p>
 * <ol>
 *     <li>flatMap 将值和日志器交给变换函数；为空时直接得到空。</li>
 *     <li>validate 校验失败时，先为日志器打上标签，再交由校验器处理失败，并返回 false；为空时总是返回 false。</li>
 * </ol>
 */
public abstract class Maybe2<T> {

    /**
     * Declared with Object as its type argument, so empty() can hand it out for any T.
     */
    public static final Nothing<Object> NONE = new Nothing<>();

    public static <T> Maybe2<T> of(T value, Logger2 logger) {
        return new Just<>(value, logger);
    }

    public static <T> Maybe2<T> empty() {
        // The unchecked cast is harmless because Nothing stores no value of type T.
        return (Maybe2<T>) NONE;
    }

    public final boolean validate(Validator<T> validator) {
        // The message is empty, so a failing Just receives an empty tag.
        return validateWithMessage(validator, "");
    }

    public final <U> Maybe2<U> flatMap(FlatMapFunction<? super T, U> flatMapFunction) {
        return bind(flatMapFunction);
    }

    public abstract <U> Maybe2<U> bind(FlatMapFunction<? super T, U> function);

    public abstract boolean validateWithMessage(Validator<T> validator, String message);

    /**
     * The function gets the logger as well as the value, so the Maybe2 it returns decides which
     * logger continues down the chain.
     */
    public interface FlatMapFunction<I, O> {
        Maybe2<O> apply(I value, Logger2 logger);
    }

    public static final class Just<T> extends Maybe2<T> {
        public final T value;
        public final Logger2 logger;

        public Just(T value, Logger2 logger) {
            this.value = value;
            this.logger = logger;
        }

        @Override
        public <U> Maybe2<U> bind(FlatMapFunction<? super T, U> flatMapFunction) {
            // The result is whatever the function returns; the current logger is not copied into
            // it automatically.
            return flatMapFunction.apply(value, logger);
        }

        @Override
        public boolean validateWithMessage(Validator<T> validator, String message) {
            if (validator.validate(value)) {
                return true;
            }
            // The tag is applied before handleInvalid runs, so the handler sees the logger already
            // tagged with the message.
            logger.withTag(message);
            validator.handleInvalid(value, logger);
            return false;
        }
    }

    public static final class Nothing<T> extends Maybe2<T> {

        @Override
        public <U> Maybe2<U> bind(FlatMapFunction<? super T, U> flatMapFunction) {
            // The function is skipped and the shared empty instance is returned, whatever U is.
            return empty();
        }

        @Override
        public boolean validateWithMessage(Validator<T> validator, String message) {
            return false;
        }
    }
}
