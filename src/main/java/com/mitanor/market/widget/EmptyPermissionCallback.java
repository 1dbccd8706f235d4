/*
 * A no-op OnPermissionCallback whose two result methods ignore their arguments. It gives a
 * permission request a non-null callback when the caller supplied none, as
 * requestStoragePermissionClick does.
 */
package com.mitanor.market.widget;

import java.util.List;

import permission.OnPermissionCallback;

// Permission callback that ignores the result
public class EmptyPermissionCallback implements OnPermissionCallback {
    @Override
    public void onGranted(List<String> permissions, boolean all) {

    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {

    }
}
