// Stand-in for MobTech ShareSDK (cn.sharesdk, not served): sign-in fails, the share panel reports nothing chosen.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
