/*
 * Contract for a positional item collection that can be queried, searched, ranged and edited;
 * NO_POSITION holds -1 as the sentinel position, and every list getter is @NonNull.
 */
package app.sprite.callback;

import androidx.annotation.NonNull;

import java.util.List;

public interface ItemSource {
    int NO_POSITION = -1;

    boolean isEmpty();

    @NonNull
    List<?> getItemsAt(int position);

    int replaceItem(int from, int to, Object newItem);

    int insertItem(int position, Object newItem);

    int indexOf(Object item);

    @NonNull
    List<?> getRange(int start, int end);

    boolean hasStableIds();

    @NonNull
    List<?> getItems();
}
