/*
 * Shows a paged daily-recommendation list with pull-to-refresh and load-more at the bottom. Pages
 * come from the view model. onDataLoaded receives each result and either replaces the list or
 * appends to it. isRefreshing selects replace or append, and recommendMoreInfo.getTo() gives the
 * next page, with 0 meaning no further page. The adapter's load-more state is 1 while a page is in
 * flight and 3 once no page remains. Inline videos are released when the playing item scrolls away
 * or the screen pauses.
 */
package com.mitanor.market.ui.aty;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.mitanor.market.R;
import com.mitanor.market.data.json.EveryDayRecommendInfo;
import com.mitanor.market.data.json.EveryDayRecommendMoreInfo;

import java.util.List;

import tac.android.base.aty.BaseActivity;

import unnamed.EveryDayRecommendBinding;
import unnamed.EveryDayRecommendViewModel;
import unnamed.LoadMoreScrollListener;
import com.mitanor.market.components.adapter.applist.RecommendAdapter;

public class EveryDayRecommendActivity extends BaseActivity<EveryDayRecommendViewModel, EveryDayRecommendBinding>
        implements SwipeRefreshLayout.OnRefreshListener {
    private RecommendAdapter recommendAdapter;
    private List<EveryDayRecommendInfo> recommendList;
    private EveryDayRecommendMoreInfo recommendMoreInfo;
    /**
     * True while a first-page load is pending, so its result replaces the list. It is cleared
     * after every result.
     */
    private boolean isRefreshing;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_everyday_recommend);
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
        // Set before the first request so the first page is treated as a refresh and replaces the
        // empty list.
        isRefreshing = true;
        bindViewModel(2, new EveryDayRecommendViewModel());
        // Items get full width and wrap their content height.
        LinearLayoutManager linearLayoutManagerNew = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManagerNew.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManagerNew);
        recommendAdapter = new RecommendAdapter(this);
        recommendAdapter.setLoadMoreEnabled(true);
        binding.recyclerView.setAdapter(recommendAdapter);

        binding.recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // 正在播放的视频条目滑出屏幕且不是全屏时，停止播放
                JzvdStd jzvdStd = view.findViewById(R.id.game_video);
                // Stops playback only if the detached item holds the URL that is currently
                // playing.
                if (jzvdStd != null && Jzvd.CURRENT_JZVD != null && jzvdStd.jzDataSource != null && jzvdStd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent);
        binding.loadingView.setVisibility(View.VISIBLE);
        viewModel.loadData(1);
    }

    private void initData() {
        binding.recyclerView.addOnScrollListener(new LoadMoreScrollListener() {
            @Override
            public void onReachBottom() {
                //滑到底部进行上拉加载
                if (isRefreshing)
                    return;

                // Skips the request while a refresh is pending, while a page is already in flight,
                // and before any page has loaded.
                if (recommendAdapter.getLoadMoreState() == 1)
                    return;

                if (recommendMoreInfo == null)
                    return;

                if (recommendMoreInfo.getTo() != 0) {
                    // Marks the request as an append. State 1 blocks further bottom hits until the
                    // result arrives.
                    isRefreshing = false;
                    viewModel.loadData(recommendMoreInfo.getTo());
                    recommendAdapter.setLoadMoreState(1);
                } else {
                    recommendAdapter.setLoadMoreState(3);
                }
            }

        });
        viewModel.setCallback(this::onDataLoaded);
    }

    /**
     * Loading, refresh and empty views are reset first. A type of 1 is a successful page; msg is
     * not used.
     */
    private void onDataLoaded(int type, String msg) {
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
        if (type == 1) {
            recommendMoreInfo = viewModel.getData();
            // A refresh replaces the list with the new page. A load-more appends it. Both set state
            // 2.
            if (isRefreshing) {
                recommendList = recommendMoreInfo.getList();
                recommendAdapter.setData(recommendList);
                recommendAdapter.setLoadMoreState(2);
                recommendAdapter.notifyDataSetChanged();
            } else {
                // Appends only the new rows. For example, 10 shown plus a 10-item page gives
                // notifyItemRangeInserted(10, 10).
                int start = recommendList.size();
                recommendList.addAll(recommendMoreInfo.getList());
                recommendAdapter.setData(recommendList);
                recommendAdapter.setLoadMoreState(2);
                recommendAdapter.notifyItemRangeInserted(start, recommendMoreInfo.getList().size());
            }
            // A getTo() of 0 overrides state 2 with 3, so later bottom hits only set state 3 again
            // and request nothing.
            if (recommendMoreInfo.getTo() == 0) {
                recommendAdapter.setLoadMoreState(3);
            }
            if (recommendList.size() == 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.emptyView.setVisibility(View.GONE);
            }
        } else if (!isRefreshing) {
            recommendAdapter.setLoadMoreState(2);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
        }
        isRefreshing = false;
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1; the result replaces the list.
        isRefreshing = true;
        viewModel.loadData(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops every playing video.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
