/*
 * Shows the search home page built from an app list passed in the arguments, with an optional
 * search history block at the top. The list is set up on first lazy load with pull-to-refresh and
 * load-more both off, since its content is built locally. The history block is read from the
 * newest TopicSearchEntry rows by addHistoryItem and removed again when the
 * "clearSimulatorGameSearchHistory" bus event arrives. Index 0 of the item list is where the
 * history item lives, and both methods check it to avoid duplicates.
 */
package com.mitanor.market.ui.fragment.simulator;

import adapter.item.ItemBase;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.dao.SimulatorGameSearchAdapter;
import com.mitanor.market.dao.TopicSearchEntry;
import com.mitanor.market.databinding.FragmentSearchPageBinding;
import com.mitanor.market.databinding.ItemRvCommunityTopicSearchHistoryBinding;
import com.mitanor.market.viewmodel.fragment.simulator.SimulatorGameSearchHomeVM;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemSimulatorGameSearchHistory;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

/**
 * @Description: 搜索历史
 */
public class SimulatorGameSearchHomeFragment
    extends BaseFragment<FragmentSearchPageBinding, SimulatorGameSearchHomeVM> {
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
  public void onLazyLoad() {
    super.onLazyLoad();
    binding.includeSrl.rvList.setLayoutManager(new LinearLayoutManager(context));
    binding.includeSrl.srlRefresh.setEnableLoadMore(false);
    binding.includeSrl.srlRefresh.setEnableRefresh(false);
    binding.includeSrl.rvList.setAdapter(
        new BaseMultItemRvBindingAdapter<ItemBase<?>>(viewModel.getItems(), true) {
          @Override
          public void onViewRecycled(
              @NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
            super.onViewRecycled(holder);
            // When a history row is recycled, the object kept as the tag of its contentLayout is
            // unregistered from BusUtils so the recycled view does not keep receiving events.
            if (holder.getBinding() instanceof ItemRvCommunityTopicSearchHistoryBinding) {
              BusUtils.unregister(
                  ((ItemRvCommunityTopicSearchHistoryBinding) holder.getBinding()).contentLayout.getTag());
            }
          }
        });

    Bundle bundle = getArguments();
    if (bundle != null) {
      // Home items are built only when the app list argument is present; otherwise the list stays
      // empty.
      if (bundle.containsKey("same_app_list")) {
        viewModel.buildHomeItems(bundle.getParcelableArrayList("same_app_list"));
      }
    }
  }

  /**
   * Runs on the main thread, and removes the first item only if it is the history block, so a
   * repeat event or an absent block changes nothing.
   */
  @BusUtils.Bus(tag = "clearSimulatorGameSearchHistory", threadMode = BusUtils.ThreadMode.MAIN)
  public void clearSearchHistory() {
    if (!viewModel.getItems().isEmpty() && viewModel.getItems().get(0) instanceof ItemSimulatorGameSearchHistory) {
      viewModel.getItems().remove(0);
    }
  }

  @Override
  public void initView() {
    super.initView();
    binding.clRoot.setBackgroundColor(
        ContextCompat.getColor(context, R.color.white));
  }

  public void addHistoryItem() {
    // History is added only to a non-empty list that does not already start with it. An empty list
    // gets no history block.
    if (!viewModel.getItems().isEmpty()
        && !(viewModel.getItems().get(0) instanceof ItemSimulatorGameSearchHistory)) {
      // Reads at most 15 rows, newest first, since false orders the time column descending.
      List<TopicSearchEntry> list =
          SQLite.select()
              .from(TopicSearchEntry.class)
              .limit(15)
              .orderBy(SimulatorGameSearchAdapter.timeProperty, false)
              .queryList();
      // No rows means no history block is inserted.
      if (!list.isEmpty()) {
        viewModel.getItems().add(0, new ItemSimulatorGameSearchHistory(list));
      }
    }
  }
}
