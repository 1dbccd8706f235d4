/*
 * Loads the paged feedback list. A refresh and a load-more both run the superclass paging step
 * first and then request page.get() from getReportList, with the callback built by
 * createV12Callback.
 */
package com.mitanor.market.viewmodel.fragment.upShare;

import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class UpResFeedbackListVM extends SrlCommonVM<UpResRepo> {
    /**
     * 刷新处理
     */
    @Override
    public void resetPaging() {
        super.resetPaging();
        loadFeedback();
    }

    /**
     * 加载更多处理只需要
     * 调用本类中所需加载更多的内容的方法即可
     */
    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadFeedback();
    }

    /**
     * 问题反馈列表，以供上传资源详情使用
     */
    public void loadFeedback() {
        repository.getReportList(page.get(), createV12Callback());
    }
}
