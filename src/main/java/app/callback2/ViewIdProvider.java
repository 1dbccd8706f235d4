/*
 * Maps a View to a long identifier.
 */
package app.callback2;

import android.view.View;

public interface ViewIdProvider {
    long getId(View view);
}
