package app.refresh;

import app.layout.LoadMoreCallback;
import app.layout.RefreshFooter;
import app.layout.RefreshHeader;
import app.refresh2.SwipeLayout;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 啥都不干
 */
public class EmptyRefreshListener implements SwipeLayout {

    /**
     * Every callback here is a no-op, so header and footer are never moved, laid out or finished
     * by this listener.
     */
    @Override
    public void initialize(@NonNull LoadMoreCallback refreshLayout) {

    }

    /**
     * 移动header
     */
    @Override
    public void moveHeader(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    /**
     * 移动footer
     */
    @Override
    public void moveFooter(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }

    /**
     * 布局header
     */
    @Override
    public void layoutHeader(RefreshHeader header, int headerWidth, int headerHeight) {

    }

    @Override
    public void finishFooter(RefreshFooter footer, boolean success) {

    }

    /**
     * 布局Footer
     */
    @Override
    public void layoutFooter(RefreshFooter footer, int footerWidth, int footerHeight) {

    }

    @Override
    public void finishHeader(RefreshHeader header, boolean success) {

    }

    /**
     * Offsets are received but not applied; the header keeps its position.
     */
    @Override
    public void setHeaderOffset(RefreshHeader header, int offset, int headerHeight) {

    }

    @Override
    public void setFooterOffset(RefreshFooter footer, int offset, int footerHeight) {

    }

    @Override
    public void onAttach(@NonNull LoadMoreCallback refreshLayout) {

    }

    /**
     * State changes are ignored, so no visual reaction follows any refresh state.
     */
    @Override
    public void onStateChanged(@NonNull LoadMoreCallback refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }
}
