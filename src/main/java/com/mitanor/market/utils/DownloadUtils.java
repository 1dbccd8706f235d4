/*
 * Downloads files over HTTP in two independent ways. Downloader wraps one OkHttp client. Its
 * download enqueues a request, then on OkHttp's callback thread streams the body into a file under
 * the external storage root, named after the URL's last segment, and reports progress, success or
 * failure to a DownloadListener. DownloadTask2 shows a progress dialog that cannot be cancelled
 * when it is constructed. It copies the URL into savePath/fileName with HttpURLConnection on a new
 * thread, and its Handler carries progress and dismissal back to the UI.
 */
package com.mitanor.market.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mitanor.market.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtils {
    /**
     * 下载器
     */
    public static class Downloader {
        /**
         * Callbacks run on whichever background thread performs the download, not on the main
         * thread. Only Downloader calls onProgress, with a whole percentage from 0 to 100.
         */
        public interface DownloadListener{
            void onDownloadSuccess();

            void onProgress(int currentProgress);

            void onDownloadFailed();
        }

        /**
         * Every download call on this Downloader reuses this one client, so its requests share the
         * client's connection pool and dispatcher.
         */
        public final OkHttpClient client = new OkHttpClient();
        public static Downloader downloader;

        /**
         * Created on the first call and returned unchanged on every later call.
         */
        public static Downloader getInstance() {
            if (downloader == null) {
                downloader = new Downloader();
            }
            return downloader;
        }

        /**
         * Returns at once. saveDir is a path relative to the external storage root and is created
         * on the callback thread just before writing.
         */
        public void download(String url, final String saveDir, final DownloadListener listener) {
            Request request = new Request.Builder().url(url).build();
            client.newCall(request).enqueue(new Callback() {
                // 下载失败
                @Override
                public void onFailure(Call call, IOException e) {
                    // Reached when no HTTP response arrives at all, for example a DNS error or a
                    // timeout.
                    listener.onDownloadFailed();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len;
                    FileOutputStream fos = null;
                    try {
                        is = response.body().byteStream();
                        // The body stream is taken before this status check so that the finally
                        // block also closes it on this early return for a non-2xx response.
                        if (!response.isSuccessful()) {
                            listener.onDownloadFailed();
                            return;
                        }
                        // 储存下载文件的目录
                        String savePath = ensureSaveDir(saveDir);
                        // contentLength is -1 when the server sends no length. The whole body is
                        // still written, but no onProgress is sent.
                        long total = response.body().contentLength();
                        // FileOutputStream opens for truncating writes, so an existing file with
                        // this name is overwritten.
                        File file = new File(savePath, getFileNameFromUrl(url));
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                // Example: 512 of 2048 bytes gives 0.25 * 100 = 25. The float is
                                // truncated, so 100 is reported only when sum reaches total.
                                int progress = (int) (sum * 1.0f / total * 100);
                                // 下载中
                                listener.onProgress(progress);
                            }
                        }
                        fos.flush();
                        // 下载完成
                        listener.onDownloadSuccess();
                    } catch (Exception e) {
                        // Any exception inside the try becomes this failure callback. That
                        // includes an error creating the directory or opening the file.
                        listener.onDownloadFailed();
                    } finally {
                        // Errors while closing are swallowed because the outcome has already been
                        // reported.
                        try {
                            if (is != null)
                                is.close();
                        } catch (IOException ignored) {
                        }
                        try {
                            if (fos != null)
                                fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            });
        }

        @NonNull
        public static String getFileNameFromUrl(String url) {
            // 通过从url中获取到的文件名
            return url.substring(url.lastIndexOf("/") + 1);
        }

        /**
         * mkdirs returns false when the directory already exists. createNewFile then finds the
         * path taken and changes nothing. The absolute path is returned in every case.
         */
        public final String ensureSaveDir(String saveDir) throws IOException {
            File downloadFileDir = new File(Environment.getExternalStorageDirectory(), saveDir);
            if (!downloadFileDir.mkdirs()) {
                downloadFileDir.createNewFile();
            }
            return downloadFileDir.getAbsolutePath();
        }
    }

    public static class DownloadTask2 {
        /**
         * Built without a Looper argument, so it binds to the Looper of the thread that constructs
         * DownloadTask2, normally the main thread. Messages carry no payload: the progress field
         * is read when a message is handled, so the bar shows the latest value the worker has
         * written.
         */
        public Handler handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    // Same value as MSG_PROGRESS.
                    case 1:
                        //更新ProgressBar的进度条
                        progressBar.setProgress(progress);
                        //更新TextView的文字信息
                        progressText.setText(progress + "%");
                        break;
                    //下载完毕
                    case 2:
                        // This is MSG_DISMISS. The dismiss is skipped when context is not an
                        // Activity, or when that Activity is finishing or destroyed, so a late
                        // message never touches a closed screen's window.
                        if (context != null && context instanceof Activity) {
                            Activity activity = (Activity) context;
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                dialog.dismiss();
                            }
                        }
                        break;
                }
            }
        };
        public ProgressBar progressBar;
        public TextView progressText;
        /**
         * Assigned in showDownloadDialog before the download starts. The handler uses it and both
         * views, so all three must be set before any message can arrive.
         */
        public MaterialDialog dialog;

        public final static int MSG_PROGRESS = 1;
        public final static int MSG_DISMISS = 2;
        /**
         * Percentage written by the worker thread and read by the handler on the UI thread.
         */
        public int progress;

        public String savePath = "";
        public String downloadUrl = "";
        public String fileName = "";

        /**
         * Checked before each read. Once it is true the loop stops and both streams are closed,
         * but no dismiss message and no listener callback is sent.
         */
        public boolean cancelled = false;
        public final Context context;


        /**
         * Constructing the task starts all the work: it inflates and shows the dialog, then
         * launches the download thread. It must therefore be called on the UI thread with a
         * context that can host a dialog.
         */
        public DownloadTask2(Context context, String downloadUrl, String fileName, String savePath, Downloader.DownloadListener listener) {
            this.context = context;
            this.downloadUrl = downloadUrl;
            this.fileName = fileName;
            this.savePath = savePath;
            showDownloadDialog(listener);
        }

        //下载文件
        private void downloadFile(final Downloader.DownloadListener listener) {
            // Listener callbacks run on this worker thread, while UI updates go through the
            // handler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //初始化网络请求相关
                    URL url;
                    HttpURLConnection conn = null;
                    InputStream in = null;
                    FileOutputStream out = null;
                    boolean reported = false;
                    try {
                        //判断SD卡是否存在
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            // Reached only while external storage is mounted. Otherwise the thread
                            // ends with no message and no callback, and the dialog stays open.
                            File dir = new File(savePath);
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            //初始化url
                            url = new URL(downloadUrl);
                            //下载文件
                            conn = (HttpURLConnection) url.openConnection();
                            conn.connect();
                            //用于获取输入流
                            in = conn.getInputStream();
                            //根据响应获取文件大小 用于更新ProgressBar的进度
                            int fileSize = conn.getContentLength();
                            //下载到SD卡中
                            File file = new File(savePath, fileName);
                            // FileOutputStream truncates any existing file at savePath/fileName.
                            out = new FileOutputStream(file);
                            byte[] bytes = new byte[1024 * 8];
                            int readLength = 0; //已下载长度
                            int len = 0;    //每次读取长度
                            //每次读取文件内容写入输出流中
                            while (!cancelled) {
                                // read returns -1 at end of stream. That value is still added to
                                // readLength, and a progress message is sent, before the end check
                                // below.
                                len = in.read(bytes);
                                //实时更新已下载长度 用于更新进度
                                readLength += len;
                                //更新UI
                                progress = fileSize > 0 ? (int) (((float) readLength / fileSize) * 100) : 0;
                                // Example: 4096 of 16384 bytes gives 25. getContentLength returns
                                // -1 when the length is unknown, and progress then stays 0.
                                handler.sendEmptyMessage(MSG_PROGRESS);
                                //读到流的末尾
                                if (len < 0) {
                                    handler.sendEmptyMessage(MSG_DISMISS);
                                    // Marks success as reported, so that if closing the streams
                                    // just after this throws, the catch block does not also report
                                    // a failure.
                                    reported = true;
                                    if (listener != null) {
                                        listener.onDownloadSuccess();
                                    }
                                    break;
                                }
                                //写入文件中
                                out.write(bytes, 0, len);
                            }
                            // Closed here on the normal path. The finally block closes them again
                            // and ignores any error from that second close.
                            out.close();
                            in.close();
                        }
                    } catch (Exception e) {
                        // Errors are printed, the dialog is closed and the listener is told,
                        // unless success was already reported.
                        e.printStackTrace();
                        handler.sendEmptyMessage(MSG_DISMISS);
                        if (listener != null && !reported) {
                            listener.onDownloadFailed();
                        }
                    } finally {
                        try {
                            if (in != null)
                                in.close();
                        } catch (IOException ignored) {
                        }
                        try {
                            if (out != null)
                                out.close();
                        } catch (IOException ignored) {
                        }
                        // Releases the connection whether the loop finished, was cancelled or
                        // threw.
                        if (conn != null) {
                            conn.disconnect();
                        }
                    }
                }
            }).start();

        }


        /**
         * The layout is inflated with no parent, which is what the lint suppression covers. The
         * dialog cannot be cancelled by the user, so it closes only through MSG_DISMISS. The views
         * are found before downloadFile starts because the handler writes to them on the first
         * progress message.
         */
        public void showDownloadDialog(Downloader.DownloadListener listener) {
            //初始化弹出窗口
            @SuppressLint("InflateParams") View view = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_archive_download, null);
            dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cancelOnTouchOutside(false);
            dialog.setContentView(view);
            progressBar = view.findViewById(R.id.id_progress);
            progressText = view.findViewById(R.id.id_progress_num);
            dialog.show();
            //开始下载
            downloadFile(listener);
        }

    }
}
