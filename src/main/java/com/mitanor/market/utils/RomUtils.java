/*
 * Works out which vendor Android build the device runs. It asks for system properties through the
 * getprop shell command, then falls back to Build.DISPLAY and Build.MANUFACTURER. isRom probes
 * once and stores the result in the shared static fields cachedRom and cachedRomVersion. The
 * wrappers and both getters then only compare against or return that cache. The manufacturer,
 * Harmony and realme checks skip the cache and reread Build fields or use reflection on each call.
 */
package com.mitanor.market.utils;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class RomUtils {

    public static final String LOG_TAG = "Rom";

    public static final String MIUI_ROM = "MIUI";
    public static final String EMUI_ROM = "EMUI";
    public static final String OPPO_ROM = "OPPO";
    public static final String VIVO_ROM = "VIVO";
    public static final String SMARTISAN_ROM = "SMARTISAN";
    public static final String FLYME_ROM = "FLYME";
    public static final String QIKU_ROM = "QIKU";
    public static final String HARMONY_OS = "harmony";

    public static final String MIUI_VERSION_PROP = "ro.miui.ui.version.name";
    public static final String EMUI_VERSION_PROP = "ro.build.version.emui";
    public static final String OPPO_VERSION_PROP = "ro.build.version.opporom";
    public static final String VIVO_VERSION_PROP = "ro.vivo.os.version";
    public static final String SMARTISAN_VERSION_PROP = "ro.smartisan.version";

    public static final String[] REALME_NAMES = {"realme", "Realme"};

    /**
     * Null until the first isRom call. After that it holds a *_ROM constant or the upper-cased
     * manufacturer, and nothing resets it.
     */
    public static String cachedRom = null;

    /**
     * Set in the same pass as cachedRom: the matching property value, Build.DISPLAY for FLYME_ROM,
     * or "unknown" when nothing matched.
     */
    public static String cachedRomVersion = null;

    public static String getRom() {
        // The empty name only triggers detection; the boolean result is discarded.
        if (cachedRom == null) isRom("");
        return cachedRom;
    }

    public static String getRomVersion() {
        if (cachedRomVersion == null) isRom("");
        return cachedRomVersion;
    }

    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        // A null or empty manufacturer yields a fixed placeholder, so the contains checks below
        // never see null.
        if (manufacturer != null && manufacturer.length() > 0) {
            return manufacturer.toLowerCase();
        }
        return "未知型号";
    }

    public static boolean isHuaweiDevice() {
        String systemManufacturer = getManufacturer();
        return systemManufacturer.contains("oce") || systemManufacturer.contains("huawei");
    }

    public static boolean isHonor() {
        String systemManufacturer = getManufacturer();
        return systemManufacturer.contains("honor");
    }

    public static boolean isOppo() {
        return isRom(OPPO_ROM);
    }

    public static boolean isVivo() {
        return isRom(VIVO_ROM);
    }

    public static boolean isQiku() {
        // Neither name has a probe of its own, so these match only through the manufacturer
        // fallback, e.g. Build.MANUFACTURER "360" stays "360" after upper-casing.
        return isRom(QIKU_ROM) || isRom("360");
    }

    public static boolean isMiui() {
        return isRom(MIUI_ROM);
    }

    public static boolean isHarmony() {
        String line = "";
        try {
            // Any failure, such as the class or method being absent, is caught below and leaves
            // line empty, so the result is false.
            Class<?> c = Class.forName("com.huawei.system.BuildEx");
            Method m = c.getMethod("getOsBrand");
            Object o = m.invoke(c);
            if (o == null) {
                line = "";
            } else {
                line = o.toString();
            }
        } catch (Throwable ignore) {
        }
        return HARMONY_OS.equalsIgnoreCase(line);
    }

    public static boolean isRealme() {
        String manufacturer = android.os.Build.MANUFACTURER;
        String model = android.os.Build.MODEL;

        if ("realme".equalsIgnoreCase(manufacturer) ||
                model.toLowerCase().contains("realme")) {
            return true;
        }
        return false;
    }


    public static boolean isFlyme() {
        return isRom(FLYME_ROM);
    }

    public static boolean isSmartisan() {
        return isRom(SMARTISAN_ROM);
    }

    public static boolean isEmui() {
        return isRom(EMUI_ROM);
    }

    public static boolean isRom(final String rom) {
        // The first call fixes the ROM for the process lifetime. The first probe below that yields
        // a non-empty value wins.
        if (cachedRom != null) {
            return cachedRom.equals(rom);
        }

        cachedRomVersion = getSystemProperty(MIUI_VERSION_PROP);
        // TextUtils.isEmpty treats both a null from a failed read and an empty line as "not this
        // ROM".
        if (!TextUtils.isEmpty(cachedRomVersion)) {
            cachedRom = MIUI_ROM;
            return cachedRom.equals(rom);
        }

        cachedRomVersion = getSystemProperty(EMUI_VERSION_PROP);
        if (!TextUtils.isEmpty(cachedRomVersion)) {
            cachedRom = EMUI_ROM;
            return cachedRom.equals(rom);
        }

        cachedRomVersion = getSystemProperty(OPPO_VERSION_PROP);
        if (!TextUtils.isEmpty(cachedRomVersion)) {
            cachedRom = OPPO_ROM;
            return cachedRom.equals(rom);
        }

        cachedRomVersion = getSystemProperty(VIVO_VERSION_PROP);
        if (!TextUtils.isEmpty(cachedRomVersion)) {
            cachedRom = VIVO_ROM;
            return cachedRom.equals(rom);
        }

        cachedRomVersion = getSystemProperty(SMARTISAN_VERSION_PROP);
        if (!TextUtils.isEmpty(cachedRomVersion)) {
            cachedRom = SMARTISAN_ROM;
            return cachedRom.equals(rom);
        }

        cachedRomVersion = Build.DISPLAY;
        // FLYME_ROM has no property probe; its name anywhere in the upper-cased display string is
        // enough.
        if (cachedRomVersion.toUpperCase().contains(FLYME_ROM)) {
            cachedRom = FLYME_ROM;
            return cachedRom.equals(rom);
        }

        cachedRomVersion = "unknown";
        // With no probe matched, the upper-cased manufacturer becomes the ROM name, e.g. "qiku"
        // gives QIKU_ROM.
        cachedRom = Build.MANUFACTURER.toUpperCase();
        return cachedRom.equals(rom);
    }

    public static String getSystemProperty(String propName) {
        BufferedReader input = null;
        try {
            input = new BufferedReader(new InputStreamReader(
                    Runtime.getRuntime().exec("getprop " + propName).getInputStream()), 1024);
            String line = input.readLine();
            input.close();
            return line;
        } catch (IOException ex) {
            Log.e(LOG_TAG, "Unable to read prop " + propName, ex);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
