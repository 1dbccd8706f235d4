/*
 * Requests permissions for a Fragment with a request code and reports a Boolean result.
 */
package app.callback2;

import androidx.fragment.app.Fragment;

public interface PermissionRequester {
    void request(Fragment fragment, String[] permissions, int requestCode,
                 Callback2<Boolean> result);
}
