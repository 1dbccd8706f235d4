/*
 * Extends the label lookup so each index can also supply its View.
 */
package app.ui.list;

import android.view.View;

public interface ItemViewProvider extends ItemLabelProvider {
    /**
     * 获取当前索引的view
     */
    View getItemView(int index);
}
