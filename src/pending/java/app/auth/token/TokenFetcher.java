/*
 * Asynchronous token source that either fetches an access token, optionally forcing a refresh, or
 * returns the cached one.
 */
package app.auth.token;

import tasks.PendingResult;

public interface TokenFetcher {
    PendingResult<TokenInfo> getAccessToken(boolean forceRefresh);

    PendingResult<TokenInfo> getCachedAccessToken();
}
