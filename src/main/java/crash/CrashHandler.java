/*
 * Installs itself as the process-wide default uncaught-exception handler and, on a crash, records
 * package and device details, writes a plain-text crash log under the app's external files
 * directory, and posts a report to a feedback endpoint over OkHttp. Control runs from
 * uncaughtException to handleException, which fills deviceInfo and calls saveCrashLog. Every path
 * through saveCrashLog calls sendCrashReport when no report is in flight. uncaughtException then
 * closes all activities, starts a delayed process kill and forwards the crash to the previously
 * installed handler. init must run first, since these steps read the stored Context, and the
 * sending flag, last signature and last time are shared state guarded by lock.
 */
package crash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.repository.User;

import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import annotation.NotNull;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 全局异常捕获处理器（Android 客户端）。
 *
 * <p>捕获未处理异常后执行：保存本地崩溃日志 → 上报至服务器 → 关闭所有 Activity → 延迟杀进程。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "CrashHandler";

    public static final CrashHandler INSTANCE = new CrashHandler();

    /**
     * Per-thread flag set while uncaughtException runs; a crash raised again on the same thread
     * during handling is routed straight to initialHandler instead of repeating the whole
     * sequence.
     */
    public final ThreadLocal<Boolean> inHandler = new ThreadLocal<>();

    public Context context;
    /**
     * First handler seen by init across all calls; it is kept even if init runs again after
     * another handler has replaced this one, and it receives re-entrant crashes.
     */
    public Thread.UncaughtExceptionHandler initialHandler;
    /**
     * Handler that was the default at the most recent init call; each crash is forwarded to it
     * after this handler's own work.
     */
    public Thread.UncaughtExceptionHandler previousHandler;
    /**
     * Accumulates versionName, versionCode and every static Build field as text; entries persist
     * across crashes and a later value overwrites an earlier one under the same key.
     */
    public final Map<String, String> deviceInfo = new HashMap<>();
    @SuppressLint("SimpleDateFormat")
    public final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    /**
     * Unlocked quick check used by saveCrashLog to skip a send while one is in progress; the
     * authoritative test and update happen inside lock in sendCrashReport.
     */
    public volatile boolean sending;
    /**
     * Time and signature of the last accepted report, compared against minIntervalMillis to drop
     * repeats.
     */
    public long lastCrashTime;
    public String lastCrashMessage;
    public final Object lock = new Object();
    /**
     * 15000 ms: a crash with the same signature as the last accepted one is skipped if it occurs
     * less than 15 seconds later.
     */
    public final long minIntervalMillis = 15000L;

    public CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * A fresh client is built for each report, and sendCrashReport enqueues one call on it.
     */
    public final OkHttpClient createHttpClient() {
        return new OkHttpClient();
    }

    /**
     * Returns false for a null throwable or when collecting info or saving throws; otherwise true,
     * whether or not the file was written or the report sent.
     */
    public final boolean handleException(Throwable ex) {
        if (ex == null) return false;

        try {
            collectPackageInfo(context);
            saveCrashLog(ex);
        } catch (Throwable t) {
            Log.e(TAG, "handleException error", t);
            return false;
        }

        return true;
    }

    /**
     * Builds the map serialized into the report's content field: the user id parsed from the
     * stored userInfo JSON, or the not-logged-in marker when nothing is stored, a fixed
     * description, the full crash log and the shorter formatted exception text.
     */
    public final Map<String, String> buildReportParams(String crashLog, Throwable ex) {
        Map<String, String> params = new HashMap<>();

        String userInfo = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userInfo)) {
            User user = GsonUtils.fromJson(userInfo, User.class);
            params.put("userId", String.valueOf(user.getUserId()));
        } else {
            params.put("userId", "未登录");
        }

        params.put("desc", "APP崩溃日志上报");
        params.put("content", crashLog);

        String exceptionMessage = formatException(ex);
        params.put("exception", exceptionMessage);

        return params;
    }

    /**
     * Empty strings are replaced by the unknown marker so these fields never go out blank;
     * widevine is sent as a single space.
     */
    public final void addDeviceInfo(FormBody.Builder builder) {
        builder
                .add("version", defaultIfEmpty(AppUtils.getAppVersionName(), "未知"))
                .add("vercode", String.valueOf(AppUtils.getAppVersionCode()))
                .add("brand", defaultIfEmpty(DeviceUtils.getManufacturer(), "未知"))
                .add("device", defaultIfEmpty(DeviceUtils.getModel(), "未知"))
                .add("serial", defaultIfEmpty(DeviceUtils.getUniqueDeviceId(), "未知"))
                .add("osver", String.valueOf(DeviceUtils.getSDKVersionCode()))
                .add("widevine", " ");
    }

    /**
     * Reads this package's UM_CHANNEL meta-data, falling back to official when there is no
     * meta-data bundle, the key is absent, or the package lookup fails.
     */
    public final String getChannel() {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            return bundle != null ? bundle.getString("UM_CHANNEL", "official") : "official";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "official";
        }
    }

    public void init(Context context) {
        this.context = context;
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

        // Already the default handler: return without touching either saved handler, so repeated
        // init calls never make this object forward to itself.
        if (original == this) {
            return;
        }

        // Example: with handler A installed, the first init makes A both initial and previous; if
        // B later replaces this handler and init runs again, previous becomes B while initial
        // stays A.
        if (initialHandler == null) {
            initialHandler = original;
        }

        previousHandler = original;
        Thread.setDefaultUncaughtExceptionHandler(this);

        Log.i(TAG, "init: previous=" + (original == null ? "null" : original.getClass().getName()));
    }

    /**
     * Returns false when the connectivity service is unavailable, there is no active network, or
     * that network is not connected.
     */
    public final boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;

        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Follows getCause until it is null or returns the same throwable, giving the deepest cause; a
     * throwable with no cause is returned as is.
     */
    public final Throwable getRootCause(Throwable ex) {
        Throwable cause = ex;
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        return cause;
    }

    /**
     * Produces the shorter exception text for the report: the throwable's string and frames, then
     * only the direct cause and its frames, so deeper causes are left out. Returns an empty string
     * for null.
     */
    public final String formatException(Throwable ex) {
        if (ex == null) return "";

        StringBuilder sb = new StringBuilder();
        sb.append("ExceptionDetailed:\n");
        sb.append("====================Exception Info====================\n");
        sb.append(ex.toString()).append("\n");

        for (StackTraceElement element : ex.getStackTrace()) {
            sb.append(element.toString()).append("\n");
        }

        Throwable cause = ex.getCause();
        if (cause != null) {
            sb.append("【Caused by】: ").append(cause.toString()).append("\n");
            StackTraceElement[] causeTrace = cause.getStackTrace();
            for (StackTraceElement element : causeTrace) {
                sb.append(element.toString()).append("\n");
            }
        }

        sb.append("===================================================");
        return sb.toString();
    }

    /**
     * Builds the log text as one key=value line per deviceInfo entry followed by the stack trace,
     * writes it only when external storage is mounted, and returns the file name, or null when the
     * directory or file cannot be created or an error is thrown.
     */
    public final String saveCrashLog(Throwable ex) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key).append("=").append(value).append("\n");
        }

        String stackTrace;
        try (StringWriter stringWriter = new StringWriter();
             PrintWriter printWriter = new PrintWriter(stringWriter)) {
            // Prints the throwable's trace, then prints each cause along the chain in turn.
            ex.printStackTrace(printWriter);
            Throwable cause = ex.getCause();
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            stackTrace = stringWriter.toString();
        } catch (Exception e) {
            Log.e(TAG, "Error writing exception to string writer", e);
            stackTrace = "Failed to get exception stack trace";
        }
        sb.append(stackTrace);

        try {
            long timestamp = System.currentTimeMillis();
            String time = dateFormat.format(new Date());
            // Combines formatted local time with epoch milliseconds, as
            // crash-yyyy-MM-dd-HH-mm-ss-<millis>.log, so two crashes within the same second still
            // get distinct names.
            String fileName = "crash-" + time + "-" + timestamp + ".log";

            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File dir = new File(context.getExternalFilesDir(null), "crash");

                if (!dir.exists()) {
                    if (!dir.mkdirs()) {
                        Log.e(TAG, "Failed to create crash directory");
                        // The report is still attempted when the log cannot be stored, so a
                        // storage failure does not suppress it.
                        if (!sending) {
                            sendCrashReport(sb.toString(), ex);
                        }
                        return null;
                    }
                }

                File crashFile = new File(dir, fileName);
                if (!crashFile.exists()) {
                    if (!crashFile.createNewFile()) {
                        Log.e(TAG, "Failed to create crash file");
                        if (!sending) {
                            sendCrashReport(sb.toString(), ex);
                        }
                        return null;
                    }
                }

                try (FileOutputStream fos = new FileOutputStream(crashFile)) {
                    fos.write(sb.toString().getBytes());
                }
            }
            // Reached both after writing and when storage is not mounted, so the report is
            // attempted in either case.
            if (!sending) {
                sendCrashReport(sb.toString(), ex);
            }
            return fileName;
        } catch (Throwable e) {
            Log.e(TAG, "an error occurred while writing file...", e);
            // Wrapped because this catch is the last guard; a failure while reporting is logged
            // rather than thrown out of saveCrashLog.
            if (!sending) {
                try {
                    sendCrashReport(sb.toString(), ex);
                } catch (Throwable t) {
                    Log.e(TAG, "sendCrashReportToServer failed", t);
                }
            }
            return null;
        }
    }

    /**
     * Sends at most one report at a time and drops an identical crash repeated within
     * minIntervalMillis. Once sending is set to true, each later exit (no network, request
     * failure, response) must clear it, or every later report is skipped.
     */
    public final synchronized void sendCrashReport(String crashLog, Throwable ex) {
        String signature = buildSignature(ex);
        long now = System.currentTimeMillis();

        // Skip while a report is in flight, or when the same crash repeats within the interval.
        synchronized (lock) {
            if (sending) return;
            // Example: the same signature at t=0 and t=10000 ms is dropped because 10000 < 15000;
            // at t=16000 ms it is sent if nothing is in flight.
            if (TextUtils.equals(signature, lastCrashMessage) && now - lastCrashTime < minIntervalMillis) {
                return;
            }
            sending = true;
            lastCrashMessage = signature;
            lastCrashTime = now;
        }

        Map<String, String> params = buildReportParams(crashLog, ex);
        String channel = getChannel();

        // The map from buildReportParams travels as one JSON string in the content field, next to
        // a fixed type and the channel.
        FormBody.Builder formBody = new FormBody.Builder()
                .add("type", "8")
                .add("content", GsonUtils.toJson(params))
                .add("channel", channel);

        // Device fields are added only when the stored user-agreement flag is true; it reads as
        // false when unset.
        if (SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("key_user_agreement", false)) {
            addDeviceInfo(formBody);
        }

        FormBody body = formBody.build();

        // With no connection nothing is sent, and the flag is released so a later crash can
        // report.
        if (!isNetworkAvailable(context)) {
            synchronized (lock) {
                sending = false;
            }
            return;
        }

        OkHttpClient client = createHttpClient();
        Request request = new Request.Builder()
                .url("https://feedback.example/feedback_add")
                .post(body)
                .build();

        // The call is asynchronous: this method returns before the request completes, and the
        // callbacks run later on OkHttp's threads.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                synchronized (lock) {
                    sending = false;
                }
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                synchronized (lock) {
                    sending = false;
                }
                // Closed to release the connection; the status and body are not inspected.
                response.close();
            }
        });
    }

    /**
     * Builds the key used to spot repeated crashes: class name, message if any, up to five top
     * frames as |file:line:method, and |ROOT: with the root cause's class and message when it
     * differs. Example: a causeless exception with two frames gives
     * Name:msg|A.java:10:run|B.java:5:call.
     */
    public final String buildSignature(Throwable ex) {
        if (ex == null) return "null_exception";

        StringBuilder sb = new StringBuilder();
        sb.append(ex.getClass().getName());
        if (ex.getMessage() != null) {
            sb.append(":").append(ex.getMessage());
        }
        StackTraceElement[] stackTrace = ex.getStackTrace();
        int depth = Math.min(5, stackTrace.length);

        for (int i = 0; i < depth; i++) {
            StackTraceElement element = stackTrace[i];
            sb.append("|")
                    .append(element.getFileName())
                    .append(":")
                    .append(element.getLineNumber())
                    .append(":")
                    .append(element.getMethodName());
        }

        Throwable root = getRootCause(ex);
        if (root != ex && root != null) {
            sb.append("|ROOT:").append(root.getClass().getName());
            if (root.getMessage() != null) {
                sb.append(":").append(root.getMessage());
            }
        }

        return sb.toString();
    }

    public final String defaultIfEmpty(String value, String defaultStr) {
        return TextUtils.isEmpty(value) ? defaultStr : value;
    }

    /**
     * Sleeps three seconds, then kills this process, with System.exit(10) as a second path to
     * termination; an interrupt only cuts the wait short.
     */
    public static void killApp() {
        try {
            Thread.sleep(3000);
        } catch (InterruptedException ignore) {
        }

        Process.killProcess(Process.myPid());
        System.exit(10);
    }

    /**
     * Closes all activities, logging any failure, then runs killApp on a separate crash-exit
     * thread so the caller goes on to forward the crash without waiting for the sleep.
     */
    public final void finishAndExit() {
        try {
            ActivityUtils.finishAllActivities();
        } catch (Throwable t) {
            Log.e(TAG, "finishAllActivities failed", t);
        }

        new Thread(CrashHandler::killApp, "crash-exit").start();
    }

    /**
     * Records versionName (the text null when absent) and versionCode, then reads every declared
     * Build field reflectively as a static value; a field whose value is null or whose read fails
     * is logged and skipped without stopping the rest.
     */
    public void collectPackageInfo(Context context) {
        try {
            PackageInfo pi = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "an error occurred when collect package info", e);
        }

        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
                Log.e(TAG, "an error occurred when collect crash info", e);
            }
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Re-entered on the same thread: hand off to the first saved handler, or do nothing if
        // none was saved.
        if (Boolean.TRUE.equals(inHandler.get())) {
            if (initialHandler != null) {
                initialHandler.uncaughtException(thread, ex);
            }
            return;
        }

        inHandler.set(Boolean.TRUE);
        try {
            Log.e(TAG, "FATAL EXCEPTION: " + thread.getName(), ex);

            try {
                handleException(ex);
            } catch (Throwable t) {
                Log.e(TAG, "handleException failed", t);
            }

            // Runs even after handleException fails, so the process is scheduled to end either
            // way.
            finishAndExit();

            // Forwarded after this handler's own steps; skipped when the saved handler is this
            // object.
            if (previousHandler != null && previousHandler != this) {
                previousHandler.uncaughtException(thread, ex);
            }
        } catch (Throwable t) {
            Log.e(TAG, "uncaughtException failed", t);
        } finally {
            // Cleared in finally so the flag never outlives this call on a thread that is reused.
            inHandler.remove();
        }
    }
}
