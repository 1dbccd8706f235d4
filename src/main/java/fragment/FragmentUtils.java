/*
 * Adds fragments to an activity in single transactions that push them onto the back stack under
 * their tag, so pressing back removes them again.
 */
package fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.luck.picture.lib.R;

import com.luck.picture.lib.utils.ActivityCompatHelper;

public class FragmentUtils {

    public static void addFragment(FragmentActivity activity, String tag, Fragment fragment) {
        // Adds only when the helper check passes for this tag; otherwise the call does nothing.
        if (ActivityCompatHelper.checkFragmentNonExits(activity, tag)) {
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, fragment, tag)
                    .addToBackStack(tag)
                    .commitAllowingStateLoss();
        }
    }


    /**
     * Unlike addFragment, this makes no tag check, so each call adds another fragment over the
     * window content.
     */
    public static void addFragmentToContent(FragmentManager fragmentManager, String tag, Fragment fragment) {
        fragmentManager
                .beginTransaction()
                .add(android.R.id.content, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }
}
