/*
 * Per-channel push connection settings that hold the channel id, client id, token, listener and
 * enabled state, plus a process-wide host choice. getHost picks the server host from static state
 * on each call, while resolveHost caches the first answer on the instance.
 */
package app.net2;

import java.util.Map;

public class PushConfig implements Cloneable {
    public static String defaultHostName = "test-host.example";
    public static final String defaultHost = HostConfig.serverHost;
    public static String overrideHost = null;

    public byte[] getPayload() {
        return null;
    }

    public String cachedHost;
    public Listener channelConfig;
    public String clientId;
    public int channelId;
    public boolean enabled;
    public String token;

    public PushConfig(Map<String, Integer> map, int channelId, String clientId, Listener listener) {
        this.enabled = com.xiaomi.push.ILu4e28u4e28l_2.iIi1;
        this.enableFlag = true;
        init(map, channelId, clientId, listener);
    }

    public final void init(Map<String, Integer> map, int channelId, String clientId, Listener listener) {
        this.channelId = channelId;
        this.clientId = clientId;
        this.channelConfig = listener;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static final void setOverrideHost(String host) {
        // The override is refused only when the device is restricted and test mode is on at the
        // same time.
        if ((SystemInfo.isRestricted(AppInfo2.getAppContext())) && (Logger2.isTestMode())) {
            return;
        }
        overrideHost = host;
    }

    public static final String getHost() {
        // Precedence is the override host, then the sandbox host in sandbox mode, then the default
        // host in test mode, and otherwise the production host.
        return overrideHost != null ? overrideHost
                : (Logger2.isSandboxMode()) ? "sandbox.xmpush.xiaomi.com"
                        : (Logger2.isTestMode()) ? defaultHost : "app.chat.xiaomi.net";
    }

    public String resolveHost() {
        // Once resolved, later changes to the override or mode do not reach this instance unless
        // setCachedHost replaces the value.
        if (cachedHost == null) {
            cachedHost = getHost();
        }
        return cachedHost;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setCachedHost(String host) {
        this.cachedHost = host;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean enableFlag;

}
