package util.functional;

/**
 * Action on one int value.
 */
public interface IntAction {
    void accept(int value);
}
