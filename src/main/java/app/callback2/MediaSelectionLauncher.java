/*
 * Launches media selection from a Context with mode, max count, columns, a video length cap in
 * milliseconds, MIME type, preview and GIF flags, and the existing selection.
 */
package app.callback2;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public interface MediaSelectionLauncher {
    void launch(Context context,
                int selectionMode,
                int maxSelect,
                int cols,
                long maxVideoMs,
                String mimeType,
                boolean isSinglePreview,
                ArrayList<LocalMedia> selection,
                boolean gifSingle);
}
