/*
 * Holds process-wide static settings for an ad adapter: orientation codes, string keys for ad slot
 * size, privacy and device-identifier options, and the mutable values those options control. The
 * keys come from StringDecoder.decode when the class initializes, so the first access to any field
 * here runs every decode. The remaining fields are plain mutable statics with no locking, so any
 * code in the process can read or overwrite them.
 */
package com.wm.csj.constants;

import com.talnobex.common.bean.WMLocation;
import com.talnobex.common.utils.ConstantInfo;

import adapter.StringDecoder;

public class WMGMAdapterConstant {
    /**
     * Orientation is coded as 1 for horizontal and 2 for vertical.
     */
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;

    /**
     * Each key is computed at class initialization, not inlined at compile time, so an exception
     * from decode would fail initialization of the whole class.
     */
    public static final String SPLASH_TITLE = StringDecoder.decode("xnUjumf");
    public static final String SPLASH_DESC = StringDecoder.decode("xnEftd");

    public static final String AD_SLOT_WIDTH = StringDecoder.decode("beTmpuXjeui");
    public static final String AD_SLOT_HEIGHT = StringDecoder.decode("beTmpuIfjhiu");

    public static final String IS_DEBUG = StringDecoder.decode("efcvh");
    public static final String ENABLE_HIDDEN_API_EXEMPTIONS = StringDecoder.decode("fobcmf`ijeefoBqjFyfnqujpot");
    public static final String ENABLE_PERSONALIZED = StringDecoder.decode("fobcmf`qfstpobmj{fe");
    public static final String IS_CAN_USE_LOCATION = StringDecoder.decode("jtDboVtfMpdbujpo");
    public static final String IS_CAN_USE_PHONE_STATE = StringDecoder.decode("jtDboVtfQipofTubuf");
    public static final String IS_CAN_USE_OAID = StringDecoder.decode("jtDboVtfPbje");
    public static final String IS_CAN_USE_BOOT_ID = StringDecoder.decode("jtDboVtfCppuJe");
    public static final String IS_CAN_USE_INSTALL_PACKAGES = StringDecoder.decode("jtDboVtfJotubmmQbdlbhft");
    public static final String IS_CAN_WIFI_STATE = StringDecoder.decode("jtDboVtfXjgjTubuf");
    public static final String IS_CAN_USE_NETWORK_STATE = StringDecoder.decode("jtDboVtfOfuxpslTubuf");
    public static final String IS_CAN_USE_WRITE_EXTERNAL = StringDecoder.decode("jtDboVtfXsjufFyufsobm");
    public static final String IS_CAN_USE_APP_LIST = StringDecoder.decode("jtDboVtfBqqMjtu");
    public static final String IS_CAN_USE_RECORD_AUDIO = StringDecoder.decode("jtDboVtfQfsnjttjpoSfdpseBvejp");
    public static final String DEV_IMEI = StringDecoder.decode("efw`jnfj");
    public static final String DEV_OAID = StringDecoder.decode("efw`pbje");
    public static final String DEV_MAC_ADDRESS = StringDecoder.decode("efw`nbd`beesftt");
    public static final String DEV_LOCATION = StringDecoder.decode("efw`mpdbujpo");
    public static final String WX_APP_ID = StringDecoder.decode("xy`bqq`je");
    /**
     * The SDK version is read from ConstantInfo.VERSION, so this class carries no version of its
     * own.
     */
    public static final String NETWORK_SDK_VERSION = ConstantInfo.VERSION;

    /**
     * LOAD_ERROR is not final and can be reassigned at runtime, unlike the keys above.
     */
    public static int LOAD_ERROR = 40000;
    /**
     * Credentials and the debug flag start unset (null or false) until a caller assigns them.
     */
    public static boolean debug = false;
    public static String appKey = null;
    public static String appToken = null;
    public static String wxAppId = null;

    /**
     * Capability flags default to true, so each feature stays allowed unless a caller clears it;
     * record-audio permission is the one flag that defaults to false.
     */
    public static boolean enableHiddenApiExemptions = true;
    public static boolean enablePersonalized = true;
    public static boolean isCanUseLocation = true;
    public static boolean isCanUsePhoneState = true;
    public static boolean isCanUseOaid = true;
    public static boolean isCanUseBootId = true;
    public static boolean isCanUseInstallPackages = true;
    public static boolean isCanUseWifiState = true;
    public static boolean isCanUseNetworkState = true;
    public static boolean isCanUseWriteExternal = true;
    public static boolean isCanUseAppList = true;
    public static boolean isCanUsePermissionRecordAudio = false;
    /**
     * Device values start null, meaning no value has been supplied.
     */
    public static String devImei = null;
    public static String devOaid = null;
    public static String devMacAddress = null;
    public static WMLocation wmLocation = null;

}
