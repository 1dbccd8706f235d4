package com.mitanor.market.utils.apk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.mitanor.market.service.MitanorAccessibilityService;
import com.mitanor.market.ui.activity.install.InstallActivity;
import com.mitanor.market.utils.BfUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class ApkManager {
    public static final String TAG = "Apk";
    public static ApkManager instance;
    public static Context context;
    public Map<String, BpkInfo> packages = new HashMap<>();

    public static void setContext(Context context) {
        ApkManager.context = context;
    }

    public static boolean matchesPattern(Pattern pattern, File dir, String name) {
        return pattern.matcher(name).matches();
    }

    public static void launchApp(Context context, String packageName) {
        if (context == null || packageName == null || packageName.isEmpty()) {
            return;
        }

        PackageManager packageManager = context.getPackageManager();
        try {
            Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
            } else {
                Log.e(TAG, "无法启动");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "e>>>>" + e.toString());
        }
    }

    public static ApkManager getInstance() {
        if (instance == null) {
            instance = new ApkManager();
        }
        return instance;
    }

    public void loadInstalledPackages() {
        synchronized (ApkManager.class) {

            PackageManager pm = context.getPackageManager();
            int sdkVer = Build.VERSION.SDK_INT;
            int flags = PackageManager.GET_PERMISSIONS
                    | (sdkVer >= Build.VERSION_CODES.P
                    ? PackageManager.GET_SIGNING_CERTIFICATES | PackageManager.GET_SIGNATURES
                    : PackageManager.GET_SIGNATURES);
            List<PackageInfo> packageInfos = pm.getInstalledPackages(flags);
            for (int i = 0; i < packageInfos.size(); i++) {
                PackageInfo pak = packageInfos.get(i);
                if ((pak.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    packages.put(pak.packageName, new BpkInfo(pak));
                }
            }
        }
    }

    public final boolean isGameApp(PackageInfo pak, ApplicationInfo appinfo) {
        String libDir = appinfo.nativeLibraryDir;
        if (TextUtils.isEmpty(libDir)) {
            libDir = resolveNativeLibDir(appinfo);
        }

        if (TextUtils.isEmpty(libDir))
            return false;

        boolean isGame =
                new File(libDir, "libunity.so").exists()//unity引擎
                        || new File(libDir, "libqkcheck.so").exists()
                        || new File(libDir, "libspeedup.so").exists()
                        || new File(libDir, "libUE4.so").exists() //UE4
                        || new File(libDir, "libegret.so").exists() //egret
                        || new File(libDir, "libcocos2d.so").exists() || new File(libDir, "libcocos2dlua.so").exists() || new File(libDir, "libcocos2djs.so").exists()          //cocos
                        || new File(libDir, "libguangyv.so").exists()
                        || new File(libDir, "libgodot.so").exists()  //godot 游戏引擎
                        || new File(libDir, "libCryEngine.so").exists()  //cryengine 游戏引擎
                        || new File(libDir, "libmonogame.so").exists()   //monogame 游戏引擎
                        || new File(libDir, "libgdx.so").exists()      //libGDX 游戏引擎
                        || new File(libDir, "libcorona.so").exists() //corona-sdk 游戏引擎
                        || new File(libDir, "libgame.so").exists()
                        || new File(libDir, "libXBFX_jni.so").exists()
                        || new File(libDir, "libopenal32.so").exists()
                        || new File(libDir, "libfmodex.so").exists()
                        || new File(libDir, "libNimble.so").exists()
                        || new File(libDir, "libwotblitz.so").exists()
                        // react native 需要同时存在 libreact_debug.so
                        || (new File(libDir, "libreactnativejni.so").exists() &&
                        new File(libDir, "libreact_debug.so").exists())
                        || pak.packageName.startsWith("air.com.lunime.")
                        || pak.packageName.startsWith("com.funnygames.")
                        || TextUtils.equals(pak.packageName, "bin.mt.plus")
                        || TextUtils.equals(pak.packageName, "cn.ccspeed.hw")
                        || hasCocos2dLib(libDir);

        return isGame;
    }

    public void addPackage(String pkg) {
        try {
            PackageInfo pak = context.getPackageManager().getPackageInfo(pkg, 0);
            packages.put(pkg, new BpkInfo(pak));
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    public void removePackage(String pkg) {
        packages.remove(pkg);
    }

    public BpkInfo getPackage(String pkg) {
        return packages.get(pkg);
    }

    public PackageInfo getPackageInfo2(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        BpkInfo mpak = packages.get(packageName);
        return mpak != null ? mpak.info : null;
    }

    public void openApp(Context atyCtxt, String packageName) {
        launchApp(atyCtxt, packageName);
    }

    public void openGameDetail(Context context, String packageName, String gameId) {
        String uri = "jingyun://game/detail?game_id=" + gameId;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
            context.startActivity(intent);
        } else {
            launchApp(context, packageName);
        }
    }

    public void installApk(String filePath) {
        File file = new File(filePath);
        String ext = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        if (ext.equals("xapk") || ext.equals("sapk") || ext.equals("apks")) {
            Intent intent = new Intent(context, InstallActivity.class);
            intent.putExtra("app_file_path", filePath);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        else
        {
            installWithSystemInstaller(filePath);
        }
    }


    public void installWithSystemInstaller(String appPath) {
        //确保允许安装
        try {
            Runtime.getRuntime().exec("chmod 777 " + appPath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            Uri uri = BfUtils.fileToUri(new File(appPath));
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            List<ResolveInfo> resolveLists = context.getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // 然后全部授权
            for (ResolveInfo resolveInfo : resolveLists) {
                String packageName = resolveInfo.activityInfo.packageName;
                context.grantUriPermission(
                        packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String resolveNativeLibDir(ApplicationInfo appinfo) {
        String libDir = "";

        String publicSourceDir = appinfo.sourceDir;
        if (TextUtils.isEmpty(publicSourceDir)) {
            publicSourceDir = appinfo.publicSourceDir;
        }

        if (TextUtils.isEmpty(publicSourceDir))
            return libDir;

        String libDirArm64 = publicSourceDir.replaceAll("/base.apk", "/lib/arm64");
        if (new File(libDirArm64).exists())
            return libDirArm64;

        String libDirArm = publicSourceDir.replaceAll("/base.apk", "/lib/arm");
        if (new File(libDirArm).exists())
            return libDirArm;

        return libDir;
    }

    public void uninstallApp(String pkgName) {
        MitanorAccessibilityService.actionType = 3;
        Uri packageURI = Uri.parse("package:" + pkgName);
        Intent intent = new Intent(Intent.ACTION_DELETE, packageURI);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final boolean hasCocos2dLib(String dir) {
        File libDir = new File(dir);
        if (libDir.exists() && libDir.isDirectory()) {
            Pattern pattern = Pattern.compile("^libcocos2d.*\\.so$");
            File[] cocos2dLibs = libDir.listFiles((dir1, name) -> matchesPattern(pattern, dir1, name));
            return cocos2dLibs != null && cocos2dLibs.length > 0;
        }
        return false;
    }
}
