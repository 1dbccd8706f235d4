package com.mitanor.market.ui.activity.install;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Looper;

import com.mitanor.market.Screens;
import com.mitanor.market.install.receiver.InstallReceiver;
import com.mitanor.market.utils.apk.ApkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A downloaded XAPK goes from ApkManager.installApk (what every download button calls on a finished file) to
 * InstallActivity, which writes its split APKs into a PackageInstaller session and commits it; the system's answer
 * comes back to the screen through InstallReceiver.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallActivityTest {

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
}
