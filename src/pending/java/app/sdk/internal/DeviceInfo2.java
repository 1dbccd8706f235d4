/*
 * Gathers device details: a Wi-Fi MAC address read once at construction, a device key built from
 * IMEI and serial strings, the current network type and the locale. One lazily created instance
 * holds the MAC, and the key helpers reach it through getInstance. Network type and locale are
 * static lookups on a passed context.
 */
package app.sdk.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;


public class DeviceInfo2 {

    public static final String ZERO_MAC = "00:00:00:00:00:00";
    /**
     * Set by the first getInstance call and reused afterwards, so the MAC is read only once per
     * process.
     */
    public static DeviceInfo2 instance;
    public String mac;

    public DeviceInfo2(Context applicationContext) {
        // Any failure, such as a missing Wi-Fi service, is logged and leaves mac null; the finally
        // block then turns null or empty into the all-zero address.
        try {
            mac = ((WifiManager) applicationContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            SdkLog.logException(e);
        } finally {
            if (TextUtils.isEmpty(mac)) {
                mac = ZERO_MAC;
            }
        }
    }

    public static String getDeviceKeyPrefix(Context context) {
        // getImei returns fifteen zeros, so the key, and therefore this prefix, always begins with
        // eight zero characters.
        return DeviceInfo2.getInstance(context).getDeviceKey().substring(0, 8);
    }

    public static DeviceInfo2 getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo2(context);
        }
        return instance;
    }

    public static NetworkType getNetworkType(Context context) {
        NetworkType type;
        NetworkInfo info2;
        ConnectivityManager manager2 = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        try {
            info2 = manager2.getActiveNetworkInfo();

            // Type 0 is mobile and type 1 is Wi-Fi in ConnectivityManager; mobile networks are
            // classified by subtype, and any other type or no active network gives NONE.
            if (info2 == null || info2.getType() != 0) {
                type = info2 != null && info2.getType() == 1 ? NetworkType.WIFI : NetworkType.NONE;
            } else {
                type = NetworkType.fromSubtype(info2.getSubtype());
            }
        } catch (Exception ex) {
            type = NetworkType.NONE;
        }
        return type;
    }

    public static String getLocale(Context context) {
        // Returns an empty string for a null context or any failure, otherwise the Locale's
        // toString form such as en_US.
        if (context == null) {
            return "";
        } else {
            try {
                return context.getResources().getConfiguration().locale.toString();
            } catch (Throwable ignored) {
                return "";
            }
        }
    }

    public String getDeviceKey() {
        // The key is the IMEI, a pipe, then the serial or fifteen zeros when it is empty; with
        // these getters it is fifteen zeros, a pipe and fifteen zeros, 31 characters.
        String s = getImei() + "|";
        String serial = getSerial();
        if (TextUtils.isEmpty(serial)) {
            s += "000000000000000";
        } else {
            s += serial;
        }

        return s;
    }

    public String getImei() {
        return "000000000000000";
    }

    public String getMac() {
        return this.mac;
    }

    public String getSerial() {
        return "000000000000000";
    }
}
