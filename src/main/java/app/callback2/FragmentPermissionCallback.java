/*
 * Two outcomes for a Fragment: granted, or denied with the permission names.
 */
package app.callback2;

import androidx.fragment.app.Fragment;

public interface FragmentPermissionCallback {
    void onGranted(Fragment fragment);

    void onDenied(Fragment fragment, String[] permissions);
}
