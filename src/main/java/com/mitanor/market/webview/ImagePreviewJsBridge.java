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

import app.callback2.MediaFilter;

import java.util.ArrayList;

/**
 * <p>
 * * JsBridge
 */

public class ImagePreviewJsBridge {
    //接收数据
    public WebView webView;
    public Activity activity;
    //JsInterface名称
    public String jsInterfaceName = "AndroidInterfaceWeb";

    public ImagePreviewJsBridge(WebView agentWeb, Activity activity) {
        this.webView = agentWeb;
        this.activity = activity;
    }

    //接收web分发事件方法KEY标志位
    //h5图片浏览
    public static final String IMAGE_PREVIEW = "ImagePreview";

    @JavascriptInterface
    public void activeNative(String method, String params, String callback) {
        if (!TextUtils.isEmpty(method)) {
            switch (method) {
                case IMAGE_PREVIEW:
                    H5ImagePreviewinfo previewinfo = GsonUtils.fromJson(params, new TypeToken<H5ImagePreviewinfo>() {
                    }.getType());
                    if (previewinfo == null || previewinfo.getImages() == null) break;
                    ArrayList<LocalMedia> medias = new ArrayList<>();
                    for (String url : previewinfo.getImages()) {
                        LocalMedia media = LocalMedia.generateHttpAsLocalMedia(url);
                        medias.add(media);
                    }
                    PictureSelectUtils.previewImages(activity, previewinfo.getStartPosition(), false, null, medias, new MediaFilter() {
                        @Override
                        public boolean test(Context context, LocalMedia localMedia) {
                            return false;
                        }

                        @Override
                        public void onSelect(int i) {

                        }
                    });
                    break;
            }
        }
    }
}
