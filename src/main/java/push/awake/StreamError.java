/*
 * Holds one error detail string and renders it as stream:error (detail) for logging.
 */
package push.awake;

public class StreamError {

    public StreamError(String error) {
        this.detail = error;
    }

    public String detail;

    @Override
    public String toString() {
        return "stream:error (" + detail + ")";
    }
}
