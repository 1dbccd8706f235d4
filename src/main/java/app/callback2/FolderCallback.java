/*
 * Callback that receives a media folder together with its int index.
 */
package app.callback2;

import com.luck.picture.lib.entity.LocalMediaFolder;

public interface FolderCallback {
    void accept(int index, LocalMediaFolder folder);
}
