// Stand-in for the QQ OpenSDK (com.tencent.tauth:qqopensdk, not served): sign-in and share fail through the listener.
package com.tencent.connect.common;

public class Constants {
    public static final int REQUEST_LOGIN = 11101;
}
