/*
 * Callback that receives a Fragment together with a single int value.
 */
package app.callback2;

import androidx.fragment.app.Fragment;

public interface FragmentIntListener {
    void accept(Fragment fragment, int value);
}
