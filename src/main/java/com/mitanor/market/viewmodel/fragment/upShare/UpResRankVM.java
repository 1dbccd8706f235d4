/*
 * Loads the paged rank list. A refresh and a load-more both run the superclass paging step first
 * and then request page.get() and rankType from getRankList through the callback built by
 * createV12Callback.
 */
package com.mitanor.market.viewmodel.fragment.upShare;

import androidx.databinding.ObservableInt;

import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class UpResRankVM extends SrlCommonVM<UpResRepo> {
    /**
     * Starts at 1. A new value is sent only when the next refresh or load-more calls loadRank, not
     * at the moment it is set.
     */
    public final ObservableInt rankType = new ObservableInt(1);

    /**
     * 刷新处理
     */
    @Override
    public void resetPaging() {
        super.resetPaging();
        loadRank();
    }

    /**
     * 加载更多处理只需要
     * 调用本类中所需加载更多的内容的方法即可
     */
    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadRank();
    }

    /**
     * 排行榜
     */
    public void loadRank() {
        repository.getRankList(page.get(), rankType.get(), createV12Callback());
    }


    public ObservableInt getType() {
        return rankType;
    }
}
