/*
 * Renders a home-feed row of apps in a horizontal inner list whose card layout is chosen by
 * viewType. The constructors copy the given apps into appList. convert configures the inner
 * RecyclerView, then switches on viewType to install one of four binding adapters. Each adapter
 * binds its cards, may style the title, and opens the app detail screen on a debounced tap.
 * viewType is read at bind time, so setViewType takes effect only on the next convert or the next
 * child rebind.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvHomeNewAppWeekBinding;
import com.mitanor.market.databinding.ItemRvNewAppListBinding;
import com.mitanor.market.databinding.ItemRvNewAppRecentUpdateBinding;
import com.mitanor.market.databinding.ItemRvNewAppSuperUpdateBinding;
import com.mitanor.market.databinding.ItemRvNewAppTestBinding;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.util.List;

import viewmodel.BaseVM;

public class ItemRvHomeNewAppList<T> extends BaseItemMineMultItem {
    public ObservableList<AppJsonOfficial> appList;
    /**
     * Defaults to 0. It chooses the card layout in convert and, for 1000/1003/1005 cards, whether
     * the update date shows.
     */
    public int viewType;

    /**
     * Leaves appList null. convert calls appList.size() before anything else, so this form must
     * have appList assigned before binding.
     */
    public ItemRvHomeNewAppList() {
    }

    /**
     * viewType stays 0 here, which matches no case in convert, so the row gets no adapter unless
     * setViewType picks a handled value before binding.
     */
    public ItemRvHomeNewAppList(List<AppJsonOfficial> apps) {
        super();
        appList = new ObservableArrayList<>();
        appList.addAll(apps);
    }

    public ItemRvHomeNewAppList(List<AppJsonOfficial> apps, int viewType) {
        super();
        appList = new ObservableArrayList<>();
        appList.addAll(apps);
        this.viewType = viewType;
    }

    /**
     * Static form of getViewType for callers holding a raw instance.
     */
    public static int getViewTypeOf(ItemRvHomeNewAppList list) {
        return list.viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_new_app_list;
    }


    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvNewAppListBinding binding = (ItemRvNewAppListBinding) holder.getBinding();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.rvNewGameList.getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Prefetch count and view cache are both the list size, so a 5-app row prefetches 5
        // children and keeps up to 5 off-screen children without rebinding. Fixed size and
        // disabled nested scrolling keep the inner list from resizing with its data or scrolling
        // with the feed.
        linearLayoutManager.setInitialPrefetchItemCount(appList.size());
        // 设置布局管理器
        binding.rvNewGameList.setLayoutManager(linearLayoutManager);
        binding.rvNewGameList.setItemViewCacheSize(appList.size());
        binding.rvNewGameList.setHasFixedSize(true);
        binding.rvNewGameList.setNestedScrollingEnabled(false);
        // 设置适配器
        switch (viewType) {
            // The handled values are -1001, 1009/1013/1300, 1001/1006 and 1000/1003/1005. Any
            // other viewType sets no adapter, and the inner list keeps its previous one.
            case -1001: {
                binding.rvNewGameList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvNewAppTestBinding, BaseVM, AppJsonOfficial>(
                        R.layout.item_rv_new_app_test, appList, true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvNewAppTestBinding> holder, AppJsonOfficial info, int position) {
                        super.onBindItemView(holder, info, position);
                        ItemRvNewAppTestBinding itemRvNewAppTestBinding = holder.getBinding();
                        ClickUtils.applyGlobalDebouncing(itemRvNewAppTestBinding.clRoot,
                                view -> openAppDetail(info, view));
                    }


                    private void openAppDetail(AppJsonOfficial app, View view) {
                        NewAppDetailActivity.launch(app.getId(), app.getType());
                    }
                });
                break;
            }
            case 1009:
            case 1013:
            case 1300: {
                binding.rvNewGameList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvHomeNewAppWeekBinding, BaseVM<?>, AppJsonOfficial>(
                        R.layout.item_rv_home_new_app_week, appList, true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvHomeNewAppWeekBinding> holder, AppJsonOfficial info, int position) {
                        super.onBindItemView(holder, info, position);
                        ItemRvHomeNewAppWeekBinding itemRvHomeNewAppWeekBinding = holder.getBinding();
                        // 可用name /title 拼接
                        String name = info.getName();
                        String title = info.getTitle();
                        // A non-empty title is appended straight after the name, and the span
                        // below shrinks only that appended part. Example: name "Alpha" (5 chars)
                        // and title "Beta" give "AlphaBeta" of length 9, so the span covers
                        // indices 5 to 9.
                        SpannableString spannableString = new SpannableString(name + (TextUtils.isEmpty(title) || title == null ? "" : title));
                        int spannableStringLen = spannableString.length();
                        // sp2px converts 11sp to pixels for the current display, so the smaller
                        // title part follows the user's font scale.
                        Object[] spans = new Object[]{
                                new AbsoluteSizeSpan(SizeUtils.sp2px(11.0F)),
                        };
                        spannableString.setSpan(spans[0], name.length(), spannableStringLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        itemRvHomeNewAppWeekBinding.appTitleText.setText(spannableString);
                        ClickUtils.applyGlobalDebouncing(itemRvHomeNewAppWeekBinding.rootLayout,
                                view -> openAppDetail(info, view));
                    }

                    private void openAppDetail(AppJsonOfficial app, View view) {
                        NewAppDetailActivity.launch(app.getId(), app.getType());
                    }
                });
                break;
            }
            case 1001:
            case 1006: {
                binding.rvNewGameList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvNewAppSuperUpdateBinding, BaseVM<?>, AppJsonOfficial>(
                        R.layout.item_rv_new_app_super_update, appList, true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvNewAppSuperUpdateBinding> holder, AppJsonOfficial info, int position) {
                        super.onBindItemView(holder, info, position);
                        ItemRvNewAppSuperUpdateBinding binding = holder.getBinding();
                        // The title text and its color come from the app, and 12.0F is passed for
                        // both sizes.
                        ViewUtils.setLabelWithSizes(binding.tvAppTitle, info.getTitle(), info.getTitleColor(), 12.0F, 12.0F);
                        ClickUtils.applyGlobalDebouncing(binding.clRoot,
                                view -> openAppDetail(info, view));
                    }

                    private void openAppDetail(AppJsonOfficial app, View view) {
                        NewAppDetailActivity.launch(app.getId(), app.getType());
                    }
                });
                break;
            }
            case 1000:
            case 1003:
            case 1005: {
                binding.rvNewGameList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvNewAppRecentUpdateBinding, BaseVM, AppJsonOfficial>(
                        R.layout.item_rv_new_app_recent_update, appList, true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvNewAppRecentUpdateBinding> holder, AppJsonOfficial info, int position) {
                        super.onBindItemView(holder, info, position);
                        ItemRvNewAppRecentUpdateBinding binding = holder.getBinding();
                        // viewType is read each time a child binds, not when the adapter is set.
                        // Reaching this case means it was 1000, 1003 or 1005, so the date shows
                        // unless setViewType changes it to 1004 before the children rebind.
                        binding.tvUpdateDate.setVisibility(viewType == 1004 ? View.GONE : View.VISIBLE);
                        ClickUtils.applyGlobalDebouncing(binding.clRoot,
                                view -> openAppDetail(info, view));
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
