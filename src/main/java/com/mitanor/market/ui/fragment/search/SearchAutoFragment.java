/*
 * Shows search suggestions for the keyword passed under "search_edit_key". On lazy load it builds
 * a vertical list over the view model's suggestion list, shows the loading page and requests
 * suggestions for that keyword. The response callback leaves the loading page, puts the returned
 * list into the view model and sets its loading and empty flags. Tapping a row posts that row's
 * name on the bus as "clickSearchHistory".
 */
package com.mitanor.market.ui.fragment.search;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSearchAutoBinding;
import com.mitanor.market.databinding.ItemAutoSearchBinding;
import com.mitanor.market.repository.entry.AutoSearchInfo;
import com.mitanor.market.viewmodel.fragment.search.SearchAutoVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;
public class SearchAutoFragment extends BaseFragment<FragmentSearchAutoBinding, SearchAutoVM> {
    public String searchKey;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Requires the arguments bundle to be set; the key is read once here and used by
        // onLazyLoad for the first request.
        searchKey = getArguments().getString("search_edit_key");
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.autoSearch.setLayoutManager(layoutManager);
        binding.autoSearch.addItemDecoration(new GameDownloadDecoration
            (null, SizeUtils.dp2px(0.5f), ContextCompat.getColor(context, R.color.white_dd)));
        // onData reaches this adapter through binding.autoSearch.getAdapter(), so it must be set
        // before any response can arrive.
        binding.autoSearch.setAdapter(new BaseRecylerViewBindingAdapter<ItemAutoSearchBinding, BaseVM, AutoSearchInfo>(R.layout.item_auto_search, viewModel.getAutoSearchList(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemAutoSearchBinding> holder, final AutoSearchInfo autoSearchInfo, int position) {
                super.onBindItemView(holder, autoSearchInfo, position);
                ItemAutoSearchBinding binding = holder.getBinding();
                // Global debouncing also ignores taps on other globally debounced views for a
                // short time, not just repeated taps on this row.
                ClickUtils.applyGlobalDebouncing(binding.contentLayout, view -> BusUtils.post("clickSearchHistory", autoSearchInfo.getName()));
            }
        });
        showLoadingPage();
        loadSuggestions(searchKey);
    }

    /**
     * 获取搜索联想列表
     */
    public void loadSuggestions(String searchKey) {
        // A view model is created only when none exists, so requestAutoSearch always has a target.
        if (viewModel == null) {
            viewModel = new SearchAutoVM();
        }
        viewModel.requestAutoSearch(searchKey, new ApiSubscriber<List<AutoSearchInfo>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // An error still leaves the loading page; the list and both flags keep their
                // previous values.
                SearchAutoFragment.this.showSuccess(null);
            }

            @Override
            public void onData(BaseResponse<List<AutoSearchInfo>> response) {
                super.onData(response);
                // showSuccess runs for every response, successful or not; only a successful one
                // changes the list.
                SearchAutoFragment.this.showSuccess(response.getMsg());
                if (response.isSuccess()) {
                    List<AutoSearchInfo> data = response.getData();
                    // A null payload is treated as no suggestions, so size is 0 below.
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    int size = data.size();
                    viewModel.setAutoSearchList(data);
                    binding.autoSearch.getAdapter().notifyDataSetChanged();
                    // Example: three suggestions give loading false and empty true; none gives
                    // loading true and empty false.
                    viewModel.getLoading().set(size == 0);
                    viewModel.getEmpty().set(size > 0);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_auto;
    }

    @Override
    public int getTitleId() {
        return 212;
    }
}
