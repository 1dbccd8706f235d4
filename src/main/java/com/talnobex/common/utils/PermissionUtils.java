/*
 * Answers whether this app may see other installed apps: whether a permission is declared in its
 * own manifest, whether it is granted at runtime, and, per device brand, whether the device
 * enforces a runtime-granted installed-apps permission that the app holds.
 * hasRuntimeGetInstalledAppsPermission picks one hasGetInstalledAppsPermissionFrom* method by
 * brand string. That method asks the matching isSupportRuntimeGIAPBy* probe and calls
 * checkRuntimePermission only when the probe reports support. The probes and the manifest check
 * keep their answer in static int fields (-1 not yet probed, 1 yes, 0 no), so only the first call
 * does the system lookup. reportErrorInfo forwards an error string to ReportUtils.
 */
package com.talnobex.common.utils;

import app.plugin.StringFogHelper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.provider.Settings;

import java.util.Arrays;

public class PermissionUtils {
    public static final String TAG = StringFogHelper.decrypt("QfsnjttjpoVujmt");

    /**
     * Memo for hasConfigQueryAllPackagesPermission: -1 means not yet checked, 1 declared, 0 not
     * declared or the check threw; nothing in this class sets it back to -1.
     */
    public static int hasQueryAllPackagesPermissionStatus = -1;
    public static int hasGetInstalledAppsPermissionStatus = -1;
    /**
     * Memos for the isSupportRuntimeGIAPBy* probes, with the same -1/1/0 encoding; the one for
     * isSupportRuntimeGIAPByHuawei is paired with huaweiRuntimeGIAPPermission below.
     */
    public static int vivoSupportedRuntimeGIAPStatus = -1;
    public static int oppoSupportedRuntimeGIAPStatus = -1;
    public static int xiaomiSupportedRuntimeGIAPStatus = -1;
    public static int huaweiSupportedRuntimeGIAPStatus = -1;
    // 缓存已找到的运行时权限名，供后续调用使用
    private static String huaweiRuntimeGIAPPermission = "";

    /**
     * Reads the app's own PackageInfo with GET_PERMISSIONS and looks for an exact, case-sensitive
     * match among the manifest's requested permissions, which says nothing about a user grant.
     * When the app requests no permissions, requestedPermissions is null, Arrays.asList throws,
     * and the catch yields false.
     */
    public static boolean checkConfigPermission(Context context, String permission) {
        boolean result;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] requestedPermissions = packageInfo.requestedPermissions;
            result = Arrays.asList(requestedPermissions).contains(permission);
            if (!result) {
                DebugLog.common_w(permission + StringFogHelper.decrypt("!qfsnjttjpo!efojfe"));
            }
        } catch (Throwable e) {
            DebugLog.common_w(StringFogHelper.decrypt("difdlDpogjhQfsnjttjpo!gbjm!") + e);
            result = false;
        }
        return result;
    }

    /**
     * 调用者有对应的权限
     *
     * @param context       上下文
     * @param permission    权限
     * @return true/false
     */
    @Deprecated
    public static boolean checkPermission(Context context, String permission) {
        // The manifest check always runs first; the runtime check runs only if it passed, so both
        // must hold.
        boolean isCheckConfigSuccess = checkConfigPermission(context, permission);
        return isCheckConfigSuccess && checkRuntimePermission(context, permission);
    }

    public static boolean checkRuntimePermission(Context context, String permission) {
        boolean result;
        // Before API 23 permissions are granted at install, so any permission counts as granted
        // here, even one the manifest never requests.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            DebugLog.common_w(permission + StringFogHelper.decrypt("!svoujnf!qfsnjttjpo!bmmpxfe)cfmpx!7/1*"));
            return true;
        }
        // Nothing here catches exceptions, so callers that need failures turned into false must
        // wrap it, as hasRuntimeGetInstalledAppsPermission does.
        boolean hasUserGiveBack = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        if (!hasUserGiveBack) {
            DebugLog.common_w(permission + StringFogHelper.decrypt("!svoujnf!qfsnjttjpo!efojfe"));
            result = false;
        } else {
            result = true;
        }
        return result;

    }

    /**
     * 在清单文件中是否声明了查询所有应用包的权限
     *
     * @param context 上下文
     * @return true/false
     */
    public static boolean hasConfigQueryAllPackagesPermission(Context context) {
        boolean result;
        try {
            // A negative answer is stored too, so later calls skip checkConfigPermission and only
            // log the denial again.
            if (hasQueryAllPackagesPermissionStatus == -1) {
                result = checkConfigPermission(context, StringFogHelper.decrypt("boespje/qfsnjttjpo/RVFSZ`BMM`QBDLBHFT"));
                hasQueryAllPackagesPermissionStatus = result ? 1 : 0;
            } else {
                result = hasQueryAllPackagesPermissionStatus == 1;
            }
        } catch (Throwable e) {
            result = false;
            hasQueryAllPackagesPermissionStatus = 0;
            DebugLog.common_w(StringFogHelper.decrypt("RVFSZ`BMM`QBDLBHFT!gbjm") + e);
        }
        // Logs on every negative call, whether the answer came from the memo or a fresh check.
        if (!result) {
            DebugLog.common_w(StringFogHelper.decrypt("RVFSZ`BMM`QBDLBHFT!qfsnjttjpo!efojfe"));
        }
        return result;
    }

    /**
     * Returns true when the probe reports no runtime gate on this device, since there is nothing
     * to grant; only a supported device reaches checkSelfPermission. Example: probe false gives
     * true at once; probe true with the permission not granted gives false.
     */
    public static boolean hasGetInstalledAppsPermissionFromVivo(Context context) {
        boolean supportRuntimeGIAPByVivo = isSupportRuntimeGIAPByVivo(context);
        if (!supportRuntimeGIAPByVivo) return true;

        final String runtimePermission = StringFogHelper.decrypt("dpn/boespje/qfsnjttjpo/HFU`JOTUBMMFE`BQQT");
        return checkRuntimePermission(context, runtimePermission);
    }

    /**
     * Same shape as the method above, gated by isSupportRuntimeGIAPByOppo.
     */
    public static boolean hasGetInstalledAppsPermissionFromOppo(Context context) {
        boolean supportRuntimeGIAPByOppo = isSupportRuntimeGIAPByOppo(context);
        if (!supportRuntimeGIAPByOppo) return true;

        final String runtimePermission = StringFogHelper.decrypt("dpn/boespje/qfsnjttjpo/HFU`JOTUBMMFE`BQQT");
        return checkRuntimePermission(context, runtimePermission);
    }

    /**
     * Same shape, gated by isSupportRuntimeGIAPByXiaomi.
     */
    public static boolean hasGetInstalledAppsPermissionFromXiaomi(Context context) {
        boolean supportRuntimeGIAPByXiaomi = isSupportRuntimeGIAPByXiaomi(context);
        if (!supportRuntimeGIAPByXiaomi) return true;

        final String runtimePermission = StringFogHelper.decrypt("dpn/boespje/qfsnjttjpo/HFU`JOTUBMMFE`BQQT");
        return checkRuntimePermission(context, runtimePermission);
    }

    public static boolean hasGetInstalledAppsPermissionFromHuawei(Context context) {
        // The probe returns {Boolean supported, String permissionName}; a null or wrongly sized
        // array is treated like an unsupported device and gives true.
        Object[] result = isSupportRuntimeGIAPByHuawei(context);
        if (result == null || result.length != 2)
            return true;

        boolean supportRuntimeGIAPByHuawei = (Boolean) result[0];
        if (!supportRuntimeGIAPByHuawei) return true;

        // Checks whichever candidate name the probe found rather than a fixed permission.
        String permissionName = (String) result[1];
        return checkRuntimePermission(context, permissionName);
    }


    /**
     * Same shape, gated by isSupportRuntimeGIAPByHonor.
     */
    public static boolean hasGetInstalledAppsPermissionFromHonor(Context context) {
        boolean supportRuntimeGIAPByHonor = isSupportRuntimeGIAPByHonor(context);
        if (!supportRuntimeGIAPByHonor) return true;

        final String runtimePermission = StringFogHelper.decrypt("dpn/boespje/qfsnjttjpo/HFU`JOTUBMMFE`BQQT");
        return checkRuntimePermission(context, runtimePermission);
    }

    /**
     * 按品牌检查运行时的获取已安装应用权限
     */
    public static boolean hasRuntimeGetInstalledAppsPermission(Context context, String brand) {
        boolean result;
        try {

            // brand must equal one of the strings from StringFogHelper.decrypt exactly; an
            // unmatched brand gives false, unlike the per-brand methods, which give true when
            // unsupported. A null brand throws NullPointerException here, which the catch turns
            // into false.
            if (brand.equals(StringFogHelper.decrypt("WJWP"))) {
                result = hasGetInstalledAppsPermissionFromVivo(context);
            } else if (brand.equals(StringFogHelper.decrypt("PQQP"))) {
                result = hasGetInstalledAppsPermissionFromOppo(context);
            } else if (brand.equals(StringFogHelper.decrypt("YJBPNJ"))) {
                result = hasGetInstalledAppsPermissionFromXiaomi(context);
            } else if (brand.equals(StringFogHelper.decrypt("IVBXFJ"))) {
                result = hasGetInstalledAppsPermissionFromHuawei(context);
            } else if (brand.equals(StringFogHelper.decrypt("IPOPS"))) {
                result = hasGetInstalledAppsPermissionFromHonor(context);
            } else {
                result = false;
            }
        } catch (Throwable e) {
            // Also catches anything the per-brand helpers throw, including from
            // checkSelfPermission, so callers always receive a boolean.
            DebugLog.common_w(StringFogHelper.decrypt("ibtSvoujnfHfuJotubmmfeBqqtQfsnjttjpo!gbjm!") + e);
            result = false;
        }
        return result;
    }


    public static boolean isSupportRuntimeGIAPByVivo(Context context) {
        boolean result;
        try {
            if (vivoSupportedRuntimeGIAPStatus == -1) {
                // Reads an integer from Settings.Secure with default 0, so a missing key means
                // unsupported; any value above 0 means supported, e.g. 1 gives true, 0 or -1 give
                // false.
                result = Settings.Secure.getInt(context.getContentResolver(), StringFogHelper.decrypt("pfn`jotubmmfe`bqqt`svoujnf`qfsnjttjpo`fobcmf"), 0) > 0;
                vivoSupportedRuntimeGIAPStatus = result ? 1 : 0;
            } else {
                result = vivoSupportedRuntimeGIAPStatus == 1;
            }
        } catch (Throwable e) {
            result = false;
            // A failure is stored as 0, so one exception makes this probe report unsupported for
            // every later call.
            vivoSupportedRuntimeGIAPStatus = 0;
            DebugLog.common_w(StringFogHelper.decrypt("hfu!jotubmmfe!bqqt!svoujnf!qfsnjttjpo!tubuvt!gbjm)wjwp*!") + e);
        }
        if (!result) {
            DebugLog.common_w(StringFogHelper.decrypt("votvqqpsufe!hfu!jotubmmfe!bqqt!svoujnf!qfsnjttjpo)wjwp*"));
        }
        return result;
    }

    public static boolean isSupportRuntimeGIAPByOppo(Context context) {
        boolean result;
        try {

            if (oppoSupportedRuntimeGIAPStatus == -1) {
                // getPermissionInfo throws NameNotFoundException when the device defines no such
                // permission; that path lands in the catch and is stored as unsupported, so
                // support here means the permission exists.
                PermissionInfo info = context.getPackageManager().getPermissionInfo(StringFogHelper.decrypt("dpn/boespje/qfsnjttjpo/HFU`JOTUBMMFE`BQQT"), 0);
                result = info != null;
                oppoSupportedRuntimeGIAPStatus = result ? 1 : 0;
            } else {
                result = oppoSupportedRuntimeGIAPStatus == 1;
            }

        } catch (Throwable e) {
            result = false;
            oppoSupportedRuntimeGIAPStatus = 0;
            DebugLog.common_w(StringFogHelper.decrypt("hfu!jotubmmfe!bqqt!svoujnf!qfsnjttjpo!tubuvt!gbjm)pqqp*!") + e);
        }
        if (!result) {
            DebugLog.common_w(StringFogHelper.decrypt("votvqqpsufe!hfu!jotubmmfe!bqqt!svoujnf!qfsnjttjpo)pqqp*"));
        }
        return result;
    }

    public static boolean isSupportRuntimeGIAPByXiaomi(Context context) {
        boolean result;
        try {

            if (xiaomiSupportedRuntimeGIAPStatus == -1) {
                PermissionInfo info = context.getPackageManager().getPermissionInfo(StringFogHelper.decrypt("dpn/boespje/qfsnjttjpo/HFU`JOTUBMMFE`BQQT"), 0);
                // Besides being defined, the permission must be declared by one specific package;
                // a definition from any other package counts as unsupported.
                result = info != null && info.packageName.equals(StringFogHelper.decrypt("dpn/mcf/tfdvsjuz/njvj"));
                xiaomiSupportedRuntimeGIAPStatus = result ? 1 : 0;
            } else {
                result = xiaomiSupportedRuntimeGIAPStatus == 1;
            }

        } catch (Throwable e) {
            result = false;
            xiaomiSupportedRuntimeGIAPStatus = 0;
            DebugLog.common_w(StringFogHelper.decrypt("hfu!jotubmmfe!bqqt!svoujnf!qfsnjttjpo!tubuvt!gbjm)yjbpnj*!") + e);
        }
        if (!result) {
            DebugLog.common_w(StringFogHelper.decrypt("votvqqpsufe!hfu!jotubmmfe!bqqt!svoujnf!qfsnjttjpo)yjbpnj*"));
        }
        return result;

    }

    public static Object[] isSupportRuntimeGIAPByHuawei(Context context) {
        // Starts false so the outer catch can still return {false, permissionName} without
        // assigning it.
        boolean result = false;
        String permissionName = "";
        try {

            if (huaweiSupportedRuntimeGIAPStatus == -1) {
                // Candidates are tried in order and the first one the device defines wins; a
                // missing name throws inside the inner try, is ignored, and the loop moves on.
                String[] candidatePermissions = {StringFogHelper.decrypt("dpn/ivbxfj/qfsnjttjpo/JOTUBMMFE`BQQT"), StringFogHelper.decrypt("dpn/boespje/qfsnjttjpo/HFU`JOTUBMMFE`BQQT")};
                PermissionInfo info = null;
                PackageManager mPackageManager = context.getPackageManager();
                for (String candidate : candidatePermissions) {
                    try {
                        info = mPackageManager.getPermissionInfo(candidate, 0);
                        if (info != null) {
                            result = true;
                            permissionName = candidate;
                            break;
                        }
                    } catch (Throwable ignored) {
                    }
                }
                // After the loop info is non-null only if the loop broke on a found candidate, so
                // this matches the flag set inside the loop.
                result = info != null;
                huaweiSupportedRuntimeGIAPStatus = result ? 1 : 0;
                // Stores the found name so memoized calls return the same one; it stays empty when
                // no candidate was found.
                huaweiRuntimeGIAPPermission = permissionName;
            } else {
                result = huaweiSupportedRuntimeGIAPStatus == 1;
                permissionName = huaweiRuntimeGIAPPermission;
            }

        } catch (Throwable e) {
            huaweiSupportedRuntimeGIAPStatus = 0;
            DebugLog.common_w(StringFogHelper.decrypt("hfu!jotubmmfe!bqqt!svoujnf!qfsnjttjpo!tubuvt!gbjm)ivbxfj*!") + e);
        }
        if (!result) {
            DebugLog.common_w(StringFogHelper.decrypt("votvqqpsufe!hfu!jotubmmfe!bqqt!svoujnf!qfsnjttjpo)ivbxfj*"));
        }
        // The array always has two elements, so the length check in
        // hasGetInstalledAppsPermissionFromHuawei passes for results from here.
        return new Object[]{result, permissionName};
    }

    public static boolean isSupportRuntimeGIAPByHonor(Context context) {
        boolean result;
        try {

            // Support here means only that the permission is defined on the device, with no check
            // of the declaring package.
            if (oppoSupportedRuntimeGIAPStatus == -1) {
                PermissionInfo info = context.getPackageManager().getPermissionInfo(StringFogHelper.decrypt("dpn/boespje/qfsnjttjpo/HFU`JOTUBMMFE`BQQT"), 0);
                result = info != null;
                oppoSupportedRuntimeGIAPStatus = result ? 1 : 0;
            } else {
                result = oppoSupportedRuntimeGIAPStatus == 1;
            }

        } catch (Throwable e) {
            result = false;
            oppoSupportedRuntimeGIAPStatus = 0;
            DebugLog.common_w(StringFogHelper.decrypt("hfu!jotubmmfe!bqqt!svoujnf!qfsnjttjpo!tubuvt!gbjm)ipops*!") + e);
        }

        if (!result) {
            DebugLog.common_w(StringFogHelper.decrypt("votvqqpsufe!hfu!jotubmmfe!bqqt!svoujnf!qfsnjttjpo)ipops*"));
        }
        return result;
    }

    public static void reportErrorInfo(final Context context, String sSlotId, Throwable e) {
        // A null throwable contributes an empty string, while sSlotId must be non-null because new
        // StringBuilder(null) throws NullPointerException. The parts are joined with no separator,
        // e.g. slot "a1" and exception text "X" give "a1X".
        String errorInfo = e != null ? e.toString() : "";
        StringBuilder info = new StringBuilder(sSlotId).append(errorInfo);
        // Sends the joined text with the fixed code 900025 and a fixed label to
        // ReportUtils.exReport.
        ReportUtils.exReport(context, 900025, StringFogHelper.decrypt("\u6ed5\u8569\u82f7\u7042\u7901\u7826\u6972\u9d66"), info.toString());
    }
}
