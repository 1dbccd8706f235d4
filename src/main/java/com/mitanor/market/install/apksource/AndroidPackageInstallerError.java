package com.mitanor.market.install.apksource;

import android.content.Context;

import com.mitanor.market.R;

/**
 * Install failures the system reports, by their legacy PackageManager code and the text a status
 * message starts with. InstallReceiver takes the first match in declaration order; UNKNOWN stays
 * last and carries InstallReceiver.UNSET_VALUE, so nothing else matches it.
 */
public enum AndroidPackageInstallerError {
    ALREADY_EXISTS(-1, "INSTALL_FAILED_ALREADY_EXISTS", R.string.installer_error_conflict),
    INVALID_APK(-2, "INSTALL_FAILED_INVALID_APK", R.string.installer_error_bad_apks),
    INSUFFICIENT_STORAGE(-4, "INSTALL_FAILED_INSUFFICIENT_STORAGE", R.string.installer_error_storage),
    UPDATE_INCOMPATIBLE(-7, "INSTALL_FAILED_UPDATE_INCOMPATIBLE", R.string.installer_error_conflict),
    MISSING_SHARED_LIBRARY(-9, "INSTALL_FAILED_MISSING_SHARED_LIBRARY", R.string.installer_error_incompatible),
    OLDER_SDK(-12, "INSTALL_FAILED_OLDER_SDK", R.string.installer_error_incompatible),
    CPU_ABI_INCOMPATIBLE(-16, "INSTALL_FAILED_CPU_ABI_INCOMPATIBLE", R.string.installer_error_incompatible),
    MISSING_FEATURE(-17, "INSTALL_FAILED_MISSING_FEATURE", R.string.installer_error_incompatible),
    VERSION_DOWNGRADE(-25, "INSTALL_FAILED_VERSION_DOWNGRADE", R.string.installer_error_conflict),
    NOT_APK(-100, "INSTALL_PARSE_FAILED_NOT_APK", R.string.installer_error_bad_apks),
    NO_CERTIFICATES(-103, "INSTALL_PARSE_FAILED_NO_CERTIFICATES", R.string.installer_error_bad_apks),
    INCONSISTENT_CERTIFICATES(-104, "INSTALL_PARSE_FAILED_INCONSISTENT_CERTIFICATES", R.string.installer_error_conflict),
    NO_MATCHING_ABIS(-113, "INSTALL_FAILED_NO_MATCHING_ABIS", R.string.installer_error_incompatible),
    ABORTED(-115, "INSTALL_FAILED_ABORTED", R.string.installer_error_aborted),
    UNKNOWN(Integer.MAX_VALUE - 1, "UNKNOWN", R.string.installer_error_generic);

    private final int legacyErrorCode;
    private final String error;
    private final int descriptionRes;

    AndroidPackageInstallerError(int legacyErrorCode, String error, int descriptionRes) {
        this.legacyErrorCode = legacyErrorCode;
        this.error = error;
        this.descriptionRes = descriptionRes;
    }

    public int getLegacyErrorCode() {
        return legacyErrorCode;
    }

    public String getError() {
        return error;
    }

    public String getDescription(Context context) {
        return context.getString(descriptionRes);
    }
}
