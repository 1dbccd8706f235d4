/*
 * Bridges JavaScript in a plain WebView to one native action, an image preview. The page calls
 * activeNative with a command name and a JSON payload, and any other command name is ignored. No
 * reply is sent back to the page.
 */
package com.mitanor.market.webview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.market.repository.entry.H5ImagePreviewinfo;
import com.mitanor.market.utils.PictureSelectUtils;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import app.callback2.MediaFilter;

public class NativeAndroidInterfaceWeb {
    public static final String JS_IMAGE_PREVIEW = "ImagePreview";
    public WebView webView;
    public String interfaceName = "AndroidInterfaceWeb";
    public Activity activity;

    public NativeAndroidInterfaceWeb(WebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }


    @JavascriptInterface
    public void activeNative(String callName, String string, String jsCallBackName) {
        if (TextUtils.isEmpty(callName)) return;

        switch (callName) {
            case NativeAndroidInterfaceWeb.JS_IMAGE_PREVIEW:
                // 图片预览
                H5ImagePreviewinfo h5ImagePreviewinfo = GsonUtils.fromJson(string, new TypeToken<H5ImagePreviewinfo>() {
                }.getType());
                // A payload that fails to parse, or has no image list, opens nothing.
                if (h5ImagePreviewinfo == null || h5ImagePreviewinfo.getImages() == null) break;
                ArrayList<LocalMedia> localMediaArrayList = new ArrayList<>();
                for (String image : h5ImagePreviewinfo.getImages()) {
                    localMediaArrayList.add(LocalMedia.generateHttpAsLocalMedia(image));
                }
                // Each URL is wrapped as a LocalMedia, and the preview starts at startPosition;
                // the filter's test returns false for every item.
                PictureSelectUtils.previewImages(activity, h5ImagePreviewinfo.getStartPosition(), false, null,
                        localMediaArrayList, new MediaFilter() {
                            @Override
                            public void onSelect(int position) {

                            }

                            @Override
                            public boolean test(Context context, LocalMedia localMedia) {
                                return false;
                            }
                        });
                break;

        }
    }


}
