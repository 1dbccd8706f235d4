/*
 * View model for a paged feed of updates from followed games. Each paging hook runs the parent
 * hook before loadGameUpdates reads the page value, so the request uses whatever page the parent
 * left set.
 */
package com.mitanor.market.viewmodel.fragment.attention;

import com.mitanor.market.repository.source.attention.AttentionGameUpdateReRo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * @Description 关注游戏动态
 */
public class AttenttionGameUpdateVM extends SrlCommonVM<AttentionGameUpdateReRo> {

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadGameUpdates();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadGameUpdates();
    }

    public void loadGameUpdates() {
        repository.loadGameUpdates(page.get(), createV12Callback());
    }

}
