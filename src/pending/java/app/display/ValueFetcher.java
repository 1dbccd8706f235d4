package app.display;

import app.async.AsyncResult;

/**
 * Fetches a string asynchronously; the result arrives through the returned AsyncResult.
 */
public interface ValueFetcher {
    AsyncResult<String> fetchAsync(boolean flag);
}
