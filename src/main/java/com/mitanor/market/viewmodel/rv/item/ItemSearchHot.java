/*
 * Shows a two-column grid of hot search entries inside one list row, numbering each entry by rank
 * and colouring the top three ranks differently. The outer item holds the entry list and a search
 * repository. When an entry is tapped, the item logs the click through the repository and opens
 * the app detail screen. The list must be assigned with setSearchHots before the row is bound,
 * because convert hands whatever reference is held at that moment to a new adapter.
 */
package com.mitanor.market.viewmodel.rv.item;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvSearchHotBinding;
import com.mitanor.market.databinding.ItemSearchHotBinding;
import com.mitanor.market.repository.entry.SearchHostInfo;
import com.mitanor.market.repository.source.SearchRePo;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;

import callback.ResponseCallback;

import adapter.item.ItemBase;

import viewmodel.BaseVM;
/**
 * 搜索热门
 */
public class ItemSearchHot extends ItemBase {

    /**
     * Public and reassignable, so the click handler re-checks it for null instead of relying on
     * the constructor.
     */
    public SearchRePo searchRepo;
    /**
     * Stays null until setSearchHots is called; the inner adapter keeps the reference that was
     * held when convert ran.
     */
    public ObservableList<SearchHostInfo> searchHots;

    public ItemSearchHot(SearchRePo searchRepo) {
        this.searchRepo = searchRepo;
        // A null repository argument falls back to a fresh SearchRePo, so callers may pass null.
        if (this.searchRepo == null) {
            this.searchRepo = new SearchRePo();
        }
    }

    public ObservableList<SearchHostInfo> getSearchHots() {
        return searchHots;
    }

    public void setSearchHots(ObservableList<SearchHostInfo> searchHots) {
        this.searchHots = searchHots;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemSearchHotBinding binding = (ItemSearchHotBinding) holder.getBinding();
        // Two spans laid out vertically: entries fill left to right and then wrap to the next row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(holder.itemView.getContext(), 2, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvSearchHotBinding, BaseVM, SearchHostInfo>(R.layout.item_rv_search_hot, searchHots, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvSearchHotBinding> holder, final SearchHostInfo item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvSearchHotBinding binding = holder.getBinding();
                // Converts the zero-based position into a one-based rank; position 0 is shown as
                // "1".
                int curPos = position + 1;
                // Positions 0, 1 and 2 (ranks 1 to 3) use colorPrimary; every later rank uses
                // black_6.
                if (position < 3) {
                    binding.appTitleView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                } else {
                    binding.appTitleView.setTextColor(ContextCompat.getColor(context, R.color.black_6));
                }
                binding.appTitleView.setText(String.valueOf(curPos));

                // The row, the icon and the title share one debounced handler, so a tap on any of
                // them does the same thing.
                ClickUtils.applyGlobalDebouncing(new View[]{binding.rootLayout, binding.appIconView, binding.appTitleView}, v -> {
                    if (ItemSearchHot.this.searchRepo == null) {
                        ItemSearchHot.this.searchRepo = new SearchRePo();
                    }
                    // Only onError is overridden and it is empty, so a failed log call is silently
                    // ignored.
                    ItemSearchHot.this.searchRepo.logSearchClick(String.valueOf(item.getAppId()), String.valueOf(item.getId()), new ResponseCallback<Object>() {
                        @Override
                        public void onError(Throwable throwable) {

                        }
                    });
                    // This call comes right after logSearchClick returns, not from its callback,
                    // so the detail screen opens whether or not logging succeeds.
                    AppDetailActivity.startDetail(item.getAppId(), item.getType());
                });
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_search_hot;
    }
}
