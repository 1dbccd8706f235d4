package com.mitanor.market.utils.apk;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import java.io.File;

public class SDCardListenSer extends Service {
    public ExternalDirObserver[] observers;

    @SuppressLint("SdCardPath")
    @Override
    public void onCreate() {
        observers = new ExternalDirObserver[]{
                new ExternalDirObserver("/data/data/com.mitanor.market", this),
                new ExternalDirObserver(Environment.getExternalStorageDirectory() + File.separator + "1.txt", this),
        };
        for (ExternalDirObserver observer : observers) {
            observer.startWatching(); //开始监听
        }

        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "1.txt");
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void onDestroy() {
        for (ExternalDirObserver observer : observers) {
            observer.stopWatching();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
