/*
 * Binds a row that shows appList as a nested horizontal RecyclerView of cover cards, each opening
 * its mini program on tap. Both list constructors copy the given games into a new
 * ObservableArrayList, so later changes to the caller's list do not reach this row. The
 * no-argument constructor leaves appList null, and convert reads appList.size(), so appList has to
 * be assigned before the row is bound. listType is only stored and returned; nothing in this class
 * reads it.
 */
package com.mitanor.market.viewmodel.rv.item.minigame;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMiniGameRectangleChildBinding;
import com.mitanor.market.databinding.ItemRvMiniGameSquareBinding;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.mitanor.market.utils.WxMiniProgramHelper;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.util.List;

import viewmodel.BaseVM;
public class ItemRvMiniGameRectangleList extends BaseItemMineMultItem {
    /**
     * The same list object backs the nested adapter, so getAppList hands callers the exact list
     * the cards are built from.
     */
    public ObservableList<MiniGameAppInfo> appList;

    public int listType;

    public ItemRvMiniGameRectangleList(List<MiniGameAppInfo> appList) {
        this.appList = new ObservableArrayList<>();
        this.appList.addAll(appList);
    }

    public ItemRvMiniGameRectangleList(List<MiniGameAppInfo> appList, int listType) {
        this.appList = new ObservableArrayList<>();
        this.appList.addAll(appList);
        this.listType = listType;
    }

    public ItemRvMiniGameRectangleList() {
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mini_game_square;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvMiniGameSquareBinding bd = (ItemRvMiniGameSquareBinding) holder.getBinding();

        Context context = bd.recyclerView.getContext();
        // Horizontal layout manager with vertical scrolling turned off, so the nested row only
        // moves sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // 设置初始值
        layoutManager.setInitialPrefetchItemCount(appList.size());
        // 设置布局管理器
        bd.recyclerView.setLayoutManager(layoutManager);
        // 设置adapter自带的缓存池
        bd.recyclerView.setItemViewCacheSize(appList.size());
        // 设置固定大小
        bd.recyclerView.setHasFixedSize(true);
        bd.recyclerView.setNestedScrollingEnabled(false);
        // A new adapter over appList is made on each convert, replacing the previous one on the
        // reused RecyclerView.
        BaseRecylerViewBindingAdapter<ItemRvMiniGameRectangleChildBinding, BaseVM, MiniGameAppInfo> adapter = new BaseRecylerViewBindingAdapter<ItemRvMiniGameRectangleChildBinding, BaseVM, MiniGameAppInfo>(R.layout.item_rv_mini_game_rectangle_child, appList, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvMiniGameRectangleChildBinding> holder, final MiniGameAppInfo appInfo, int position) {
                super.onBindItemView(holder, appInfo, position);
                ItemRvMiniGameRectangleChildBinding bd = holder.getBinding();

                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bd.ivAppCover.getLayoutParams();
                // Cover width is 0.4584 times the value returned by ScreenUtils.getScreenWidth(). For 1080 that
                // gives (int) 495.07 = 495.
                int width = (int) (ScreenUtils.getScreenWidth() * 0.4584f);
                // Only the width is changed here; the height stays as the layout defines it.
                params.width = width;

                // The whole card is the tap target, and global debouncing lets quick double taps
                // launch only once.
                ClickUtils.applyGlobalDebouncing(new View[]{bd.clRoot}, view -> {
                    openItem(appInfo, view);
                });
            }

            public static void openItem(MiniGameAppInfo app, View view) {
                WxMiniProgramHelper.getInstance().launchMiniProgram(app);
            }
        };
        bd.recyclerView.setAdapter(adapter);
    }

    public ObservableList<MiniGameAppInfo> getAppList() {
        return appList;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public int getListType() {
        return listType;
    }
}
