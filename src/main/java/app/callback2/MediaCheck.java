/*
 * Predicate that returns a boolean for one LocalMedia item.
 */
package app.callback2;

import com.luck.picture.lib.entity.LocalMedia;

public interface MediaCheck {
    boolean test(LocalMedia media);
}
