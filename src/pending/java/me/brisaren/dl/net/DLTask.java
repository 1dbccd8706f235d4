/*
 * Runs one download on a background thread through DLHttp, then extracts the result with Bpk if it
 * is a finished zip. The package-private hooks turn events into integer codes via publishProgress.
 * onProgressUpdate maps those codes to the configured listener on the main thread.
 */
package me.brisaren.dl.net;

import android.os.AsyncTask;

import com.orhanobut.logger.Logger;

import me.brisaren.dl.common.DL;
import me.brisaren.dl.common.DlAppInfo;
import me.brisaren.dl.common.DlListener;
import me.brisaren.dl.common.TaskConfigure;
import me.brisaren.dl.utils.Phone;

/**
 * 下载任务 DownLoad Task
 */
public class DLTask extends AsyncTask<Void, Integer, Void> {
    /**
     * Shared by onReceive and onExtractorProgress, so download and extraction progress use one
     * throttle window.
     */
    private long lastProgressTime = 0;

    public TaskConfigure configure;
    public DlAppInfo dlAppInfo;

    public DLTask(TaskConfigure configure, DlAppInfo dlAppInfo) {
        this.configure = configure;
        this.dlAppInfo = dlAppInfo;
    }


    @Override
    protected Void doInBackground(Void... voids) {
        new DLHttp(this).start();
        // Checked only after DLHttp.start returns. For example, a 100 MB zip needs more than 150
        // MB of free external storage, or NotEenoughMemoryForZip is reported instead of
        // extracting.
        if (dlAppInfo.isDownDone() && dlAppInfo.getExt().equals("zip")) {
            //任务完成且是zip资源
            if (Phone.getAvailableExternalMemorySize() < (1.5 * dlAppInfo.getTotalBytes()))
                onError(DlListener.Error.NotEenoughMemoryForZip);
            else
                Bpk.extract(this);
        }

        return null;
    }

    @Override
    protected void onPreExecute() {
        configure.listener.onStart();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Code 1 from onError reaches the default branch, where values[1] is the error's ordinal,
        // used to look it up in Error.values().
        switch (values[0]) {
            case 2://下载中 回调进度
                configure.listener.onProgress();
                break;
            case 3://解压中
                configure.listener.onExtractor();
                break;
            // A pause only clears received bytes in onPause and calls no listener.
            case 4://任务暂停
                break;
            case 5://解压中
                configure.listener.onExtractorProgress();
                break;
            default://失败错误回调
                configure.listener.onError(DlListener.Error.values()[values[1]]);
                break;
        }
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Runs only on normal completion, since onCancelled does not decrement the counter.
        DL.queueCount.decrementAndGet();
        Logger.d("app:%s,链接:%s 下载线程结束", dlAppInfo.getPackge(), dlAppInfo.getDownloadUrl());
        configure.listener.onFinish();
    }

    @Override
    protected void onCancelled() {
        dlAppInfo.setCurTaskReceiveBytes(0);
        Logger.d("app:%s,链接:%s 下载线程取消", dlAppInfo.getPackge(), dlAppInfo.getDownloadUrl());

    }

    void onError(DlListener.Error code) {
        dlAppInfo.setCurTaskReceiveBytes(0);
        publishProgress(1, code.ordinal());
    }

    void onReceive() {
        // lastProgressTime starts at 0, so the first call always publishes. After a publish at
        // t=1000, calls are dropped until t exceeds 1200.
        if (System.currentTimeMillis() - lastProgressTime > 200) {
            lastProgressTime = System.currentTimeMillis();
            publishProgress(2);
        }
    }

    void onExtractor() {
        publishProgress(3);
    }

    void onExtractorProgress() {
        if (System.currentTimeMillis() - lastProgressTime > 200) {
            lastProgressTime = System.currentTimeMillis();
            publishProgress(5);
        }
    }

    void onPause() {
        dlAppInfo.setCurTaskReceiveBytes(0);
        publishProgress(4);
    }
}
