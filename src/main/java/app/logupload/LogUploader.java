/*
 * Sends the newest daily log file, other than today's, to a ReportClient and then prunes the
 * directory. startUpload runs uploadLogs on a new thread through UploadTask. uploadLogs is
 * synchronized, so two runs on one uploader never overlap. Files are ranked by name alone, so the
 * newest file is found only when names sort in date order, like the yyyyMMdd.log name built for
 * today. The chosen file's text is wrapped by buildErrorJson and passed to logCollect. The result
 * decides whether that file is deleted along with every earlier one, or only the earlier ones are.
 */
package app.logupload;

import app.util.FileUtils;

import report2.ReportClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志自动上传器,日志文件按天滚动，自动上传当天以外最新一天的日志文件
 */

public final class LogUploader {
    public File logDir = null;
    public ReportClient listener = null;

    public LogUploader(String logDir, ReportClient listener) {
        this.logDir = new File(logDir);
        this.listener = listener;
    }

    public static void runUpload(LogUploader uploader) throws JSONException {
        uploader.uploadLogs();
    }

    public final void startUpload() {
        Runnable uploadTask = new UploadTask(this);
        new Thread(uploadTask).start();
    }

    /**
     * 上传当天以外最新的日志文件；上传成功后删除它及更早的文件，失败时只删除更早的文件。
     *
     * @throws org.json.JSONException
     */
    public final synchronized void uploadLogs() throws JSONException {
        if (logDir == null) {
            return;
        }
        if (!logDir.exists() || !logDir.isDirectory() || logDir.list().length == 0) {
            return;
        }
        List<String> fileNames = new ArrayList<String>();
        for (String name : logDir.list()) {
            fileNames.add(name);
        }
        // The sort is by name, so the last entry is the newest day only when names follow the
        // yyyyMMdd.log pattern.
        Collections.sort(fileNames);

        String lastFileName = fileNames.get(fileNames.size() - 1);
        // Worked case: files A < B < T, where T is today's name. lastFileName becomes B and the
        // count drops to 2, so today's file is never deleted. On success A and B are removed. On
        // failure only A is removed.
        int fileSizeToDelete = fileNames.size();
        Date today = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String todayFileName = simpleDateFormat.format(today) + ".log";
        if (lastFileName.equals(todayFileName)) {
            // If today's file is the only one, there is nothing older to upload.
            if (fileNames.size() < 2) {
                return;
            }
            lastFileName = fileNames.get(fileNames.size() - 2);
            fileSizeToDelete--;
        }
        String fileText = FileUtils.readFileText(new File(logDir, lastFileName).getAbsolutePath());
        String errorMsg = buildErrorJson(fileText);
        boolean pushSuccess = listener.logCollect(errorMsg);
        // The uploaded file is the last index in the delete range, so shrinking the count by one
        // keeps it for a later retry.
        if (!pushSuccess) {
            fileSizeToDelete--;
        }
        for (int i = 0; i < fileSizeToDelete; i++) {
            String name = fileNames.get(i);
            File iFile = new File(logDir, name);
            iFile.delete();
        }
    }

    public static String buildErrorJson(String desc) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "id");
            jsonObject.put("error", desc);
        } catch (Exception e) {
            // If building the JSON fails, an empty string is returned instead of throwing.
            return "";
        }
        return jsonObject.toString();
    }
}
