/*
 * Shows a paged list of cooperation entries with pull-to-refresh and load-more on scroll. initView
 * requests page 1, the scroll listener in initData requests the next page once a result has
 * arrived, and onRefresh starts over at page 1. Each outcome comes back through the view-model
 * callback into showLoadResult. Three fields coordinate this: firstPage chooses replace or append,
 * expectedPage names the only page whose result is accepted, and pageInfo holds the last accepted
 * result used to work out the next page number.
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
import com.mitanor.market.data.json.CooperationInfo;

import java.util.List;

import tac.android.base.aty.BaseActivity;

import unnamed.CooperationAdapter;
import unnamed.CooperationBinding;
import unnamed.CooperationViewModel;
import unnamed.ScrollLoadListener;

public class CooperationActivity extends BaseActivity<CooperationViewModel, CooperationBinding> implements SwipeRefreshLayout.OnRefreshListener {

    private CooperationAdapter adapter;
    /**
     * True while the next result should replace the list rather than extend it. It is cleared
     * after every result that is not dropped as stale.
     */
    private boolean firstPage;
    /**
     * Last accepted page result; it stays null until the first success, which keeps the scroll
     * listener from paging.
     */
    private CooperationInfo pageInfo;
    /**
     * Page number of the most recent request; results reporting any other current page are
     * ignored, so a late page 3 arriving after a refresh has set this to 1 is dropped.
     */
    private int expectedPage;
    /**
     * Items shown so far; replaced on a first-page result and extended on later ones.
     */
    private List<AppJson> apps;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperation);
        initTop();
        initView();
        initData();
    }

    private void initTop() {
        setAppBarView(binding.appBar);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        firstPage = true;
        bindViewModel(2, new CooperationViewModel());
        // The default layout params make each row fill the list width and wrap its content height.
        LinearLayoutManager lm = new LinearLayoutManager(this) {

            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(lm);
        adapter = new CooperationAdapter(CooperationActivity.this);
        adapter.setHeaderEnabled(true);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent);
        // The loading view stays up until showLoadResult hides it on the first outcome.
        binding.loadingView.setVisibility(View.VISIBLE);
        expectedPage = 1;
        viewModel.loadPage(1);
    }

    private void initData() {
        binding.recyclerView.addOnScrollListener(new ScrollLoadListener() {
            @Override
            public void onReachBottom() {
                // Skips while a first page is outstanding, before any result, or while a page
                // request is already loading, so repeated bottom reaches don't start a second
                // request.
                if (firstPage || pageInfo == null || adapter.getFooterState() == adapter.FOOTER_STATE_LOADING) {
                    return;
                }
                // With current page 2 and last page 5, this requests page 3 and shows the loading
                // footer; on page 5 the footer switches to no-more instead.
                if (pageInfo.getCurrent_page() < pageInfo.getLast_page()) {
                    firstPage = false;
                    int nextPage = pageInfo.getCurrent_page() + 1;
                    expectedPage = nextPage;
                    viewModel.loadPage(nextPage);
                    adapter.setFooterState(adapter.FOOTER_STATE_LOADING);
                } else {
                    adapter.setFooterState(adapter.FOOTER_STATE_NOMORE);
                }
            }
        });
        viewModel.setCallback((what, error) -> showLoadResult(what, error));
    }

    private void showLoadResult(int what, String error) {
        // Every outcome hides the loading view and ends the refresh spinner before the result is
        // examined.
        if (binding.loadingView != null) {
            binding.loadingView.setVisibility(View.GONE);
        }
        if (binding.refreshLayout != null) {
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.refreshLayout.setRefreshing(false);
        }
        if (binding.emptyView != null) {
            binding.emptyView.setVisibility(View.GONE);
        }
        // A what of 1 is handled as a loaded page; any other value takes the branch that shows the
        // empty view.
        if (what == 1) {
            CooperationInfo result = viewModel.getPageResult();
            if (result.getCurrent_page() != expectedPage) {
                // A result for a page that is no longer wanted is dropped.
                return;
            }
            pageInfo = result;
            if (firstPage) {
                apps = (pageInfo.getList());
                adapter.setItems(apps);
                adapter.setFooterState(adapter.FOOTER_STATE_NORMAL);
                adapter.notifyDataSetChanged();
            } else {
                // 往后翻页的。
                apps.addAll(pageInfo.getList());
                adapter.setItems(apps);
                adapter.setFooterState(adapter.FOOTER_STATE_NORMAL);
                adapter.notifyDataSetChanged();
            }
            // 是否已经是最后一页。
            if (pageInfo.getCurrent_page() == pageInfo.getLast_page()) {
                adapter.setFooterState(adapter.FOOTER_STATE_NOMORE);
            }
            if (apps.size() == 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.emptyView.setVisibility(View.GONE);
            }
        } else {
            // The footer goes back to normal so a later bottom reach can request again, and the
            // empty view is shown; pageInfo keeps the previous page.
            adapter.setFooterState(adapter.FOOTER_STATE_NORMAL);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
        // Cleared after every result not dropped above, so scrolling can load further pages afterward.
        firstPage = false;
    }

    @Override
    public void onRefresh() {
        // Resetting both fields makes the page 1 result replace the list and makes any older page
        // still in flight be dropped when it arrives.
        firstPage = true;
        expectedPage = 1;
        viewModel.loadPage(1);
    }
}
