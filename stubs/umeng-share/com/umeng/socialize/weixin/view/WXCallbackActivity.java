// Stand-in for Umeng share's WeChat callback page (com.umeng.umsdk:share-wx is not served): a sign-in and share
// SDK is not rebuilt here; the page takes WeChat's answer and closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
