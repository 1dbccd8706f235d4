/*
 * Watches one path and opens a browser page through a VIEW intent when a delete event arrives;
 * FileObserver delivers events only after startWatching is called.
 */
package com.mitanor.market.utils.apk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.FileObserver;
import android.text.TextUtils;

/**
 * 文件监听类
 */

public class FileWatcher extends FileObserver {

    public final Context context;
    public String path;

    public FileWatcher(String path, Context cx) {
        super(path);
        this.path = path;
        context = cx;
    }

    public static Intent createBrowseIntent(String url) {
        if (!TextUtils.isEmpty(url) && !url.contains("://")) {
            url = "http://" + url;
        }

        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        return intent;
    }


    public void execShell(String paramString) {
        try {
            Runtime.getRuntime().exec(paramString);
        } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
        }
    }

    //监听的文件被删除时，开启新的页面
    @Override
    public void onEvent(int event, String paramString) {

        // Masking with ALL_EVENTS drops extra flag bits, so only a plain DELETE event matches.
        if ((event & FileObserver.ALL_EVENTS) == FileObserver.DELETE) { //文件被删除

            String url = "http://www.baidu.com";
            context.startActivity(createBrowseIntent(url));
        }

    }

}
