/*
 * Holds authentication result fields and maps the inherited checked flag and lastError string to
 * one of three integer status codes, while getVersion and isEnabled read raw string fields with
 * fallbacks.
 */
package app.auth;

import app.util.PreferenceHelper;

public class AuthInfo extends BaseInfo {

    public static final int CODE_FAILED = 1;
    public static final int CODE_SUCCESS = 2;
    public static final int CODE_APPKEY_ERROR = 3;

    public static final String STATUS_APPKEY_ERROR = "APPKEY_ERROR";
    public static final String STATUS_SUCCESS = "SUCCESS";

    public String appKey;
    public String token;
    public String message;
    public String channelId;
    public String deviceId;
    public String userId;
    public String version;
    public String extra = "";
    public String enabledValue;

    /**
     * When checked is set, an appKey that PreferenceHelper.isBlank accepts gives CODE_SUCCESS and
     * any other gives CODE_FAILED; when unchecked, only a lastError equal to APPKEY_ERROR gives
     * CODE_APPKEY_ERROR, so the default empty lastError yields CODE_SUCCESS.
     */
    public int getStatusCode() {
        if (checked) {
            if (PreferenceHelper.isBlank(appKey)) {
                return CODE_SUCCESS;
            } else {
                return CODE_FAILED;
            }
        } else {
            if (STATUS_APPKEY_ERROR.equals(lastError)) {
                return CODE_APPKEY_ERROR;
            }
            return CODE_SUCCESS;
        }
    }

    public String getVersion() {
        if (version == null) {
            return "0";
        }
        return version;
    }

    public boolean isEnabled() {
        return "1".equals(enabledValue);
    }

}
