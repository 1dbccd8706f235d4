package app.util.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import com.blankj.utilcode.util.ActivityUtils;

import permission.OnPermissionCallback;

public class PermissionUtils2 {
    public static void requestPermissions() {

    }

    /**
     * Returns false at the first permission not granted; an empty array returns true.
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * True only when the check equals PERMISSION_GRANTED; every other result counts as denied.
     */
    public static boolean hasPermission(Context context, String permission) {
        // The overlay is allowed on the system's overlay page, not by a runtime grant.
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) return Settings.canDrawOverlays(context);
        return checkPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when the system would explain any of the permissions before asking again. */
    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /** True when a permission is denied and the system no longer asks for it ("don't ask again"). */
    public static boolean isPermanentlyDenied(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /** Asks for the permissions without waiting for the answer. */
    public static void requestPermission(Object host, String... permissions) {
        with(host).permission(permissions).request((granted, all) -> {
        });
    }

    /** Opens the app's page in the system settings, where the user grants permissions by hand. */
    public static void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** host is an activity, a fragment or any context; the request needs an activity to show. */
    public static Request with(Object host) {
        Context context = host instanceof Fragment ? ((Fragment) host).requireActivity() : (Context) host;
        // A wrapper of an activity (a dialog's ContextThemeWrapper) is asked through that activity.
        Activity activity = ActivityUtils.getActivityByContext(context);
        return new Request(activity != null ? activity : context);
    }

    public static final class Request {
        private static final AtomicInteger nextKey = new AtomicInteger();
        private final Context context;
        private final List<String> permissions = new ArrayList<>();
        private boolean overlayAsked;

        Request(Context context) {
            this.context = context;
        }

        public Request permission(String... names) {
            permissions.addAll(Arrays.asList(names));
            return this;
        }

        /**
         * Granted permissions go to onGranted (all = every one asked for), refused ones to onDenied
         * (never = the system will not ask again). Without an activity, missing ones are refused.
         */
        public void request(OnPermissionCallback callback) {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!hasPermission(context, permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                callback.onGranted(permissions, true);
                return;
            }
            if (!(context instanceof ComponentActivity)) {
                callback.onDenied(missing, false);
                return;
            }
            ComponentActivity activity = (ComponentActivity) context;
            // SYSTEM_ALERT_WINDOW is not granted by a runtime request: the user is sent to the system's overlay page
            // for the package, and the permissions are read again on return.
            boolean overlay = !overlayAsked && missing.contains(Manifest.permission.SYSTEM_ALERT_WINDOW);
            if (!overlay) missing.remove(Manifest.permission.SYSTEM_ALERT_WINDOW);
            List<ActivityResultLauncher> launcher = new ArrayList<>(1);
            launcher.add(activity.getActivityResultRegistry().register("permission_request_" + nextKey.incrementAndGet(),
                    (ActivityResultContract) (overlay ? new ActivityResultContracts.StartActivityForResult()
                            : new ActivityResultContracts.RequestMultiplePermissions()), result -> {
                        launcher.get(0).unregister();
                        if (overlay) {
                            overlayAsked = true;
                            for (String permission : permissions) {
                                if (!Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)
                                        && !hasPermission(activity, permission)) {
                                    request(callback);
                                    return;
                                }
                            }
                        }
                        List<String> granted = new ArrayList<>();
                        List<String> denied = new ArrayList<>();
                        for (String permission : permissions) {
                            if (hasPermission(activity, permission)) {
                                granted.add(permission);
                            } else {
                                denied.add(permission);
                            }
                        }
                        if (!granted.isEmpty()) {
                            callback.onGranted(granted, denied.isEmpty());
                        }
                        if (!denied.isEmpty()) {
                            callback.onDenied(denied, isPermanentlyDenied(activity, denied.toArray(new String[0])));
                        }
                    }));
            launcher.get(0).launch(overlay ? new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())) : missing.toArray(new String[0]));
        }
    }


}
