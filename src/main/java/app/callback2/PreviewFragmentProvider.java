/*
 * Supplies a PictureSelectorPreviewFragment instance on each get call.
 */
package app.callback2;

import com.luck.picture.lib.PictureSelectorPreviewFragment;

public interface PreviewFragmentProvider {
    PictureSelectorPreviewFragment get();
}
