/*
 * Holds an error description and renders it as "stream:error (description)", or "stream:error
 * (null)" when none was given.
 */
package app.net2;

public class StreamError {
    public String description;

    public StreamError(String condition) {
        this.description = condition;
    }

    @Override
    public String toString() {
        StringBuilder txt = new StringBuilder("stream:error (");
        txt.append(this.description);
        txt.append(")");
        return txt.toString();
    }
}
