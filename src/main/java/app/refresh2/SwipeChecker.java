/*
 * Asks, for a given child View, whether it can be swiped left or right.
 */
package app.refresh2;

import android.view.View;

public interface SwipeChecker {

    boolean canSwipeLeft(View child);

    boolean canSwipeRight(View child);

}
