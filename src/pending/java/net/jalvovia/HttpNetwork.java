/*
 * NetworkDelegate built from a Context, passing 0 as its second constructor argument, with a
 * public TAG string.
 */
package net.jalvovia;

import android.content.Context;

import net.sydalor.NetworkDelegate;

public class HttpNetwork extends NetworkDelegate {

    public static final String TAG = "anet.HttpNetwork";

    /**
     * 构造函数
     */
    public HttpNetwork(Context context) {
        super(context, 0);
    }
}
