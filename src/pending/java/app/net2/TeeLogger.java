/*
 * Logger that forwards each log and error call to up to two other loggers, skipping either one
 * that is null, and drops debug messages entirely.
 */
package app.net2;

public class TeeLogger implements Diagnostics.Logger2 {
    public Diagnostics.Logger2 first;
    public Diagnostics.Logger2 second;

    public TeeLogger(Diagnostics.Logger2 first, Diagnostics.Logger2 second) {
        super();
        this.first = null;
        this.second = null;
        this.first = first;
        this.second = second;
    }

    @Override
    public void debug(String message) {
    }

    @Override
    public void error(String message, Throwable error) {
        // First always receives the call before second, and an exception thrown by first stops
        // second from being called.
        if(this.first != null) {
            this.first.error(message, error);
        }

        if(this.second != null) {
            this.second.error(message, error);
        }
    }

    @Override
    public void log(String message) {
        if(this.first != null) {
            this.first.log(message);
        }

        if(this.second != null) {
            this.second.log(message);
        }
    }
}
