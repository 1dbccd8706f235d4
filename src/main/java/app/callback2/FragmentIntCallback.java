/*
 * Callback that receives a Fragment with two int values, value and attempt.
 */
package app.callback2;

import androidx.fragment.app.Fragment;

public interface FragmentIntCallback {
    void accept(Fragment fragment, int value, int attempt);
}
