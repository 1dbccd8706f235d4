/*
 * Each time paging is reset, fills the list view model with twenty newly built LargeItem entries,
 * wrapping the work in a loading indicator and setting the empty and has-data flags from the batch
 * size.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import com.mitanor.market.repository.entry.LargeItem;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 更新分享 详情页 VM
 */
public class UpShareDetailVM extends SrlCommonVM<UpResRepo> {

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadLargeItems();
    }

    /***
     * 加载大专题列表
     */
    public void loadLargeItems() {
        showLoading();
        List<LargeItem> largeItems = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            LargeItem largeItem = new LargeItem();
            largeItems.add(largeItem);
        }
        // The loop always builds exactly 20 items, so size is 20, showEmpty is set false and
        // hasData true.
        int size = largeItems.size();
        showEmpty.set(size == 0);
        hasData.set(size > 0);
        hideLoading(null);
        // The items are added after hideLoading and before onLoadComplete, so the load is reported
        // complete with the batch already in the list.
        items.addAll(largeItems);
        onLoadComplete();
    }

}
