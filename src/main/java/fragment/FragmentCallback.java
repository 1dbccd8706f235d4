/*
 * Receives notice when a fragment's view is created and when the fragment is destroyed.
 */
package fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public interface FragmentCallback {

    void onFragmentViewCreated(Fragment fragment, View view, Bundle bundle);

    void onFragmentDestroyed(Fragment fragment);
}
