/*
 * Shows a search home list from the view model's items, starting with hot searches loaded in
 * onLazyLoad, with pull-to-refresh and load-more both turned off. loadSearchHistory can put one
 * history row at index 0, built from up to 15 of the newest stored searches. The
 * "delCommunityTopicSearchHistory" bus event removes that row. When a history row's view is
 * recycled, the bus object kept in its tag is unregistered.
 */
package com.mitanor.market.ui.fragment.community;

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
import com.mitanor.market.dao.SearchHistoryDao;
import com.mitanor.market.dao.TopicSearchAdapter;
import com.mitanor.market.databinding.FragmentSearchPageBinding;
import com.mitanor.market.databinding.ItemRvCommunityTopicSearchHistoryBinding;
import com.mitanor.market.viewmodel.fragment.community.CommunityTopicSearchHomeVM;
import com.mitanor.market.viewmodel.rv.item.community.ItemCommunityTopicSearchHistory;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class CommunityTopicSearchHomeFragment extends BaseFragment<FragmentSearchPageBinding, CommunityTopicSearchHomeVM> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_page;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        /*recyclerview 设置*/
        binding.includeSrl.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.includeSrl.srlRefresh.setEnableLoadMore(false);
        binding.includeSrl.srlRefresh.setEnableRefresh(false);
        binding.includeSrl.rvList.setAdapter(new BaseMultItemRvBindingAdapter<ItemBase<?>>(viewModel.getItems(), true) {
            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                super.onViewRecycled(holder);
                // History rows keep a bus registrant in contentLayout's tag, and it is
                // unregistered here so a recycled view stops receiving that row's events.
                if (holder.getBinding() instanceof ItemRvCommunityTopicSearchHistoryBinding) {
                    BusUtils.unregister(((ItemRvCommunityTopicSearchHistoryBinding) holder.getBinding()).contentLayout.getTag());
                }
            }
        });

        viewModel.loadHotSearch();
    }

    @BusUtils.Bus(tag = "delCommunityTopicSearchHistory", threadMode = BusUtils.ThreadMode.MAIN)
    public void clearSearchHistory() {
        // Only index 0 is removed, and only if it is a history row, so hot search items stay in
        // place.
        if (!viewModel.getItems().isEmpty()) {
            ItemBase<?> itemBase = (ItemBase<?>) viewModel.getItems().get(0);
            if (itemBase instanceof ItemCommunityTopicSearchHistory) {
                viewModel.getItems().remove(0);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.clRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
    }

    public void loadSearchHistory() {
        // Does nothing while the list is still empty, such as before hot searches arrive, or when
        // a history row is already first. This prevents a second history row from being added.
        if (viewModel.getItems().isEmpty()) {
            return;
        }
        ItemBase<?> itemBase = (ItemBase<?>) viewModel.getItems().get(0);
        if (itemBase instanceof ItemCommunityTopicSearchHistory) {
            return;
        }
        // DBFlow's orderBy with false sorts time descending, so this gives at most the 15 most
        // recent searches.
        List<SearchHistoryDao> searchHistoryList = SQLite.select()
                .from(SearchHistoryDao.class)
                .limit(15)
                .orderBy(TopicSearchAdapter.TIME_PROPERTY, false)
                .queryList();
        // No row is added when the history table is empty.
        if (!searchHistoryList.isEmpty()) {
            viewModel.getItems().add(0, new ItemCommunityTopicSearchHistory(searchHistoryList));
        }
    }
}
