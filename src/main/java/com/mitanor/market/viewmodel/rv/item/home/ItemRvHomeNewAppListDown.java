/*
 * Renders a home-feed section as a vertical inner list of app cards, each with category labels, a
 * styled title and a download button. The constructors copy the apps into appList. convert
 * configures the inner RecyclerView and installs a download-aware adapter over that list. For each
 * card, the adapter sets the bottom margin, labels, title, tap handler and download binding.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.view.View;

import androidx.collection.SparseArrayCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvNewAppHorTagsBinding;
import com.mitanor.market.databinding.ItemRvNewAppListBinding;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.BaseItemDownloadMultItem;

import java.util.List;

import viewmodel.BaseVM;

public class ItemRvHomeNewAppListDown<T> extends BaseItemDownloadMultItem {
    /**
     * Typed as T, but convert casts it to a list of AppJsonOfficial without a check. Every element
     * must therefore be an AppJsonOfficial, or binding a child fails with a ClassCastException.
     */
    public ObservableList<T> appList;
    public int viewType;

    /**
     * Leaves appList null. convert reads its size first, so this form needs appList assigned
     * before binding.
     */
    public ItemRvHomeNewAppListDown() {
    }

    public ItemRvHomeNewAppListDown(List<T> apps) {
        super();
        appList = new ObservableArrayList<>();
        appList.addAll(apps);
    }

    public ItemRvHomeNewAppListDown(List<T> apps, int viewType) {
        super();
        appList = new ObservableArrayList<>();
        appList.addAll(apps);
        this.viewType = viewType;
    }

    /**
     * Static accessors for the inherited holders object and the raw item list; getViewPool
     * supplies the pool passed to bindDownloadHelper below.
     */
    public static SparseArrayCompat getViewPool(ItemRvHomeNewAppListDown down) {
        return down.holders;
    }

    public static ObservableList getItemList(ItemRvHomeNewAppListDown down) {
        return down.appList;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_new_app_list;
    }

    public int getViewType() {
        return viewType;
    }

    public ObservableList<T> getAppList() {
        return appList;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvNewAppListBinding binding = (ItemRvNewAppListBinding) holder.getBinding();
        // Built with only a context, so it lays out vertically. As in the horizontal rows, the
        // prefetch count and cache size match the list length.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.rvNewGameList.getContext());
        // 设置布局管理器
        linearLayoutManager.setInitialPrefetchItemCount(appList.size());
        binding.rvNewGameList.setLayoutManager(linearLayoutManager);
        binding.rvNewGameList.setItemViewCacheSize(appList.size());
        binding.rvNewGameList.setHasFixedSize(true);
        binding.rvNewGameList.setNestedScrollingEnabled(false);
        // 设置适配器
        binding.rvNewGameList.setAdapter(
                new BaseRecyclerViewDownloadBindingAdapter<ItemRvNewAppHorTagsBinding, BaseVM, AppJsonOfficial>(
                        R.layout.item_rv_new_app_hor_tags, (ObservableList<AppJsonOfficial>) appList, true) {

                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvNewAppHorTagsBinding> holder, AppJsonOfficial info, int position) {
                        super.onBindItemView(holder, info, position);
                        // Below, every card gets 15dp under it except the last, which gets 5dp:
                        // with 4 apps, positions 0 to 2 get 15dp and position 3 gets 5dp. The cast
                        // requires rootLayout to sit directly in the RecyclerView. appList.size()
                        // is read at bind time, so after an append the old last card keeps its 5dp
                        // until it rebinds.
                        ItemRvNewAppHorTagsBinding binding = holder.getBinding();

                        // 设置间距 拿到child view的父布局的LayoutParams
                        ((RecyclerView.LayoutParams) binding.rootLayout.getLayoutParams()).bottomMargin =
                                SizeUtils.dp2px(position < appList.size() - 1 ? 15.0F : 5.0F);

                        // Category labels fill appLabel, and the title is set with the app's own
                        // title color.
                        ViewUtils.setupGameLabels(info.getCategories(), binding.appLabel);
                        ViewUtils.setLabel(binding.appTitle, info.getTitle(), info.getTitleColor());

                        ClickUtils.applyGlobalDebouncing(binding.rootLayout,
                                view -> openAppDetail(info, view));
                        // The download button is handed to bindDownloadHelper together with this
                        // row's holders object, the child holder and the app.
                        bindDownloadHelper(getViewPool(ItemRvHomeNewAppListDown.this), holder, binding.downloadButton, info);
                    }


                    private void openAppDetail(AppJsonOfficial app, View view) {
                        NewAppDetailActivity.launch(app.getId(), app.getType());
                    }
                });
    }
}
