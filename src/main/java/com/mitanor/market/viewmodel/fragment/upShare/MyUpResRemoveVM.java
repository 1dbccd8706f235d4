/*
 * Lists removed uploads page by page. Each reset or load-more runs the base paging step and then
 * reloads the current page. The filter is fixed at 3 instead of read from a field.
 */
package com.mitanor.market.viewmodel.fragment.upShare;

import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * <p>
 * UP主上传-我的移除
 */
public class MyUpResRemoveVM extends SrlCommonVM<UpResRepo> {
    @Override
    public void resetPaging() {
        super.resetPaging();
        loadRemovedUpRes();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadRemovedUpRes();
    }

    public void loadRemovedUpRes() {
        // Same endpoint as the full list, with the filter hard-coded.
        repository.getMySameV2(page.get(), 3,createV12Callback());
    }
}
