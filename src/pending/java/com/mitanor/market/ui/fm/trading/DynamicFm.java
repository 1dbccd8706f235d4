/*
 * Shows a paged list of trading entries with pull-to-refresh and load-more. Page 1 is requested
 * from initView and onRefresh, and later pages from the scroll listener once pageInfo is known.
 * Every result comes back through handleResult, which uses the refreshing flag to decide whether
 * the page replaces the list or is appended to it, and stores pageInfo for the next load-more
 * check. Bus events delivered on the main thread update the attention count of one row in place.
 */
package com.mitanor.market.ui.fm.trading;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.json.TradingGameInfo;
import com.mitanor.market.data.json.TradingInfo;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.fm.BaseFragment;

import unnamed.DynamicBinding;
import unnamed.DynamicAdapter;
import unnamed.LoadMoreScrollListener;
import unnamed.EventMessage;
import unnamed.DynamicViewModel;

public class DynamicFm extends BaseFragment<DynamicViewModel, DynamicBinding> implements SwipeRefreshLayout.OnRefreshListener {
    // 总资源列表和分页信息
    private TradingInfo pageInfo;
    /**
     * Null until the first page arrives; a page-1 result takes over that page's own data list, and
     * later pages are added to that same list.
     */
    private List<TradingGameInfo> tradingList;
    private DynamicAdapter adapter;
    // 是否正在刷新
    private boolean refreshing;
    // 是否第一次进入
    private boolean firstLoad = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_dynamic);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs only on the first onViewCreated of this instance; later calls skip binding,
        // listener setup and the first-page request.
        if (firstLoad) {
            bindViewModel(2, new DynamicViewModel());
            initView();
            initData();
            firstLoad = false;
        }
    }

    private void initView() {
        // Set before the page-1 request so handleResult replaces the list instead of appending to
        // a tradingList that is still null.
        refreshing = true;
        viewModel.loadDynamic(1);
        // Rows without their own layout params get full width and wrapped height, while the stock
        // LinearLayoutManager default wraps both.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent);
    }

    private void initData() {
        adapter = new DynamicAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new LoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                // Skipped while a page-1 reload is pending, or while pageInfo is still null
                // because no page has loaded yet.
                if (refreshing || pageInfo == null) {
                    return;
                }
                // 加载状态：1 加载中，2 加载完成，3 没有更多
                if (adapter.getLoadState() == 1) {
                    // A page request is already in flight, so further scrolling does not send a
                    // duplicate.
                    return;
                }
                // Example: current_page 2 of last_page 5 requests page 3 and shows the loading
                // footer; current_page 5 of 5 only switches to the no-more state.
                if (pageInfo.getCurrent_page() < pageInfo.getLast_page()) {
                    refreshing = false;
                    viewModel.loadDynamic(pageInfo.getCurrent_page() + 1);
                    adapter.setLoadState(1);
                } else {
                    adapter.setLoadState(3);
                }
            }
        });
        viewModel.setCallback(this::handleResult);
    }

    private void handleResult(int type, String tag) {
        // Spinner and loading view are cleared for every result, whatever its type, before the tag
        // is checked.
        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.refreshLayout.setRefreshing(false);
        binding.loadingView.setVisibility(View.GONE);
        if (type == 1) {
            if (tag.equals("dynamic")) {
                pageInfo = viewModel.getTradingInfo();
                // True for a page-1 load, so the new page replaces everything and the whole list
                // is redrawn.
                if (refreshing) {
                    tradingList = pageInfo.getData();
                    adapter.setData(tradingList);
                    adapter.notifyDataSetChanged();
                } else {
                    // Appending: with 20 rows shown and a 10-row page, rows 20 to 29 are announced
                    // as inserted instead of redrawing the list.
                    int oldSize = tradingList.size();
                    tradingList.addAll(pageInfo.getData());
                    adapter.setData(tradingList);
                    adapter.setLoadState(2);
                    adapter.notifyItemRangeInserted(oldSize, pageInfo.getData().size());
                }

                // Checked after both paths, so a single-page result also shows the no-more footer.
                if (pageInfo.getCurrent_page() == pageInfo.getLast_page()) {
                    adapter.setLoadState(3);
                }

                if (tradingList.size() == 0) {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.emptyText.setText("暂无交易信息！！！");
                } else {
                    binding.emptyLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // For any type other than 1 the empty message is shown, and a loading footer is set
            // back to done so onLoadMore may request again.
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.emptyText.setText("暂无交易信息！！！");
            if (adapter.getLoadState() == 1) {
                adapter.setLoadState(2);
            }
        }
        // Cleared on every result, so the next result appends unless onRefresh sets it again.
        refreshing = false;
    }

    /**
     * Delivered on the main thread, so the adapter can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage msg) {
        if (msg != null) {
            switch (msg.getCode()) {
                // 关注数变化
                case 10015:
                    // The payload is expected to be a Bundle carrying the int keys id and
                    // attention_num.
                    Bundle bundle = (Bundle) msg.getData();
                    int id = bundle.getInt("id");
                    int attention_num = bundle.getInt("attention_num");
                    updateAttentionNum(id, attention_num);
                    break;
            }
        }
    }

    private void updateAttentionNum(int gameId, int attentionNum) {
        // No page has loaded yet, so there are no rows to update.
        if (tradingList == null) {
            return;
        }
        // Linear scan by id; only the first matching row is updated, and no match leaves the list
        // untouched.
        for (int i = 0; i < tradingList.size(); i++) {
            if (tradingList.get(i).getId() == gameId) {
                if (adapter != null) {
                    adapter.updateAttentionNum(i, attentionNum);
                }
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Marks the coming result as a replacement of the whole list.
        refreshing = true;
        viewModel.loadDynamic(1);
    }
}
