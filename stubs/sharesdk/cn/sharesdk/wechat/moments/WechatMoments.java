// Stand-in for MobTech ShareSDK (cn.sharesdk, not served): sign-in fails, the share panel reports nothing chosen.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
