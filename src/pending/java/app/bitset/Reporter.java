/*
 * Declares counting, flushing, error, verbosity and logging operations on top of BaseReporter.
 */
package app.bitset;

public interface Reporter extends BaseReporter {
    int count();

    void flush();

    boolean hasErrors();

    boolean isVerbose();

    void log(String message);

    void logCode(int code, String message);
}
