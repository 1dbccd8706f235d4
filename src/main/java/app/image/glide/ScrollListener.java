package app.image.glide;

import android.view.View;

/**
 * Implementations receive the view, its new x and y, and the two action flags.
 */
public interface ScrollListener {

    // Callback to trigger when the view changes its position
    void onScrollChanged(View view, boolean userAction, boolean automaticAction,
                         int x, int y);

}
