// Stand-in for JPush (cn.jiguang.sdk:jpush, not served): pushes nothing, registers nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setAlias(Context context, int sequence, String alias) {
    }
}
