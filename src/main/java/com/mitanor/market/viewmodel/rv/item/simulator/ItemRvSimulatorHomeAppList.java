/*
 * Renders a horizontal strip of simulator games inside one list row, each with a download button
 * and a tap target that opens the game's detail screen. The constructor copies the supplied games
 * into an observable list. When the row is bound, convert configures the inner RecyclerView and
 * attaches a download-aware adapter over that list. Each game's download button is wired through
 * bindSimulatorDownloadHelper, using the holders collection inherited from the outer item.
 */
package com.mitanor.market.viewmodel.rv.item.simulator;

import viewmodel.BaseVM;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvNewAppListBinding;
import com.mitanor.market.databinding.ItemRvSimulatorHomeAppHorDlBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewSimulatorDownloadBindingAdapter;
import com.mitanor.market.viewmodel.rv.item.BaseSimulatorDownloadMultiItem;

import java.util.List;

public class ItemRvSimulatorHomeAppList extends BaseSimulatorDownloadMultiItem<BaseVM<?>> {

    /**
     * Final, so any update must change this list's contents rather than replace it; the adapter
     * created in convert observes this same instance.
     */
    public final ObservableList<AppJsonSimulator> appList = new ObservableArrayList<>();

    public final int spanCount;

    public ItemRvSimulatorHomeAppList(List<AppJsonSimulator> appList, int spanCount) {
        // Copies the elements instead of keeping the caller's list; a null argument makes addAll
        // throw NullPointerException.
        this.appList.addAll(appList);
        this.spanCount = spanCount;
    }

    public ObservableList<AppJsonSimulator> getAppList() {
        return appList;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvNewAppListBinding binding = (ItemRvNewAppListBinding) holder.getBinding();

        // Scrolls horizontally only; refusing vertical scrolling leaves vertical gestures to the
        // parent list.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(binding.rvNewGameList.getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {//rv禁止竖直滚动
                return false;
            }
        };
        ((LinearLayoutManager) layoutManager).setInitialPrefetchItemCount(appList.size());
        binding.rvNewGameList.setLayoutManager(layoutManager);
        binding.rvNewGameList.setItemViewCacheSize(appList.size());
        binding.rvNewGameList.setHasFixedSize(true);
        // With nested scrolling turned off, the inner list does not coordinate scrolling with the
        // outer one.
        binding.rvNewGameList.setNestedScrollingEnabled(false);
        // A colour value of 0 is fully transparent, so the row's own background shows through.
        binding.rvNewGameList.setBackground(new ColorDrawable(0));

        binding.rvNewGameList.setAdapter(new BaseRecyclerViewSimulatorDownloadBindingAdapter<ItemRvSimulatorHomeAppHorDlBinding, BaseVM<?>, AppJsonSimulator>(R.layout.item_rv_simulator_home_app_hor_dl, appList, true) {
            private void onSimulatorClick(AppJsonSimulator simulator, View view) {
                SimulatorGameDetailActivity.start(simulator.getId());
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorHomeAppHorDlBinding> holder,
                                AppJsonSimulator item,
                                int position) {
                super.onBindItemView(holder, item, position);
                ItemRvSimulatorHomeAppHorDlBinding binding = holder.getBinding();
                // Passes the outer item's holders so the shared download helper can track this
                // card's download button.
                bindSimulatorDownloadHelper(ItemRvSimulatorHomeAppList.this.holders, holder, binding.downloadButton, item);
                // Tapping the card opens the detail screen by the game's id; the download button
                // is handled separately by the helper above.
                ClickUtils.applyGlobalDebouncing(binding.container, v -> onSimulatorClick(item, v));
            }

        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_new_app_list;
    }
}
