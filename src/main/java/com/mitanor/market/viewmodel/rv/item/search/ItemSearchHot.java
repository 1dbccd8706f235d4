/*
 * Row that shows popular searches as a horizontal list under a title set by the caller. searchHots
 * starts empty and is filled through addSearchHots, and convert hands that same ObservableList to
 * a new adapter on each bind. Each cell joins the app name with its title text and draws the title
 * part smaller. A tap logs the click through SearchRePo and opens the app's detail page by id and
 * type. A null repo is replaced by a new SearchRePo, both in the constructor and before logging.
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

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvSearchHotBinding;
import com.mitanor.market.databinding.ItemSearchHotBinding;
import com.mitanor.market.repository.entry.SearchHostInfo;
import com.mitanor.market.repository.source.SearchRePo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.widget.HorizontalItemDecoration;

import app.http.callback.ApiSubscriber;
import viewmodel.BaseVM;
import java.util.List;

/**
 * @描述: 大家都在搜
 */
public class ItemSearchHot extends ItemBase {

    /**
     * The same list instance is handed to each adapter that convert builds.
     */
    public ObservableList<SearchHostInfo> searchHots;
    public String title;
    public SearchRePo repo;

    public ItemSearchHot(SearchRePo repo, String title) {
        this.repo = repo;
        if (repo == null)
            this.repo = new SearchRePo();
        this.title = title;
        this.searchHots = new ObservableArrayList<>();
    }


    public ObservableList<SearchHostInfo> getSearchHots() {
        return searchHots;
    }

    /**
     * Appends without clearing, so calling it twice keeps both batches.
     */
    public void addSearchHots(List<SearchHostInfo> searchHot) {
        this.searchHots.addAll(searchHot);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_search_hot;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemSearchHotBinding binding = (ItemSearchHotBinding) holder.getBinding();
        binding.titleText.setText(title);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.getRoot().getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // A recycled row still carries its earlier decoration. Removing index 0 first stops a
        // second spacing decoration from being stacked on top.
        if (binding.recyclerView.getItemDecorationCount() > 0) {
            binding.recyclerView.removeItemDecorationAt(0);
        }
        binding.recyclerView.addItemDecoration(new HorizontalItemDecoration(10, 15));
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        BaseRecylerViewBindingAdapter<ItemRvSearchHotBinding, BaseVM<?>, SearchHostInfo> mAdapter = new BaseRecylerViewBindingAdapter<ItemRvSearchHotBinding, BaseVM<?>, SearchHostInfo>(R.layout.item_rv_search_hot, searchHots, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvSearchHotBinding> holder, SearchHostInfo searchHostInfo, int i) {
                super.onBindItemView(holder, searchHostInfo, i);
                ItemRvSearchHotBinding binding = holder.getBinding();
                String name = searchHostInfo.getCnName();
                String wordNumStr = searchHostInfo.getTitle();
                // When the title text is empty, only the name is shown.
                String result = name + (TextUtils.isEmpty(wordNumStr) || wordNumStr == null ? "" : wordNumStr);
                SpannableString spannableString = new SpannableString(result);
                int size = spannableString.length();
                // Only the title part is resized. For example, name "Foo" and title "12k" give a
                // 6-character string with the span over 3 to 6; 11sp is converted to pixels for
                // the current screen.
                spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(11.0F)), name.length(), size, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//字体大小
                binding.appTitleView.setText(spannableString);
                ClickUtils.applyGlobalDebouncing(binding.rootLayout, view -> openAppDetail(searchHostInfo, view));
            }

            private void openAppDetail(SearchHostInfo searchHostInfo, View view) {
                if (repo == null)
                    repo = new SearchRePo();
                // Both ids are sent as strings. Failures reach the empty onError and are not shown
                // to the user.
                repo.logSearchClick(String.valueOf(searchHostInfo.getAppId()), String.valueOf(searchHostInfo.getId()), new ApiSubscriber<Object>() {
                    @Override
                    public void onError(Throwable e) {

                    }
                });
                // The launch comes right after the logging call and does not use its result.
                NewAppDetailActivity.launch(searchHostInfo.getAppId(), searchHostInfo.getType());
            }
        };

        binding.recyclerView.setAdapter(mAdapter);
    }
}
