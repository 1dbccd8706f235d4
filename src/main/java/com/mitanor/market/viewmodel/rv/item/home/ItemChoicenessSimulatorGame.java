/*
 * Shows simulator games as a horizontal list inside one home feed row. The constructor copies the
 * given apps into an observable list once. Each convert installs a new layout manager and a new
 * adapter over that same list. Tapping a row opens the app detail page using the app's id and
 * type.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import adapter.item.ItemBase;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvChoicenessSimulatorListBinding;
import com.mitanor.market.databinding.ItemRvHomehourBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;

import viewmodel.BaseVM;
import java.util.List;

public class ItemChoicenessSimulatorGame extends ItemBase {
    /**
     * One list backs every adapter this item creates, so it outlives individual binds.
     */
    public ObservableList<AppJson> simulatorGames = new ObservableArrayList<>();

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_homehour;
    }

    /**
     * Entries are copied at construction, so later changes to the caller's list are not seen here.
     */
    public ItemChoicenessSimulatorGame(List<AppJson> appJsons) {
        simulatorGames.addAll(appJsons);
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvHomehourBinding binding = (ItemRvHomehourBinding) holder.getBinding();
        // A new layout manager with vertical scrolling turned off is set on every convert.
        // Vertical drags then go to the outer feed.
        binding.rvGameList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.rvGameList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvChoicenessSimulatorListBinding, BaseVM, AppJson>(R.layout.item_rv_choiceness_simulator_list, simulatorGames, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvChoicenessSimulatorListBinding> holder, AppJson info, int position) {
                super.onBindItemView(holder, info, position);
                ItemRvChoicenessSimulatorListBinding binding1 = holder.getBinding();
                // The lambda captures the bound app, so each row opens its own detail page.
                ClickUtils.applyGlobalDebouncing(binding1.constraintRoot, view -> onSimulatorClick(info, view));

            }

            // Only the app's id and type are passed on; the view is unused.
            public static void onSimulatorClick(AppJson info, View view) {
                NewAppDetailActivity.launch(info.getId(), info.getType());

            }
        });
    }
}
