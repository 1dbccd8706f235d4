// Stand-in for MobTech ShareSDK (cn.sharesdk, not served): sign-in fails, the share panel reports nothing chosen.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
