/*
 * Generic callback that receives a result value of type T.
 */
package app.callback2;

public interface CompleteCallback<T> {
    void onComplete(T result);
}
