/*
 * Static facade over IdentifierClient for reading device and app identifiers. Each method gets a
 * client from one of two factories and forwards the call. A missing client becomes null, or false
 * for the boolean checks. getSerialId and getNewId use getSerialInstance, and every other method
 * uses getInstance.
 */
package app.identifier;

import android.content.Context;

import java.util.List;

public class IdentifierApi {
    public static String getIMEI(Context context) {
        IdentifierClient c = IdentifierClient.getInstance(context);
        return c == null ? null : c.getIMEI();
    }
    public static String getOAID(Context context) {
        IdentifierClient c = IdentifierClient.getInstance(context);
        return c == null ? null : c.getOAID();
    }
    public static String getODID(Context context) {
        IdentifierClient c = IdentifierClient.getInstance(context);
        return c == null ? null : c.getODID();
    }
    public static String getSMID(Context context) {
        IdentifierClient c = IdentifierClient.getInstance(context);
        return c == null ? null : c.getSMID();
    }
    public static String getUDID(Context context) {
        IdentifierClient c = IdentifierClient.getInstance(context);
        return c == null ? null : c.getUDID();
    }
    public static String getADID(Context context) {
        IdentifierClient c = IdentifierClient.getInstance(context);
        return c == null ? null : c.getADID();
    }
    public static String getSerialId(Context context) {
        IdentifierClient c = IdentifierClient.getSerialInstance(context);
        return c == null ? null : c.getSerialId();
    }
    public static String getVAID(Context context) {
        IdentifierClient c = IdentifierClient.getInstance(context);
        return c == null ? null : c.getVAID();
    }
    public static String getExtraId(Context context) {
        IdentifierClient c = IdentifierClient.getInstance(context);
        return c == null ? null : c.getExtraId();
    }
    public static boolean isSupported(Context context) {
        IdentifierClient c = IdentifierClient.getInstance(context);
        // The client instance only gates the result. Once any client exists, the answer is
        // whatever the static IdentifierClient.isSupported() reports.
        return c == null ? false : IdentifierClient.isSupported();
    }
    public static List getMultiIds(Context context , List<String> ids) {
        IdentifierClient c = IdentifierClient.getInstance(context);
        // Returns the raw List from the client's getMultiIds for the requested id names. It
        // returns null when no client could be obtained, so callers must tell that apart from a
        // list.
        return c == null ? null : c.getMultiIds(ids);
    }
    public static boolean checkAppIds(Context context,List<String> appIds) {
        IdentifierClient c = IdentifierClient.getInstance(context);
        // A missing client yields false, the same value as a failed check, so callers cannot tell
        // the two apart.
        return c == null ? false : c.checkAppIds(appIds);
    }

    /**
     * 获取新id方法
     *
     * @param context 上下文
     * @return 返回一种新id.
     */
    public static String getNewId(Context context){
        // Uses the serial-id factory, as getSerialId does, rather than getInstance.
        IdentifierClient c = IdentifierClient.getSerialInstance(context);
        return c == null ? null : c.getNewId();
    }

}
