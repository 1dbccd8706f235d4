/*
 * Shows a titled horizontal list of recommended apps in a search result row. The given apps are
 * copied once into an observable list, and each convert rebuilds the layout manager, decoration
 * and adapter over that same list. Tapping an app card opens its detail screen.
 */
package com.mitanor.market.viewmodel.rv.item.search;

import adapter.item.ItemBase;

import android.text.Spannable;
import android.text.SpannableString;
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
import com.mitanor.market.databinding.ItemRvSearchRecommendBinding;
import com.mitanor.market.databinding.ItemSearchRecommendBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.widget.HorizontalItemDecoration;

import java.util.List;

import viewmodel.BaseVM;

public class ItemSearchRecommend extends ItemBase {
    /**
     * The adapter is built directly on this list, so any later change to it reaches the adapter
     * through the list itself.
     */
    public ObservableList<AppJson> apps = new ObservableArrayList<>();
    public String title;

    public ItemSearchRecommend(List<AppJson> apps, String title) {
        // A null list leaves the row with no apps and does not fail.
        if (apps != null) {
            this.apps.addAll(apps);
        }
        this.title = title;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemSearchRecommendBinding binding = (ItemSearchRecommendBinding) holder.getBinding();
        binding.titleView.setText(title);

        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.getRoot().getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // convert runs again when the view is recycled, so the previous decoration is removed
        // before a new one is added so they do not pile up.
        if (binding.recommendList.getItemDecorationCount() > 0) {
            binding.recommendList.removeItemDecorationAt(0);
        }
        binding.recommendList.addItemDecoration(new HorizontalItemDecoration(10, 15));
        binding.recommendList.setLayoutManager(layoutManager);
        binding.recommendList.setAdapter(
                new BaseRecylerViewBindingAdapter<ItemRvSearchRecommendBinding, BaseVM<?>, AppJson>(R.layout.item_rv_search_recommend, apps, true) {
                    @Override
                    public void onBindItemView(final BaseBindingViewHolder<ItemRvSearchRecommendBinding> holder, final AppJson info, int position) {
                        super.onBindItemView(holder, info, position);
                        ItemRvSearchRecommendBinding binding = holder.getBinding();
                        String name = info.getName();
                        String title = info.getTitle();
                        SpannableString str = new SpannableString(name + (TextUtils.isEmpty(title) || title == null ? "" : title));
                        int len = str.length();
                        // The name keeps its normal size and the appended title is drawn at 11sp,
                        // turned into pixels. An empty title gives a zero-length span at the end.
                        str.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(11.0F)), name.length(), len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        binding.appTitleView.setText(str);
                        // The debounced click passes the app bound at this position, so each card
                        // opens its own app.
                        ClickUtils.applyGlobalDebouncing(binding.rootLayout, view -> openRecommendAppDetail(info, view));
                    }

                    // Launches the detail screen using only the app's id and type.
                    public static void openRecommendAppDetail(AppJson info, View view) {
                        NewAppDetailActivity.launch(info.getId(), info.getType());
                    }
                });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_search_recommend;
    }
}
