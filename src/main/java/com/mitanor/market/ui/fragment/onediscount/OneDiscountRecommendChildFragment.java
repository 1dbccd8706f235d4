/*
 * Shows one discount category as a refreshable, paged list of apps. The category id comes from the
 * fragment arguments and is copied into the view model in onCreate2. Loading starts in onLazyLoad,
 * and onRetry restarts paging. initView styles the list and adds a scroll listener that asks the
 * view model for the next page before the end is reached. It then hands a single-layout binding
 * adapter over the view model's items to SrlCommonPart.
 */
package com.mitanor.market.ui.fragment.onediscount;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentRankListBinding;
import com.mitanor.market.databinding.ItemRvOneDiscountRecommendChildBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.onediscount.OneDiscountRecommendChildVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import viewmodel.BaseVM;

public class OneDiscountRecommendChildFragment extends BaseFragment<FragmentRankListBinding, OneDiscountRecommendChildVM> {

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // The id is written only when the key is present; the default of 2 is returned only if the
        // stored value is not an int.
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("one_discount_classify_id")) {
            viewModel.getTabId().set(arguments.getInt("one_discount_classify_id", 2));
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Covers the content with the loading page, then resets the view model's paging so loading
        // starts again.
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        showLoadingPage();
        viewModel.loadData();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank_list;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void initView() {
        super.initView();
        binding.includeSrlCommon.srlRefresh.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        // 圆角背景
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) binding.includeSrlCommon.rvList.getLayoutParams();
        // The cast assumes the list sits directly in a SmartRefreshLayout. The same 10dp margin on
        // all four sides lets the grey refresh background show around the white background set
        // next.
        int radiusAndPadding = SizeUtils.dp2px(10.0F);
        layoutParams.setMargins(radiusAndPadding, radiusAndPadding, radiusAndPadding, radiusAndPadding);
        binding.includeSrlCommon.rvList.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_bg_white_17));
        //config recyclerview
        binding.includeSrlCommon.rvList.setHasFixedSize(true);
        // Up to 200 off-screen rows stay bound, and view type 0 gets a private pool of 50, so
        // scrolling back rarely rebinds.
        binding.includeSrlCommon.rvList.setItemViewCacheSize(200);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 50);
        binding.includeSrlCommon.rvList.setRecycledViewPool(recycledViewPool);
        binding.includeSrlCommon.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Returns early when no layout manager is attached; any manager other than a
                // LinearLayoutManager would fail this cast.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                int itemCount = layoutManager.getItemCount();
                int lastItem = layoutManager.findLastVisibleItemPosition();
                // True when the last visible row is within 15 of the end. For example, 40 items
                // with row 25 visible gives 40 <= 40, so the next page is asked for early.
                boolean isAdEnd = itemCount <= lastItem + 15;
                if (viewModel.isLoading()) {
                    return;
                }
                if (isAdEnd) {
                    int pageNumber = viewModel.getPage().get();
                    // Pages whose number leaves 4 or 5 when divided by 6 are not preloaded from
                    // scrolling. Page 10 (10 % 6 = 4) and page 11 are skipped, while page 7
                    // (remainder 1) preloads.
                    if (pageNumber % 6 != 4 && pageNumber % 6 != 5) {
                        // 预加载下一页
                        viewModel.setLoading(true);
                        // The flag is set before switching to load-more mode, so later scroll
                        // callbacks stop at the isLoading check while it stays set.
                        viewModel.setLoadMoreMode();
                    }
                }
            }
        });
        new SrlCommonPart<>(context, activity, hostFragment, (SrlCommonVM) viewModel)
                .setFooterGrey(true)
                .setMult(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvOneDiscountRecommendChildBinding, BaseVM<?>, AppJson>(
                        R.layout.item_rv_one_discount_recommend_child,
                        viewModel.getItems(),
                        true
                ) {
                    @Override
                    public void onBindItemView(@NonNull BaseBindingViewHolder<ItemRvOneDiscountRecommendChildBinding> holder,
                                               AppJson appJson,
                                               int position) {
                        super.onBindItemView(holder, appJson, position);
                        // Each bind sets the name with its title tag, the category labels, the
                        // discount icon and a debounced click that opens the detail by id and
                        // type.
                        ItemRvOneDiscountRecommendChildBinding binding = holder.getBinding();
                        // 名称和标签
                        binding.appNameText.setTextAndTitle(
                                appJson.getName(),
                                appJson.getTitle(),
                                appJson.getTitleColor());
                        // 分类标签
                        ViewUtils.setupGameLabelList(
                                appJson.getCategories(),
                                binding.gameLabelBinding,
                                R.layout.item_layout_game_label02
                        );
                        // 折扣图标
                        if (!TextUtils.isEmpty(appJson.getDiscountIconUrl())) {
                            // With a null or empty URL no load is issued, and the image view is
                            // cleared.
                            Glide.with(binding.gameClassifyImage.getContext()).load(appJson.getDiscountIconUrl()).into(binding.gameClassifyImage);
                        } else {
                            // Cancels any pending Glide request on the reused view and drops its
                            // drawable, so a row without an icon never shows the previous row's
                            // icon.
                            Glide.with(binding.gameClassifyImage.getContext()).clear(binding.gameClassifyImage);
                            binding.gameClassifyImage.setImageDrawable(null);
                        }
                        // 打开应用详情
                        ClickUtils.applyGlobalDebouncing(binding.rootLayout, view -> NewAppDetailActivity.launch(appJson.getId(), appJson.getType()));
                    }

                }).attachBinding(binding.includeSrlCommon);
        // 分隔线
        binding.includeSrlCommon.rvList.addItemDecoration(
                new GameDownloadDecoration(
                        null,
                        SizeUtils.dp2px(0.5F),
                        ContextCompat.getColor(context, R.color.grey_F5)
                ));
    }
}
