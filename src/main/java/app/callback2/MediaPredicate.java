/*
 * Predicate that returns a boolean for one LocalMedia, the same shape as MediaCheck.
 */
package app.callback2;

import com.luck.picture.lib.entity.LocalMedia;

public interface MediaPredicate {
    boolean test(LocalMedia media);
}
