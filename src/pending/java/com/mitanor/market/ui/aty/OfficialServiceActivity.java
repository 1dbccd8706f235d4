/*
 * Shows a paged list of official service apps with pull-to-refresh and load-more on scroll.
 * initView shows the loading view and requests page 1, and initData then attaches the scroll
 * listener and routes view model results to onDataLoaded. The flag loadingFirstPage decides
 * whether a result replaces the list or is appended to it. serviceInfo keeps the page metadata of
 * the last kept result, from which the next page number and the end of the list are derived.
 */
package com.mitanor.market.ui.aty;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.market.R;
import com.mitanor.market.data.json.AppJson;
import com.mitanor.market.data.json.OfficialServiceInfo;

import java.util.List;

import tac.android.base.aty.BaseActivity;

import unnamed.ActivityOficialServiceBinding;
import unnamed.LoadMoreScrollListener;
import unnamed.OfficialServiceAdapter;
import unnamed.OfficialServiceViewModel;

/**
 * 官方服务界面
 */
public class OfficialServiceActivity extends BaseActivity<OfficialServiceViewModel, ActivityOficialServiceBinding> implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Null until the first kept page arrives; while null, scrolling never requests another page.
     */
    private OfficialServiceInfo serviceInfo;
    private OfficialServiceAdapter adapter;
    /**
     * Page 1's list is adopted as is, and later pages are appended into this same list.
     */
    private List<AppJson> appList;
    /**
     * True while the next result should replace the list instead of being appended. Set at start
     * and on refresh, cleared after every result that is not dropped.
     */
    private boolean loadingFirstPage;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oficial_service);
        initTop();
        initView();
        // initView issues the page-1 request before initData installs the callback that receives
        // it.
        initData();

    }

    /**
     * 初始化顶部信息，包括：返回事件
     */
    private void initTop() {
        setAppBarView(binding.appBar);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        loadingFirstPage = true;
        bindViewModel(2,new OfficialServiceViewModel());
        // Overrides default child params so that rows fill the width and wrap their height.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };

        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(mLinearLayoutManager);
        adapter = new OfficialServiceAdapter(this);
        // The footer shows the load state that onLoadMore and onDataLoaded set.
        adapter.setFooterEnabled(true);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent);

        // Visible until the first onDataLoaded call, whatever its outcome.
        binding.loadingView.setVisibility(View.VISIBLE);
        viewModel.loadServices(1);
    }

    private void initData() {
        binding.recyclerView.addOnScrollListener(new LoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                // 加载状态：1 加载中，2 加载完成，3 没有更多
                if (!loadingFirstPage&&serviceInfo != null&&adapter.getLoadState()!= 1) {
                    // Example: current page 2 of last page 5 requests page 3 and sets state 1; at
                    // page 5 of 5 the footer switches to 3 instead.
                    if (serviceInfo.getCurrent_page() < serviceInfo.getLast_page()) {
                        loadingFirstPage = false;
                        viewModel.loadServices(serviceInfo.getCurrent_page() + 1);
                        adapter.setLoadState(1);
                    } else {
                        adapter.setLoadState(3);
                    }
                }
            }
        });
        viewModel.setCallback((type, code) -> onDataLoaded(type, code));
    }

    private void onDataLoaded(int type, String code) {
        // Each view is checked for null before it is touched.
        if (binding.loadingView != null) binding.loadingView.setVisibility(View.GONE);
        if (binding.refreshLayout != null){
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.refreshLayout.setRefreshing(false);
        }
        if (binding.emptyView != null)  binding.emptyView.setVisibility(View.GONE);
        // Type 1 is a successful page; any other type is handled as a failure.
        if (type==1){
            // A later page that arrives after a refresh started is dropped; page 1 follows.
            if (loadingFirstPage && viewModel.getServiceInfo().getCurrent_page() != 1) return;
            // Stored only after the drop check, so a discarded page never changes the paging
            // position.
            serviceInfo=viewModel.getServiceInfo();
            if (loadingFirstPage) {
                appList =serviceInfo.getList();
                adapter.setServiceApps(appList);
                adapter.setLoadState(2);
                adapter.notifyDataSetChanged();
            } else {
                // Example: 20 rows loaded and 20 arrive, so rows 20 to 39 are reported as
                // inserted.
                int oldSize = appList.size();
                appList.addAll(serviceInfo.getList());
                adapter.setServiceApps(appList);
                adapter.setLoadState(2);
                adapter.notifyItemRangeInserted(oldSize,serviceInfo.getList().size());
            }
            // On the last page this overrides the state 2 set above, so load-more stops asking.
            if (serviceInfo.getCurrent_page() == serviceInfo.getLast_page()) adapter.setLoadState(3);
            if (appList.size() == 0){//被清空的处理
                binding.emptyView.setVisibility(View.VISIBLE);
            }else {
                binding.emptyView.setVisibility(View.GONE);
            }
        }else {
            // A failed page request resets the footer from loading to done, so a later scroll can
            // retry. The empty view appears even when rows are already shown.
            if (adapter.getLoadState() == 1) adapter.setLoadState(2);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
        // Cleared after any kept result, so later results append until the next refresh.
        loadingFirstPage=false;
    }


    @Override
    public void onRefresh() {
        // Setting the flag first means any later page still in flight is dropped when it arrives.
        // The list is replaced only when page 1 returns.
        loadingFirstPage = true;
        viewModel.loadServices(1);
    }
}
