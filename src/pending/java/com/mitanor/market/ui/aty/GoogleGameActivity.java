/*
 * Shows a paged, vertical list of apps with pull-to-refresh and load-more at the bottom. The
 * reloading flag picks the mode: while it is true, the next page-1 result replaces the list;
 * otherwise results are appended. initView starts page 1 in reload mode, reaching the bottom asks
 * for current_page + 1 until last_page, and onRefresh returns to reload mode. Every view-model
 * answer goes through onDataResult, which clears the loading and refresh indicators, updates the
 * adapter and footer, and toggles the empty view.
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
import com.mitanor.market.data.json.GoogleGameInfo;

import java.util.List;

import tac.android.base.aty.BaseActivity;

import unnamed.EndlessScrollListener;
import unnamed.GoogleGameAdapter;
import unnamed.GoogleGameBinding;
import unnamed.GoogleGameViewModel;

public class GoogleGameActivity extends BaseActivity<GoogleGameViewModel, GoogleGameBinding> implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * True while a page-1 load is awaited; blocks load-more and makes onDataResult replace the
     * list instead of appending.
     */
    private boolean reloading;
    /**
     * Same list the adapter shows; replaced on reload, extended with addAll for later pages.
     */
    private List<AppJson> apps;
    /**
     * Last accepted page result; its current_page and last_page decide whether load-more asks for
     * another page.
     */
    private GoogleGameInfo gameInfo;
    private GoogleGameAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_game);
        initTop();
        initView();
        initData();
    }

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
        reloading = true;
        bindViewModel(2, new GoogleGameViewModel());
        // Default row params are replaced so each row fills the list's width and wraps its height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new GoogleGameAdapter(this);
        adapter.setLoadMoreEnabled(true);
        binding.recyclerView.setAdapter(adapter);

        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        binding.loadingView.setVisibility(View.VISIBLE);

        // reloading was set to true above, so this first result replaces the still-null list.
        viewModel.loadPage(1);
    }

    private void initData() {
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener(){
            @Override
            public void onScrolledToBottom() {
                // No load-more until the first page or a refresh has come back.
                if (reloading) return;
                // footer state 1 = loading, 2 = idle, 3 = no more data
                if (adapter.getFooterState() == 1)
                    return;
                // gameInfo stays null until a page result is accepted, so scrolling before then
                // does nothing.
                if (gameInfo == null) return;
                // Example: on page 2 with last_page 5, page 3 is requested and the footer shows
                // loading; on page 5 of 5 the footer switches to no more data.
                if (gameInfo.getCurrent_page() < gameInfo.getLast_page()) {
                    reloading = false;
                    viewModel.loadPage(gameInfo.getCurrent_page() + 1);
                    adapter.setFooterState(1);
                    return;
                } else {
                    adapter.setFooterState(3);
                    return;
                }
            }
        });
        viewModel.setCallback(this::onDataResult);
    }

    private void onDataResult(int what, String msg) {
        // Every answer, success or failure, ends the initial loading view and the refresh spinner,
        // and hides the empty view until the branches below decide.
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
        if (what == 1) {
            // A later page that arrives after a refresh started is dropped; page 1 follows.
            if (reloading && viewModel.getResult().getCurrent_page() != 1) {
                return;
            }
            gameInfo = viewModel.getResult();
            if (reloading) {
                apps = gameInfo.getList();
                adapter.setData(apps);
                adapter.setFooterState(2);
                adapter.notifyDataSetChanged();
            } else {
                // Append mode: apps is already set here because load-more needs gameInfo, and the
                // first accepted result always arrives in reload mode, which assigns apps.
                apps.addAll(gameInfo.getList());
                adapter.setData(apps);
                adapter.setFooterState(2);
                // Example: 20 rows plus a page of 10 gives 30 rows, so 10 rows are reported
                // inserted starting at index 20.
                adapter.notifyItemRangeInserted(apps.size() - gameInfo.getList().size(), gameInfo.getList().size());
            }
            // Runs after the footer is reset to idle, so the last page ends with the no-more-data
            // footer.
            if (gameInfo.getCurrent_page() == gameInfo.getLast_page()) {
                adapter.setFooterState(3);
            }
            if (apps.size() == 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.emptyView.setVisibility(View.GONE);
            }
        } else {
            // After a failed append the footer goes back to idle so the next scroll can retry;
            // rows already shown stay.
            if (!reloading) adapter.setFooterState(2);
            if (apps == null || apps.size() == 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
            }
        }
        // Any result not dropped above, success or not, returns to append mode.
        reloading = false;
    }

    @Override
    public void onRefresh() {
        // Load-more is blocked until this page-1 result comes back.
        reloading = true;
        viewModel.loadPage(1);
    }
}
