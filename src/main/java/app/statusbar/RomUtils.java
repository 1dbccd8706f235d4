/*
 * Identifies the device ROM and reads vendor version numbers from Build fields and the getprop
 * command. getRomType checks MIUI, then FLYME, then API 21 and up, and stores the first match in
 * romTypeCache, so later calls return it without probing again. Brand and manufacturer are read
 * lowercased with an "unknown" fallback, which keeps containsAny from receiving null.
 */
package app.statusbar;

import android.os.Build;
import android.text.TextUtils;

import app.util2.TypeConverter2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

/**
 * ROM类型判断工具。
 * 现支持小米MIUI，魅族Flyme，以及Google。
 */
public class RomUtils {

    public static final String UNKNOWN = "unknown";
    /**
     * Matched as substrings against brand and manufacturer by isSpecialBrand.
     */
    public static final String[] SPECIAL_BRANDS = { "samsung" };

    /**
     * Null until the first getRomType call; afterwards holds one RomType constant until
     * reassigned.
     */
    public static Integer romTypeCache;

    /**
     * ROM 类型。
     */
    public static class RomType {
        /** MIUI ROM. */
        public static final int MIUI = 1;
        /** Flyme ROM. */
        public static final int FLYME = 2;
        /** Android L 以上版本。*/
        public static final int ANDROID_L = 3;
        /** 除以上之外的ROM */
        public static final int OTHER = 4;
    }

    /**
     * 获取当前系统类型。
     */
    public static int getRomType() {
        // The order sets priority: a ROM that is both MIUI 4+ and API 21+ is reported as MIUI.
        if (null != romTypeCache) {
            return romTypeCache;
        }
        if (isMiuiAtLeast4()) {
            romTypeCache = RomType.MIUI;
            return romTypeCache;
        }
        if (isFlymeAtLeast4()) {
            romTypeCache = RomType.FLYME;
            return romTypeCache;
        }
        if (isAndroidLOrAbove()) {
            romTypeCache = RomType.ANDROID_L;
            return romTypeCache;
        }
        romTypeCache = RomType.OTHER;
        return romTypeCache;
    }

    /**
     * 获取手机品牌。
     */
    public static String getBrand() {
        try {
            String osBrand = Build.BRAND;
            // An empty or null brand, or any Throwable while reading it, gives UNKNOWN.
            if (!TextUtils.isEmpty(osBrand)) {
                return osBrand.toLowerCase();
            }
        }
        catch (Throwable ex) {}
        return UNKNOWN;
    }

    /**
     * 是否是三星机子
     */
    public static boolean isSpecialBrand() {
        return containsAny(getBrand(), getManufacturer(), SPECIAL_BRANDS);
    }

    /**
     * 获取魅族系统版本号.
     */
    public static int getFlymeVersion() {
        String display = Build.DISPLAY;
        // Only the first character after stripping is parsed, e.g. "Flyme OS 6.1" becomes "6.1"
        // and yields 6; a DISPLAY without "Flyme" yields 0.
        if (!TextUtils.isEmpty(display) && display.contains("Flyme")) {
            display = display.replaceAll("Flyme", "");
            display = display.replaceAll("OS", "");
            display = display.replaceAll(" ", "");
            return parseVersion(display.substring(0, 1));
        }
        return 0;
    }

    /**
     * 获取设备厂商。
     */
    public static String getManufacturer() {
        try {
            String manufacturer = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(manufacturer)) {
                return manufacturer.toLowerCase();
            }
        }
        catch (Throwable ex) {}
        return UNKNOWN;
    }


    /**
     * 获取小米系统的版本号。
     */
    public static int getMiuiVersion() {
        // A missing or unreadable property, or a parse failure, gives 0.
        String version = readMiuiVersionProp();
        if (!TextUtils.isEmpty(version)) {
            try {
                return TypeConverter2.parseInt(version);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }


    public static boolean isFlymeAtLeast4() {
        return getFlymeVersion() >= 4;
    }

    public static int parseVersion(String prop) {
        // Accepts only an optional sign followed by digits, so "7" is parsed while "7.1" or "V"
        // returns 0 without parsing.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]+$");
        return pattern.matcher(prop).matches() ? TypeConverter2.parseInt(prop) : 0;
    }

    public static boolean isMiuiAtLeast4() {
        // Same probe as getMiuiVersion, but any parse failure gives false.
        String version = readMiuiVersionProp();
        if (!TextUtils.isEmpty(version)) {
            try {
                Integer iv = TypeConverter2.parseInt(version);
                return iv >= 4;
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean isAndroidLOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * 读取MIUI版本属性，读取失败时返回null。
     */
    public static String readMiuiVersionProp() {
        String line = null;
        BufferedReader reader = null;
        try {
            // Runs getprop as a child process and keeps only the first line of its output; an
            // IOException from starting or reading gives null.
            Process process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.code");
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            line = reader.readLine();
            reader.close();
        }
        catch (IOException ex) {
            line = null;
        }
        finally {
            // The reader is closed here as well so it is also released when readLine throws.
            if (null != reader) {
                try {
                    reader.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    public static boolean containsAny(String s1, String s2, String... array) {
        // Both strings must be non-null; an empty array gives false, and each entry is tested
        // against both strings as a substring.
        for (String a : array) {
            if (s1.contains(a) || s2.contains(a)) {
                return true;
            }
        }
        return false;
    }
}
