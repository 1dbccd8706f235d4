/*
 * Tests permissions for a Fragment, or requests them and reports through PermissionResult.
 */
package app.callback2;

import androidx.fragment.app.Fragment;

public interface FragmentPermissionHandler {
    boolean test(Fragment fragment, String[] permissions);

    void request(Fragment fragment, String[] permissions, PermissionResult permissionResultCallback);
}
