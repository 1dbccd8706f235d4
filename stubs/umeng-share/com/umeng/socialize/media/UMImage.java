// Stand-in for Umeng share (com.umeng.umsdk:share-core is not served): no platform is installed, sign-in and share fail.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }
}
