package app.refresh2;

import app.refresh.FooterView;
import app.refresh.HeaderView;

/**
 * Adds header and footer move, finish, layout and offset callbacks to the attach, initialize and
 * state-change callbacks.
 */
public interface SwipeLayout extends AttachCallbacks, StateChangeListener {

    void moveHeader(HeaderView header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);

    void moveFooter(FooterView footerInterface, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight);

    void finishHeader(HeaderView header, boolean success);

    void finishFooter(FooterView footer, boolean success);

    void layoutHeader(HeaderView header, int width, int height);

    void layoutFooter(FooterView footer, int width, int height);

    void setHeaderOffset(HeaderView header, int left, int top);

    void setFooterOffset(FooterView footer, int left, int top);
}
