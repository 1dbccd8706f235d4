// Stand-in for MobTech ShareSDK (cn.sharesdk, not served): sign-in fails, the share panel reports nothing chosen.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams params);
}
