/*
 * Downloads the file for one DLTask over HttpURLConnection, writing into the task's local file and
 * keeping DlAppInfo's byte counters current. start first makes the parent directory and resets the
 * resolved URL to the download URL. It then does nothing if the file already has the total size,
 * resumes with a Range request if the file is partly there, and otherwise downloads from scratch.
 * newConn follows redirects by hand up to configure.maxRedirect and checks that the status fits
 * the mode: 200 for a fresh download, 206 for a resume. Both transfer loops append block by block,
 * call onReceive after each block and stop on cancellation. Failures go to task.onError, and most
 * are also reported to analytics.
 */
package me.brisaren.dl.net;

import android.content.Context;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import me.brisaren.dl.common.DL;
import me.brisaren.dl.common.DlListener;
import me.brisaren.dl.exception.DLException;

public class DLHttp {
    private DLTask task;

    public DLHttp(DLTask task){
        this.task=task;
    }
    public void start() {

        // Without the parent directory no output stream can be opened, so the task fails with
        // CreateLocalDir before any network work.
        if(!mkdir()){
            task.onError(DlListener.Error.CreateLocalDir);
            return;
        }
        // The resolved URL is reset on each start, so redirects are followed again from the
        // original link rather than from a URL left by an earlier attempt.
        task.dlAppInfo.setRealUrl(task.dlAppInfo.getDownloadUrl());
        File mark = new File(task.dlAppInfo.getLocalFile());
        // A file whose length equals getTotalBytes returns with no callbacks. Any other non-empty
        // length, even one larger than the total, resumes. A missing or empty file starts a new
        // download.
        if (mark.exists() && new File(task.dlAppInfo.getLocalFile()).length() == task.dlAppInfo.getTotalBytes()) {
            return;
        } else if (mark.exists() && new File(task.dlAppInfo.getLocalFile()).length() != 0) {
            resumeDownload();
        } else {
            newDownload();
        }

    }

    /**
     * Returns true when the parent directory already exists or mkdirs creates it, and false only
     * when creation fails.
     */
    private boolean mkdir(){
        File parent=new File(task.dlAppInfo.getLocalFile()).getParentFile();
        boolean result=true;
        if(!parent.exists()&&!parent.mkdirs()){
            Logger.e("创建文件夹失败:%s",parent.getAbsolutePath());
            result=false;
        }
        return result;
    }
    private HttpURLConnection newConn(boolean isResum) throws IOException,DLException {

        HttpURLConnection conn;
        // The counter is reset on every call, so each connection attempt gets the full redirect
        // budget.
        task.dlAppInfo.setRedirectCount(0);

        // Each pass opens one connection to the current resolved URL. The loop ends by returning a
        // usable connection, by throwing, or by using up the redirect count.
        while (task.dlAppInfo.getRedirectCount() < task.configure.maxRedirect) {
            conn = (HttpURLConnection) new URL(task.dlAppInfo.getRealUrl()).openConnection();
            // Automatic following is off so each hop can be counted and logged, and so the Range
            // header is sent again on the next request.
            conn.setInstanceFollowRedirects(false);
            conn.setConnectTimeout(task.configure.connectTimeOut);
            conn.setReadTimeout(task.configure.readTimeOut);
            conn.setUseCaches(false);
            for(DLHeader header:task.configure.headers){
                conn.addRequestProperty(header.key,header.value);
            }
            if (isResum) {
                // The range starts at the bytes already counted: 1,000,000 bytes on disk gives
                // "bytes=1000000-".
                conn.addRequestProperty("Range", "bytes=" + task.dlAppInfo.getReceivedBytes() + "-");
            }
            int statusCode = conn.getResponseCode();
            switch (statusCode) {
                case HttpURLConnection.HTTP_OK:
                    // 出错了，是否应该删除已下载的内容？
                    if (isResum) {
                        Logger.e("下载全新文件状态码错误.app:%s,链接:%s,状态码:%d",task.dlAppInfo.getPackge(),task.dlAppInfo.getDownloadUrl(),statusCode);
                        DL.getInstance();
                        Context applicationContext = DL.context;
                        MobclickAgent.reportError(applicationContext, "下载全新文件状态码错误.app:" + task.dlAppInfo.getPackge() + ",链接:" + task.dlAppInfo.getDownloadUrl() + ",状态码:" + statusCode);
                        conn.disconnect();
                        throw new DLException("Response code error", DlListener.Error.ResponseCode);
                    }
                    return conn;
                case HttpURLConnection.HTTP_PARTIAL:
                    // A 206 when no range was asked for is rejected the same way.
                    if (!isResum) {
                        DL.getInstance();
                        Context applicationContext = DL.context;
                        MobclickAgent.reportError(applicationContext, "断点续传文件错误.app:" + task.dlAppInfo.getPackge() + "链接:" + task.dlAppInfo.getDownloadUrl() + ",状态码:" + statusCode);
                        Logger.e("断点续传文件错误.链接:%s,状态码:%d", task.dlAppInfo.getDownloadUrl(), statusCode);
                        conn.disconnect();
                        throw new DLException("Response code error", DlListener.Error.ResponseCode);
                    }
                    return conn;
                case HttpURLConnection.HTTP_MOVED_PERM:
                case HttpURLConnection.HTTP_MOVED_TEMP:
                case HttpURLConnection.HTTP_SEE_OTHER:
                case HttpURLConnection.HTTP_NOT_MODIFIED:
                    // All four of these status codes are handled as redirects through their
                    // Location header.
                    String nextUrl = conn.getHeaderField("location");
                    conn.disconnect();
                    if (!TextUtils.isEmpty(nextUrl)) {
                        Logger.d("下载app:%s,由原始链接:%s,重定向至:%s,第%d次重定向",task.dlAppInfo.getPackge(),task.dlAppInfo.getRealUrl(), nextUrl, task.dlAppInfo.getRedirectCount());
                        task.dlAppInfo.setRedirectCount(task.dlAppInfo.getRedirectCount() + 1);
                        // The location is resolved against the current URL, so a relative value
                        // such as c.apk replaces only the last path segment.
                        task.dlAppInfo.setRealUrl(new URL(new URL(task.dlAppInfo.getRealUrl()), nextUrl).toString());
                    } else {
                        DL.getInstance();
                        Context applicationContext = DL.context;
                        MobclickAgent.reportError(applicationContext, "下载app:" + task.dlAppInfo.getPackge() + ".Can not obtain real url from location in header! .链接:" + task.dlAppInfo.getDownloadUrl());
                        // The connection was already disconnected above, so the throw needs no
                        // cleanup here.
                        throw new DLException("Can not obtain real url from location in header.", DlListener.Error.UnhandledRedirect);

                    }
                    break;
                // Any other status, such as 404 or 500, fails the task with ResponseCode.
                default:
                    Logger.e("下载app:[%s]状态码错误.链接:%s,状态码:%d", task.dlAppInfo.getPackge(), task.dlAppInfo.getDownloadUrl(), statusCode);
                    DL.getInstance();
                    Context applicationContext = DL.context;
                    MobclickAgent.reportError(applicationContext, "下载app:" + task.dlAppInfo.getPackge() + ".状态码错误.链接:" + task.dlAppInfo.getDownloadUrl() + ",状态码:" + statusCode);
                    conn.disconnect();
                    throw new DLException("Response code error", DlListener.Error.ResponseCode);
            }

        }

        // Reached only when the count reaches maxRedirect. With maxRedirect 5, five connections
        // that all redirect end here. With 0, no connection is made at all.
        DL.getInstance();
        Context applicationContext = DL.context;
        MobclickAgent.reportError(applicationContext, "下载app:" + task.dlAppInfo.getPackge() + ".重定超出次数的最后一次链接--->" + task.dlAppInfo.getRealUrl());
        throw new DLException("Redirect Count to Max!", DlListener.Error.RedirectMax);
    }

    private void resumeDownload() {
        HttpURLConnection conn = null;
        InputStream input = null;
        FileOutputStream output = null;
        // The counter is seeded from the file length, so the Range header and progress continue
        // from what is on disk.
        task.dlAppInfo.setReceivedBytes(new File(task.dlAppInfo.getLocalFile()).length());
        try {
            conn = newConn(true);
            long receiveSize;
            try {
                // For a 206 this is the length of the remaining part. A missing header makes
                // Long.valueOf throw NumberFormatException, which becomes a FileSize error.
                receiveSize = Long.valueOf(conn.getHeaderField("Content-Length"));
            } catch (NumberFormatException e) {
                throw new DLException("Download FileSize Error!", DlListener.Error.FileSize);
            }
            // A zero-length body is rejected before any stream is opened.
            if (receiveSize == 0) {
                // Server Bug!
                DL.getInstance();
                Context applicationContext = DL.context;
                MobclickAgent.reportError(applicationContext, "下载app:" + task.dlAppInfo.getPackge() + ".Download FileSize Error!" + DlListener.Error.FileSize);
                throw new DLException("Download FileSize Error!", DlListener.Error.FileSize);
            }
            input = conn.getInputStream();
            // Append mode makes the new bytes follow the ones already in the file.
            output = new FileOutputStream(task.dlAppInfo.getLocalFile(), true);
            // 状态跟踪
            byte[] buffer = new byte[task.configure.bigBlockSize];
            while (true) {

                // read fills up to bigBlockSize bytes and returns -1 only at the end of the body.
                int len = input.read(buffer);
                if (len==-1) {
                    break;
                }
                output.write(buffer, 0, len);
                task.dlAppInfo.setReceivedBytes(task.dlAppInfo.getReceivedBytes() + len);
                task.dlAppInfo.setCurTaskReceiveBytes(task.dlAppInfo.getCurTaskReceiveBytes()+len);
                // Called after both counters are updated, so listeners see the new totals for each
                // block.
                task.onReceive();

                // Cancellation is checked only after a block is written, so a pause keeps every
                // byte so far and leaves a partial file for the next resume.
                if (task.isCancelled()) {
                    task.onPause();
                    break;
                }

            }
            // Runs on normal end and on pause. An exception skips it, but the streams are still
            // closed in finally.
            output.flush();

        } catch (IOException e) {
            // Covers connect, read and write failures, all reported as OpenConnect.
            task.onError(DlListener.Error.OpenConnect);
            DL.getInstance();
            Context applicationContext = DL.context;
            MobclickAgent.reportError(applicationContext, e);
        } catch (DLException e) {
            // The exception's own code, such as ResponseCode, FileSize or RedirectMax, is passed
            // on.
            task.onError(e.code);
        } finally {
            // Errors while closing are ignored, so cleanup never replaces the error already
            // reported.
            try {
                if (conn != null) conn.disconnect();
                if (output != null) output.close();
                if (input != null) input.close();
            } catch (Exception e) {
            }
        }
    }

    private void newDownload() {
        HttpURLConnection conn = null;
        InputStream input = null;
        FileOutputStream output = null;
        try {
            // Grants read permission to every user, not only the owner. If the file does not exist
            // yet, the call changes nothing.
            new File(task.dlAppInfo.getLocalFile()).setReadable(true, false);
            // start sends only missing or empty files here, so this sets the counter to 0.
            task.dlAppInfo.setReceivedBytes(new File(task.dlAppInfo.getLocalFile()).length());
            conn = newConn(false);

            long receiveSize ;
            try {
                receiveSize= Long.valueOf(conn.getHeaderField("Content-Length"));
            }catch (java.lang.NumberFormatException e){
                DL.getInstance();
                Context applicationContext = DL.context;
                MobclickAgent.reportError(applicationContext, "下载app:" + task.dlAppInfo.getPackge() + ".Download FileSize Error! （NumberFormatException）" + DlListener.Error.FileSize);
                throw new DLException("Download FileSize Error!", DlListener.Error.FileSize);
            }
            if (receiveSize == 0) {
                // Server Bug!
                DL.getInstance();
                Context applicationContext = DL.context;
                MobclickAgent.reportError(applicationContext, "下载app:" + task.dlAppInfo.getPackge() + ".Download FileSize Error! （receiveSize == 0）" + DlListener.Error.FileSize);
                throw new DLException("Download FileSize Error!", DlListener.Error.FileSize);
            }
            input = conn.getInputStream();
            // Append mode matches resumeDownload, but the file is empty or missing here, so
            // writing starts at the beginning.
            output = new FileOutputStream(task.dlAppInfo.getLocalFile(), true);

            // 状态跟踪
            byte[] buffer = new byte[task.configure.bigBlockSize];
            while (true) {
                int len = input.read(buffer);
                if (len==-1) {
                    break;
                }
                output.write(buffer, 0, len);
                task.dlAppInfo.setReceivedBytes(task.dlAppInfo.getReceivedBytes() + len);
                task.dlAppInfo.setCurTaskReceiveBytes(task.dlAppInfo.getCurTaskReceiveBytes()+len);
                task.onReceive();

                // Same pause rule as in resumeDownload: bytes written so far stay on disk for a
                // later resume.
                if (task.isCancelled()) {
                    task.onPause();
                    break;
                }
            }
            output.flush();

        } catch (IOException e) {
            DL.getInstance();
            Context applicationContext = DL.context;
            MobclickAgent.reportError(applicationContext, e);
            task.onError(DlListener.Error.OpenConnect);
        } catch (DLException e) {
            // 无论，任何异常出现，都不影响已现在的文件，只等之后的下载才删除、覆盖等
            task.onError(e.code);
        } finally {
            try {
                // Cleanup mirrors resumeDownload; close failures are ignored.
                if (conn != null) conn.disconnect();
                if (output != null) output.close();
                if (input != null) input.close();
            } catch (Exception e) {
            }
        }
    }
}
