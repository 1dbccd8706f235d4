/*
 * Callback that receives two strings, first and second, in one call.
 */
package app.callback2;

public interface StringPairCallback {
    void accept(String first, String second);
}
