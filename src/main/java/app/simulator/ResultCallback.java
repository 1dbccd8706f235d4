/*
 * Declares a generic single-method callback that receives one result of type T.
 */
package app.simulator;

public interface ResultCallback<T> {
    void onResult(T result);
}
