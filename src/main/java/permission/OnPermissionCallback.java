package permission;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Result of a permission request.
 */
public interface OnPermissionCallback {

    /** Called with the permissions granted; all is true when every requested one was. */
    void onGranted(@NonNull List<String> permissions, boolean all);

    /** Called with the permissions denied; never is true when the user chose not to be asked again. */
    default void onDenied(@NonNull List<String> permissions, boolean never) {
    }
}
