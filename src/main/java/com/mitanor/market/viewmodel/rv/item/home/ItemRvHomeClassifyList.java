/*
 * Renders one home-page section as a horizontal nested list whose row layout and element type are
 * picked from listType. convert sizes the inner list's prefetch and view cache to the item count,
 * then installs an adapter over the same items list: app rows for 1009/1300, 1001/1006, the
 * 1000/1003/1005/4104 group and -1001, and collection cards for 1007. Each row tap opens either
 * the app detail screen by id and type or the collection detail screen by collection id. Because
 * items reaches the adapters through a raw cast, its elements must match the type the chosen
 * branch expects, or binding fails.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvHomeClassifyChildBinding;
import com.mitanor.market.databinding.ItemRvHomeClassifyListBinding;
import com.mitanor.market.databinding.ItemRvHomeNewAppWeekBinding;
import com.mitanor.market.databinding.ItemRvNewAppCollectionBinding;
import com.mitanor.market.databinding.ItemRvNewAppSuperUpdateBinding;
import com.mitanor.market.databinding.ItemRvNewAppTestBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.util.List;

import viewmodel.BaseVM;

/**
 * @Description: 列表集合
 */
public class ItemRvHomeClassifyList<T> extends BaseItemMineMultItem {
    /**
     * Serves directly as the nested adapter's data. It stays null after the no-argument
     * constructor, so one of the list constructors must have run before convert calls
     * items.size().
     */
    public ObservableList<T> items;
    /**
     * Chooses the row layout in convert. It stays 0 unless set, which falls to the default branch
     * and installs no adapter.
     */
    public int listType;

    public ObservableList<T> getItems() {
        return items;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public int getListType() {
        return listType;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_home_classify_list;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvHomeClassifyListBinding binding = (ItemRvHomeClassifyListBinding) holder.getBinding();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.rvNewGameList.getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Prefetch count and view cache both equal the item count, so every row of the strip can
        // be prepared and kept without rebinding when scrolled back; 8 items mean 8 prefetched and
        // 8 cached views.
        linearLayoutManager.setInitialPrefetchItemCount(items.size());
        binding.rvNewGameList.setLayoutManager(linearLayoutManager);
        binding.rvNewGameList.setItemViewCacheSize(items.size());
        binding.rvNewGameList.setHasFixedSize(true);
        // Nested scrolling is off, so the strip's scrolls are not dispatched as nested scrolls to
        // its parent.
        binding.rvNewGameList.setNestedScrollingEnabled(false);
        // Each case builds a new adapter over items. The default case sets none, so a recycled
        // view keeps whatever adapter it last had.
        switch (listType) {
            case 1009:
            case 1300:
                // The raw ObservableList cast lets the generic items feed an adapter typed for
                // AppJson.
                binding.rvNewGameList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvHomeNewAppWeekBinding, BaseVM<?>, AppJson>(R.layout.item_rv_home_new_app_week, (ObservableList) items, true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvHomeNewAppWeekBinding> holder, AppJson app, int position) {
                        super.onBindItemView(holder, app, position);
                        ItemRvHomeNewAppWeekBinding binding = holder.getBinding();
                        // Tapping a row opens its detail screen. Global debouncing drops taps that
                        // come too soon after an earlier debounced tap.
                        ClickUtils.applyGlobalDebouncing(binding.rootLayout, v -> openDetail(app, v));
                    }

                    public static void openDetail(AppJson appJson, View view) {
                        NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
                    }
                });
                break;
            case 1001:
            case 1006:
                binding.rvNewGameList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvNewAppSuperUpdateBinding, BaseVM<?>, AppJsonOfficial>(R.layout.item_rv_new_app_super_update,
                        (ObservableList) items, true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvNewAppSuperUpdateBinding> holder, AppJsonOfficial appJsonOfficial, int position) {
                        super.onBindItemView(holder, appJsonOfficial, position);
                        ItemRvNewAppSuperUpdateBinding binding = holder.getBinding();

                        // Measured widths exist only after layout, so the name cap is posted to
                        // the cover view's queue instead of being computed during bind.
                        binding.sivAppCover.post(() -> adjustTitleWidth(binding, appJsonOfficial));
                        ViewUtils.setLabelWithSizes(binding.tvAppTitle, appJsonOfficial.getTitle(), appJsonOfficial.getTitleColor(), 12, 12);
                        ClickUtils.applyGlobalDebouncing(binding.clRoot, v -> openDetail(appJsonOfficial, v));
                    }

                    public static void openDetail(AppJsonOfficial appJson, View view) {
                        NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
                    }

                    // Here the name cap is the cover image's measured width minus the title
                    // label's width: a 200 px cover and a 60 px title give 140. An empty title
                    // counts as 0, giving 200.
                    public static void adjustTitleWidth(ItemRvNewAppSuperUpdateBinding binding, AppJsonOfficial appJson) {
                        int titleWidth = binding.tvAppTitle.getMeasuredWidth();
                        if (titleWidth > 0 && TextUtils.isEmpty(appJson.getTitle())) {
                            titleWidth = 0;
                        }
                        binding.tvAppName.setMaxWidth(binding.sivAppCover.getMeasuredWidth() - titleWidth);
                    }
                });
                break;
            case 4104:
            case 1000:
            case 1005:
            case 1003:
                // Only this group clears the strip background to transparent; the other branches
                // leave whatever background the layout or an earlier bind gave it.
                binding.rvNewGameList.setBackground(new ColorDrawable(Color.TRANSPARENT));
                binding.rvNewGameList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvHomeClassifyChildBinding, BaseVM<?>, AppJsonOfficial>(R.layout.item_rv_home_classify_child, (ObservableList) items, true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvHomeClassifyChildBinding> holder, AppJsonOfficial appJsonOfficial, int position) {
                        super.onBindItemView(holder, appJsonOfficial, position);
                        ItemRvHomeClassifyChildBinding binding = holder.getBinding();
                        ClickUtils.applyGlobalDebouncing(binding.clRoot, v -> openDetail(appJsonOfficial, v));
                    }

                    public static void openDetail(AppJsonOfficial appJson, View view) {
                        NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
                    }
                });
                break;
            case -1001:
                binding.rvNewGameList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvNewAppTestBinding, BaseVM<?>, AppJson>(R.layout.item_rv_new_app_test, (ObservableList) items, true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvNewAppTestBinding> holder, AppJson appJsonOfficial, int position) {
                        super.onBindItemView(holder, appJsonOfficial, position);
                        ItemRvNewAppTestBinding binding = holder.getBinding();
                        // The cast requires clRoot to be the row's root view, whose parent is the
                        // RecyclerView.
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.clRoot.getLayoutParams();
                        // The cell width is (ScreenUtils.getScreenWidth() value minus the 50f conversion) divided by 4.5,
                        // then truncated. For example, 1080 and 150 give 206.
                        layoutParams.width = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50.0F)) / 4.5f);
                        ClickUtils.applyGlobalDebouncing(binding.clRoot, v -> openDetail(appJsonOfficial, v));
                    }

                    public static void openDetail(AppJson appJson, View view) {
                        NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
                    }

                });
                break;
            case 1007:
                binding.rvNewGameList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvNewAppCollectionBinding, BaseVM<?>, CollectionInfo>(R.layout.item_rv_new_app_collection, (ObservableList) items, true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvNewAppCollectionBinding> holder, CollectionInfo appJsonOfficial, int position) {
                        super.onBindItemView(holder, appJsonOfficial, position);
                        ItemRvNewAppCollectionBinding binding = holder.getBinding();
                        // Only the cover is resized. Its LayoutParams must be ConstraintLayout's,
                        // so sivCover has to sit inside a ConstraintLayout.
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.sivCover.getLayoutParams();
                        // The cover width is 0.42 of the ScreenUtils.getScreenWidth() value, truncated. For example, 1080
                        // gives 453.
                        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.42f);
                        // Only the cover is tappable in this layout, unlike the whole-row targets
                        // of the other branches.
                        ClickUtils.applyGlobalDebouncing(binding.sivCover, v -> openCollectionDetail(appJsonOfficial, v));
                    }

                    // Opens the collection screen with only the id, stored under the collection_id
                    // key. The passed view is unused.
                    public static void openCollectionDetail(CollectionInfo collectionInfo, View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("collection_id", collectionInfo.getId());
                        ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
                    }

                });
                break;
            // Any other listType, including the default 0, leaves the strip without a new adapter.
            default:
                break;
        }
    }

    public ItemRvHomeClassifyList() {
    }

    /**
     * Copies the elements into a new ObservableArrayList, so later changes to the caller's list do
     * not reach this section. listType stays 0.
     */
    public ItemRvHomeClassifyList(List<T> items) {
        this.items = new ObservableArrayList<>();
        this.items.addAll(items);
    }

    /**
     * Makes the same copy, and also stores the type that convert switches on.
     */
    public ItemRvHomeClassifyList(List<T> items, int type) {
        this.items = new ObservableArrayList<>();
        this.items.addAll(items);
        this.listType = type;
    }
}
