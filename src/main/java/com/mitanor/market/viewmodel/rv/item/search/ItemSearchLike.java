/*
 * Shows a horizontal "you may like" strip of apps, ten at a time, and moves to the next ten each
 * time the refresh view is tapped. convert sets up the recycler and adapter over the shared items
 * list and then calls loadNextPage, which refills items from appList starting at pageStart.
 * Because pageStart is kept between binds, each new convert also moves the strip on by one page.
 * loadNextPage needs convert to have run first, since items and the recycler's adapter are only
 * created there.
 */
package com.mitanor.market.viewmodel.rv.item.search;

import adapter.item.ItemBase;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvSearchLikeBinding;
import com.mitanor.market.databinding.ItemSearchLikeBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.widget.HorizontalItemDecoration;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;

public class ItemSearchLike extends ItemBase<BaseVM> {

    /**
     * Never null after construction; a null argument becomes an empty list.
     */
    public List<AppJson> appList;
    public ObservableArrayList items;

    /**
     * Index in appList where the next page starts; it goes back to 0 once it passes the end.
     */
    public int pageStart = 0;
    public int pageSize = 10;

    public ItemSearchLike(List<AppJson> apps) {
        this.appList = apps == null ? new ArrayList<>() : apps;
    }

    private void onNextClick(ItemSearchLikeBinding binding, View view) {
        loadNextPage(binding);
    }

    /**
     * Example with 23 apps and pageSize 10: calls show 0–9, 10–19, then 20–22 (the loop stops at
     * the end) with pageStart set to 30, and the fourth call wraps to 0–9. An empty appList gives
     * an empty page.
     */
    public void loadNextPage(ItemSearchLikeBinding binding) {
        if (items.size() > 0) items.clear();

        // This local list hides the field; the page is built here and then copied into the field
        // at the end.
        List<AppJson> items = new ArrayList<>();
        if (pageStart >= appList.size()) pageStart = 0;
        for (int i = 0; i < pageSize; i++) {
            if (pageStart + i >= appList.size()) break;
            items.add(appList.get(pageStart + i));
        }
        pageStart += pageSize;

        this.items.addAll(items);
        // The adapter holds the same items list, so a full refresh is enough to redraw the new
        // page; scrolling to 0 starts each page at its first card.
        binding.searchLikeRecycler.getAdapter().notifyDataSetChanged();
        binding.searchLikeRecycler.smoothScrollToPosition(0);
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemSearchLikeBinding binding = (ItemSearchLikeBinding) holder.getBinding();
        ClickUtils.applyGlobalDebouncing(binding.refreshView, view -> onNextClick(binding, view));

        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.getRoot().getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Recycled views go through convert again, so the old decoration is removed first to keep
        // it from being added twice.
        if (binding.searchLikeRecycler.getItemDecorationCount() > 0) {
            binding.searchLikeRecycler.removeItemDecorationAt(0);
        }
        binding.searchLikeRecycler.addItemDecoration(new HorizontalItemDecoration(10, 15));
        binding.searchLikeRecycler.setLayoutManager(layoutManager);
        // Filled with all apps here, but loadNextPage below clears it at once and leaves only the
        // current page.
        items = new ObservableArrayList<AppJson>();
        if (appList != null) {
            items.addAll(appList);
        }
        binding.searchLikeRecycler.setAdapter(
                new BaseRecylerViewBindingAdapter<ItemRvSearchLikeBinding, BaseVM, AppJson>(R.layout.item_rv_search_like, items, false) {
                    @Override
                    public void onBindItemView(final BaseBindingViewHolder<ItemRvSearchLikeBinding> holder, final AppJson appJson, int position) {
                        super.onBindItemView(holder, appJson, position);

                        ItemRvSearchLikeBinding binding = holder.getBinding();
                        String name = appJson.getName();
                        String title = appJson.getTitle();
                        SpannableString str = new SpannableString(name + (TextUtils.isEmpty(title) || title == null ? "" : title));
                        int len = str.length();
                        // Only the title part is set to 11sp. Example: name "Abc" with title "XY"
                        // gives "AbcXY" with the span over 3–5. With no title the span has zero
                        // length and changes nothing.
                        str.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(11.0F)), name.length(), len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        binding.gameNameView.setText(str);
                        ClickUtils.applyGlobalDebouncing(binding.searchLikeLayoutView, view -> openLikeAppDetail(appJson, view));
                    }

                    // Opens the app detail screen from the app's id and type.
                    public static void openLikeAppDetail(AppJson appJson, View view) {
                        NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
                    }
                });
        loadNextPage(binding);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_search_like;
    }
}
