package device;

import android.content.Context;
import android.media.MediaDrm;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.UUID;

/**
 * Device ids sent with feedback reports (FeedbackLogInterceptor). Each returns "" when the id
 * can't be read.
 */
public final class DeviceIdUtil {
    private static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
    private static String widevineId;

    private DeviceIdUtil() {
    }

    /** The Widevine DRM device unique id in hex, read once. */
    public static synchronized String getWidevineId() {
        if (widevineId == null) {
            widevineId = "";
            MediaDrm drm = null;
            try {
                drm = new MediaDrm(WIDEVINE_UUID);
                widevineId = ConvertUtils.bytes2HexString(drm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID));
            } catch (Throwable e) {
                // no Widevine on this device
            } finally {
                if (drm != null) {
                    drm.release();
                }
            }
        }
        return widevineId;
    }

    /** The OAID needs a vendor SDK that the app does not carry, so none is known. */
    public static String getOaid(Context context) {
        return "";
    }
}
