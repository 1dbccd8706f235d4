/*
 * Shows a paged, pull-to-refresh list of ads and download rows inside a host screen, and builds
 * that list on first lazy load. onLazyLoad loads ads, styles the list, and hands the view model's
 * items to a multi-type adapter through SrlCommonPart. Under a NewGameActivity host it also copies
 * the host's order type, then requests ads. Retries and the click_new_game_submit bus event reset
 * paging instead of rebuilding the list. During binding, each download row's holder is recorded in
 * the inherited holder map under its app id, and a recycled row's ItemDownloadHelper is unbound.
 */
package com.mitanor.market.ui.fragment.home;

import adapter.item.ItemBase;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentOfficialGameBinding;
import com.mitanor.market.databinding.ItemRvAdGameDownloadBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewGameActivity;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.home.OfficialGameVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.ItemGameDownload;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

/**
 * 官方游戏
 */
public class OfficialGameFragmnet extends BaseDownloadFragment<FragmentOfficialGameBinding, OfficialGameVM> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_official_game;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        // Besides returning the fixed id 125, this hands the view model to the layout as its
        // SrlCommonVM. The cast throws ClassCastException unless OfficialGameVM is an SrlCommonVM.
        binding.setSrlCommonVM((SrlCommonVM) viewModel);
        return 125;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // showLoadingPage runs before resetPaging, the same order refreshDatas uses.
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Ads are loaded with the fixed argument 1004 before the list is configured; requestAds
        // further down is a separate call on the same view model.
        viewModel.loadAds(1004);
        binding.includeSrlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Each row gets a 0.5 dp divider in white_dd, which SizeUtils converts to pixels for the
        // current screen density.
        binding.includeSrlCommon.rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.5f), ContextCompat.getColor(context, R.color.white_dd)));
        // SrlCommonPart joins the view model, this fragment and the included refresh layout.
        // setMult(true) selects the multi-type adapter passed next, which is built on the view
        // model's item list.
        new SrlCommonPart<>(context, activity, this, viewModel)
                .setMult(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseBindingViewHolder<ViewDataBinding> holder, int position) {
                        super.onBindViewHolder(holder, position);
                        ViewDataBinding binding = holder.getBinding();
                        // Only rows using ItemRvAdGameDownloadBinding are tracked. The item at
                        // that position is cast to ItemGameDownload, so that binding must only
                        // ever be paired with ItemGameDownload items or the cast throws.
                        if (binding instanceof ItemRvAdGameDownloadBinding) {
                            ItemGameDownload o = (ItemGameDownload) items.get(position);
                            AppJson appJson = o.getAppJson().get();
                            if (appJson != null) {
                                // The holder's earlier entry is dropped and the holder is recorded
                                // under the app id it now shows.
                                BaseBindingViewHolder.putLatest(getHolderMap(OfficialGameFragmnet.this), appJson.getId(), holder);
                            }
                        }
                    }

                    @Override
                    public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> binding) {
                        super.onViewRecycled(binding);
                        ViewDataBinding itemBinding = binding.getBinding();
                        // When a row is recycled and its root view's tag is an ItemDownloadHelper,
                        // that helper is unbound before the view is reused. Rows with a null
                        // binding, no tag or another kind of tag are left alone.
                        if (itemBinding != null && itemBinding.getRoot().getTag() != null
                                && itemBinding.getRoot().getTag() instanceof ItemDownloadHelper) {
                            ItemDownloadHelper itemDownloadHelper = (ItemDownloadHelper) itemBinding.getRoot().getTag();
                            itemDownloadHelper.unBind();
                        }
                    }
                })
                .attachBinding(binding.includeSrlCommon);

        // The order type is copied only when the host is NewGameActivity, and before requestAds
        // and showLoadingPage run; under any other host the view model keeps its current order type.
        if (getActivity() instanceof NewGameActivity) {
            NewGameActivity mainActivity = (NewGameActivity) getActivity();
            viewModel.setOrderType(mainActivity.getOrderType());
        }
        viewModel.requestAds();
        showLoadingPage();
    }

    /**
     * Runs on the main thread for each "click_new_game_submit" bus event; unlike onLazyLoad,
     * showLoadingPage runs before the order type is read again, and resetPaging comes last.
     */
    @BusUtils.Bus(tag = "click_new_game_submit", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshDatas() {
        showLoadingPage();
        if (getActivity() instanceof NewGameActivity) {
            NewGameActivity mainActivity = (NewGameActivity) getActivity();
            viewModel.setOrderType(mainActivity.getOrderType());
        }
        viewModel.resetPaging();
    }

    /**
     * Returns the fragment's own inherited retroViewData map, not a copy, as a raw
     * SparseArrayCompat. onBindViewHolder fills this map with holders keyed by app id.
     */
    public static SparseArrayCompat getHolderMap(OfficialGameFragmnet holderMapForCheck) {
        return holderMapForCheck.retroViewData;
    }
}
