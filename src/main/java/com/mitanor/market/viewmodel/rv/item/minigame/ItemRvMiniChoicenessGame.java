/*
 * Home list row that shows featured mini-games fetched from AdManager. Each convert wires the more
 * link to open MiniChoicenessGameActivity and starts a fetch. The fetch's callback posts a
 * runnable to the row's RecyclerView, and that runnable either calls bindInfos with the result or
 * hides the row. bindInfos builds a horizontal list over a copy of the infos and reports taps on
 * each tile to AdManager.
 */
package com.mitanor.market.viewmodel.rv.item.minigame;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvHomeMiniChoicenessGameBinding;
import com.mitanor.market.databinding.ItemRvHomeMiniGameBinding;
import com.mitanor.market.repository.entry.minigame.ChoicenessMiniGameInfo;
import com.mitanor.market.ui.activity.minigame.MiniChoicenessGameActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import ads.recommend.AdManager;

import viewmodel.BaseVM;
import java.util.List;

public class ItemRvMiniChoicenessGame extends BaseItemMineMultItem {

    /**
     * Takes a View only so it fits the click listener shape. Starts the list screen with a fixed
     * title stored under the key TITLE.
     */
    public static void openChoicenessList(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", "风靡全网");
        ActivityNavigator.startActivity(bundle, MiniChoicenessGameActivity.class);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_home_mini_choiceness_game;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvHomeMiniChoicenessGameBinding binding = (ItemRvHomeMiniChoicenessGameBinding) holder.getBinding();
        // Global debouncing drops repeat clicks that come within a short window, so a double tap
        // does not open two screens.
        ClickUtils.applyGlobalDebouncing(binding.tvMore, ItemRvMiniChoicenessGame::openChoicenessList);
        // A new fetch runs on every bind, so rebinding the holder requests fresh data each time.
        AdManager.getInstance().fetchUserRecommend(new ItemRvMiniChoicenessGame$ChoicenessListCallback(this, binding));
    }

    public final void bindInfos(ItemRvHomeMiniChoicenessGameBinding binding, List<ChoicenessMiniGameInfo> infos) {
        binding.llMiniGame.setVisibility(View.VISIBLE);
        // Horizontal list whose layout manager reports that it cannot scroll vertically, so it
        // never takes vertical drags.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                binding.rvMiniGameList.getContext(),
                RecyclerView.HORIZONTAL,
                false
        ) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Prefetch and view cache are sized to the entry count so every tile stays built. For
        // example, 8 infos means 8 cached views and no rebinding while scrolling sideways.
        linearLayoutManager.setInitialPrefetchItemCount(infos.size());
        binding.rvMiniGameList.setLayoutManager(linearLayoutManager);
        binding.rvMiniGameList.setItemViewCacheSize(infos.size());
        binding.rvMiniGameList.setHasFixedSize(true);
        binding.rvMiniGameList.setNestedScrollingEnabled(false);
        // Colour value 0 is fully transparent, which lets the row background show through.
        binding.rvMiniGameList.setBackground(new ColorDrawable(0));
        // The entries are copied into an ObservableArrayList for the adapter; the infos list
        // passed in is not kept.
        ObservableArrayList<ChoicenessMiniGameInfo> list = new ObservableArrayList<>();
        list.addAll(infos);
        binding.rvMiniGameList.setAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvHomeMiniGameBinding,
                BaseVM,
                ChoicenessMiniGameInfo>(R.layout.item_rv_home_mini_game, list, true) {
            public static void openGame(ChoicenessMiniGameInfo entry, View view) {
                AdManager.getInstance().reportClick(entry);
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvHomeMiniGameBinding> holder, ChoicenessMiniGameInfo entry, int position) {
                super.onBindItemView(holder, entry, position);
                // Each tile's click is debounced and reports that tile's entry to AdManager.
                ClickUtils.applyGlobalDebouncing(holder.getBinding().clRoot, view -> openGame(entry, view));
            }
        });
    }
}
