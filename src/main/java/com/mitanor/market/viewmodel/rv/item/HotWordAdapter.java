/*
 * Binds each hot search entry from an observable list to a numbered row and opens that app's
 * detail screen on a click. A click first logs the search through the repository held by the given
 * ItemSearchHot, which is created there on first use, and then starts AppDetailActivity.
 */
package com.mitanor.market.viewmodel.rv.item;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvSearchHotBinding;
import com.mitanor.market.repository.entry.SearchHostInfo;
import com.mitanor.market.repository.source.SearchRePo;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;

import viewmodel.BaseVM;
public class HotWordAdapter extends BaseRecylerViewBindingAdapter<ItemRvSearchHotBinding, BaseVM, SearchHostInfo> {


    /**
     * This adapter reads the owner's searchRepo field and fills it when it is null, so every row
     * shares one repository.
     */
    private final ItemSearchHot hot;

    public HotWordAdapter(ItemSearchHot hot, int layoutRes, ObservableList<SearchHostInfo> items, boolean ownerBR) {
        super(layoutRes, items, ownerBR);
        this.hot = hot;
    }

    @Override
    public void onBindItemView(BaseBindingViewHolder<ItemRvSearchHotBinding> holder, SearchHostInfo data, int position) {
        super.onBindItemView(holder, data, position);
        ItemRvSearchHotBinding binding = holder.getBinding();
        // The rank is one-based, so position 0 shows "1". Positions 0 to 2 get colorPrimary, and
        // position 3 onward gets black_6.
        int rank = position + 1;
        if (position < 3) {
            binding.appTitleView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            binding.appTitleView.setTextColor(ContextCompat.getColor(context, R.color.black_6));
        }
        binding.appTitleView.setText(String.valueOf(rank));
        // Debouncing the root, icon and title as one group stops a quick double tap on any of them
        // from logging and opening twice.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.rootLayout, binding.appIconView, binding.appTitleView}, v -> onItemClick(data, v));
    }

    private void onItemClick(SearchHostInfo data, View v) {
        if (hot.searchRepo == null) {
            hot.searchRepo = new SearchRePo();
        }
        hot.searchRepo.logSearchClick(String.valueOf(data.getAppId()), String.valueOf(data.getId()), new HotWordErrorCallback(HotWordAdapter.this));
        AppDetailActivity.start(data.getAppId(), data.getType());
    }
}
