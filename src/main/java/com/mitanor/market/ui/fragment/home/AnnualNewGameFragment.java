/*
 * Lists the new games of a given year with download buttons, and each row opens the app detail
 * page. onCreate2 passes the year argument to the view model. onLazyLoad sets up the list, a
 * divider and a download-aware adapter over viewModel.getItems(), then calls loadData. onRetry
 * restarts paging.
 */
package com.mitanor.market.ui.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentAnnualNewGameBinding;
import com.mitanor.market.databinding.ItemRvGameDownloadBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.home.AnnualNewGameVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import viewmodel.BaseVM;

public class AnnualNewGameFragment extends BaseDownloadFragment<FragmentAnnualNewGameBinding, AnnualNewGameVM> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_annual_new_game;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments, or without the new_game_annual key, setYear is never called and the
        // view model keeps its own year.
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("new_game_annual")) {
            // containsKey only proves the key exists; a stored null still passes through to
            // setYear.
            viewModel.setYear(bundle.getString("new_game_annual", null));
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.includeSrlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        // The divider is 0.5dp converted to pixels, drawn in grey_F5 over the grey_F8 list
        // background.
        binding.includeSrlCommon.rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.5f), ContextCompat.getColor(context, R.color.grey_F5)));
        // A local variable is enough because nothing else in the fragment refers to the part after
        // attachBinding.
        SrlCommonPart commonPart = new SrlCommonPart(context, activity, hostFragment, viewModel)
                .setRecyclerAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvGameDownloadBinding, BaseVM, AppJson>(R.layout.item_rv_game_download, viewModel.getItems(), true) {
                    static void openAppDetail(AppJson appJson, View view) {
                        NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
                    }

                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvGameDownloadBinding> holder, AppJson appJson, int position) {
                        super.onBindItemView(holder, appJson, position);
                        ItemRvGameDownloadBinding itemRvGameDownloadBinding = holder.getBinding();
                        ViewUtils.setLabel(itemRvGameDownloadBinding.mtvGameTitle, appJson.getTitle(), appJson.getTitleColor());
                        // The summary is hidden and the label row shown on every bind, so a
                        // recycled holder always shows labels instead of the summary.
                        itemRvGameDownloadBinding.mtvGameSummary.setVisibility(View.GONE);
                        itemRvGameDownloadBinding.includeGameLabel.getRoot().setVisibility(View.VISIBLE);
                        ViewUtils.setupGameLabels(appJson.getCategories(), itemRvGameDownloadBinding.includeGameLabel);
                        // Global debouncing drops a second tap that lands inside the shared
                        // window, so the detail page opens once.
                        ClickUtils.applyGlobalDebouncing(itemRvGameDownloadBinding.clRoot, view -> {
                            openAppDetail(appJson, view);
                        });
                        // Ties the dpbGame progress button of this row to this app's download
                        // state via retroViewData, each time the row is bound.
                        bindDownloadHelper(retroViewData, holder, itemRvGameDownloadBinding.dpbGame, appJson);
                    }
                });
        commonPart.attachBinding(binding.includeSrlCommon);
        showLoadingPage();
        viewModel.loadData();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }
}
