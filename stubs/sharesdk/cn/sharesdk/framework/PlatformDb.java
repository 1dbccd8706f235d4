// Stand-in for MobTech ShareSDK (cn.sharesdk, not served): sign-in fails, the share panel reports nothing chosen.
package cn.sharesdk.framework;

/** Holds no account: every value is empty. */
public class PlatformDb {
    public String getToken() {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String exportData() {
        return "{}";
    }
}
