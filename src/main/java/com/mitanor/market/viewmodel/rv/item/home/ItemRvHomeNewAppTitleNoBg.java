/*
 * Binds a section header row from item_rv_new_app_title_no_bg and attaches a debounced click
 * listener to its more text, which forwards the tapped view to onItemClick.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvNewAppTitleNoBgBinding;
import com.mitanor.market.repository.entry.choiceness.TitleInfo;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

public class ItemRvHomeNewAppTitleNoBg extends BaseItemMineMultItem {
    public TitleInfo titleInfo;

    public ItemRvHomeNewAppTitleNoBg(TitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }

    public TitleInfo getTitleInfo() {
        return titleInfo;
    }

    public void setTitleInfo(TitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_new_app_title_no_bg;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        // The cast matches the layout returned by getItemLayoutId.
        ItemRvNewAppTitleNoBgBinding binding = (ItemRvNewAppTitleNoBgBinding) holder.getBinding();

        // Single-view form of the ClickUtils global debounce, which shares the same app-wide
        // window as other globally debounced views.
        ClickUtils.applyGlobalDebouncing(binding.tvMore, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(view);
            }
        });
    }

    /**
     * Static, so it cannot read this item's titleInfo; taps on a view that is not VISIBLE return
     * at once.
     */
    public static void onItemClick(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
    }
}
