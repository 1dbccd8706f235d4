/*
 * Read-only view of an access token string and its expiration, issued-at and not-before times.
 */
package app.auth.token;

public interface TokenInfo {
    long getExpiration();

    long getIssuedAt();

    long getNotBefore();

    String getToken();
}
