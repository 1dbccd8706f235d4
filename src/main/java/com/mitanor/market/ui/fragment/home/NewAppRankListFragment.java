/*
 * Shows a ranked list of new apps, one per row, each with a title label, category labels, a
 * detail-page click and a download bar. onCreate2 sets the view model's request type and list type
 * before any loading. initView wires the adapter over viewModel.getItems() to the srlCommon
 * include and adds a divider. onLazyLoad and onRetry both show the loading page and call
 * loadNewAppData. Each bound row registers its progress bar and item in retroViewData, the
 * fragment's shared download state.
 */
package com.mitanor.market.ui.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNewGameGlanceBinding;
import com.mitanor.market.databinding.ItemRvNewAppRankChildBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.home.HomeNewAppListVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import viewmodel.BaseVM;

public class NewAppRankListFragment extends BaseDownloadFragment<FragmentNewGameGlanceBinding, HomeNewAppListVM> {

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        // The request type is always 1004, whether or not arguments were passed.
        viewModel.getRequestType().set(1004);
        if (arguments != null) {
            // A missing key gives list type 1. With no arguments the type is left at the view
            // model's own value.
            viewModel.getType().set(arguments.getInt("home_new_game_child_type", 1));
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        // Retry and lazy load share the same step order: showLoadingPage, then loadNewAppData.
        viewModel.loadNewAppData();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Data loading waits for the first lazy load, not onCreate2 or initView.
        showLoadingPage();
        viewModel.loadNewAppData();
    }

    @Override
    public void initView() {
        super.initView();
        // setting 「 recyclerView 」
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));

        // setMult(false) makes the part use the single-layout recycler adapter below for every
        // row.
        new SrlCommonPart<>(context, activity, hostFragment, viewModel).setMult(false)
                .setRecyclerAdapter(
                        new BaseRecyclerViewDownloadBindingAdapter<ItemRvNewAppRankChildBinding, BaseVM, AppJson>(R.layout.item_rv_new_app_rank_child, viewModel.getItems(), true) {

                            // 每行的View显示
                            @Override
                            public void onBindItemView(BaseBindingViewHolder<ItemRvNewAppRankChildBinding> holder, AppJson item, int position) {
                                super.onBindItemView(holder, item, position);
                                ItemRvNewAppRankChildBinding mBinding = holder.getBinding();

                                ViewUtils.setLabelWithSizes(mBinding.tvAppTitle, item.getTitle(), item.getTitleColor(), 12.0f, 12.0f);
                                // Posted so the widths are read after the row has been laid out;
                                // right after binding they may still be 0.
                                mBinding.sTitleEnd.post(() -> {
                                    int titleLayoutWidth = mBinding.tvAppTitle.getMeasuredWidth();
                                    // An empty title that still measures wider than 0 is counted
                                    // as 0 width, so the app name can use the full space.
                                    if (titleLayoutWidth > 0 && TextUtils.isEmpty(item.getTitle())) {
                                        titleLayoutWidth = 0;
                                    }
                                    // The name is capped at the space left beside the title. For
                                    // example, sTitleEnd 300 px wide with a title 80 px wide gives
                                    // the name a 220 px maximum width.
                                    mBinding.tvAppName.setMaxWidth(mBinding.sTitleEnd.getMeasuredWidth() - titleLayoutWidth);
                                });
                                // setting label
                                ViewUtils.setupGameLabels(item.getCategories(), mBinding.includeGameLabel);
                                // setting view click
                                ClickUtils.applyGlobalDebouncing(mBinding.clRoot, view -> NewAppDetailActivity.launch(item.getId(), item.getType()));
                                // setting download task info
                                bindDownloadHelper(retroViewData, holder, mBinding.dpbGame, item);
                            }
                        }
                )
                .attachBinding(binding.srlCommon);

        // setting "recyclerView" decoration
        binding.srlCommon.rvList.addItemDecoration(
                new GameDownloadDecoration(
                        null,
                        SizeUtils.dp2px(1f),
                        ContextCompat.getColor(context, R.color.grey_F8))
        );
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_game_glance;
    }

    @Override
    public int getTitleId() {
        return 185;
    }
}
