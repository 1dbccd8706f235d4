package functional;

/**
 * Checks a value for Maybe2.validate; on a failed check handleInvalid tells the logger why.
 */
public interface Validator<T> {
    boolean validate(T value);

    void handleInvalid(T value, Logger2 logger);
}
