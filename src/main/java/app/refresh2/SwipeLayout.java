/*
 * Gathers the attach, initialize and state-change callbacks together with header and footer hooks
 * for moving, finishing, laying out and offsetting, so that one implementation controls both ends
 * of a refresh layout.
 */
package app.refresh2;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public interface SwipeLayout extends AttachCallbacks, StateChangeListener {

    /**
     * Move hooks receive the dragging flag, percent, current offset, element height and maximum
     * drag height.
     */
    void moveHeader(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);

    void moveFooter(RefreshFooter footerInterface, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight);

    void finishHeader(RefreshHeader header, boolean success);

    void finishFooter(RefreshFooter footer, boolean success);

    void layoutHeader(RefreshHeader header, int width, int height);

    void layoutFooter(RefreshFooter footer, int width, int height);

    void setHeaderOffset(RefreshHeader header, int left, int top);

    void setFooterOffset(RefreshFooter footer, int left, int top);
}
