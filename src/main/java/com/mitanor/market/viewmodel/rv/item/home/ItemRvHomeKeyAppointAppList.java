/*
 * Renders a home-feed row whose inner horizontal list shows app cards with download buttons, in
 * appointment style or recommendation style depending on itemType. The two-argument constructor
 * copies the apps and stores the type. convert then tunes the inner RecyclerView and installs an
 * adapter for type 1016 or 1015. Both card kinds open the app detail screen on a debounced tap.
 * Each also hands its button to bindDownloadHelper together with the inherited holders object,
 * which getViewPool and getSharedViewPool both return.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.collection.SparseArrayCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvHomeBtRecommendChildBinding;
import com.mitanor.market.databinding.ItemRvHomeKeyAppointmentChildBinding;
import com.mitanor.market.databinding.ItemRvNewAppListBinding;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.viewmodel.rv.item.BaseItemDownloadMultItem;

import java.util.List;

import viewmodel.BaseVM;

public class ItemRvHomeKeyAppointAppList extends BaseItemDownloadMultItem {
    public ObservableList<AppJsonOfficial> appList;
    public int itemType;

    /**
     * Leaves appList null and itemType 0. convert reads appList.size() first, so an instance built
     * this way needs appList set before it is bound.
     */
    public ItemRvHomeKeyAppointAppList() {
    }

    public ItemRvHomeKeyAppointAppList(List<AppJsonOfficial> apps, int itemType) {
        super();
        appList = new ObservableArrayList<>();
        appList.addAll(apps);
        this.itemType = itemType;
    }

    /**
     * getViewPool and getSharedViewPool return the same inherited holders object, so the 1016 and
     * 1015 branches pass identical pools.
     */
    public static SparseArrayCompat getViewPool(ItemRvHomeKeyAppointAppList list) {
        return list.holders;
    }

    public static SparseArrayCompat getSharedViewPool(ItemRvHomeKeyAppointAppList list) {
        return list.holders;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_new_app_list;
    }

    public ObservableList<AppJsonOfficial> getAppList() {
        return appList;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvNewAppListBinding binding = (ItemRvNewAppListBinding) holder.getBinding();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.rvNewGameList.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        // Tells the outer RecyclerView's prefetch how many inner children to lay out ahead when
        // this row nears the screen. The cache size below keeps that many off-screen children
        // without rebinding. With 6 apps, 6 children are prefetched and up to 6 are cached, and an
        // empty list gives 0 for both.
        linearLayoutManager.setInitialPrefetchItemCount(appList.size());
        // 设置布局管理器
        binding.rvNewGameList.setLayoutManager(linearLayoutManager);
        binding.rvNewGameList.setItemViewCacheSize(appList.size());
        // Fixed size and disabled nested scrolling stop the inner list from resizing with its data
        // or passing its scroll to the outer feed. The transparent background lets the row layout
        // show through.
        binding.rvNewGameList.setHasFixedSize(true);
        binding.rvNewGameList.setNestedScrollingEnabled(false);
        binding.rvNewGameList.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // 设置适配器
        switch (itemType) {
            // Any itemType other than 1016 or 1015 sets no adapter, leaving the inner list with
            // whatever adapter it already had.
            case 1016: {
                binding.rvNewGameList.setAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvHomeKeyAppointmentChildBinding, BaseVM<?>, AppJsonOfficial>(
                        R.layout.item_rv_home_key_appointment_child, appList, true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvHomeKeyAppointmentChildBinding> holder, AppJsonOfficial info, int position) {
                        super.onBindItemView(holder, info, position);
                        ItemRvHomeKeyAppointmentChildBinding binding = holder.getBinding();
                        ClickUtils.applyGlobalDebouncing(binding.rootLayout,
                                view -> openAppDetail(info, view));
                        // Passes the outer row's holders object, reached through the enclosing
                        // instance, together with this child's holder, its gameButton and the app.
                        bindDownloadHelper(getSharedViewPool(ItemRvHomeKeyAppointAppList.this), holder, binding.gameButton, info);
                    }


                    private void openAppDetail(AppJsonOfficial app, View view) {
                        NewAppDetailActivity.launch(app.getId(), app.getType());
                    }
                });
                break;
            }
            case 1015: {
                binding.rvNewGameList.setAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvHomeBtRecommendChildBinding, BaseVM, AppJsonOfficial>(
                        R.layout.item_rv_home_bt_recommend_child, appList, true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvHomeBtRecommendChildBinding> holder, AppJsonOfficial info, int position) {
                        super.onBindItemView(holder, info, position);
                        ItemRvHomeBtRecommendChildBinding binding = holder.getBinding();
                        ClickUtils.applyGlobalDebouncing(binding.clRoot,
                                view -> openAppDetail(info, view));
                        // Same wiring as the 1016 branch, but clRoot is the tap target and dpbGame
                        // is the button handed to bindDownloadHelper.
                        bindDownloadHelper(getViewPool(ItemRvHomeKeyAppointAppList.this), holder, binding.dpbGame, info);
                    }

                    private void openAppDetail(AppJsonOfficial app, View view) {
                        NewAppDetailActivity.launch(app.getId(), app.getType());
                    }
                });
                break;
            }
        }
    }
}
