/*
 * A multi-type list item that shows its mini game entries as a nested horizontal list inside one
 * outer row. The constructors copy the given entries into an observable list that the inner
 * adapter is built on. On each outer bind, convert sets up the inner list and a new adapter, sizes
 * each cover from the screen width, and starts the chosen game through the launcher on a debounced
 * tap.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMiniGameRectangleChildBinding;
import com.mitanor.market.databinding.ItemRvMiniGameSquareBinding;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import helper.MiniGameLauncher;

import java.util.List;

import viewmodel.BaseVM;
/**
 * @Description : 小游戏矩形图列表
 */
public class ItemRvMiniGameRectangleList extends BaseItemMineMultItem {
    public ObservableList<MiniGameAppInfo> apps;
    public int position;

    public ItemRvMiniGameRectangleList() {
    }

    /**
     * Copies the entries into a new observable list, so later changes to the caller's list are not
     * picked up.
     */
    public ItemRvMiniGameRectangleList(List<MiniGameAppInfo> apps) {
        this.apps = new ObservableArrayList<>();
        this.apps.addAll(apps);
    }

    /**
     * The stored position is separate from the position that convert receives from the outer
     * adapter.
     */
    public ItemRvMiniGameRectangleList(List<MiniGameAppInfo> apps, int position) {
        this.apps = new ObservableArrayList<>();
        this.apps.addAll(apps);
        this.position = position;
    }

    public ObservableList<MiniGameAppInfo> getApps() {
        return apps;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The outer row inflates the square layout, and convert's cast to the square binding relies on
     * this id.
     */
    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mini_game_square;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvMiniGameSquareBinding itemRvMiniGameSquareBinding = (ItemRvMiniGameSquareBinding) holder.getBinding();

        Context context = itemRvMiniGameSquareBinding.idRvList.getContext();
        // Vertical scrolling is turned off so vertical gestures go to the outer list and this row
        // only scrolls sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Prefetch and the view cache are both sized to the entry count, so every child can be
        // kept without rebinding while the row scrolls.
        layoutManager.setInitialPrefetchItemCount(apps.size());
        itemRvMiniGameSquareBinding.idRvList.setLayoutManager(layoutManager);
        itemRvMiniGameSquareBinding.idRvList.setItemViewCacheSize(apps.size());
        itemRvMiniGameSquareBinding.idRvList.setHasFixedSize(true);
        // With nested scrolling off, scrolling this inner list does not feed nested-scroll events
        // to the parent.
        itemRvMiniGameSquareBinding.idRvList.setNestedScrollingEnabled(false);
        // A new layout manager and adapter are attached on every outer bind, so a recycled row
        // shows this item's current entries.
        itemRvMiniGameSquareBinding.idRvList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvMiniGameRectangleChildBinding, BaseVM, MiniGameAppInfo>(R.layout.item_rv_mini_game_rectangle_child, apps, true) {
            @Override
            public void bindItem(BaseBindingViewHolder<ItemRvMiniGameRectangleChildBinding> holder, MiniGameAppInfo item, int position) {
                super.bindItem(holder, item, position);
                ItemRvMiniGameRectangleChildBinding itemRvMiniGameRectangleChildBinding = holder.getBinding();

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) itemRvMiniGameRectangleChildBinding.idIvCover.getLayoutParams();
                // Cover width is 0.4584 times ScreenUtils.getScreenWidth(), truncated; e.g. 1080 gives 495. It is set
                // on every bind, so recycled covers get it too.
                layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.4584f);

                // The tap is debounced globally, so a fast repeat tap does not launch the game
                // twice.
                ClickUtils.applyGlobalDebouncing(new View[]{itemRvMiniGameRectangleChildBinding.idClRoot}, view -> openAppDetail(item, view));
            }

            private void openAppDetail(MiniGameAppInfo minAppInfo, View view) {
                MiniGameLauncher.getInstance().launch(minAppInfo);
            }
        });
    }
}
