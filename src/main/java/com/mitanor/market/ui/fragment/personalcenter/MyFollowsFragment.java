/*
 * Shows one of two followed lists, chosen by the my_follows_type argument, inside a shared
 * pull-to-refresh layout. Type 104 gets a GameDownloadPart that loads through
 * loadRecommendedGames, and type 105 gets a GameSetPart that loads through loadFollowedGames; both
 * show the loading state first. The bus handlers act only when the part is a GameDownloadPart,
 * refreshing the download helper of the row keyed by the event's app id. onRetry and onDestroy
 * work through the same view model and part.
 */
package com.mitanor.market.ui.fragment.personalcenter;

import android.os.Bundle;

import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentMyFollowsBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.ui.part.GameDownloadPart;
import com.mitanor.market.ui.part.GameSetPart;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.personalcenter.MyFollowedGamesVM;

public class MyFollowsFragment extends BaseFragment<FragmentMyFollowsBinding, MyFollowedGamesVM> {
    private SrlCommonPart listPart;
    private int followsType;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key defaults to 104. With no arguments at all, followsType stays 0,
            // setType is never called and onViewReady attaches no list.
            followsType = bundle.getInt("my_follows_type", 104);
            viewModel.setType(followsType);
        }
    }

    @Override
    public void onViewReady() {
        binding.includeSrlCommon.srlRefresh.setBackgroundColor(ContextCompat.getColor(context, R.color.black_6));
        super.onViewReady();
        // Any other type leaves listPart null, so both bus handlers return early and onDestroy
        // skips the part.
        switch (followsType) {
            case 104:
                listPart = new GameDownloadPart<>(context, activity, hostFragment, viewModel)
                        .setGameType(100)
                        .setEnableRefresh(true)
                        .setEnableLoadMore(true);
                listPart.attachBinding(binding.includeSrlCommon);
                showLoading();
                viewModel.loadRecommendedGames();
                break;
            case 105:
                listPart = new GameSetPart<>(context, activity, hostFragment, viewModel)
                        .setLayoutMode(101)
                        .setEnableRefresh(true)
                        .setEnableLoadMore(true);
                listPart.attachBinding(binding.includeSrlCommon);
                showLoading();
                viewModel.loadFollowedGames();
                break;
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Retry shows loading and resets paging on the view model; neither load method is called
        // here directly.
        showLoading();
        viewModel.resetPaging();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @BusUtils.Bus(tag = "app_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtractRegister(Pair<Long, String> pairData) {
        // Only GameDownloadPart exposes getViewHolders here, so with type 105 the event is
        // dropped.
        if (pairData == null || listPart == null || !(listPart instanceof GameDownloadPart)) return;
        // The Long id is narrowed to the int under which the row holder is stored, so 42L looks up
        // key 42.
        int key = pairData.first.intValue();
        SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> vhs =
                ((GameDownloadPart) listPart).getViewHolders();
        if (vhs.indexOfKey(key) >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> vb = vhs.get(key);
            ItemDownloadHelper itemDownloadHelper = (ItemDownloadHelper) vb.getBinding().getRoot().getTag();
            itemDownloadHelper.refreshBusRegister();
        }
    }

    @BusUtils.Bus(tag = "app_download_register_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN,
            sticky = true)
    public void appDownloadRegisterSticky(Pair<Integer, Integer> new2ids) {
        // Null ids become -1. Sticky delivery means a pair posted before this fragment registered
        // can still land here.
        int newAppId = new2ids.first == null ? -1 : new2ids.first;
        int oldAppId = new2ids.second == null ? -1 : new2ids.second;
        // The part's holders are keyed by the new app id.
        int key = newAppId;
        if (listPart != null && listPart instanceof GameDownloadPart) {
            SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> vhs = ((GameDownloadPart) listPart).getViewHolders();
            if (vhs.indexOfKey(key) >= 0) {
                BaseBindingViewHolder<? extends ViewDataBinding> vb = vhs.get(key);
                ItemDownloadHelper itemDownloadHelper = (ItemDownloadHelper) vb.getBinding().getRoot().getTag();
                itemDownloadHelper.refreshDownloadRegister();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The part is released after super.onDestroy, and only when a handled type created one.
        if (listPart != null)
            listPart.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_follows;
    }

    @Override
    public int getTitleId() {
        return 117;
    }
}
