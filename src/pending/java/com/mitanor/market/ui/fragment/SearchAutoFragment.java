/*
 * Shows search suggestions for one search key. onCreate2 reads the key from the fragment
 * arguments, and initView builds a divided vertical list over the view model's items, shows a
 * loading state and requests suggestions for that key. The response callback replaces the items,
 * redraws the list and switches between the empty and list views. Tapping a suggestion posts its
 * name on the "clickSearchHistory" bus tag instead of handling it here.
 */
package com.mitanor.market.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSearchAutoBinding;
import com.mitanor.market.databinding.ItemAutoSearchBinding;
import com.mitanor.market.repository.entry.AutoSearchInfo;
import com.mitanor.market.viewmodel.fragment.SearchAutoVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;
import com.mitanor.market.widget.recyclerview.MyLinearLayoutManager;

import callback.ResponseCallback;
import viewmodel.BaseVM;
import java.util.ArrayList;
import java.util.List;

public class SearchAutoFragment extends BaseFragment<FragmentSearchAutoBinding, SearchAutoVM> {
    /**
     * Filled in by onCreate2 and read by initView, so the argument must be read before initView
     * runs for the request to carry a key.
     */
    public String searchKey;

    @Override
    public void initView() {
        super.initView();
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new GameDownloadDecoration(null,
                SizeUtils.dp2px(0.5f),
                ContextCompat.getColor(context, R.color.white_dd)));
        // The adapter is built over the list that viewModel.getItems() returns at this moment.
        BaseRecylerViewBindingAdapter<ItemAutoSearchBinding, BaseVM, AutoSearchInfo> autoSearchAdapter
                = new BaseRecylerViewBindingAdapter<ItemAutoSearchBinding, BaseVM, AutoSearchInfo>(R.layout.item_auto_search,
                viewModel.getItems(),
                true) {
            @Override
            public void onBindItem(BaseBindingViewHolder<ItemAutoSearchBinding> holder, AutoSearchInfo autoSearchInfo, int position) {
                super.onBindItem(holder, autoSearchInfo, position);
                // Each bind re-applies the debounced click on the row layout, bound to that row's
                // item.
                ClickUtils.applyGlobalDebouncing(holder.getBinding().autoSearchLayout, view -> onHistoryClick(autoSearchInfo, view));
            }

            private void onHistoryClick(AutoSearchInfo autoSearchInfo, View view) {
                BusUtils.post("clickSearchHistory", autoSearchInfo.getName());
            }
        };

        binding.recyclerView.setAdapter(autoSearchAdapter);

        // Loading stays visible until one of the request callbacks calls hideLoading.
        showLoading();

        loadAutoSearch(searchKey);
    }

    @Override
    public void onCreate2(Bundle bundle) {
        super.onCreate2(bundle);
        // The key is read from the arguments under "search_edit_key".
        this.searchKey = getArguments().getString("search_edit_key");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_auto;
    }

    @Override
    public int getBindingVariableId() {
        return 200;
    }

    public void loadAutoSearch(String searchKey) {
        // Creates a fresh view model when none is set, so the request below always has a receiver.
        if (viewModel == null) {
            viewModel = new SearchAutoVM();
        }
        viewModel.requestAutoSearch(searchKey, new ResponseCallback<List<AutoSearchInfo>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                hideLoading(null);
            }

            @Override
            public void onResponse(BaseResponse<List<AutoSearchInfo>> response) {
                super.onResponse(response);
                // Loading is hidden with the server message before the success check, so failed
                // responses also end the loading state.
                hideLoading(response.getMsg());
                if (response.isSuccess()) {
                    List<AutoSearchInfo> autoSearchInfoList = response.getData();
                    // Missing data is treated as an empty list. Example: 0 items shows the empty
                    // view and hides the list; 5 items does the reverse.
                    if (autoSearchInfoList == null) {
                        autoSearchInfoList = new ArrayList<>();
                    }
                    int size = autoSearchInfoList.size();
                    viewModel.setItems(autoSearchInfoList);
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                    viewModel.getEmptyVisible().set(size == 0);
                    viewModel.getListVisible().set(size > 0);
                }
            }
        });
    }
}
