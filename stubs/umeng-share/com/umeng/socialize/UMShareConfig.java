// Stand-in for Umeng share (com.umeng.umsdk:share-core is not served): no platform is installed, sign-in and share fail.
package com.umeng.socialize;

public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
