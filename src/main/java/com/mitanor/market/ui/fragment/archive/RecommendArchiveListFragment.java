/*
 * Shows a paged, refreshable list of apps with download buttons, reusing the local archive list
 * layout and view model type. onViewReady wires the list through SrlCommonPart with an inline
 * adapter. onLazyLoad then shows the loading state and resets paging so the view model fetches
 * from the start. Tapping a row opens the app detail screen only for apps flagged by isShowYun,
 * and the search box opens the archive game search screen. After view state is restored, the share
 * switch is set again from the view model.
 */
package com.mitanor.market.ui.fragment.archive;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentLocalArchiveListBinding;
import com.mitanor.market.databinding.ItemRvGameDownloadBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.archive.ArchiveGameSearchActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.archive.LocalArchiveListVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import viewmodel.BaseVM;

public class RecommendArchiveListFragment extends BaseDownloadFragment<FragmentLocalArchiveListBinding, LocalArchiveListVM> {

    @Override
    public void onViewReady() {
        super.onViewReady();
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Configures a single-type list with pull-to-refresh and load-more, backed by
        // viewModel.getItems(). attachBinding ends the chain by hooking all of this onto the
        // included refresh layout.
        new SrlCommonPart<>(context, activity, viewModel)
                .setFooterGrey(true)
                .setMult(false)
                .setEnableRefresh(true)
                .setEnableLoadMore(true)
                .setRecyclerAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvGameDownloadBinding, BaseVM, AppJson>(R.layout.item_rv_game_download, viewModel.getItems(), true) {
                    // Opens the detail screen only when isShowYun is true; for any other app the
                    // tap does nothing. The bundle carries the app id, its type and an index of 2.
                    private void openYunDetail(AppJson app, View itemView) {
                        if (app.isShowYun()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("appId", app.getId());
                            bundle.putInt("online_app_type", app.getType());
                            bundle.putInt("index", 2);
                            ActivityNavigator.startActivity(bundle, NewAppDetailActivity.class);
                        }
                    }

                    @SuppressLint("NonConstantResourceId")
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvGameDownloadBinding> holder, AppJson appJson, int position) {
                        // Each bind sets the label row visible and hides the summary and property
                        // list, so a recycled holder always ends in the same state.
                        super.onBindItemView(holder, appJson, position);
                        ItemRvGameDownloadBinding itemRvGameDownloadBinding = holder.getBinding();
                        itemRvGameDownloadBinding.includeGameLabel.recyclerView.setVisibility(View.VISIBLE);
                        itemRvGameDownloadBinding.mtvGameSummary.setVisibility(View.GONE);
                        itemRvGameDownloadBinding.includeGameProperties.labelList.setVisibility(View.GONE);
                        ViewUtils.setupGameLabels(appJson.getCategories(), itemRvGameDownloadBinding.includeGameLabel);
                        // Global debouncing drops taps that come too soon after a previous
                        // debounced click, so the detail screen is not started twice by one quick
                        // double tap.
                        ClickUtils.applyGlobalDebouncing(itemRvGameDownloadBinding.clRoot, view -> {
                            openYunDetail(appJson, view);
                        });
                        // Links this row's progress button to the download state of this app
                        // through the fragment's retroViewData.
                        bindDownloadHelper(RecommendArchiveListFragment.this.retroViewData, holder, itemRvGameDownloadBinding.dpbGame, appJson);
                    }
                })
                .attachBinding(binding.srlCommon);
        // Draws a 0.5dp grey_F5 divider between rows, converted to pixels for the current screen
        // density.
        binding.srlCommon.rvList.addItemDecoration(new GameDownloadDecoration(null,
                SizeUtils.dp2px(0.5f),
                ContextCompat.getColor(context, R.color.grey_F5)));
        ClickUtils.applyGlobalDebouncing(binding.tvSearch, view -> openGameSearch(view));
    }

    private static void openGameSearch(View view) {
        ActivityNavigator.startActivity(ArchiveGameSearchActivity.class);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Loading is shown first, then paging is reset so the list is fetched again from its first
        // page.
        viewModel.showLoading();
        viewModel.resetPaging();
    }

    @Override
    public void initView() {
        super.initView();
        connectToRefreshBottom(binding.clRoot, R.id.idSpace);
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        // Besides returning the id, this binds the view model into the layout and forces the empty
        // view visible, so binding must already exist when it is called.
        binding.setLocalArchiveListVM(viewModel);
        viewModel.getEmptyVisible().set(true);
        // 绑定变量的 BR id
        return 185;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_archive_list;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // super runs first, so the switch's saved checked state is restored and then overwritten
        // with the view model's isShare value, leaving the view model as the source of truth.
        binding.scState.setChecked(viewModel.getIsShare().get());
    }

}
