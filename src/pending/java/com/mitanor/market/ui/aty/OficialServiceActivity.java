/*
 * Shows a paged list of official service entries with pull-to-refresh and load-more. The view
 * model loads pages by number and reports each result through a callback to onLoadResult. While
 * firstPage is set, that result replaces the list; otherwise the page is appended, and the
 * adapter's footer load state is updated. pageInfo holds the last page applied and drives the
 * load-more decision in the scroll listener.
 */
package com.mitanor.market.ui.aty;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.json.AppJson;
import com.mitanor.market.data.json.OfficialServiceInfo;

import java.util.List;

import tac.android.base.aty.BaseActivity;

import unnamed.ActivityOficialServiceBinding;
import unnamed.OfficialServiceAdapter;
import unnamed.OficialServiceViewModel;
import unnamed.PagingScrollListener;

/**
 * Class: 官方客服 <p>
 */
public class OficialServiceActivity
    extends BaseActivity<OficialServiceViewModel, ActivityOficialServiceBinding>
    implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * While true, the next load result replaces the list instead of appending to it. initView and
     * onRefresh set it, and every load result that is not dropped clears it.
     */
    private boolean firstPage;
    private OfficialServiceAdapter adapter;
    /**
     * Last page result that onLoadResult applied; it stays null until the first successful load,
     * which keeps load-more inactive until then.
     */
    private OfficialServiceInfo pageInfo;
    /**
     * Items shown in the adapter, accumulated across pages since the last page-1 result.
     */
    private List<AppJson> apps;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oficial_service);

        initTop();
        initView();
        initData();
    }

    private void initTop() {
        setAppBarView(binding.appBar);
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        firstPage = true;
        bindViewModel(2, new OficialServiceViewModel());

        // Children without their own layout params get full width and content height.
        LinearLayoutManager llm = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(llm);
        adapter = new OfficialServiceAdapter(this);
        adapter.setShowFooter(true);
        binding.recyclerView.setAdapter(adapter);

        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent);

        // The loading view stays visible until the first callback, which hides it whatever the
        // result.
        binding.loadingView.setVisibility(View.VISIBLE);
        viewModel.loadPage(1);
    }

    private void initData() {
        binding.recyclerView.addOnScrollListener(new PagingScrollListener() {
            @Override
            public void onLoadMore() {
                // Load-more does nothing until a first result has been handled, while pageInfo is
                // null, and while load state is 1. State 1 is set below when a request is sent, so
                // further scrolling cannot start a second request for the same page.
                if (!firstPage && pageInfo != null
                    && adapter.getLoadState() != 1) {
                    // Example: current_page 2 of last_page 5 requests page 3, while current_page 5
                    // of 5 sets the footer to state 3 and loads nothing.
                    if (pageInfo.getCurrent_page() < pageInfo.getLast_page()) {
                        firstPage = false;
                        viewModel.loadPage(pageInfo.getCurrent_page() + 1);
                        adapter.setLoadState(1);
                    } else {
                        adapter.setLoadState(3);
                    }
                }
            }
        });

        viewModel.setCallback((code, msg) -> onLoadResult(code, msg));
    }

    private void onLoadResult(int code, String msg) {
        if (binding.loadingView != null) {
            binding.loadingView.setVisibility(View.GONE);
        }
        if (binding.swipeRefresh != null) {
            binding.swipeRefresh.setVisibility(View.VISIBLE);
            binding.swipeRefresh.setRefreshing(false);
        }

        if (binding.emptyView != null) {
            binding.emptyView.setVisibility(View.GONE);
        }

        if (code == 1) {
            // A later page that arrives after a refresh started is dropped; page 1 follows.
            if (firstPage && viewModel.getPageInfo().getCurrent_page() != 1) {
                return;
            }
            pageInfo = viewModel.getPageInfo();
            if (firstPage) {
                // Page 1 replaces the list, so items loaded before a refresh are discarded.
                apps = pageInfo.getList();
                adapter.setItems(apps);
                adapter.setLoadState(2);
                adapter.notifyDataSetChanged();
            } else {
                // Example: with 10 items shown and a page of 10 arriving, start is 10 and
                // positions 10 to 19 are reported as inserted, leaving the first ten bound as they
                // are.
                int start = apps.size();
                apps.addAll(pageInfo.getList());
                adapter.setItems(apps);
                adapter.setLoadState(2);
                adapter.notifyItemRangeInserted(start,
                    pageInfo.getList().size());
            }

            // Reaching last_page sets state 3 after state 2, so the footer ends in state 3 and
            // load-more stops requesting.
            if (pageInfo.getCurrent_page() == pageInfo.getLast_page()) {
                adapter.setLoadState(3);
            }

            if (apps.size() == 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.emptyView.setVisibility(View.GONE);
            }
        } else {
            // A failed load shows the empty view and puts load state back to 2, which lets a later
            // scroll try load-more again once pageInfo exists.
            binding.emptyView.setVisibility(View.VISIBLE);
            adapter.setLoadState(2);
        }
        // Cleared after every handled result, failures included; only the dropped result above
        // returns early and leaves the flag set.
        firstPage = false;
    }

    @Override
    public void onRefresh() {
        // Setting the flag before the request also makes onLoadMore do nothing until this refresh
        // result has been handled.
        firstPage = true;
        viewModel.loadPage(1);
    }
}
