package app.config3;

/**
 * Istek kodu sabitleri.
 */
public interface RequestCodes {
    /**
     * These stay distinct and below 65536, the 16-bit limit AndroidX activities enforce on request
     * codes.
     */
    int permissionRequestCode = 10001;
    int settingRequestCode = 10002;
}
