/*
 * Implements every callback of the refresh layout's multi-listener with an empty body, so an
 * instance can be registered wherever such a listener is required without reacting to any refresh,
 * load-more, drag, animation or state event. A subclass can override just the callbacks it needs
 * and keep no-ops for the rest.
 */
package app.refresh;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 啥都不干
 */
public class EmptyRefreshListener implements OnMultiListener {

    /**
     * Empty, so a refresh request starts no work from this listener.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * 移动header
     */
    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    /**
     * 移动footer
     */
    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }

    /**
     * 布局header
     */
    @Override
    public void onHeaderReleased(RefreshHeader header, int headerWidth, int headerHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {

    }

    /**
     * 布局Footer
     */
    @Override
    public void onFooterReleased(RefreshFooter footer, int footerWidth, int footerHeight) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int offset, int headerHeight) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int offset, int footerHeight) {

    }

    /**
     * Empty like onRefresh; any load-more handling has to come from an override.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * State transitions are ignored; oldState and newState are never read.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }
}
