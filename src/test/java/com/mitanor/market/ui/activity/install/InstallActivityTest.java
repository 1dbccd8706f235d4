package com.mitanor.market.ui.activity.install;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.arialyy.aria.core.download.DownloadEntity;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.market.Screens;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.service.ExtractIntentService;
import com.mitanor.market.install.receiver.InstallReceiver;
import com.mitanor.market.utils.apk.ApkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A downloaded XAPK goes from ApkManager.installApk (what every download button calls on a finished file) to
 * InstallActivity, which writes its split APKs into a PackageInstaller session and commits it; the system's answer
 * comes back to the screen through InstallReceiver. A plain APK goes to the system's installer; a zip game is
 * extracted (APK and data pack) by ExtractIntentService, which hands the APK on.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallActivityTest {

    @Before
    public void setUp() {
        // FileProvider keeps the roots it read first for the JVM; each test has its own storage dirs.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    private static InstallActivity openInstaller(File xapk) throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        ApkManager.getInstance().installApk(xapk.getPath());
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InstallActivity.class.getName(), open.getComponent().getClassName());
        InstallActivity screen = Robolectric.buildActivity(InstallActivity.class, open).setup().get();
        PackageInstaller pi = ctx.getPackageManager().getPackageInstaller();
        Screens.idleUntil(() -> !pi.getAllSessions().isEmpty());
        return screen;
    }

    /** What the system does with the committed session's status receiver: fill the result in and send it. */
    private static void deliver(Intent result) throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent same = new Intent(InstallReceiver.ACTION_DELIVER_PI_EVENT).setPackage(ctx.getPackageName());
        PendingIntent.getBroadcast(ctx, 0, same, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE).send(ctx, 0, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File xapk() throws Exception {
        File xapk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "game.xapk");
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(xapk))) {
            z.putNextEntry(new ZipEntry("base.apk")); z.write(new byte[]{1, 2, 3}); z.closeEntry();
            z.putNextEntry(new ZipEntry("split_config.arm64_v8a.apk")); z.write(new byte[]{4}); z.closeEntry();
        }
        return xapk;
    }

    @Test
    public void xapkIsInstalledInOneSessionAndTheAppCanBeStarted() throws Exception {
        InstallActivity screen = openInstaller(xapk());
        PackageInstaller.SessionInfo session = RuntimeEnvironment.getApplication().getPackageManager().getPackageInstaller().getAllSessions().get(0);
        deliver(new Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS)
                .putExtra(PackageInstaller.EXTRA_SESSION_ID, session.getSessionId()).putExtra(PackageInstaller.EXTRA_PACKAGE_NAME, "com.example.game"));
        assertEquals("安装成功...", screen.binding.installerHint.getText().toString());
        assertEquals("启动", screen.binding.openBtn.getText().toString());
        assertEquals("com.example.game", screen.installedPackageName);
    }

    @Test
    public void failedSessionShowsWhyAndOffersRetry() throws Exception {
        InstallActivity screen = openInstaller(xapk());
        int id = RuntimeEnvironment.getApplication().getPackageManager().getPackageInstaller().getAllSessions().get(0).getSessionId();
        deliver(new Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
                .putExtra(PackageInstaller.EXTRA_SESSION_ID, id).putExtra(InstallReceiver.EXTRA_LEGACY_STATUS, -25)
                .putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, "INSTALL_FAILED_VERSION_DOWNGRADE: older"));
        assertEquals("与已安装的应用冲突，请先卸载旧版本", screen.binding.installerHint.getText().toString());
        assertEquals("重试", screen.binding.openBtn.getText().toString());
    }

    @Test
    public void plainApkGoesToTheSystemInstaller() throws Exception {
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "game.apk");
        java.nio.file.Files.write(apk.toPath(), new byte[]{1, 2, 3});
        ApkManager.getInstance().installApk(apk.getPath());
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/vnd.android.package-archive", open.getType());
    }

    @Test
    public void zipGameIsExtractedAndItsApkInstalled() throws Exception {
        File zip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "racer.zip");
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(zip))) {
            z.putNextEntry(new ZipEntry("racer.apk")); z.write(new byte[]{1, 2, 3}); z.closeEntry();
            z.putNextEntry(new ZipEntry("Android/obb/com.example.racer/main.1.com.example.racer.obb")); z.write(new byte[]{7, 8}); z.closeEntry();
        }
        AppJson app = new AppJson();
        app.setId(2);
        app.setPackge("com.example.racer");
        app.setExt("zip");
        DownloadEntity task = new DownloadEntity();
        task.setFilePath(zip.getPath());
        task.setStr(GsonUtils.toJson(app));
        // What the download button does with a finished zip download.
        ExtractIntentService.startExtract(RuntimeEnvironment.getApplication(), task);
        Intent extract = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(ExtractIntentService.class, extract).create().get().onHandleIntent(extract);

        File obb = new File(Environment.getExternalStorageDirectory(), "Android/obb/com.example.racer");
        assertArrayEquals(new byte[]{7, 8}, java.nio.file.Files.readAllBytes(new File(obb, "main.1.com.example.racer.obb").toPath()));
        assertArrayEquals(new byte[]{1, 2, 3}, java.nio.file.Files.readAllBytes(new File(obb, "racer.apk").toPath()));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
