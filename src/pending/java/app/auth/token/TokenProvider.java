/*
 * Offers the same two token queries plus a user id, and lets callers add and remove listeners for
 * token updates.
 */
package app.auth.token;

import tasks.PendingResult;

public interface TokenProvider {
    void addTokenListener(TokenListener listener);

    PendingResult<TokenInfo> getAccessToken(boolean forceRefresh);

    PendingResult<TokenInfo> getCachedAccessToken();

    String getUid();

    void removeTokenListener(TokenListener listener);
}
