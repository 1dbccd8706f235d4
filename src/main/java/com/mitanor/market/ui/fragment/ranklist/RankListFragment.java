/*
 * Shows one rank tab's list. onCreate2 copies the channel type and ad code from the arguments into
 * the view model, and onLazyLoad shows the loading page and fetches the first data. onViewReady
 * builds a multi-type binding adapter, attaches it through SrlCommonPart and adds a divider
 * decoration. The adapter records download row holders in retroViewData and, on recycling, unbinds
 * the download helper kept in each row's root tag. A preload listener triggers paging 15 items
 * before the end, and two public entry points serve the host: scrollToTop for the go-top event and
 * a bus handler that updates a brand row's follow state.
 */
package com.mitanor.market.ui.fragment.ranklist;

import app.constants.AppConstants;

import adapter.item.ItemBase;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentRankListBinding;
import com.mitanor.market.databinding.IncludeSrlCommonBinding;
import com.mitanor.market.databinding.ItemRvMiniAdGameDownloadBinding;
import com.mitanor.market.databinding.ItemRvRankHorBinding;
import com.mitanor.market.databinding.ItemRvRankYuyueBinding;
import com.mitanor.market.download.ItemAdGameDownloadHelper;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BrandRankDetail;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.ranklist.RankListVM;
import com.mitanor.market.viewmodel.rv.item.ItemAdMiniGameDownload;
import com.mitanor.market.viewmodel.rv.item.rank.ItemRvBrandRankHor;
import com.mitanor.market.viewmodel.rv.item.rank.ItemRvRankHor;
import com.mitanor.market.viewmodel.rv.item.rank.ItemRvRankYuYue;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;
import com.mitanor.market.widget.recyclerview.RecyclerViewPreloadKt;

import kotlin.Triple;
import kotlin.Unit;

public class RankListFragment extends BaseDownloadFragment<FragmentRankListBinding, RankListVM> {
    /**
     * Created in onViewReady; the span lookup in setupGridLayout and refreshCompanyItem both read
     * it.
     */
    public BaseMultItemRvBindingAdapter adapter;
    /**
     * Channel name from the arguments; compared with "brand" and with the last channel name to
     * choose behaviour.
     */
    public String rankType;
    /**
     * Value of "rank_list_ad_id", handed to viewModel.setPage.
     */
    public int adId;

    /**
     * 启用自定义视图显示
     *
     * @return 是否
     */
    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * 获取布局id
     *
     * @return 视图id
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank_list;
    }

    /**
     * 获取viewModel的id
     *
     * @return 变量id
     */
    @Override
    public int getTitleId() {
        return 185;
    }


    /**
     * 初始化传递参数
     *
     * @param savedInstanceState 存储实例
     */
    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("rank_list_type")) {
            rankType = bundle.getString("rank_list_type", AppConstants.CHANNEL_NAMES[0]);
            viewModel.setType(rankType);
        }

        // The default only applies when the key exists but holds no int; without the key adId
        // stays 0 and setPage is not called.
        if (bundle != null && bundle.containsKey("rank_list_ad_id")) {
            adId = bundle.getInt("rank_list_ad_id", AppConstants.CODE_ARRAY_BOXED[0]);
            viewModel.setPage(adId);
        }
    }

    /**
     * 出现异常时的重试操作
     */
    @Override
    public void onRetry() {
        // Reloads through showLoadingPage and then resets paging, so the retry starts again from the
        // first page.
        super.onRetry();
        showLoadingPage();
        // 刷新列表
        viewModel.resetPaging();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Records the holder for each download row in retroViewData. App rows are keyed by app id
        // and mini ad rows by their item position. The latest holder bound for a key is
        // stored; a rebound holder's previous entry is removed.
        adapter = new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {
            @Override
            public void onBindViewHolder(@NonNull BaseBindingViewHolder<ViewDataBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                AppJson appJson = null;
                if (holder.getBinding() instanceof ItemRvRankHorBinding) {
                    // The casts assume the item at this position belongs to the row type its
                    // binding shows.
                    ItemRvRankHor itemRvRankHor = (ItemRvRankHor) items.get(position);
                    appJson = itemRvRankHor.getAppJson();
                } else if (holder.getBinding() instanceof ItemRvRankYuyueBinding) {
                    ItemRvRankYuYue itemRvRankHor = (ItemRvRankYuYue) items.get(position);
                    appJson = itemRvRankHor.getAppJson();
                } else if (holder.getBinding() instanceof ItemRvMiniAdGameDownloadBinding) {
                    ItemAdMiniGameDownload itemGift = (ItemAdMiniGameDownload) items.get(position);
                    // Mini ad rows are keyed by the item's own position value, not the adapter
                    // position.
                    int index = itemGift.getPosition();
                    BaseBindingViewHolder.putLatest(retroViewData, index, holder);
                }

                if (appJson != null) {
                    BaseBindingViewHolder.putLatest(retroViewData, appJson.getId(), holder);
                }
            }

            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                super.onViewRecycled(holder);
                // 解绑
                if (!TextUtils.equals(rankType, AppConstants.CHANNEL_NAMES[AppConstants.CHANNEL_NAMES.length - 1])) {
                    if (holder.getBinding() != null) {
                        ViewDataBinding binding = holder.getBinding();
                        if (binding instanceof ItemRvRankHorBinding || binding instanceof ItemRvRankYuyueBinding) {
                            if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemDownloadHelper) {
                                ((ItemDownloadHelper) binding.getRoot().getTag()).unBind();
                            }
                        } else if (binding instanceof ItemRvMiniAdGameDownloadBinding) {
                            if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemAdGameDownloadHelper) {
                                ((ItemAdGameDownloadHelper) binding.getRoot().getTag()).unBind();
                            }
                        }
                    }
                }

            }
        };
        // Rows are kept in a cache of 15 views; the preload listener fires when 15 items remain
        // and loads only while canLoadMore is true.
        binding.includeSrlCommon.rvList.setHasFixedSize(true);
        binding.includeSrlCommon.rvList.setItemViewCacheSize(15);
        RecyclerViewPreloadKt.addLoadMoreListener(binding.includeSrlCommon.rvList, 15, this::canLoadMore, this::onLoadMore);
        new SrlCommonPart(context, activity, viewModel) {
            @Override
            public void onRefreshingChanged(boolean success) {
                super.onRefreshingChanged(success);
                if (success) {
                    // Only a successful refresh rebuilds the divider; a failed one keeps the old
                    // decoration.
                    refreshDecoration();
                }
            }

            @Override
            public void onAllLoaded() {
                super.onAllLoaded();
                refreshDecoration();
            }

            // Swaps the decoration at index 0 for a new divider; the divider added at the end of
            // onViewReady is what keeps index 0 present.
            public final void refreshDecoration() {
                // 更新分割线
                ((IncludeSrlCommonBinding) binding).rvList.removeItemDecorationAt(0);
                ((IncludeSrlCommonBinding) binding).rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.5f), ContextCompat.getColor(context, R.color.grey_F5)), 0);
            }
        }.setMult(true).setMultAdapter(adapter).attachBinding(binding.includeSrlCommon);
        // 分割线
        binding.includeSrlCommon.rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.5f), ContextCompat.getColor(context, R.color.grey_F5)), 0);
    }


    /**
     * 开始懒加载
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The loading page shows before the request; onRetry shows it again before resetting
        // paging.
        showLoadingPage();
        viewModel.fetchData();
    }

    /**
     * Returns Unit because the preload helper takes a Kotlin function; the view model only
     * switches into load-more mode here.
     */
    private Unit onLoadMore() {
        viewModel.setLoadMoreMode();
        return Unit.INSTANCE;
    }

    private Boolean canLoadMore() {
        return viewModel.canLoadMore();
    }

    public void scrollToTop() {
        binding.includeSrlCommon.rvList.scrollToPosition(0);
    }

    /**
     * Reuses the list's GridLayoutManager or creates a two-column one, then makes the listed row
     * layouts span both columns while any other type takes one, so two such items share a row.
     */
    public final void setupGridLayout() {
        GridLayoutManager layoutManager = (GridLayoutManager) binding.includeSrlCommon.rvList.getLayoutManager();
        if(layoutManager == null){
            layoutManager = new GridLayoutManager(context, 2);
        }
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int pos) {
                // Before the adapter exists, every position spans a single column.
                if (adapter != null) {
                    int type = adapter.getItemViewType(pos);
                    switch (type) {
                        case R.layout.item_rv_rank_hor:
                        case R.layout.item_ad_big_picture:
                        case R.layout.item_ad_game_download:
                        case R.layout.item_rv_brand_rank_hor:
                        case R.layout.item_rv_mini_ad_game_download:
                            return 2;
                        default:
                            return 1;
                    }
                }
                return 1;
            }
        });
        binding.includeSrlCommon.rvList.setLayoutManager(layoutManager);
    }

    /**
     * 厂商关注变化事件
     */
    @BusUtils.Bus(tag = "company_item_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshCompanyItem(Triple<Integer, Boolean, Boolean> triple) {
        // Only the brand tab reacts; the triple holds the row position, whether to change the
        // follow flag, and the new follow value.
        if (rankType.equals("brand") && triple != null) {
            int pos = triple.getFirst();
            if (triple.getSecond()) {
                ItemRvBrandRankHor itemRvBrandRankHor = (ItemRvBrandRankHor) adapter.getItems().get(pos);
                BrandRankDetail brandRankDetail = itemRvBrandRankHor.getBrandDetail();
                brandRankDetail.setFollowed(triple.getThird());
                itemRvBrandRankHor.setBrandDetail(brandRankDetail);
            }
            // The row at pos is rebound even when the follow flag was left unchanged.
            adapter.notifyItemRangeChanged(pos, 1);
        }
    }

}
