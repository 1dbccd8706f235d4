/*
 * Installs apps either by handing a single .apk file to the system installer activity or by
 * streaming the APK entries of an archive into a PackageInstaller session and committing it. The
 * constructor builds one PackageInstaller and one SessionParams that every later install call
 * reuses. install reads entries through the ApkSource kept in the source field, writes each .apk
 * entry into the session, extracts obb entries from zip sources, then commits with a broadcast
 * PendingIntent that receives the result. installAsync runs the same path on an AsyncTask.
 */
package app.install;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;

import androidx.annotation.RequiresApi;

import app.apk.ApkSource;
import app.apk.ApkSourceBuilder;
import app.apk.ZipFileApkSource;

import app.util.IoUtils;

import com.mitanor.market.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;

/**
 * PackageInstaller sessions exist only from API 21, hence the Lollipop requirement.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class SessionInstaller extends AbstractInstaller {

    public PackageInstaller installer;
    //创建安装会话的参数
    public PackageInstaller.SessionParams sessionParams;
    public ApkSource source;

    public SessionInstaller(Context context) {
        super(context);

        installer = context.getPackageManager().getPackageInstaller();
        // MODE_FULL_INSTALL makes each commit replace the whole app instead of adding splits to an
        // installed one.
        sessionParams = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        //安装位置由系统自动决定
        sessionParams.setInstallLocation(0);
        // setInstallReason exists only from API 26, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sessionParams.setInstallReason(PackageManager.INSTALL_REASON_USER);
        }
    }


    /**
     * 安装入口
     */
    @Override
    public void install(String apk) throws Exception {
        File file = new File(apk);
        // The suffix test is case-sensitive, so a path ending in .APK goes through the session
        // path instead.
        if (file.getName().endsWith(".apk")) {
            openApk(file);
            return;
        }

        PackageInstaller.Session session = null;
        try {
            //创建一个安装会话
            int sessionId = installer.createSession(sessionParams);
            session = installer.openSession(sessionId);

            source = new ApkSourceBuilder(context).setFile(new File(apk)).build();
            // Session file names come from this counter, which rises only for .apk entries:
            // base.apk, x.obb, split.apk become 0.apk and 1.apk.
            int index = 0;
            while (source.findNextApk()) {
                if (source.getEntryName().toLowerCase().endsWith(".apk")) {
                    // Passing the entry size lets the session reserve space, and fsync forces the
                    // written bytes to storage before the session is committed.
                    try (InputStream is = source.openStream();
                         OutputStream os = session.openWrite(String.format("%d.apk", index++), 0, source.getEntrySize())) {
                        IoUtils.copyStreamLarge(is, os);
                        session.fsync(os);
                    }
                } else if (source.getEntryName().toLowerCase().endsWith("obb")) {
                    // OBB files are extracted only from zip-backed sources; other sources skip
                    // these entries.
                    if (source instanceof ZipFileApkSource) {
                        ZipFileApkSource zipFileApkSource = (ZipFileApkSource) source;
                        final ZipEntry obbEntry = zipFileApkSource.getEntry();
                        if (obbEntry.getName().toLowerCase().endsWith("obb")) {
                            final String dataObbDir = context.getExternalFilesDir(null).getAbsolutePath() + File.separator;
                            // For example, an entry named ../../x.obb resolves outside the
                            // directory, fails the prefix check and is not written.
                            File obbDst = new File(dataObbDir, obbEntry.getName());
                            //条目名不得跳出目标目录
                            if (obbDst.getCanonicalPath().startsWith(new File(dataObbDir).getCanonicalPath() + File.separator)
                                    && FileUtils.resetFile(obbDst)) {
                                try (InputStream is = zipFileApkSource.openStream();
                                     OutputStream fos = new FileOutputStream(obbDst)) {
                                    IoUtils.copyStreamLarge(is, fos);
                                }
                            }
                        }
                    }
                }
            }

            Intent intent = new Intent("com.install.action.RootlessSaiPiBroadcastReceiver.ACTION_DELIVER_PI_EVENT");
            // Explicit, so that the mutable PendingIntent below is allowed from Android 14.
            intent.setPackage(context.getPackageName());
            int flags = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Apps targeting Android 12 must state PendingIntent mutability. It must be mutable:
                // the system fills the session status extras into it.
                flags |= PendingIntent.FLAG_MUTABLE;
            }
            // Request code 0 with the same Intent yields the same PendingIntent on every install,
            // so all commits report to one receiver action.
            PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, flags);
            session.commit(pi.getIntentSender());
            // source is closed here only after commit succeeds; any earlier failure goes to the
            // catch block.
            source.close();
        } catch (Exception e) {
            //失败时放弃会话并释放数据
            if (session != null) {
                session.abandon();
            }
            if (source != null) {
                source.close();
            }
            // The exception is rethrown after cleanup so callers still see the failure.
            throw e;
        }

    }


    //释放数据
    public void close() {
        if (source != null) {
            try {
                source.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //用系统安装器打开apk
    public final void openApk(File file) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setDataAndType(FileUtils.getFileUri(context, file),
                "application/vnd.android.package-archive");
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(installIntent);
    }

    //异步安装
    public void installAsync(String apk) {
        File file = new File(apk);
        if (file.getName().endsWith(".apk")) {
            openApk(file);
            return;
        }
        // Non-.apk paths run install on an AsyncTask worker thread; any exception there is only
        // printed.
        new InstallTask().execute(apk);
    }

    /**
     * Install Task
     */
    public class InstallTask extends AsyncTask<String, String, Integer> {

        @Override
        public Integer doInBackground(String... strings) {
            try {
                SessionInstaller.this.install(strings[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // No result value is produced, and onPostExecute ignores it.
            return null;
        }

        @Override
        public void onPostExecute(Integer result) {
        }
    }
}
