/*
 * Tests a LocalMedia against a Context, and separately reports a selected position.
 */
package app.callback2;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

public interface MediaFilter {
    boolean test(Context context, LocalMedia media);

    void onSelect(int position);
}
