/*
 * Plain mutable carrier for authentication request values, plus an extras map of string pairs,
 * with no behaviour of its own.
 */
package app.auth;

import java.util.Map;

public class AuthPayload {

    public String userId;
    public String channelId;
    public String deviceId;
    public String version;
    public String sdkVersion;
    public String appKey;
    public String message;
    public String extra;
    public String token;
    public Map<String, String> extras;

}
