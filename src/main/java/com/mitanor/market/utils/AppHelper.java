/*
 * Static helpers that scan shared storage for APK and split-package archives, read package details
 * from archive files or installed apps, check install and OBB folder access, and report storage
 * use. queryLocalApkList drives the scan: it queries MediaStore, filters rows by suffix and by
 * whether the file exists, and fills each AppInfo through AppUtils.getApkInfo or, when that
 * throws, the reflective parseApkInfo. When install or OBB access is missing, the access checks
 * show a warning dialog on the current activity, and the OBB dialog's button leads into
 * requestObbAccess. Storage figures arrive through StorageStatsCallback, and only on Android 8.0
 * and later.
 */
package com.mitanor.market.utils;

import app.util.core.PermissionUtils2;

import app.constants.AppConstants;

import android.Manifest;
import android.app.Activity;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.AppUtils;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.AppInfo;
import com.mitanor.market.widget.CommonDialogs;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AppHelper {
    public static final String TAG = "AppHelper";
    /**
     * 本地APK扫描的Projection
     */
    public static final String[] PROJECTION = new String[]{
            MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.TITLE};

    /**
     * Returns the scanned archives newest-modified first, or an empty list when the resolver gives
     * no cursor. Only entries whose type is apk get package details; other archive types keep the
     * MediaStore title as their name and carry only id, path, size and type.
     */
    public static List<AppInfo> queryLocalApkList() {
        List<AppInfo> appList = new ArrayList<>();

        // The LIKE filter is only a coarse pre-filter on the external files table; rows are
        // checked again below against AppConstants.APK_EXTENSIONS, so a suffix must pass both
        // checks to be listed.
        Cursor cursor = MyApp.getInstance2().getApplicationContext()
                .getContentResolver().query(
                        MediaStore.Files.getContentUri("external"),
                        PROJECTION,
                        "(_data LIKE '%.apks' or _data LIKE '%.xapk' or _data LIKE '%.apk' or _data LIKE '%.sapk')",
                        null, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
                // 文件路径
                String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                // endsWithAny is case-sensitive, so the result depends on exactly how
                // AppConstants.APK_EXTENSIONS is written.
                if (filePath == null || !endsWithAny(AppConstants.APK_EXTENSIONS, filePath)) {
                    continue;
                }

                File file = new File(filePath);
                // MediaStore can still list files that were deleted or moved, so rows without a
                // regular file on disk are skipped.
                if (!file.exists() || !file.isFile()) {
                    continue;
                }
                // 标题
                String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE));
                // 文件类型
                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE));
                // 文件大小
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));

                // 拼凑出appInfo
                AppInfo appInfo = new AppInfo();
                appInfo.setId(id);
                appInfo.setFilePath(filePath);
                appInfo.setSize(size);
                // Type is the text after the last dot, for example /sdcard/Download/game.v2.xapk
                // gives xapk; a path with no dot gives an empty type.
                appInfo.setType(filePath.lastIndexOf(".") >= 0 ? filePath.substring(filePath.lastIndexOf(".") + 1) : "");
                appInfo.setName(title);
                // Lower-casing lets a .APK file take the parsing path too, but only if it already
                // passed the case-sensitive suffix filter.
                if (TextUtils.equals(appInfo.getType().toLowerCase(), "apk")) {
                    try {
                        // 先用AppUtils解析apk信息，失败时改用PackageParser解析
                        AppUtils.AppInfo apkInfo = AppUtils.getApkInfo(filePath);
                        // A null result is not treated as a failure: the entry keeps only its
                        // MediaStore data, and the reflective fallback is not tried.
                        if (apkInfo != null) {
                            appInfo.setVersionName(TextUtils.isEmpty(apkInfo.getVersionName()) ? "未知" : apkInfo.getVersionName());
                            String packageName = apkInfo.getPackageName();
                            appInfo.setPackageName(packageName);
                            appInfo.setVersionCode(apkInfo.getVersionCode());
                            appInfo.setInstalled(AppUtils.isAppInstalled(packageName));
                            if (apkInfo.getIcon() != null) {
                                appInfo.setIcon(apkInfo.getIcon());
                            }
                            if (!TextUtils.isEmpty(apkInfo.getName())) {
                                appInfo.setName(apkInfo.getName());
                            }
                            appInfo.setMinSdkVersion(apkInfo.getMinSdkVersion());
                        }
                    } catch (Exception e) {
                        // Fallback when AppUtils throws. parseApkInfo returns null on failure, and
                        // the entry is then still added with MediaStore data only; it fills only
                        // the icon and name, so version code and minimum SDK are not set on this
                        // path.
                        AppInfo info = parseApkInfo(MyApp.getInstance2(), filePath);
                        if (info != null) {
                            appInfo.setVersionName(TextUtils.isEmpty(info.getVersionName()) ? "未知" : info.getVersionName());
                            String packageName = info.getPackageName();
                            appInfo.setPackageName(packageName);
                            appInfo.setInstalled(AppUtils.isAppInstalled(packageName));
                            if (info.getIcon() != null) {
                                appInfo.setIcon(info.getIcon());
                            }
                            if (!TextUtils.isEmpty(info.getName())) {
                                appInfo.setName(info.getName());
                            }
                        }
                    }
                }
                appList.add(appInfo);
            }
            cursor.close();
        }

        return appList;
    }

    // 获取蓝牙名称
    public static String getBluetoothName() {
        // Returns an empty string when the device has no Bluetooth adapter.
        BluetoothAdapter myDevice = BluetoothAdapter.getDefaultAdapter();
        return myDevice == null ? "" : myDevice.getName();
    }

    /**
     * Linear, case-sensitive suffix test that stops at the first match. It returns false for an
     * empty array, and it throws if the array is null, or if target is null and the array is not
     * empty.
     */
    public static boolean endsWithAny(String[] suffixes, String target) {
        for (String suffix : suffixes) {
            if (target.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 请求obb目录权限
     * @param obbPath:obb的路径
     * @param currentActivity:当前界面
     */
    public static void requestObbAccess(String obbPath,Activity currentActivity){
        // Opens FileStorageUtils' directory picker on obbPath from the given activity.
        // isObbAccessReq reaches this through its warning dialog when no persisted grant matches
        // the OBB path.
        FileStorageUtils.openDirectoryPicker(
                obbPath,
                2,
                currentActivity,
                3003
        );
    }

    /**
     * android 8.0及之后使用StorageStatsManager获取应用存储占用
     */
    public static void queryStorageStatsIfSupported(String pkgName,StorageStatsCallback callback){
        // StorageStatsManager does not exist below Android 8.0, so there the call is skipped and
        // the callback never fires; callers must not wait on it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getStorageStats(pkgName,callback);
        }
    }

    /**
     * Receives the byte counts for one storage volume. getStorageStats may call it once for each
     * volume that yields statistics, or not at all.
     */
    public interface StorageStatsCallback {
        void onStorageStats(long cacheBytes, long dataBytes, long appBytes);
    }
    /**
     * 使用 PackageParser 解析APK
     */
    public static AppInfo parseApkInfo(Context context,String apkPath){
        AppInfo appInfo = null;
        try {
            Class<?> pkgParserCls = Class.forName("android.content.pm.PackageParser");
            DisplayMetrics metrics = new DisplayMetrics();
            metrics.setToDefaults();
            Constructor<?> constructor = pkgParserCls.getConstructor();
            Object packageParser = constructor.newInstance();

            //2. 调用 packageParser.parsePackage 解析包
            Method pkgParserMtd = pkgParserCls.getDeclaredMethod("parsePackage", File.class,int.class);
            File sourceFile = new File(apkPath);
            // The flag value is passed to parsePackage unchanged; the package object it returns
            // holds its ApplicationInfo in the field named applicationInfo, which is read next.
            Object pkg = pkgParserMtd.invoke(packageParser, sourceFile, 134217728);
            Field appInfoFld = pkg.getClass().getDeclaredField("applicationInfo");
            ApplicationInfo info = (ApplicationInfo) appInfoFld.get(pkg);

            //3. 调用 AssetManager.addAssetPath 方法，创建Resource获取Lable和图标
            Class<?> assetMagCls = Class.forName("android.content.res.AssetManager");
            Constructor<?> assetMagCt = assetMagCls.getConstructor((Class<?>[]) null);
            Object assertMag = assetMagCt.newInstance((Object[]) null);

            Method assetMag_addAssetPathMtd = assetMagCls.getDeclaredMethod("addAssetPath", String.class);
            // Adding the archive path makes this fresh AssetManager resolve resource ids from
            // inside the APK, so labelRes and icon below are looked up in the archive rather than
            // in this app.
            assetMag_addAssetPathMtd.invoke(assertMag, apkPath);

            Resources res = context.getResources();
            Constructor<?> resCt = Resources.class.getConstructor(
                    assertMag.getClass(),
                    res.getDisplayMetrics().getClass(),
                    res.getConfiguration().getClass());
            // Uses this app's display metrics and configuration, so the label and icon variants
            // picked are the ones that match the current device and locale.
            Resources apkRes = (Resources) resCt.newInstance(assertMag,res.getDisplayMetrics(),res.getConfiguration());

            CharSequence label = null;
            // A labelRes of 0 means there is no label resource; the name then stays unset and the
            // caller keeps its own name.
            if (info.labelRes != 0) {
                label = apkRes.getText(info.labelRes);
            }

            // Created only after the reflective setup succeeds, so any earlier failure returns
            // null; an exception while loading the icon returns this object with neither icon nor
            // name.
            appInfo = new AppInfo();
            if (info.icon != 0){
                appInfo.setIcon(apkRes.getDrawable(info.icon));
            }
            //命名
            if (label != null) {
                appInfo.setName(label.toString());
            }
        }catch (Exception e){
            LogUtils.eTag(TAG,"错误信息："+e.getMessage());
        }
        return appInfo;
    }

    /**
     * 判断OBB目录是否可用
     *
     * @return：true，已授权或无需授权；false，未授权
     */
    public static Boolean isObbAccessReq(String fileName) {
        // Only zip, apks and xapk, compared case-insensitively, are checked for OBB access; any
        // other extension, for example apk, returns true at once.
        String extension = DownloadUrlUtils.getFileExtension(fileName);
        //不是zip/apks/xapk就不需要检查
        if (!TextUtils.equals(extension.toLowerCase(), "zip")
                && !TextUtils.equals(extension.toLowerCase(), "apks")
                && !TextUtils.equals(extension.toLowerCase(), "xapk")) {
            return true;
        }
        //android 10之前不需要检查
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return true;
        }
        Context activity = MyApp.getInstance2().getApplicationContext();
        String obbPath = "";
        try {
            // Above API level 31 the app's own OBB directory is used as is. On API 29 to 31 every
            // occurrence of the package name is removed from the canonical path, so
            // …/Android/obb/<package> becomes …/Android/obb/, the shared OBB root.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {//当大于android12时，路径修改
                obbPath = activity.getObbDir().getAbsolutePath();
            } else {
                obbPath = activity.getObbDir().getCanonicalPath().replace(activity.getPackageName(), "");
            }
        } catch (IOException e) {
            // Resolving the canonical path touches the file system; if it fails, access is
            // reported as missing and no dialog is shown.
            return false;
        }
        // Looks for an already persisted grant that covers obbPath; null means no grant was found.
        Uri uri = FileStorageUtils.findPersistedUri(activity, obbPath, 0);

        //没有授权，先提醒用户
        if (uri == null) {
            // The dialog does not block, so this call still returns false at once; the caller has
            // to check again after the user grants access.
            Activity currentActivity = ActivityNavigator.getCurrentActivity();
            String finalObbPath = obbPath;
            CommonDialogs.showDefaultWarning(
                    currentActivity,
                    "安装提示",
                    "当前下载的游戏包含数据包，需允许星河市场使用Android/obb文件夹，才能保障游戏的正常下载与安装。",
                    null,
                    "去允许使用",
                    () -> requestObbAccess(finalObbPath,currentActivity));
        }
        return uri != null;
    }

    /**
     * 根据包名查询当前版本号
     */
    public static int getVersionCodeByPackage(final String pName){
        // -1 marks an empty name or a package that is not installed.
        int r = -1;
        if (TextUtils.isEmpty(pName)) return r;
        try {
            PackageInfo pInfo = Utils.getApp().getPackageManager().getPackageInfo(pName, 0);
            if (pInfo != null) r = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return r;
    }

    /**
     * 检查安装权限
     * @return true：已有安装权限；false：没有
     */
    public static Boolean checkInstallPermission() {
        // When the permission is missing, a warning dialog is shown on the current activity and
        // false is returned without waiting for the user.
        boolean flag = PermissionUtils2.hasPermission(MyApp.getInstance2().getApplicationContext(), Manifest.permission.REQUEST_INSTALL_PACKAGES);
        if (!flag) {
            CommonDialogs.showUnknownSourceWarning(ActivityNavigator.getCurrentActivity());
        }
        return flag;
    }

    //sd卡路径
    public static String getSdcardPath() {
        // Only MEDIA_MOUNTED counts as present, so a read-only mount also returns an empty string.
        boolean exist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (!exist) {
            Log.e(TAG, "SDCard is not mounted.");
            return "";
        } else {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
    }

    /**
     * 获取当前应用versionName
     */
    @NonNull
    public static String getAppVersionName() {
        // Empty string if the app's own package cannot be looked up.
        return getVersionNameByPackage(Utils.getApp().getPackageName());
    }

    /**
     * 获取当前应用versionCode int类型
     */
    public static int getAppVersionCode() {
        return getVersionCodeByPackage(Utils.getApp().getPackageName());
    }

    /**
     * 根据包名查找versionName
     */
    @NonNull
    public static String getVersionNameByPackage(final String pName){
        // Empty string for an empty name or a package that is not installed.
        String r = "";
        if (TextUtils.isEmpty(pName)) return r;
        try {
            PackageInfo pInfo = Utils.getApp().getPackageManager().getPackageInfo(pName, 0);
            if (pInfo != null) r = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return r;
    }

    /**
     * 根据安装包更新显示的基本信息
     */
    public static void fillAppInfoFromArchive(String archiveFilePath,AppInfo showEntity) {
        // Reads package details from an archive file without installing it; if the archive cannot
        // be parsed, showEntity is left unchanged.
        PackageManager packageManager = MyApp.getInstance2().getPackageManager();
        PackageInfo fullInfo = packageManager.getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);
        if (fullInfo != null) {
            ApplicationInfo appInfo = fullInfo.applicationInfo;
            String packageName = appInfo.packageName;
            showEntity.setVersionName(fullInfo.versionName);
            showEntity.setPackageName(packageName);
            boolean isInstalled = AppUtils.isAppInstalled(packageName);
            showEntity.setInstalled(isInstalled);
            // 先把 source dir改为安装包的路径，以便从安装包加载icon
            appInfo.sourceDir = archiveFilePath;
            appInfo.publicSourceDir = archiveFilePath;
            try {
                // android 9.0开始，VersonCode可以大于int最大值了，需要判断处理下
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    showEntity.setVersionCode(fullInfo.getLongVersionCode());
                } else {
                    showEntity.setVersionCode(fullInfo.versionCode);
                }

                // An installed package takes its icon from the installed copy. Otherwise loadIcon
                // reads the icon through the source dirs set above, so those two assignments must
                // come before this line.
                Drawable icon = isInstalled ? AppUtils.getAppIcon(packageName) : appInfo.loadIcon(packageManager);
                showEntity.setIcon(icon);

            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            } catch (NoSuchMethodError error) {
                Drawable icon = isInstalled ? AppUtils.getAppIcon(packageName) : appInfo.loadIcon(packageManager);
                showEntity.setIcon(icon);
            }
        }
    }

    /**
     * byte(字节)根据长度转成K、M、G
     *
     * @param bytes：文件长度
     */
    public static String formatFileSize(long bytes) {
        // Units step by 1024. The G and M branches keep up to two decimals, so 1572864 bytes gives
        // 1.5M and 1073741824 gives 1G. The K branch uses integer division, so 1536 bytes gives
        // 1K. Values under 1024, including negative ones, fall to plain bytes, for example -5B.
        String wholeUnit = "#.##";
        String result;
        DecimalFormat decimalFormat;
        if (bytes / 1024 / 1024 / 1024 > 0) {
            decimalFormat = new DecimalFormat(wholeUnit);
            result = decimalFormat.format(bytes * 1f / 1024 / 1024 / 1024) + "G";
        } else if (bytes / 1024 / 1024 > 0) {
            decimalFormat = new DecimalFormat(wholeUnit);
            result = decimalFormat.format(bytes * 1f / 1024 / 1024) + "M";

        } else if (bytes / 1024 > 0) {
            result = bytes / 1024 + "K";
        } else {
            result = bytes + "B";
        }
        return result;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void getStorageStats(String pkgName,StorageStatsCallback callback) {

        // Iterates every storage volume the device reports, so the callback can fire several
        // times, once for each volume with readable stats.
        StorageStatsManager stats =
                (StorageStatsManager) MyApp.getInstance2().getSystemService(Context.STORAGE_STATS_SERVICE);
        for (StorageVolume volume :
                ((StorageManager) MyApp.getInstance2().getSystemService(Context.STORAGE_SERVICE)).getStorageVolumes()) {
            String uuidStr = volume.getUuid();
            UUID uuid;
            try {
                // A null UUID string is mapped to StorageManager.UUID_DEFAULT, the primary volume;
                // a string that UUID.fromString rejects skips that volume.
                uuid = uuidStr == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidStr);
            } catch (IllegalArgumentException e) {
                continue;
            }
            StorageStats storageStats = null;
            try {
                // The uid is looked up again for each volume. An IOException leaves storageStats
                // null, so no callback is made for that volume.
                int uid=AppUtils.getAppUid(pkgName);
                storageStats = stats.queryStatsForUid(uuid, uid);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (callback != null && storageStats != null) {
                callback.onStorageStats(storageStats.getCacheBytes(), storageStats.getDataBytes(),
                        storageStats.getAppBytes());
            }
        }

    }

}
