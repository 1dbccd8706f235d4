/*
 * Reports the device's mobile operator as one of the class's name constants, reading
 * TelephonyManager after checking READ_PHONE_STATE. getOperatorName and getNetworkOperatorName
 * take an MCC+MNC code, drop its first three characters and pass the rest to getOperatorNameByMnc,
 * while getSimOperatorName2 returns the SIM's own name text. Without the permission each returns a
 * fallback instead of querying TelephonyManager.
 */
package com.mitanor.market.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class OperatorUtils {
    public static final String CHINA_MOBILE = "中国移动";
    public static final String CHINA_UNICOM = "中国联通";
    public static final String CHINA_TELECOM = "中国电信";
    public static final String CHINA_TIETONG = "铁通";
    public static final String CHINA_BROADCAST = "中国广电";

    public static final String NO_SIM = "无SIM卡";
    public static final String UNKNOWN_OPERATOR = "未知运营商";

    /**
     * 获取SIM卡运营商名称
     * 要求权限: READ_PHONE_STATE
     */
    public static String getSimOperatorName2(Context context) {
        // 检查READ_PHONE_STATE权限
        if (context.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            // The empty string here differs from the other two methods, which return
            // UNKNOWN_OPERATOR when the permission is missing.
            return "";
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSimOperatorName();
    }

    public static String getNetworkOperatorName(Context context) {
        if (context.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return UNKNOWN_OPERATOR;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String networkOperator = telephonyManager.getNetworkOperator(); // MCC+MNC
        // At least five characters are needed so that substring(3) leaves an MNC of two or more
        // digits.
        if (!TextUtils.isEmpty(networkOperator) && networkOperator.length() >= 5) {
            String mnc = networkOperator.substring(3);
            return getOperatorNameByMnc(mnc);
        }
        return UNKNOWN_OPERATOR;
    }

    public static String getOperatorName(Context context) {
        // 检查READ_PHONE_STATE权限
        if (context.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return UNKNOWN_OPERATOR;
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephonyManager.getSimState();

        // 检查SIM卡状态
        if (simState == TelephonyManager.SIM_STATE_ABSENT || simState == TelephonyManager.SIM_STATE_UNKNOWN) {
            return NO_SIM;
        }

        // 获取SIM卡运营商，如果获取不到则获取网络运营商
        String operator = telephonyManager.getSimOperator();
        // A SIM code shorter than five characters is replaced by the network code.
        if (TextUtils.isEmpty(operator) || operator.length() < 5) {
            operator = telephonyManager.getNetworkOperator();
            if (TextUtils.isEmpty(operator)) {
                return UNKNOWN_OPERATOR;
            }
        }

        String mnc = operator.substring(3);

        return getOperatorNameByMnc(mnc);
    }

    /**
     * Matching is by exact text, so "00" gives CHINA_MOBILE while a three-digit code such as "000"
     * or any unlisted code gives UNKNOWN_OPERATOR.
     */
    public static String getOperatorNameByMnc(String mnc) {
        // 根据MNC判断运营商
        switch (mnc) {
            case "00":
            case "02":
            case "04":
            case "07":
            case "08":
                return CHINA_MOBILE;
            case "01":
            case "06":
            case "09":
                return CHINA_UNICOM;
            case "03":
            case "05":
            case "11":
                return CHINA_TELECOM;
            case "20":
                return CHINA_TIETONG;
            case "15":
                return CHINA_BROADCAST;
            default:
                return UNKNOWN_OPERATOR;
        }
    }
}
