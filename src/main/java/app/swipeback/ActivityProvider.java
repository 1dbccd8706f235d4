/*
 * Single accessor that returns an Activity, with the choice left to implementations.
 */
package app.swipeback;

import android.app.Activity;

public interface ActivityProvider {
    Activity getActivity();
}
