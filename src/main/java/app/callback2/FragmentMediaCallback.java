/*
 * Callback that receives a Fragment, a LocalMedia item and its position.
 */
package app.callback2;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

public interface FragmentMediaCallback {
    void accept(Fragment fragment, LocalMedia media, int position);
}
