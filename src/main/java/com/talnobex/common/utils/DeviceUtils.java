/*
 * Reads device, screen, SIM, network and hardware-address details through Android system services
 * and the Build fields, and returns them as strings or integer codes. Most getters cache their
 * answer in a public static field, either behind a matching isChecked flag or by treating a
 * sentinel such as 0, -1 or an empty string as "not read yet". Only the first call does the
 * lookup, and later calls return the stored value and log a cache hit. Failures are caught, logged
 * through DebugLog, and turned into a fallback value, so no getter throws. getOperator fills
 * operatorValue, which getOperatorType reads in place of querying the SIM again.
 */
package com.talnobex.common.utils;

import app.plugin.StringFogHelper;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.talnobex.aliagainstcheatingId.AliAgainstId;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * @description 获取设备信息
 */

public class DeviceUtils {


    public static String androidId = "";//AndroidId
    public static String deviceVendor = "";//设备品牌
    public static String deviceModel = "";//设备型号
    /**
     * Zero, or any non-positive value, means the density has not been read; getDeviceDensity keeps
     * retrying until it gets a positive value.
     */
    public static float deviceDensity = 0;//设备像素密度
    /**
     * The sentinel -1 makes getDeviceType compute the value; after a successful read it holds 1 or
     * 2.
     */
    public static int deviceType = -1;//设备类型
    /**
     * Written only by getOperator and read first by getOperatorType, so calling getOperator
     * earlier saves getOperatorType a SIM query.
     */
    public static String operatorValue = "";//SIM卡运营商类型编号
    public static String deviceManufacturer = "";//设备生产厂商
    public static String deviceDisplay = "";//设备显示名
    public static String deviceFingerprint = "";//设备指纹
    public static String deviceBoard = "";//设备Board名
    public static String deviceResolutionWH = "";//设备分辨率宽高
    public static String deviceResolutionHW = "";//设备分辨率高宽
    public static String macAddress = "";//mac地址
    /**
     * Starts as null, unlike the other string caches, so a failed first lookup in getMEID caches
     * and returns null.
     */
    public static String meid = null;//设备标识码(双卡双待手机可能多个，这里只取一个)
    public static String deviceHardware = "";//设备Hardware名
    public static String imsi = "";//国际移动用户识别码

    /**
     * Each flag is set after the first lookup whether or not it succeeded, so a failed read is
     * never retried while the process lives.
     */
    public static boolean isCheckedMacAddress = false;
    public static boolean isCheckedAndroidId = false;
    public static boolean isCheckedDeviceModel = false;
    public static boolean isCheckedDeviceVendor = false;
    public static boolean isCheckedMeid = false;
    public static boolean isCheckedDeviceDisplay = false;
    public static boolean isCheckedDeviceManufacturer = false;
    public static boolean isCheckedDeviceFingerprint = false;
    public static boolean isCheckedDeviceBoard = false;
    public static boolean isCheckedDeviceHardware = false;
    public static boolean isCheckedImsi = false;


    /**
     * Joins the arguments in order using StringBuffer.append(Object), so a null element appears as
     * the text "null"; for example (1080, sep, 2340) gives "1080" + sep + "2340". If the array
     * itself is null, the length access throws, the error is logged and "" is returned.
     */
    public static String concatString(Object... params) {
        try {
            StringBuffer uuid = new StringBuffer();
            for (int i = 0; i < params.length; i++) {
                Object param = params[i];
                uuid.append(param);
            }
            return uuid.toString();
        } catch (Throwable e) {
            DebugLog.common_w(StringFogHelper.decrypt("dpodbuTusjoh!fssps-") + params + StringFogHelper.decrypt("-") + e);
        }
        return "";
    }


    /**
     * 获取AndroidId
     */
    public static String getAndroidId(Context context) {

        // Starting from the cached value means an exception during the lookup stores that value
        // again, which is "" on the first call.
        String result = androidId;

        if (!isCheckedAndroidId) {
            DebugLog.common_debug(StringFogHelper.decrypt("ep!hfuBoespjeJe>>>>?"));
            long timeStart = Utils.getElapsedRealTime();
            try {
                // A null from the settings provider is turned into "", so callers never see null
                // from this method.
                result = Settings.Secure.getString(context.getContentResolver(), StringFogHelper.decrypt("boespje`je"));
                if (result == null) {
                    result = "";
                }
            } catch (Throwable e) {
                DebugLog.common_w(StringFogHelper.decrypt("hfuBoespjeJe!gbjm!") + e);
            }
            // Lookups that take longer than 10 by Utils.getElapsedRealTime are logged as warnings;
            // the value is still cached.
            long timeCost = Utils.getElapsedRealTime() - timeStart;
            if (timeCost > 10) DebugLog.common_w(StringFogHelper.decrypt("hfuBoespjeJe!") + timeCost + StringFogHelper.decrypt("!nt"));

            androidId = result;
            isCheckedAndroidId = true;
        } else {
            DebugLog.common_debug(StringFogHelper.decrypt("hfuBoespjeJe!dbdif!wbmje-boespjeJe"), androidId);
        }

        return result;
    }

    /**
     * 获取设备品牌
     */
    public static String getDeviceVendor() {

        // If the charset conversion below throws, result stays at the previous cache ("" at
        // first), and the flag still locks that value in.
        String result = deviceVendor;
        if (!isCheckedDeviceVendor) {
            DebugLog.common_debug(StringFogHelper.decrypt("ep!hfuEfwjdfWfoeps>>>>>?"));
            try {
                // Re-encodes the BRAND string: it turns the text into bytes with one decrypted
                // charset name and builds a new String with another. An unknown charset name
                // throws and is caught.
                result = new String(android.os.Build.BRAND.getBytes(StringFogHelper.decrypt("hcl")), StringFogHelper.decrypt("vug.9"));
            } catch (Throwable e) {
                DebugLog.common_w(StringFogHelper.decrypt("hfuEfwjdfWfoeps!gbjm-") + e);
            }
            deviceVendor = result;
            isCheckedDeviceVendor = true;
        } else {
            DebugLog.common_debug(StringFogHelper.decrypt("hfuEfwjdfWfoeps!dbdif!wbmje-efwjdfWfoeps"), deviceVendor);
        }
        return result;
    }

    /**
     * 获取设备型号
     */
    public static String getDeviceModel() {

        String result = deviceModel;
        if (!isCheckedDeviceModel) {
            DebugLog.common_debug(StringFogHelper.decrypt("ep!hfuEfwjdfNpefm>>>>>?"));
            try {
                // Uses the same byte round trip as getDeviceVendor, with the same result on
                // failure.
                result = new String(android.os.Build.MODEL.getBytes(StringFogHelper.decrypt("hcl")), StringFogHelper.decrypt("vug.9"));
            } catch (Throwable e) {
                DebugLog.common_w(StringFogHelper.decrypt("hfuEfwjdfNpefm!gbjm-") + e);
            }
            deviceModel = result;
            isCheckedDeviceModel = true;
        } else {
            DebugLog.common_debug(StringFogHelper.decrypt("hfuEfwjdfNpefm!dbdif!wbmje-efwjdfNpefm"), deviceModel);
        }

        return result;
    }

    /**
     * 获取设备屏幕像素密度
     */
    public static float getDeviceDensity(Context context) {

        // The cache check is value <= 0, not a flag, so a failed read (value still 0) is tried
        // again on the next call.
        float value = deviceDensity;
        if (value <= 0) {
            DebugLog.common_debug(StringFogHelper.decrypt("ep!hfuEfwjdfEfotjuz>>>>>?"));
            try {
                value = context.getResources().getDisplayMetrics().density;
            } catch (Throwable e) {
                DebugLog.common_debug(StringFogHelper.decrypt("hfuEfotjuz!gbjm!") + e);
            }

            deviceDensity = value;

        } else {
            DebugLog.common_debug(StringFogHelper.decrypt("hfuEfwjdfEfotjuz!dbdif!wbmje-efwjdfEfotjuz"), "" + deviceDensity);
        }
        return value;

    }


    /**
     * 获取设备当前屏幕方显示方向
     */
    public static int getDeviceOrientation(Context context) {
        // Maps LANDSCAPE to 1 and PORTRAIT to 2; any other orientation value, or an exception,
        // also yields 2.
        try {
            Configuration configuration = context.getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                return 1;
            } else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
                return 2;
            }
        } catch (Throwable e) {
            DebugLog.common_w(StringFogHelper.decrypt("hfuEfwjdfPsjfoubujpo!gbjm!") + e);
        }
        return 2;
    }

    /**
     * 获取设备分辨率
     */
    public static String getDeviceResolution(Context context, boolean isReversalWH) {
        // There are two separate caches, one for each flag value. Each is filled on the first call
        // with that flag and is never refreshed, so a rotation after that call does not change the
        // stored string.
        try {

            // With the flag set, the string is width then height in the orientation current on the
            // first call. For example, 2340 wide by 1080 tall in landscape gives "2340" +
            // separator + "1080".
            if (isReversalWH) {

                String resolution = deviceResolutionWH;

                if (TextUtils.isEmpty(resolution)) {

                    DebugLog.common_debug(StringFogHelper.decrypt("ep!hfuEfwjdfSftpmvujpo.efwjdfSftpmvujpoXI>>>>>?"));

                    DisplayMetrics dm = context.getResources().getDisplayMetrics();
                    // The separator is a decrypted string put between the two numbers.
                    resolution = DeviceUtils.concatString(dm.widthPixels, StringFogHelper.decrypt("y"), dm.heightPixels);

                    deviceResolutionWH = resolution;

                } else {
                    DebugLog.common_debug(StringFogHelper.decrypt("hfuEfwjdfSftpmvujpo!dbdif!wbmje-efwjdfSftpmvujpoXI"), deviceResolutionWH);
                }

                return deviceResolutionWH;

            }

            // Without the flag, the shorter side always comes first, so the string does not depend
            // on orientation.
            String resolution = deviceResolutionHW;

            if (TextUtils.isEmpty(resolution)) {

                DebugLog.common_debug(StringFogHelper.decrypt("ep!hfuEfwjdfSftpmvujpo.efwjdfSftpmvujpoIX>>>>>?"));

                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                final int width = dm.widthPixels;
                final int height = dm.heightPixels;
                // For example, 2340x1080 in landscape takes this branch and gives "1080" +
                // separator + "2340". Portrait 1080x2340 takes the other branch and produces the
                // same text. A square screen also lands here.
                if (width >= height) {
                    resolution = DeviceUtils.concatString(height, StringFogHelper.decrypt("y"), dm.widthPixels);
                } else {
                    resolution = DeviceUtils.concatString(width, StringFogHelper.decrypt("y"), dm.heightPixels);
                }

                deviceResolutionHW = resolution;

            } else {
                DebugLog.common_debug(StringFogHelper.decrypt("hfuEfwjdfSftpmvujpo!dbdif!wbmje-efwjdfSftpmvujpoIX"), deviceResolutionHW);
            }

            return deviceResolutionHW;

        } catch (Throwable e) {
            DebugLog.common_w(StringFogHelper.decrypt("hfuSftpmvujpo!fssps;") + e);
        }
        // Reached only when an exception escapes; nothing is cached, so the next call tries again.
        return "";
    }


    /**
     * 获取设备当前屏幕方显示宽 像素
     */
    public static int getWindowWidth(Context context) {
        // Read fresh on every call, not cached, so it follows the current orientation; it returns
        // 0 if the resources cannot be read.
        int width = 0;
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            width = dm.widthPixels; // 获得屏幕宽
        } catch (Throwable e) {
            DebugLog.common_w(StringFogHelper.decrypt("hfuXjoepxXjeui!gbjm!") + e);
        }

        return width;
    }

    /**
     * 获取设备当前屏幕方显示高 像素
     */
    public static int getWindowHeight(Context context) {
        // Like getWindowWidth, this is uncached and returns 0 on failure.
        int height = 0;
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            height = dm.heightPixels; // 获得屏幕高
        } catch (Throwable e) {
            DebugLog.common_w(StringFogHelper.decrypt("hfuXjoepxIfjhiu!fssps-") + e);
        }
        return height;

    }

    /**
     * 获取设备当前屏幕方显示高 dp
     */
    public static float getWindowHeightDp(Context context) {
        float fval = 0.0f;
        // A non-positive density, as getDeviceDensity returns on failure, is replaced by 1 so the
        // pixel value is used unscaled rather than dividing by zero.
        float scale = getDeviceDensity(context);
        if (scale <= 0.0f) {
            scale = 1.0f;
        }
        // Pixels over density plus 0.5. For example, 2340 px at density 3.0 gives 780.5. Casting
        // the float to int then rounds px/density to the nearest whole dp.
        fval = 0.5f + getWindowHeight(context) / scale;
        return fval;

    }


    /**
     * 获取设备当前屏幕方显示宽 dp
     */
    public static float getWindowWidthDp(Context context) {
        float fval = 0.0f;
        // Uses the same density guard as getWindowHeightDp.
        float scale = getDeviceDensity(context);
        if (scale <= 0.0f) {
            scale = 1.0f;
        }
        // For example, 1080 px at density 2.75 gives about 392.7 + 0.5 = 393.2.
        fval = 0.5f + getWindowWidth(context) / scale;
        return fval;


    }


    /**
     * 获取设备标识码(双卡双待手机可能多个，这里只取一个)
     */
    public static String getMEID(Context context) {

        // The first call queries the device id from TelephonyManager. If that is empty, it reads a
        // decrypted key from Settings.Secure; a final null becomes "". The result is cached behind
        // isCheckedMeid even if an exception left it null.
        String result = meid;

        if (!isCheckedMeid) {
            DebugLog.common_debug(StringFogHelper.decrypt("ep!hfuNFJE>>>>?"));

            long timeStart = Utils.getElapsedRealTime();
            try {
                // The system service is looked up by a decrypted name and cast to
                // TelephonyManager. A null or wrong service throws and is caught below.
                TelephonyManager manager = (TelephonyManager) context.getSystemService(StringFogHelper.decrypt("qipof"));
                result = manager.getDeviceId();
                //取不到设备标识码时改用AndroidId
                if (TextUtils.isEmpty(result)) {
                    // Uses the application context's content resolver here, while getAndroidId
                    // uses the given context directly.
                    result = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), StringFogHelper.decrypt("boespje`je"));
                }
                if (result == null) {
                    result = "";
                }
            } catch (Throwable e) {
                DebugLog.common_w(StringFogHelper.decrypt("hfuNFJE!gbjm!") + e);
            }
            long timeCost = Utils.getElapsedRealTime() - timeStart;
            if (timeCost > 10) DebugLog.common_w(StringFogHelper.decrypt("hfuNFJE!") + timeCost + StringFogHelper.decrypt("!nt"));

            meid = result;
            isCheckedMeid = true;
        } else {
            DebugLog.common_debug(StringFogHelper.decrypt("hfuNFJE!dbdif!wbmje-nfje"), meid);
        }

        return result;
    }


    public static final String EMPTY_STRING = null;

    /**
     * 获取设备显示名
     */
    public static String getDeviceDisplay() {

        // This and the next three Build-field getters copy a static Build string once into their
        // cache and set their flag. The catch only keeps the earlier cached value if the read
        // fails.
        String result = deviceDisplay;
        if (!isCheckedDeviceDisplay) {
            DebugLog.common_debug(StringFogHelper.decrypt("ep!hfuEfwjdfEjtqmbz>>>>>?"));
            try {
                result = android.os.Build.DISPLAY;
            } catch (Throwable e) {
                DebugLog.common_w(StringFogHelper.decrypt("hfuEfwjdfEjtqmbz!gbjm-") + e);
            }
            deviceDisplay = result;
            isCheckedDeviceDisplay = true;
        } else {
            DebugLog.common_debug(StringFogHelper.decrypt("hfuEfwjdfEjtqmbz!dbdif!wbmje-efwjdfEjtqmbz"), deviceDisplay);
        }

        return result;
    }

    /**
     * 获取设备生产厂商
     */
    public static String getDeviceManufacturer() {

        String result = deviceManufacturer;
        if (!isCheckedDeviceManufacturer) {
            DebugLog.common_debug(StringFogHelper.decrypt("ep!hfuEfwjdfNbovgbduvsfs>>>>>?"));
            try {
                result = android.os.Build.MANUFACTURER;
            } catch (Throwable e) {
                DebugLog.common_w(StringFogHelper.decrypt("hfuEfwjdfNbovgbduvsfs!gbjm-") + e);
            }
            deviceManufacturer = result;
            isCheckedDeviceManufacturer = true;
        } else {
            DebugLog.common_debug(StringFogHelper.decrypt("hfuEfwjdfNbovgbduvsfs!dbdif!wbmje-efwjdfGjohfsqsjou"), deviceManufacturer);
        }

        return result;
    }

    /**
     * 获取设备指纹
     */
    public static String getDeviceFingerprint() {

        String result = deviceFingerprint;
        if (!isCheckedDeviceFingerprint) {
            DebugLog.common_debug(StringFogHelper.decrypt("ep!hfuEfwjdfGjohfsqsjou>>>>>?"));
            try {
                result = android.os.Build.FINGERPRINT;
            } catch (Throwable e) {
                DebugLog.common_w(StringFogHelper.decrypt("hfuEfwjdfGjohfsqsjou!gbjm-") + e);
            }
            deviceFingerprint = result;
            isCheckedDeviceFingerprint = true;
        } else {
            DebugLog.common_debug(StringFogHelper.decrypt("hfuEfwjdfGjohfsqsjou!dbdif!wbmje-efwjdfGjohfsqsjou"), deviceFingerprint);
        }

        return result;
    }

    /**
     * 获取设备主板名
     */
    public static String getDeviceBoard() {

        String result = deviceBoard;
        if (!isCheckedDeviceBoard) {
            DebugLog.common_debug(StringFogHelper.decrypt("ep!hfuEfwjdfCpbse>>>>>?"));
            try {
                result = android.os.Build.BOARD;
            } catch (Throwable e) {
                DebugLog.common_w(StringFogHelper.decrypt("hfuEfwjdfCpbse!gbjm-") + e);
            }
            deviceBoard = result;
            isCheckedDeviceBoard = true;
        } else {
            DebugLog.common_debug(StringFogHelper.decrypt("hfuEfwjdfCpbse!dbdif!wbmje-efwjdfCpbse"), deviceBoard);
        }

        return result;
    }


    /**
     * 获取设备类型
     */
    public static int getDeviceType(Context context) {
        // Computed until it succeeds: the -1 sentinel stays stored after an exception, so the next
        // call tries again.
        int result = deviceType;
        if (result == -1) {
            DebugLog.common_debug(StringFogHelper.decrypt("ep!hfuEfwjdfUzqf>>>>>?"));

            try {
                Configuration configuration = context.getResources().getConfiguration();
                // Masks out the screen-size bits. LARGE and XLARGE give 2, and SMALL, NORMAL or
                // UNDEFINED give 1.
                int screenSize = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
                if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {//平板
                    result = 2;
                } else {
                    result = 1;//手机
                }
            } catch (Throwable e) {
                DebugLog.common_w(StringFogHelper.decrypt("hfuEfwjdfUzqf!fssps;") + e);
            }

            deviceType = result;

        } else {
            DebugLog.common_debug(StringFogHelper.decrypt("hfuEfwjdfUzqf!dbdif!wbmje-efwjdfUzqf"), "" + deviceType);
        }
        return result;
    }


    /**
     * 获取设备硬件名
     */
    public static String getDeviceHardware() {

        // Cached behind isCheckedDeviceHardware with the same pattern as the other Build-field
        // getters.
        String result = deviceHardware;
        if (!isCheckedDeviceHardware) {
            DebugLog.common_debug(StringFogHelper.decrypt("ep!hfuEfwjdfIbsexbsf>>>>>?"));

            try {
                result = android.os.Build.HARDWARE;
            } catch (Throwable e) {
                DebugLog.common_w(StringFogHelper.decrypt("hfuEfwjdfIbsexbsf!gbjm-") + e);
            }

            deviceHardware = result;
            isCheckedDeviceHardware = true;

        } else {
            DebugLog.common_debug(StringFogHelper.decrypt("hfuEfwjdfIbsexbsf!dbdif!wbmje-efwjdfIbsexbsf"), deviceHardware);
        }

        return result;
    }


    /**
     * 获取设备启动标记
     */
    public static String getBootMark() {

        // Not cached. It returns AliAgainstId.getBoot() only when ConstantInfo.isCanUseBootId()
        // allows it, and otherwise logs and returns "". Any exception also gives "".
        try {
            if (ConstantInfo.isCanUseBootId()) {

                return AliAgainstId.getBoot();
            }
            DebugLog.common_w(StringFogHelper.decrypt("hfuCppuNbsl!qfsnjttjpo!efojfe"));
            return "";
        } catch (Throwable e) {
            DebugLog.common_w(StringFogHelper.decrypt("hfuCppuNbsl!gbjm!") + e);
            return "";
        }

    }


    /**
     * 获取设备update系统标记
     */
    @Deprecated
    public static String getUpdateMark() {
        // Has no ConstantInfo gate, unlike getBootMark. It calls AliAgainstId.getUpdateV2() on
        // every call and returns "" on an exception.
        try {
            return AliAgainstId.getUpdateV2();
        } catch (Throwable e) {
            DebugLog.common_w(StringFogHelper.decrypt("hfuVqebufNbsl!gbjm!") + e);
            return "";
        }

    }


    /**
     * 获取mcc
     */
    public static String getMcc(Context context) {

        // Not cached. It returns "" when the permission check fails, when the SIM operator string
        // is empty or shorter than 5 characters, or on any exception.
        String result = "";

        long timeStart = Utils.getElapsedRealTime();
        try {
            // The permission is named by a decrypted string and checked through PermissionUtils
            // before TelephonyManager is touched.
            if (PermissionUtils.checkPermission(context, StringFogHelper.decrypt("boespje/qfsnjttjpo/BDDFTT`OFUXPSL`TUBUF"))) {

                TelephonyManager manager = (TelephonyManager) context.getSystemService(StringFogHelper.decrypt("qipof"));
                String networkOperator = manager.getSimOperator();

                if (!TextUtils.isEmpty(networkOperator)) {
                    if (networkOperator.length() >= 5) {
                        // Takes the first three characters. For example, an operator string
                        // "12345" gives "123".
                        result = networkOperator.substring(0, 3);
                    }
                }
            }
        } catch (Throwable e) {
            DebugLog.common_w(StringFogHelper.decrypt("hfuNdd!gbjm!") + e);
            result = "";
        }

        long timeCost = Utils.getElapsedRealTime() - timeStart;
        if (timeCost > 10) DebugLog.common_w(StringFogHelper.decrypt("hfuNdd!") + timeCost + StringFogHelper.decrypt("!nt"));

        return result;
    }

    /**
     * 获取mnc
     */
    public static String getMnc(Context context) {

        // Has the same permission gate and the same length rule as getMcc, and is also not cached.
        String result = "";
        long timeStart = Utils.getElapsedRealTime();
        try {
            if (PermissionUtils.checkPermission(context, StringFogHelper.decrypt("boespje/qfsnjttjpo/BDDFTT`OFUXPSL`TUBUF"))) {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(StringFogHelper.decrypt("qipof"));
                String networkOperator = manager.getSimOperator();
                if (!TextUtils.isEmpty(networkOperator)) {
                    if (networkOperator.length() >= 5) {
                        // Always takes exactly characters 3 and 4. For example, "12345" gives
                        // "45", and a six-character "123456" also gives "45", dropping the last
                        // character.
                        result = networkOperator.substring(3, 5);
                    }
                }
            }
        } catch (Throwable e) {
            DebugLog.common_w(StringFogHelper.decrypt("hfuNod!gbjm!") + e);
            result = "";
        }
        long timeCost = Utils.getElapsedRealTime() - timeStart;
        if (timeCost > 10) DebugLog.common_w(StringFogHelper.decrypt("hfuNod!") + timeCost + StringFogHelper.decrypt("!nt"));

        return result;
    }

    /**
     * 获取Operator
     */
    public static String getOperator(Context context) {

        // Has no permission check and no flag, so every call queries the SIM again. operatorValue
        // is overwritten only when the string has at least 5 characters.
        long timeStart = Utils.getElapsedRealTime();
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(StringFogHelper.decrypt("qipof"));
            String networkOperator = manager.getSimOperator();
            if (!TextUtils.isEmpty(networkOperator)) {
                if (networkOperator.length() >= 5) {
                    // Keeps the first five characters. For example, "123456" is stored as "12345".
                    // A shorter or empty result leaves the previous operatorValue, possibly "", as
                    // the return value.
                    operatorValue = networkOperator.substring(0, 5);
                }
            }
        } catch (Throwable e) {
            DebugLog.common_w(StringFogHelper.decrypt("hfuPqfsbups!gbjm!") + e);
        }

        long timeCost = Utils.getElapsedRealTime() - timeStart;
        if (timeCost > 10) DebugLog.common_w(StringFogHelper.decrypt("hfuPqfsbups!") + timeCost + StringFogHelper.decrypt("!nt"));

        return operatorValue;
    }


    /**
     * 获取SIM卡运营商类型编号
     */
    public static int getOperatorType(Context context) {

        // 99 is also the result when no prefix matches, when the operator string is empty, or when
        // the lookup throws.
        int t = 99;//99为未能识别
        long timeStart = Utils.getElapsedRealTime();
        try {
            String operator;
            // Prefers the value cached by getOperator. Without it, the raw SIM operator string is
            // fetched directly, and it may be longer than five characters.
            if (!TextUtils.isEmpty(operatorValue)) {
                operator = operatorValue;
            } else {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(StringFogHelper.decrypt("qipof"));
                operator = manager.getSimOperator();
            }
            if (!TextUtils.isEmpty(operator)) {
                // Each group of decrypted prefixes maps to one code: the first group gives 1, the
                // second 3 and the third 2. The groups are tried in that order and the first match
                // wins.
                if (operator.startsWith(StringFogHelper.decrypt("57111")) || operator.startsWith(StringFogHelper.decrypt("57113")) || operator.startsWith(StringFogHelper.decrypt("57118")) || operator.startsWith(StringFogHelper.decrypt("57115"))) {
                    t = 1;
                } else if (operator.startsWith(StringFogHelper.decrypt("57112")) || operator.startsWith(StringFogHelper.decrypt("57117")) || operator.startsWith(StringFogHelper.decrypt("5711:"))) {
                    t = 3;
                } else if (operator.startsWith(StringFogHelper.decrypt("57114")) || operator.startsWith(StringFogHelper.decrypt("57116")) || operator.startsWith(StringFogHelper.decrypt("57122"))) {
                    t = 2;
                }

            }
        } catch (Throwable e) {
            t = 99;
            DebugLog.common_w(StringFogHelper.decrypt("hfuPqfsbupsUzqf!gbjm!") + e);
        }

        long timeCost = Utils.getElapsedRealTime() - timeStart;
        if (timeCost > 10) DebugLog.common_w(StringFogHelper.decrypt("hfuPqfsbupsUzqf!") + timeCost + StringFogHelper.decrypt("!nt"));

        return t;
    }

    /**
     * 获取当前网络类型 0：未知   2：2G    3：3G    4：4G
     */
    public static int getConnectType(Context context) {

        // Codes returned: 100 for the first pair of type names below, 2, 3 or 4 for cellular
        // generations, and 0 for anything else, including a denied permission, no active network
        // or an exception.
        int result = 0;
        long timeStart = Utils.getElapsedRealTime();
        try {
            // Stays "" when the permission check fails or no network is active, which sends
            // control to the final else and gives 0.
            String typeName = "";
            if (PermissionUtils.checkPermission(context, StringFogHelper.decrypt("boespje/qfsnjttjpo/BDDFTT`OFUXPSL`TUBUF"))) {

                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringFogHelper.decrypt("dpoofdujwjuz"));
                NetworkInfo activeNetInfo = manager.getActiveNetworkInfo();
                if (activeNetInfo != null) {
                    typeName = activeNetInfo.getTypeName();
                }
            }

            // Each name is compared in two fixed spellings, lower and upper case, rather than with
            // equalsIgnoreCase, so a mixed-case name falls through to 0.
            if (typeName.equals(StringFogHelper.decrypt("xjgj")) || typeName.equals(StringFogHelper.decrypt("XJGJ"))) {
                result = 100;
            } else if (typeName.equals(StringFogHelper.decrypt("npcjmf")) || typeName.equals(StringFogHelper.decrypt("NPCJMF"))) {
                // The cellular generation needs two gates to pass: ConstantInfo must allow
                // phone-state use, and PermissionUtils must grant a second decrypted permission.
                // If either fails, result stays 0.
                if (!ConstantInfo.isCanUsePhoneState()) {
                    DebugLog.common_w(StringFogHelper.decrypt("hfuDpoofduUzqf!qfsnjttjpo!efojfe"));
                } else if (PermissionUtils.checkPermission(context, StringFogHelper.decrypt("boespje/qfsnjttjpo/SFBE`QIPOF`TUBUF"))) {
                    int networkType = ((TelephonyManager) context.getSystemService(StringFogHelper.decrypt("qipof"))).getNetworkType();
                    // Network types not listed here, for example NETWORK_TYPE_NR or
                    // NETWORK_TYPE_UNKNOWN, match no case and leave result at 0.
                    switch (networkType) {
                        case TelephonyManager.NETWORK_TYPE_GPRS://网络类型GPRS
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_GSM:
                            result = 2;
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS://网络类型UMTS
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            result = 3;
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            result = 4;
                            break;
                    }
                }
            } else {
                result = 0;
            }


        } catch (Throwable e) {
            DebugLog.common_w(StringFogHelper.decrypt("hfuDpoofduUzqf!gbjm!") + e);
            result = 0;
        }
        long timeCost = Utils.getElapsedRealTime() - timeStart;
        // This warning appends the decrypted unit text straight after the number, with no
        // separator string before it as the other timing logs have.
        if (timeCost > 10) DebugLog.common_w(StringFogHelper.decrypt("hfuDpoofduUzqf!") + timeCost + StringFogHelper.decrypt("nt"));

        return result;
    }


    /**
     * 获取mac地址
     */
    public static String getMacAddress(Context context) {
        // Cached behind isCheckedMacAddress. Later calls return macAddress without checking the
        // API level or interfaces again.
        if (!isCheckedMacAddress) {
            DebugLog.common_debug(StringFogHelper.decrypt("ep!hfuNbdBeesftt>>>>>>?"));

            String mac = macAddress;
            try {
                long timeStart = Utils.getElapsedRealTime();
                // Below API 23 the address comes from WifiManager; from API 23 on it is read from
                // a named network interface.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    mac = getMacAddressByDefault(context);
                } else {
                    mac = getMacAddressByInterface();
                }


                // An empty result from either path is replaced by a fixed decrypted default, so a
                // normal run never caches "".
                if (TextUtils.isEmpty(mac)) {
                    mac = StringFogHelper.decrypt("131111111111");
                }
                long timeCost = Utils.getElapsedRealTime() - timeStart;
                if (timeCost > 10) DebugLog.common_w(StringFogHelper.decrypt("hfuNbdBeesftt!") + timeCost + StringFogHelper.decrypt("!nt"));
            } catch (Throwable e) {
                // On an exception, mac still holds the earlier macAddress ("" on the first call),
                // and that value is cached for good.
                DebugLog.common_w(StringFogHelper.decrypt("hfuNbdBeesftt!gbjm!") + e);
            }

            macAddress = mac;

            isCheckedMacAddress = true;
        } else {
            DebugLog.common_debug(StringFogHelper.decrypt("hfuNbdBeesftt!dbdif!wbmje-nbdBeesftt"), macAddress);
        }

        return macAddress;
    }


    /**
     * Android6.0之前版本落地方案
     */
    public static String getMacAddressByDefault(Context context) {
        // Returns "" unless the decrypted permission is granted and every link of the
        // connection-info chain is non-null.
        try {
            if (PermissionUtils.checkPermission(context, StringFogHelper.decrypt("boespje/qfsnjttjpo/BDDFTT`XJGJ`TUBUF"))) {
                WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(StringFogHelper.decrypt("xjgj"));
                if (wifi != null && wifi.getConnectionInfo() != null && wifi.getConnectionInfo().getMacAddress() != null) {
                    // Removes every instance of a decrypted character from the address and
                    // upper-cases what is left.
                    return wifi.getConnectionInfo().getMacAddress().replace(StringFogHelper.decrypt(";"), "").toUpperCase();
                }

            }
        } catch (Throwable e) {
            DebugLog.common_w(StringFogHelper.decrypt("hfuNbdBeesfttCzEfgbvmu!gbjm!") + e);
        }

        return "";
    }

    /**
     * 从网络接口读取mac地址
     */
    public static String getMacAddressByInterface() {
        try {
            // Walks all interfaces and stops at the first whose name equals a decrypted name,
            // ignoring case. If none matches, the loop ends and "" is returned.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (nif.getName().equalsIgnoreCase(StringFogHelper.decrypt("xmbo1"))) {
                    byte[] macBytes = nif.getHardwareAddress();
                    // A matching interface with no hardware address ends the search with "",
                    // without trying other interfaces.
                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // Formats each byte with a decrypted format string and appends them in
                        // order.
                        res1.append(String.format(StringFogHelper.decrypt("&13Y;"), b));
                    }

                    if (res1.length() > 0) {
                        // Deletes the last character of the joined text. An empty address array
                        // leaves the builder empty and skips this step.
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }

        } catch (Throwable e) {
            DebugLog.common_w(StringFogHelper.decrypt("hfuNbdBeesfttCzJoufsgbdf!gbjm!") + e);
        }

        return "";
    }


    /**
     * @description 国际移动用户识别码
     */
    public static String getIMSI(Context context) {
        // Cached behind isCheckedImsi. A null subscriber id is stored as "". After an exception
        // imsi keeps its earlier value, and the flag still stops any retry.
        if (!isCheckedImsi) {
            DebugLog.common_debug(StringFogHelper.decrypt("ep!hfuJNTJ>>>>?"));
            long timeStart = Utils.getElapsedRealTime();
            try {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(StringFogHelper.decrypt("qipof"));
                String im = manager.getSubscriberId();
                imsi = (im != null) ? im : "";
            } catch (Throwable e) {
                DebugLog.common_w(StringFogHelper.decrypt("hfuJNTJ!gbjm!") + e);
            }
            long timeCost = Utils.getElapsedRealTime() - timeStart;
            if (timeCost > 10) DebugLog.common_w(StringFogHelper.decrypt("hfuJNTJ!") + timeCost + StringFogHelper.decrypt("!nt"));
            isCheckedImsi = true;
        } else {
            DebugLog.common_debug(StringFogHelper.decrypt("hfuJNTJ!dbdif!wbmje-jntj"), imsi);
        }
        return imsi;
    }


}
