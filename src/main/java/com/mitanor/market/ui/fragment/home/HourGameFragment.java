/*
 * Shows a refreshable list of games for one type id taken from the fragment arguments, with a
 * download bar on each row. onCreate2 passes the type id to HourGameVM before the view exists.
 * onViewReady then adds a divider and wires an adapter over viewModel.getItems() into the
 * srlCommon include through SrlCommonPart. It then shows the loading page and calls loadData.
 * onRetry shows the loading page again and calls resetPaging, and each bound row registers its
 * progress bar and item with retroViewData, the download state shared across the fragment.
 */
package com.mitanor.market.ui.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentHourGameBinding;
import com.mitanor.market.databinding.ItemRvGameDownloadBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.home.HourGameVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import viewmodel.BaseVM;

public class HourGameFragment extends BaseDownloadFragment<FragmentHourGameBinding, HourGameVM> {

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives type id 0. With no arguments at all, setTypeId is never called
            // and the view model keeps its own value.
            viewModel.setTypeId(bundle.getInt("hour_game_type_id", 0));
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Same order as the first load: showLoadingPage runs first, then the paging state is reset.
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // setting 「 recyclerView 」
        binding.srlCommon.rvList.addItemDecoration(
                new GameDownloadDecoration(
                        null,
                        SizeUtils.dp2px(0.5f),
                        ContextCompat.getColor(context, R.color.grey_F5)
                )
        );

        // SrlCommonPart ties the adapter and the view model to the srlCommon include. The adapter
        // is handed the view model's own getItems() list, not a copy made here.
        new SrlCommonPart<>(context, activity, hostFragment, viewModel)
                .setRecyclerAdapter(
                        new BaseRecyclerViewDownloadBindingAdapter<ItemRvGameDownloadBinding, BaseVM, AppJson>(R.layout.item_rv_game_download, viewModel.getItems(), true) {

                            @Override
                            public void onBindItemView(BaseBindingViewHolder<ItemRvGameDownloadBinding> holder, AppJson item, int position) {
                                super.onBindItemView(holder, item, position);
                                ItemRvGameDownloadBinding mBinding = holder.getBinding();
                                ViewUtils.setLabel(mBinding.mtvGameTitle, item.getTitle(), item.getTitleColor());
                                // Every row hides the summary and shows the label strip, whatever
                                // a recycled holder last displayed.
                                mBinding.mtvGameSummary.setVisibility(View.GONE);
                                mBinding.includeGameLabel.getRoot().setVisibility(View.VISIBLE);
                                ViewUtils.setupGameLabels(item.getCategories(), mBinding.includeGameLabel);
                                // The debounced click opens the detail page with this item's id
                                // and type. The lambda captures the item from this bind, so a
                                // rebound holder opens its new item.
                                ClickUtils.applyGlobalDebouncing(mBinding.clRoot, view -> NewAppDetailActivity.launch(item.getId(),item.getType()));
                                // Ties this row's dpbGame to the item's download through the
                                // fragment-wide retroViewData.
                                bindDownloadHelper(retroViewData, holder, mBinding.dpbGame, item);
                            }
                        }
                )
                .attachBinding(binding.srlCommon);

        // The loading page is shown before loadData is called, on the first view setup.
        showLoadingPage();
        viewModel.loadData();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hour_game;
    }

    @Override
    public int getTitleId() {
        return 185;
    }
}
