/*
 * Turns PackageInstaller session-status broadcasts into calls on a set of Logger2 observers, and
 * launches the system confirmation screen when one is requested. onReceive sorts each broadcast
 * into success, pending user action or failure. A failure is described by the first
 * AndroidPackageInstallerError matching the legacy status extra or the status-message prefix. If
 * none matches, a string is chosen from the PackageInstaller status instead. The constructor's
 * context supplies strings and package labels, while onReceive's context starts the activity.
 */
package com.mitanor.market.install.receiver;

import app.logging.Logger2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.install.apksource.AndroidPackageInstallerError;

import app.storage2.ToastHelper;

import java.util.HashSet;

public class InstallReceiver extends BroadcastReceiver {

    public static final int ROOTLESS_STATUS_CODE = -322;
    public static final int UNSET_VALUE = Integer.MAX_VALUE - 1;
    public static final String EXTRA_LEGACY_STATUS = "android.content.pm.extra.LEGACY_STATUS";
    public static final String ACTION_DELIVER_PI_EVENT = "com.install.action.RootlessSaiPiBroadcastReceiver.ACTION_DELIVER_PI_EVENT";
    /**
     * Context given at construction. It is used for string resources and label lookup, not for
     * starting activities.
     */
    public Context context;

    public InstallReceiver(Context context){
        this.context = context;
    }

    /**
     * A HashSet, so adding the same observer twice registers it once, and notification order is
     * unspecified. Changing the set from inside a callback during iteration throws
     * ConcurrentModificationException.
     */
    public HashSet<Logger2> observers = new HashSet<>();

    public void addObserver(Logger2 observer) {
        observers.add(observer);
    }

    public void removeObserver(Logger2 observer) {
        observers.remove(observer);
    }

    /**
     * Each notify method maps to one Logger2 call: failure to warnCoded, result to errorCoded,
     * user action to debugCoded, pending action to warn, and package change to error.
     */
    public final void notifyInstallFailure(int sessionId, String error, @Nullable String statusMessage, @Nullable Exception exception) {
        for (Logger2 observer : observers) {
            observer.warnCoded(sessionId, error);
        }
    }

    public final void notifyInstallResult(int sessionId, String packageName) {
        for (Logger2 observer : observers) {
            observer.errorCoded(sessionId, packageName);
        }
    }

    public final void notifyUserAction(int sessionId, String packageName) {
        for (Logger2 observer : observers) {
            observer.debugCoded(sessionId, packageName);
        }
    }

    public final void handlePendingUserAction(int sessionId, @Nullable String packageName) {
        for (Logger2 observer : observers) {
            observer.warn(packageName);
        }
    }

    public final void notifyPackageChanged(String packageName) {
        for (Logger2 observer : observers) {
            observer.error(packageName);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing status extra falls back to -999, which matches neither success nor pending, so
        // it takes the failure branch and ends at the generic message. A missing session id
        // becomes -1.
        final int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -999);
        final int sessionId = intent.getIntExtra(PackageInstaller.EXTRA_SESSION_ID, -1);
        final String packageName = intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME);
        if (status == PackageInstaller.STATUS_SUCCESS) {
            notifyInstallResult(sessionId, packageName);
        } else if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            try {
                handlePendingUserAction(sessionId, packageName);
                Intent confirmationIntent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                // The platform supplies the confirmation screen as an Intent in EXTRA_INTENT.
                // NEW_TASK is needed because it is started from a receiver context rather than an
                // activity.
                confirmationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    confirmationIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                context.startActivity(confirmationIntent);
            }catch (Exception e) {
                // Any exception here, including a missing confirmation intent that makes addFlags
                // throw, shows a hint toast and reports a generic failure instead of crashing the
                // broadcast.
                ToastHelper.showIfNotEmpty("请检查是否已关闭MIUI优化(系统优化)");
                notifyInstallFailure(sessionId, this.context.getString(R.string.installer_error_generic), e.getMessage(), e);
            }
        } else {
            String errorMessage = getErrorMessage(intent);
            String statusMessage = getStatusMessage(intent);
            notifyInstallFailure(sessionId, errorMessage, statusMessage, null);
        }
    }

    @Nullable
    public final String getStatusMessage(Intent intent) {
        return intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);
    }

    public final String getErrorMessage(Intent intent) {
        final int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -999);
        final String otherPackageName = intent.getStringExtra(PackageInstaller.EXTRA_OTHER_PACKAGE_NAME);
        String statusMessage = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);

        // UNKNOWN here only supplies the default legacy code, so without the legacy extra the
        // match relies on that code or the status message alone.
        AndroidPackageInstallerError internalError = AndroidPackageInstallerError.UNKNOWN;
        internalError = parseError(
                intent.getIntExtra(EXTRA_LEGACY_STATUS, internalError.getLegacyErrorCode()),
                statusMessage
        );

        // An AndroidPackageInstallerError match takes priority. Only UNKNOWN falls back to the
        // description built from the PackageInstaller status.
        if (internalError != AndroidPackageInstallerError.UNKNOWN) {
            return internalError.getDescription(context);
        } else {
            return getStatusDescription(status, otherPackageName);
        }
    }

    public String getStatusDescription(int status, String otherPackageName) {
        switch (status) {
            case PackageInstaller.STATUS_FAILURE_BLOCKED:
                // The message names the blocking app by its label when the other package is given
                // and resolvable. Otherwise it uses the device-blocked text.
                String label = context.getString(R.string.installer_error_blocked_device);

                if (otherPackageName != null) {
                    String appLabel = getAppLabel(context, otherPackageName);

                    if (appLabel != null) {
                        label = appLabel;
                    }
                }
                return context.getString(R.string.installer_error_blocked, label);

            case PackageInstaller.STATUS_FAILURE_ABORTED:
                return context.getString(R.string.installer_error_aborted);

            case PackageInstaller.STATUS_FAILURE_INVALID:
                return context.getString(R.string.installer_error_bad_apks);

            case PackageInstaller.STATUS_FAILURE_CONFLICT:
                return context.getString(R.string.installer_error_conflict);

            case PackageInstaller.STATUS_FAILURE_INCOMPATIBLE:
                return context.getString(R.string.installer_error_incompatible);

            case PackageInstaller.STATUS_FAILURE_STORAGE:
                return context.getString(R.string.installer_error_storage);

            default:
                return context.getString(R.string.installer_error_generic);
        }
    }

    @Nullable
    public final String getAppLabel(Context context, String packageName) {
        // Any lookup error, such as the package not being installed, returns null, so the caller
        // keeps its default label.
        try {
            PackageManager pm = context.getPackageManager();

            return pm.getApplicationLabel(
                    pm.getApplicationInfo(packageName, 0)
            ).toString();
        } catch (Exception e) {
            return null;
        }
    }

    public AndroidPackageInstallerError parseError(int errorCode, @Nullable String statusMessage) {
        // Entries are checked in declaration order, and the first one wins whose legacy code
        // equals errorCode or whose error string starts the status message. If nothing matches,
        // UNKNOWN is returned.
        AndroidPackageInstallerError[] errors = AndroidPackageInstallerError.values();

        for (AndroidPackageInstallerError error : errors) {
            if ((error.getLegacyErrorCode() == errorCode) || ((statusMessage != null) && statusMessage.startsWith(error.getError()))) {
                return error;
            }
        }
        return AndroidPackageInstallerError.UNKNOWN;
    }

}
