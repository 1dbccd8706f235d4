/*
 * Shows the search results for a keyword that onCreate2 reads from the fragment arguments.
 * initView builds the list and its adapter, wires the refresh and load-more handlers to the view
 * model, and turns load-state changes into refresh-layout calls. It then starts the first search,
 * records the keyword in the SearchHistory table and shows loading. The adapter files each bound
 * game row in retroViewData by game id. On recycle, it unbinds the download helper kept in the
 * row's root view tag.
 */
package com.mitanor.market.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.dao.SearchHistory;
import com.mitanor.market.dao.SearchHistory_Table;
import com.mitanor.market.databinding.FragmentSearchResultBinding;
import com.mitanor.market.databinding.ItemRvAdGameDownloadBinding;
import com.mitanor.market.databinding.ItemRvMiniAdGameDownloadBinding;
import com.mitanor.market.download.ItemAdGameDownloadHelper;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.viewmodel.fragment.SearchResultVM;
import com.mitanor.market.viewmodel.rv.item.ItemAdMiniGameDownload;
import com.mitanor.market.viewmodel.rv.item.ItemGameDownload;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Date;

import multiitem.MultItem;

import llu4e281IL1u4e28.iIu4e28LLL1_2;

/**
 * 搜索结果页面
 */
public class SearchResultFragment extends BaseDownloadFragment<FragmentSearchResultBinding, SearchResultVM> {
    /**
     * Set in onCreate2 from the "search_edit_key" argument; initView passes it to both
     * loadSearchData and saveSearchHistory, so it must be set before initView runs.
     */
    public String searchKeyword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public int getTitleId() {
        return 173;
    }

    @Override
    public boolean shouldLoadLazily() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        binding.listLayout.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.listLayout.recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // Rows are split by a half-dp line in the white_dd colour; dp2px turns 0.5 dp into pixels
        // for the screen density, giving about 1 px at density 2.
        binding.listLayout.recyclerView.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.5F), ContextCompat.getColor(context, R.color.white_dd)));
        // A holder's earlier entry in retroViewData is dropped and it is recorded under the game id
        // it now shows.
        BaseMultItemRvBindingAdapter adapter = new BaseMultItemRvBindingAdapter<MultItem>(viewModel.getItems(), true) {
            @Override
            public void onBindViewHolder(@NonNull BaseBindingViewHolder<ViewDataBinding> holder, int position) {
                // The base class binds first and the row is registered afterwards; the cast
                // assumes a position with an ItemRvAdGameDownloadBinding always holds an
                // ItemGameDownload.
                super.onBindViewHolder(holder, position);
                if (holder.getBinding() instanceof ItemRvAdGameDownloadBinding) {
                    ItemGameDownload itemGameDownload = (ItemGameDownload) items.get(position);
                    AppJson appJson = itemGameDownload.getAppJsonField().get();
                    // A row whose AppJson field is still empty is not registered, so it cannot be
                    // found by id until it is bound again.
                    if (appJson != null) {
                        BaseBindingViewHolder.putLatest(retroViewData, appJson.getId(), holder);
                    }
                } else if (holder.getBinding() instanceof ItemRvMiniAdGameDownloadBinding) {
                    // The mini ad row is keyed by its game id, under the same rule as the full row.
                    ItemAdMiniGameDownload itemGameDownload = (ItemAdMiniGameDownload) items.get(position);
                    int id = itemGameDownload.getGameId();
                    BaseBindingViewHolder.putLatest(retroViewData, id, holder);
                }
            }

            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                // The helper in the root view's tag is unbound so it stops updating a view that
                // will next show another game; each row type unbinds only its matching helper
                // type.
                super.onViewRecycled(holder);
                ViewDataBinding binding = holder.getBinding();
                if (binding instanceof ItemRvAdGameDownloadBinding) {
                    if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemDownloadHelper) {
                        ((ItemDownloadHelper) binding.getRoot().getTag()).unBind();
                    }
                } else if (holder.getBinding() instanceof ItemRvMiniAdGameDownloadBinding) {
                    if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemAdGameDownloadHelper) {
                        ((ItemAdGameDownloadHelper) binding.getRoot().getTag()).unBind();
                    }
                }
            }
        };

        // The handlers only ask the view model for data; completion comes back through the
        // load-state callback below, which ends the spinner.
        binding.listLayout.refreshLayout.setEnableRefresh(true);
        binding.listLayout.refreshLayout.setEnableLoadMore(true);
        binding.listLayout.recyclerView.setAdapter(adapter);
        binding.listLayout.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        binding.listLayout.refreshLayout.setOnRefreshListener(this::onRefresh);

        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Example: state 8 gives 8 % 6 = 2 and finishes load-more as a success, while
                // state 3 finishes load-more as a failure.
                int state = ((ObservableInt) observable).get();
                // 页面状态按 6 取模，对应刷新控件的不同操作
                switch (state % 6) {
                    case 0:
                        binding.listLayout.refreshLayout.finishRefresh();
                        break;
                    case 1:
                        binding.listLayout.refreshLayout.finishRefresh(false);
                        break;
                    case 2:
                        binding.listLayout.refreshLayout.finishLoadMore();
                        break;
                    case 3:
                        binding.listLayout.refreshLayout.finishLoadMore(false);
                        break;
                    case 4:
                        binding.listLayout.refreshLayout.finishRefreshWithNoMoreData();
                        break;
                    case 5:
                        binding.listLayout.refreshLayout.finishLoadMoreWithNoMoreData();
                        break;
                    // Values 0 to 5 cover every non-negative state, and Java's remainder keeps the
                    // sign, so only a negative state lands here and is ignored.
                    default:
                        break;
                }
            }
        });

        // These steps run on every initView call, so each call also raises the keyword's
        // searchCount by one.
        viewModel.loadSearchData(searchKeyword);
        saveSearchHistory(searchKeyword);
        showLoading();
        viewModel.postEvent(6001);
    }

    /**
     * Both handlers ignore the layout they are given and only forward to the view model.
     */
    private void onLoadMore(iIu4e28LLL1_2 refreshLayout) {
        viewModel.loadMoreData();
    }

    private void onRefresh(iIu4e28LLL1_2 refreshLayout) {
        viewModel.refreshData();
    }

    @Override
    public void onCreate2(Bundle bundle) {
        super.onCreate2(bundle);
        // getArguments() must not be null here or this throws; a missing key leaves searchKeyword
        // null.
        searchKeyword = getArguments().getString("search_edit_key");
    }

    public final void saveSearchHistory(String keyword) {
        // querySingle gives null when no row has this keyword, which picks insert over update
        // below.
        SearchHistory search = SQLite.select().from(SearchHistory.class).where(SearchHistory_Table.keyword.eq(keyword)).querySingle();
        if (search == null) { //记录新纪录
            search = new SearchHistory();
            search.keyword = keyword;
            search.searchedAt = new Date();
            search.searchCount = 1;
            search.insert();
        } else {
            // An existing row keeps its keyword; its time is refreshed and its count goes up by
            // one, so a third search stores 3.
            search.searchedAt = new Date();
            search.searchCount++;
            search.update();
        }
        //更新搜索历史记录
        BusUtils.post("updateSearchHistory");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
