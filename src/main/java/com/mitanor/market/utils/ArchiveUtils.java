/*
 * Passes game save archives to the component com.mitanor.archiver.sdk.BfArchiveActivity inside a
 * game's package, either for export or for import, and shows a message dialog that cannot be
 * cancelled when that component is missing. Each entry point first resolves an explicit Intent to
 * that class with queryIntentActivities. If nothing resolves, a package lookup decides between the
 * "not installed" and "not supported" messages. Export grants read and write access to a
 * FileProvider URI and starts the component for a result. Import grants read access and starts the
 * component in a new task. getArchiveFile builds the local zip path from an archive's time and id.
 */
package com.mitanor.market.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.storage2.DateTimeUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ArchiveUtils {

    /**
     * 导出存档
     *
     * @param activity        上下文
     * @param archiveFile     存档文件
     * @param archiveName     存档名称
     * @param archiveDate     存档时间（毫秒）
     * @param gamePackge      游戏包名
     * @param isFileFilter    是否过滤导出文件
     * @param gameArchivePath 导出文件路径列表的json字符串
     */
    public static void exportArchive(Activity activity, File archiveFile, String archiveName, long archiveDate, String gamePackge, boolean isFileFilter, String gameArchivePath) {
        // The authority is the app package name plus ".FileProvider", and it must match the
        // provider the app declares for this file.
        Uri fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", archiveFile);
        Intent exportIntent = new Intent();
        exportIntent.setComponent(new ComponentName(gamePackge, "com.mitanor.archiver.sdk.BfArchiveActivity"));
        // An empty list means the package has no such component or is not installed; the else
        // branch tells these two cases apart.
        List<ResolveInfo> listIntentActivities = activity.getPackageManager().queryIntentActivities(exportIntent, 0);
        if (listIntentActivities.size() > 0) {
            // Access is granted only after the component is found, and it covers both reading and
            // writing the URI for the game package.
            activity.grantUriPermission(gamePackge, fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            exportIntent.putExtra("operation_type", "export");
            exportIntent.putExtra("archiveName", archiveName);
            // archiveDate is already in milliseconds here, while importArchive multiplies its
            // stored seconds by 1000.
            exportIntent.putExtra("archiveDate", DateTimeUtils.formatDateTimeMillis(archiveDate));
            // gameArchivePath is a JSON array of strings, so ["a","b"] becomes a two-element list;
            // the cast uses the ArrayList that Gson creates for a List type.
            List<String> packageList = GsonUtils.fromJson(gameArchivePath, new TypeToken<List<String>>() {
            }.getType());
            exportIntent.putExtra("exportFileFilter", isFileFilter);
            exportIntent.putStringArrayListExtra("exportFilePath", (ArrayList<String>) packageList);
            exportIntent.putExtra("filePathUri", fileUri);
            // Request code 1001 lets the calling activity's onActivityResult recognise the export
            // result.
            activity.startActivityForResult(exportIntent, 1001);
        } else {
            PackageInfo packInfo = null;
            try {
                // For a package that is not installed this throws NameNotFoundException, which
                // leaves packInfo null and selects the not-installed message.
                packInfo = activity.getPackageManager().getPackageInfo(gamePackge, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (packInfo == null) {
                showMessageDialog(activity, "您还未安装该游戏，请下载游戏后再上传存档！");
                return;
            }
            showMessageDialog(activity, "您安装的游戏不支持存档功能，请重新下载并安装该游戏。");
        }
    }

    /**
     * Runs the same component check without the package lookup, so a game that is not installed
     * also gets the not-supported dialog and a false result.
     */
    public static boolean isArchiveSupported(Context context, String gamePackge) {
        Intent exportIntent = new Intent();
        exportIntent.setComponent(new ComponentName(gamePackge, "com.mitanor.archiver.sdk.BfArchiveActivity"));
        List<ResolveInfo> listIntentActivities = context.getPackageManager().queryIntentActivities(exportIntent, 0);
        if (listIntentActivities.size() == 0) {
            showMessageDialog(context, "您安装的游戏不支持存档功能，请重新下载并安装该游戏。");
            return false;
        }
        return true;
    }

    /**
     * 导入存档
     *
     * @param context     上下文
     * @param fileUri     存档文件Uri
     * @param packgeName  游戏包名
     * @param archiveInfo 存档信息
     */
    public static void importArchive(Context context, Uri fileUri, String packgeName, ArchiveInfo archiveInfo) {
        FileStorageUtils.ensureDir(context.getExternalFilesDir("archive"));
        Intent importIntent = new Intent();
        importIntent.setComponent(new ComponentName(packgeName, "com.mitanor.archiver.sdk.BfArchiveActivity"));
        // Read access is granted before the component lookup, so it is given even when the game
        // later turns out to lack archive support.
        context.grantUriPermission(packgeName, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // NEW_TASK is required because context need not be an Activity when starting one.
        importIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List<ResolveInfo> listIntentActivities = context.getPackageManager().queryIntentActivities(importIntent, 0);
        if (listIntentActivities.size() > 0) {
            importIntent.putExtra("operation_type", "import");
            importIntent.putExtra("archiveName", archiveInfo.getArchiveName());
            importIntent.putExtra("archiveDescription", archiveInfo.getArchiveDesc());
            importIntent.putExtra("filePathUri", fileUri);
            importIntent.putExtra("versionCode", archiveInfo.getArchiveVersionCode());
            importIntent.putExtra("versionName", archiveInfo.getArchiveName());
            // getArchiveTime is treated as seconds here; for example, 90 becomes 90000 ms before
            // formatting.
            importIntent.putExtra("archiveDate", DateTimeUtils.formatDateTimeMillis(archiveInfo.getArchiveTime() * 1000L));
            // If the launch fails, the code shows the not-supported dialog and does not rethrow.
            try {
                context.startActivity(importIntent);
            } catch (Exception e) {
                showMessageDialog(context, "您安装的游戏不支持存档功能，请重新下载并安装该游戏。");
            }
        } else {
            PackageInfo packInfo = null;
            try {
                packInfo = context.getPackageManager().getPackageInfo(packgeName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (packInfo == null) {
                showMessageDialog(context, "您还未安装该游戏，请下载游戏后再使用存档！");
                return;
            }
            showMessageDialog(context, "您安装的游戏不支持存档功能，请重新下载并安装该游戏。");
        }
    }

    /**
     * 获取存档文件实例
     */
    public static File getArchiveFile(Context context, ArchiveInfo archiveInfo) {
        // The name is time_id.zip, so time 1700 with id 5 gives 1700_5.zip in the app's external
        // "archive" directory; the File is neither created nor checked.
        String zipName = archiveInfo.getArchiveTime() + "_" + archiveInfo.getId() + ".zip";
        String zipFilePath = context.getExternalFilesDir("archive").getAbsolutePath() + File.separator + zipName;
        return new File(zipFilePath);
    }

    /**
     * 展示普通消息弹窗
     */
    public static void showMessageDialog(Context context, String message) {
        // A new dialog_import_archive view is inflated for each message. The dialog ignores back
        // presses and outside touches, so the cancel button is its way out.
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_import_archive, null, false);
        MaterialDialog materialDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cancelOnTouchOutside(false);
        materialDialog.setContentView(rootView);
        TextView idContent = rootView.findViewById(R.id.idContent);
        TextView idCancelBtn = rootView.findViewById(R.id.idCancelbtn);
        idContent.setText(message);
        // Debouncing ignores rapid repeat taps on the cancel button.
        ClickUtils.applySingleDebouncing(idCancelBtn, v -> {
            dismissDialog(materialDialog,v);
        });
        materialDialog.show();
    }

    /**
     * Dismisses the given dialog; the cancel button's listener calls it.
     */
    public static void dismissDialog(MaterialDialog materialDialog,View v){
        materialDialog.dismiss();
    }
}
