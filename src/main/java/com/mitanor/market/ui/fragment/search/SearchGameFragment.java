/*
 * Shows game search results for the keyword passed under "search_edit_key" in a multi-type list
 * with refresh and load-more. onLazyLoad builds the list, wires the refresh layout's gestures to
 * the view model's paging calls and turns each change of the view model's load state into the
 * matching finish call. It then records the keyword in local search history and starts the first
 * page. The adapter registers ad rows in retroViewData when they are bound and unbinds their
 * download helpers when they are recycled.
 */
package com.mitanor.market.ui.fragment.search;

import adapter.item.ItemBase;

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
import com.mitanor.market.dao.RecentEmojiEntity;
import com.mitanor.market.dao.SearchHistoryAdapter2;
import com.mitanor.market.databinding.FragmentGameResultBinding;
import com.mitanor.market.databinding.ItemRvAdGameDownloadBinding;
import com.mitanor.market.databinding.ItemRvMiniAdGameDownloadBinding;
import com.mitanor.market.download.ItemAdGameDownloadHelper;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.viewmodel.fragment.search.SearchResultVM;
import com.mitanor.market.viewmodel.rv.item.ItemAdMiniGameDownload;
import com.mitanor.market.viewmodel.rv.item.ItemGameSearchResultDownload;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Date;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * @描述: 搜索结果
 */
public class SearchGameFragment extends BaseDownloadFragment<FragmentGameResultBinding, SearchResultVM> {

    public String searchKeyword;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Requires the arguments bundle to be set; onLazyLoad passes this keyword to the view
        // model and to the history store.
        searchKeyword = getArguments().getString("search_edit_key");
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.includeSrlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        binding.includeSrlCommon.rvList.addItemDecoration(new GameDownloadDecoration
            (null, SizeUtils.dp2px(0.5f), ContextCompat.getColor(context, R.color.white_dd)));

        SearchGameFragment fragment = this;
        BaseMultItemRvBindingAdapter adapter = new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {

            @Override
            public void onBindViewHolder(@NonNull BaseBindingViewHolder<ViewDataBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                // Full ad rows are registered in viewHolders under the app id. The holder's earlier
                // entry is dropped, so it is reached only under the item it now shows.
                if (holder.getBinding() instanceof ItemRvAdGameDownloadBinding) {
                    // The cast assumes that every row using the full ad layout holds an
                    // ItemGameSearchResultDownload; a row whose AppJson is still null is not
                    // registered.
                    ItemGameSearchResultDownload itemGame = (ItemGameSearchResultDownload) items.get(position);
                    AppJson appJson = itemGame.getAppJson().get();
                    if (appJson != null) {
                        BaseBindingViewHolder.putLatest(SearchGameFragment.this.retroViewData, appJson.getId(), holder);
                    }
                }else if (holder.getBinding() instanceof ItemRvMiniAdGameDownloadBinding) {
                    ItemAdMiniGameDownload itemGame = (ItemAdMiniGameDownload) items.get(position);
                    // Mini ad rows are keyed by the item's own getPosition value, not by the
                    // adapter position passed to this method.
                    int pos = itemGame.getPosition();
                    BaseBindingViewHolder.putLatest(SearchGameFragment.this.retroViewData, pos, holder);
                }
            }

            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                super.onViewRecycled(holder);
                // 回收时解绑下载助手
                ViewDataBinding viewDataBinding = holder.getBinding();
                // The helper is found through the root view's tag; the instanceof checks skip rows
                // whose tag is unset or holds another type.
                if (viewDataBinding instanceof ItemRvAdGameDownloadBinding && viewDataBinding.getRoot().getTag() != null && viewDataBinding.getRoot().getTag() instanceof ItemDownloadHelper) {
                    ((ItemDownloadHelper) viewDataBinding.getRoot().getTag()).unBind();
                } else if (holder.getBinding() instanceof ItemRvMiniAdGameDownloadBinding && viewDataBinding.getRoot().getTag() != null && viewDataBinding.getRoot().getTag() instanceof ItemAdGameDownloadHelper) {
                    ((ItemAdGameDownloadHelper) viewDataBinding.getRoot().getTag()).unBind();
                }
            }
        };
        // Both gestures only call the view model; the refresh layout is finished later from the
        // loadState callback.
        binding.includeSrlCommon.srlRefresh.setEnableLoadMore(true);
        binding.includeSrlCommon.srlRefresh.setEnableRefresh(true);
        binding.includeSrlCommon.rvList.setAdapter(adapter);
        binding.includeSrlCommon.srlRefresh.setOnRefreshListener(callback -> fragment.onRefreshRequested(callback));
        binding.includeSrlCommon.srlRefresh.setOnLoadMoreListener(callback -> fragment.onLoadMoreRequested(callback));

        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only the remainder by 6 picks the action. For example, 7 gives 1, a failed
                // refresh, and 10 gives 4, a refresh finished with no more data. A negative value
                // leaves a negative remainder that matches no case, so nothing is finished.
                int what = ((ObservableInt) sender).get();
                switch (what % 6) {
                    // Cases 0, 1 and 4 end a refresh, and cases 2, 3 and 5 end a load-more, as
                    // success, failure and no-more-data in that order.
                    case 0: {
                        binding.includeSrlCommon.srlRefresh.finishRefresh();
                    }
                    break;
                    case 1: {
                        binding.includeSrlCommon.srlRefresh.finishRefresh(false);
                    }
                    break;
                    case 2: {
                        binding.includeSrlCommon.srlRefresh.finishLoadMore();
                    }
                    break;
                    case 3: {
                        binding.includeSrlCommon.srlRefresh.finishLoadMore(false);
                    }
                    break;
                    case 4: {
                        binding.includeSrlCommon.srlRefresh.finishRefreshWithNoMoreData();
                    }
                    break;
                    case 5: {
                        binding.includeSrlCommon.srlRefresh.finishLoadMoreWithNoMoreData();
                    }
                    break;
                }
            }
        });
        // The keyword is set on the view model before resetPaging, which is the same call
        // pull-to-refresh uses.
        viewModel.setKeyword(searchKeyword);
        // History is written once for each run of onLazyLoad, so this result page counts as one
        // search.
        saveSearchHistory(searchKeyword);
        showLoadingPage();
        viewModel.resetPaging();
    }

    /**
     * 保存搜索记录
     * 已存在则更新时间并累加次数
     */
    public final void saveSearchHistory(String keyword) {
        // Looks up the stored row for this keyword; querySingle returns null when there is none.
        RecentEmojiEntity recentEmojiEntity = SQLite.select()
            .from(RecentEmojiEntity.class)
            .where(SearchHistoryAdapter2.keywordProperty.eq(keyword))
            .querySingle();
        if (recentEmojiEntity == null) {
            RecentEmojiEntity recentEmojiEntity1 = new RecentEmojiEntity();
            // The keyword is stored in tag, the time of the last search in time and the search
            // count in resId.
            recentEmojiEntity1.tag = keyword;
            recentEmojiEntity1.time = new Date();
            // Example: the first search of a keyword inserts a count of 1, and two more searches
            // update the same row to 3 with the latest time.
            recentEmojiEntity1.resId = 1;
            recentEmojiEntity1.insert();
        } else {
            recentEmojiEntity.time = new Date();
            recentEmojiEntity.resId++;
            recentEmojiEntity.update();
        }
        //发送广播
        BusUtils.post("updateSearchHistory");
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * @param refreshLayout 刷新布局
     */
    private void onRefreshRequested(RefreshLayout refreshLayout) {
        // The layout argument is unused; the spinner stops when loadState reports case 0, 1 or 4.
        viewModel.resetPaging();
    }

    /**
     * @param refreshLayout 刷新布局
     */
    private void onLoadMoreRequested(RefreshLayout refreshLayout) {
        // Load-more only switches the view model's mode; the spinner stops when loadState reports
        // case 2, 3 or 5.
        viewModel.setLoadMoreMode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_result;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
