/*
 * Shows the mini-game search landing list and keeps a search-history row at its top. onLazyLoad
 * sets up a list over the view model's items that cannot be refreshed or paged, then asks the view
 * model for home data. loadSearchHistory puts up to 15 stored history entries, newest first, in
 * front of that data. A bus event tagged del_mini_game_search_history takes the row out again.
 * Both methods treat index 0 as the only place a history row can be, so neither adds a second row
 * nor removes any other item.
 */
package com.mitanor.market.ui.fragment.minigame;

import adapter.item.ItemBase;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.dao.SearchHistory;
import com.mitanor.market.dao.SearchHistory_Table;
import com.mitanor.market.databinding.FragmentSearchPageBinding;
import com.mitanor.market.databinding.ItemRvMiniGameSearchHistoryBinding;
import com.mitanor.market.viewmodel.fragment.minigame.MiniGameSearchHomeVM;
import com.mitanor.market.viewmodel.rv.item.minigame.ItemRvMiniGameSearchHistory;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

/**
 * <p>
 * 小游戏搜索首页
 * </p>
 */
public class MiniGameSearchHomeFragment extends BaseFragment<FragmentSearchPageBinding, MiniGameSearchHomeVM> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_page;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        binding.clRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        binding.includeSrl.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Pull-to-refresh and load-more are both switched off, so scrolling and pulling never page
        // or refresh this list.
        binding.includeSrl.srlRefresh.setEnableLoadMore(false);
        binding.includeSrl.srlRefresh.setEnableRefresh(false);
        binding.includeSrl.rvList.setAdapter(new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {
            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                super.onViewRecycled(holder);
                // Only history rows are handled here: the object stored as the content layout's
                // tag is handed to BusUtils.unregister, which detaches it from the bus once its
                // holder is recycled.
                if (holder.getBinding() instanceof ItemRvMiniGameSearchHistoryBinding) {
                    BusUtils.unregister(((ItemRvMiniGameSearchHistoryBinding) holder.getBinding()).contentLayout.getTag());
                }
            }
        });
        viewModel.loadHomeData();
    }

    public void loadSearchHistory() {
        // Runs only when home data is already present and no history row is first. On an empty
        // list nothing is inserted, so calling this before loadHomeData fills the items has no
        // effect.
        if (viewModel.getItems().size() > 0 && !(viewModel.getItems().get(0) instanceof ItemRvMiniGameSearchHistory)) {
            // orderBy with false sorts by time descending, so the 15 newest records are read.
            List<SearchHistory> searchHistories = SQLite.select().from(SearchHistory.class).limit(15).orderBy(SearchHistory_Table.time, false).queryList();
            // With no stored history no row is added, and the list stays as it was.
            if (searchHistories.size() > 0) {
                viewModel.getItems().add(0, new ItemRvMiniGameSearchHistory(searchHistories));
            }
        }
    }

    @BusUtils.Bus(tag = "del_mini_game_search_history", threadMode = BusUtils.ThreadMode.MAIN)
    public void clearSearchHistory() {
        // The size check keeps get(0) from throwing on an empty list, and only a history row at
        // index 0 is removed.
        if (viewModel.getItems().size() > 0 && viewModel.getItems().get(0) instanceof ItemRvMiniGameSearchHistory) {
            viewModel.getItems().remove(0);
        }
    }
}
