/*
 * Shows a paged, pull-to-refresh list of apps for one discount category, driven by a view model
 * whose integer load state the fragment observes. onCreate2 fixes the view model's type to 1 and
 * copies the category id from the arguments before any load starts. The public loading flag is set
 * when the first load or a retry begins. After such a load returns items, the header slides in and
 * is hidden again 2 seconds later, when the flag clears. While the flag is set, pull gestures
 * neither move the header nor reload. Scrolling near the end and the footer both request the next
 * page, and each row binds a title, labels, a detail click and a download button.
 */
package com.mitanor.market.ui.fragment.onediscount;

import app.refresh.EmptyRefreshListener;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentOneDiscountRankChildBinding;
import com.mitanor.market.databinding.ItemRvOneDiscountRankChildBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.onediscount.OneDiscountRecommendChildVM;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import viewmodel.BaseVM;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class OneDiscountRankChildFragment extends BaseDownloadFragment<FragmentOneDiscountRankChildBinding, OneDiscountRecommendChildVM> {

    /**
     * True from onLazyLoad or onRetry until the delayed reset posted by a finished load; it gates
     * the header reveal, pull-gesture handling and onRefresh.
     */
    public boolean loading;
    /**
     * Moves clTop and rvRank together over 500 ms. Shown puts the header at 0 and pushes the list
     * down by the header's height; hidden lifts the header by its own height and returns the list
     * to 0. The height is read at call time, so before layout (height 0) nothing visibly moves.
     */
    public final void animateHeader(boolean topShown) {
        int clTopHeight = binding.clTop.getHeight();
        binding.clTop.animate().translationY(topShown ? 0 : -clTopHeight)
                .setDuration(500)
                .setInterpolator(new DecelerateInterpolator()).start();

        binding.rvRank.animate().translationY(topShown ? clTopHeight : 0)
                .setDuration(500)
                .setInterpolator(new DecelerateInterpolator()).start();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }




    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Must run before the first load so the view model queries with this type and tab. The tab
        // id keeps the view model's own value when the key is absent; the default 2 applies only
        // if the key holds no int.
        viewModel.getType().set(1);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("one_discount_classify_id"))
            viewModel.getTabId().set(arguments.getInt("one_discount_classify_id", 2));
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Same sequence as onLazyLoad, except paging is reset instead of calling loadData, so the
        // retry starts from the first page.
        showLoadingPage();
        loading = true;
        viewModel.resetPaging();
    }


    @Override
    public void onViewReady() {
        super.onViewReady();
        final BfClassicsFooter refreshFooter = (BfClassicsFooter) binding.srlRank.getRefreshFooter();
        if (refreshFooter != null)
            refreshFooter.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));

        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            private void resetAfterFirstLoad() {
                animateHeader(false);
                loading = false;
            }

            private void resetAfterRefresh() {
                animateHeader(false);
                loading = false;
            }

            private void resetAfterLoadMore() {
                animateHeader(false);
                loading = false;
            }

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Load state codes are taken modulo 6
                switch (((ObservableInt) sender).get() % 6) {
                    // Ends a refresh successfully. The header is revealed only for an initial or
                    // retried load that produced items.
                    case 0:
                        binding.srlRank.finishRefresh();
                        if (loading && !viewModel.getItems().isEmpty()) {
                            animateHeader(true);
                        }
                        // Each such state change posts its own uncancelled reset, so quick
                        // successive changes queue several resets. new Handler() binds to the
                        // calling thread's looper, so the callback must arrive on a looper thread.
                        new Handler().postDelayed(this::resetAfterFirstLoad, 2000);
                        break;
                    case 1:
                        // The false argument marks the refresh as unsuccessful; the header and
                        // reset logic match case 0.
                        binding.srlRank.finishRefresh(false);
                        if (loading && !viewModel.getItems().isEmpty()) {
                            animateHeader(true);
                        }
                        new Handler().postDelayed(this::resetAfterRefresh, 2000);
                        break;
                    case 4:
                        // Ends a page load. State 4 also blocks the scroll listener from asking
                        // for another page while it stays current.
                        binding.srlRank.finishLoadMore();
                        if (loading && !viewModel.getItems().isEmpty()) {
                            animateHeader(true);
                        }
                        new Handler().postDelayed(this::resetAfterLoadMore, 2000);
                        break;
                    case 3:
                        // Cases 3, 5 and 2 only change the footer's no-more-data state and leave
                        // the header and loading flag alone.
                        binding.srlRank.setNoMoreData(false);
                        break;
                    case 5:
                        binding.srlRank.finishLoadMoreWithNoMoreData();
                        break;
                    case 2:
                        binding.srlRank.resetNoMoreData();
                        break;
                }
            }
        });
        binding.rvRank.setLayoutManager(new LinearLayoutManager(context));
        binding.rvRank.setHasFixedSize(true);
        // Caches up to 200 item views off screen and keeps at most 10 recycled views of view type
        // 0 in a pool used only by this list.
        binding.rvRank.setItemViewCacheSize(200);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 10);
        binding.rvRank.setRecycledViewPool(recycledViewPool);
        binding.rvRank.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @SuppressLint("RestrictedApi")
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager ll = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (ll == null) return;
                // Start loading the next page when within 15 items of the end
                if (!viewModel.isLoading()
                        && ll.getItemCount() <= ll.findLastVisibleItemPosition() + 15
                        && viewModel.getLoadState().get() % 6 != 4
                        && viewModel.getLoadState().get() % 6 != 5) {
                    // Setting the busy flag first keeps the following scroll events from
                    // requesting the same page again.
                    viewModel.setLoading(true);
                    viewModel.setLoadMoreMode();
                }
            }
        });


        binding.srlRank.setEnableRefresh(true);
        binding.srlRank.setEnableLoadMore(true);
        binding.srlRank.setOnRefreshListener(this::onRefresh);
        binding.srlRank.setOnLoadMoreListener(this::onLoadMore);
        // Lets a pull-down reveal the header and a cancelled pull hide it, but only outside an
        // initial or retried load so it cannot fight the load-state animation.
        binding.srlRank.setOnMultiListener(new EmptyRefreshListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                if (loading)
                    return;
                if (newState == RefreshState.PullDownToRefresh) {
                    animateHeader(true);
                } else if (newState == RefreshState.PullDownCanceled)
                    animateHeader(false);
            }
        });



        binding.rvRank.setAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvOneDiscountRankChildBinding, BaseVM<?>, AppJson>(R.layout.item_rv_one_discount_rank_child, viewModel.getItems(), true) {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvOneDiscountRankChildBinding> holder, AppJson item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvOneDiscountRankChildBinding bd = holder.getBinding();


                ViewUtils.setLabel(bd.gameTitleText, item.getTitle(), item.getTitleColor());
                // Posted so both views have been measured before the name width is computed.
                bd.titleEndSpace.post(() -> adjustTitleWidth(bd, item));

                bd.gameLabelBinding.getRoot().setVisibility(View.VISIBLE);
                bd.gameSummaryText.setVisibility(View.GONE);
                bd.gamePropertiesBinding.getRoot().setVisibility(View.GONE);

                ViewUtils.setupGameLabels(item.getCategories(), bd.gameLabelBinding);
                ClickUtils.applyGlobalDebouncing(bd.rootLayout, view -> onItemClick(item, view));

                // Hooks the row's download button to this item through the base fragment's
                // download binding, using retroViewData.
                bindDownloadHelper(retroViewData, holder, bd.gameDownloadButton, item);
            }

            // Example: a 300 px end space and an 80 px title label give the name a maximum width
            // of 220 px; an empty title ignores the label width, giving 300 px.
            private void adjustTitleWidth(ItemRvOneDiscountRankChildBinding bd, AppJson item) {
                int titleWidth = bd.gameTitleText.getMeasuredWidth();
                if (titleWidth > 0 && TextUtils.isEmpty(item.getTitle())) {
                    titleWidth = 0;
                }
                bd.gameNameText.setMaxWidth(bd.titleEndSpace.getMeasuredWidth() - titleWidth);
            }

            private void onItemClick(AppJson item, View view) {
                NewAppDetailActivity.launch(item.getId(), item.getType());
            }
        });
    }

    /**
     * While an initial or retried load runs, the pull is closed at once instead of resetting
     * paging underneath it.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        if (loading) {
            binding.srlRank.finishRefresh();
            return;
        }
        viewModel.resetPaging();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.setLoadMoreMode();
    }





    /**
     * First load, made when the lazily created page is shown: a loading page covers the list and
     * the loading flag arms the header reveal for the result.
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        showLoadingPage();
        loading = true;
        viewModel.loadData();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_one_discount_rank_child;
    }

    @Override
    public int getTitleId() {
        return 185;
    }
}
