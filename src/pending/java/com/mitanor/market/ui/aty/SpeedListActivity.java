/*
 * Shows the speed ranking as a paged list with pull-to-refresh and load-more on scroll. initView
 * requests page 1, and initData attaches the scroll listener and sends view model results to
 * onDataLoaded. loadingFirstPage decides whether a result replaces the list or is appended, and
 * speedInfo supplies the current and last page numbers. Failures show the empty view only when
 * there is nothing to keep on screen.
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
import com.mitanor.market.data.json.SpeedListInfo;

import java.util.List;

import tac.android.base.aty.BaseActivity;

import unnamed.ActivitySpeedListBinding;
import unnamed.LoadMoreScrollListener;
import unnamed.SpeedListAdapter;
import unnamed.SpeedListViewModel;

/**
 * 加速榜界面
 */
public class SpeedListActivity extends BaseActivity<SpeedListViewModel, ActivitySpeedListBinding>implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Page metadata of the last kept result; null until then, which blocks load-more.
     */
    private SpeedListInfo speedInfo;
    private SpeedListAdapter adapter;
    private List<AppJson> appList;
    /**
     * True while the next result should replace the list; set at start and on refresh, and cleared
     * after each result that is not dropped.
     */
    private boolean loadingFirstPage;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_list);
        initTop();
        // initView issues the page-1 request before initData sets the callback that receives it.
        initView();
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
        bindViewModel(2,new SpeedListViewModel());
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // Rows fill the width and wrap their height.
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };

        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(mLinearLayoutManager);
        adapter = new SpeedListAdapter(this);
        adapter.setFooterEnabled(true);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent);

        binding.loadingView.setVisibility(View.VISIBLE);
        viewModel.loadSpeedList(1);
    }

    private void initData() {
        binding.recyclerView.addOnScrollListener(new LoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                // 加载状态：1 加载中，2 加载完成，3 没有更多
                if (!loadingFirstPage&&speedInfo != null&&adapter.getLoadState()!= 1) {
                    // Example: page 1 of 3 requests page 2 and shows loading; at page 3 of 3 the
                    // footer switches to no more.
                    if (speedInfo.getCurrent_page() < speedInfo.getLast_page()) {
                        loadingFirstPage = false;
                        viewModel.loadSpeedList(speedInfo.getCurrent_page() + 1);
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
        if (binding.loadingView != null) binding.loadingView.setVisibility(View.GONE);
        if (binding.refreshLayout != null){
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.refreshLayout.setRefreshing(false);
        }
        if (binding.emptyView != null)  binding.emptyView.setVisibility(View.GONE);
        // Type 1 is a successful page; any other type counts as a failure.
        if (type==1){
            // A later page that arrives after a refresh started is dropped; page 1 follows.
            if (loadingFirstPage && viewModel.getSpeedListInfo().getCurrent_page() != 1) return;
            // Assigned only after the drop check, so a discarded page does not move the paging
            // position.
            speedInfo=viewModel.getSpeedListInfo();
            if (loadingFirstPage) {
                appList=speedInfo.getList();
                adapter.setSpeedApps(appList);
                adapter.setLoadState(2);
                adapter.notifyDataSetChanged();
            } else {
                // Appends into the list adopted from page 1.
                appList.addAll(speedInfo.getList());
                adapter.setSpeedApps(appList);
                adapter.setLoadState(2);
                // The start index is computed after addAll: 30 rows after adding 10 gives
                // notifyItemRangeInserted(20, 10).
                adapter.notifyItemRangeInserted(appList.size() - speedInfo.getList().size(), speedInfo.getList().size());
            }
            // On the last page this replaces the state 2 just set, which stops load-more.
            if (speedInfo.getCurrent_page() == speedInfo.getLast_page()) adapter.setLoadState(3);
            if (appList.size() == 0){//被清空的处理
                binding.emptyView.setVisibility(View.VISIBLE);
            }else {
                binding.emptyView.setVisibility(View.GONE);
            }
        }else {
            // A failure shows the empty view only on a first-page load or when no rows exist.
            // Otherwise the rows stay and the footer returns to done so the user can scroll to
            // retry.
            if (loadingFirstPage || appList == null || appList.isEmpty()) binding.emptyView.setVisibility(View.VISIBLE);
            else adapter.setLoadState(2);
        }
        // Cleared after any kept result, so later results append until the next refresh.
        loadingFirstPage=false;
    }


    @Override
    public void onRefresh() {
        // Later pages still in flight will be dropped; the list is replaced only when page 1
        // arrives.
        loadingFirstPage = true;
        viewModel.loadSpeedList(1);
    }
}
