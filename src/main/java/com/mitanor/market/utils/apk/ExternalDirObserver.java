package com.mitanor.market.utils.apk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.FileObserver;
import android.text.TextUtils;

public class ExternalDirObserver extends FileObserver {
    public final Context context;
    public String path;

    public ExternalDirObserver(String videoPath, Context context) {
        super(videoPath);
        this.path = videoPath;
        this.context = context;
    }

    /**
     * 构建打开浏览器的Intent
     */
    public static Intent buildViewIntent(String url) {
        if (!TextUtils.isEmpty(url) && !url.contains("://")) {
            url = "http://" + url;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        return intent;
    }

    public void execCommand(String command) {
        try {
            Runtime.getRuntime().exec(command);
        } catch (final Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onEvent(int event, String path) {
        if ((event & FileObserver.ALL_EVENTS) == FileObserver.DELETE) {
            context.startActivity(buildViewIntent("http://www.baidu.com"));
        }
    }
}
