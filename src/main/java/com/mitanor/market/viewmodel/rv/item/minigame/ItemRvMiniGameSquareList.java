/*
 * Binds a nested horizontal list of square mini game cards. While a card is bound, if its profit
 * field equals "CPM", AdManager is asked for matching info by appId. The first result is cached in
 * choicenessMap and reported as an exposure. On tap, a CPM card with cached info reports an ad
 * click instead of launching. Every other card, including a CPM card whose lookup has not
 * returned, launches through WxMiniProgramHelper. The list constructors copy the given games and
 * create the map, while the no-argument constructor leaves both null.
 */
package com.mitanor.market.viewmodel.rv.item.minigame;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMiniGameSquareBinding;
import com.mitanor.market.databinding.ItemRvMiniGameSquareChildBinding;
import com.mitanor.market.repository.entry.minigame.ChoicenessMiniGameInfo;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.mitanor.market.utils.WxMiniProgramHelper;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import ads.recommend.AdManager;
import app.simulator.ResultCallback;

import java.util.HashMap;
import java.util.List;

import viewmodel.BaseVM;
public class ItemRvMiniGameSquareList extends BaseItemMineMultItem {
    /**
     * Keyed by appId and filled asynchronously by fetch callbacks, then read on taps. Entries live
     * as long as the item, and a later result for the same appId overwrites the earlier one.
     */
    public HashMap<String, ChoicenessMiniGameInfo> choicenessMap;

    public ObservableList<MiniGameAppInfo> appList;

    public int listType;

    /**
     * Set only by the first constructor and not read anywhere in this class.
     */
    public boolean showType;

    public ItemRvMiniGameSquareList(List<MiniGameAppInfo> appList, boolean showType) {
        this.choicenessMap = new HashMap<>();
        this.appList = new ObservableArrayList<>();
        this.appList.addAll(appList);
        this.showType = showType;
    }

    public ItemRvMiniGameSquareList(List<MiniGameAppInfo> appList, int listType) {
        this.choicenessMap = new HashMap<>();
        this.appList = new ObservableArrayList<>();
        this.appList.addAll(appList);
        this.listType = listType;
    }

    public ItemRvMiniGameSquareList(List<MiniGameAppInfo> appList) {
        this.choicenessMap = new HashMap<>();
        this.appList = new ObservableArrayList<>();
        this.appList.addAll(appList);
    }

    public ItemRvMiniGameSquareList() {
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mini_game_square;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int posotion) {
        ItemRvMiniGameSquareBinding bd = (ItemRvMiniGameSquareBinding) holder.getBinding();

        Context context = bd.recyclerView.getContext();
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
        // A new adapter is made on each convert; its onItemClick reads the enclosing item's
        // choicenessMap, so cached info survives rebinding.
        BaseRecylerViewBindingAdapter<ItemRvMiniGameSquareChildBinding, BaseVM, MiniGameAppInfo> adapter = new BaseRecylerViewBindingAdapter<ItemRvMiniGameSquareChildBinding, BaseVM, MiniGameAppInfo>(R.layout.item_rv_mini_game_square_child, appList, true) {

            private void onItemClick(MiniGameAppInfo app, View view) {
                // With profit "CPM" and an entry cached for the appId, only reportClick runs and
                // nothing is launched. With "CPM" but no entry yet, or any other profit value, the
                // game is launched. TextUtils.equals treats a null profit as not equal.
                if (TextUtils.equals(app.getProfit(), "CPM") && choicenessMap.get(app.getAppId()) != null) {
                    AdManager.getInstance().reportClick(choicenessMap.get(app.getAppId()));
                } else {
                    WxMiniProgramHelper.getInstance().launchMiniProgram(app);
                }
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvMiniGameSquareChildBinding> holder, MiniGameAppInfo appInfo, int position) {
                super.onBindItemView(holder, appInfo, position);
                ItemRvMiniGameSquareChildBinding bd = holder.getBinding();

                // CPM类型的应用根据appId获取小游戏信息
                if (TextUtils.equals(appInfo.getProfit(), "CPM")) {
                    // The fetch is issued on every bind of a CPM card, including when a card
                    // scrolls back into view. Each callback that returns results reports an
                    // exposure again.
                    AdManager.getInstance().fetchMiniGameInfo(appInfo.getAppId(), new ResultCallback<List<ChoicenessMiniGameInfo>>() {
                        @Override
                        public void onResult(List<ChoicenessMiniGameInfo> choicenessMiniGameInfoList) {
                            // A null or empty result leaves the map unchanged, so taps on that
                            // card keep launching the mini program directly.
                            if (choicenessMiniGameInfoList != null && choicenessMiniGameInfoList.size() > 0) {
                                // 缓存获取到的小游戏信息
                                choicenessMap.put(appInfo.getAppId(), choicenessMiniGameInfoList.get(0));
                                // 发送曝光
                                AdManager.getInstance().reportExposure(choicenessMiniGameInfoList);
                            }
                        }
                    });
                }

                // The card root is the tap target, and global debouncing lets rapid taps trigger
                // only one click or launch.
                ClickUtils.applyGlobalDebouncing(new View[]{bd.rootLayout}, view -> {
                    onItemClick(appInfo, view);
                });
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
