// Stand-in for Umeng share (com.umeng.umsdk:share-core is not served): no platform is installed, sign-in and share fail.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
