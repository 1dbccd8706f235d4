/*
 * Shows one tab of the monthly update list as a multi-type list with ad-game download rows. The
 * tab is chosen by the integer "type" and "ad_id" arguments that MonthGameFragment sets. All setup
 * waits for onLazyLoad: ads are requested for the given ad id, and the list and its multi-item
 * adapter are wired through SrlCommonPart to the srlBinding include. Then the type is set, the
 * loading page is shown and requestAds is called. Bound ad-game rows are registered by app id in
 * retroViewData, and their ItemDownloadHelper is unbound on recycle. onRetry shows the loading
 * page and resets paging.
 */
package com.mitanor.market.ui.fragment.home;

import adapter.item.ItemBase;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentMonthGameChildBinding;
import com.mitanor.market.databinding.ItemRvAdGameDownloadBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.home.MonthGameChildVM;
import com.mitanor.market.viewmodel.rv.item.ItemGameDownload;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

public class MonthGameChildFragment extends BaseDownloadFragment<FragmentMonthGameChildBinding, MonthGameChildVM> {
    @Override
    public int getTitleId() {
        // Besides returning the title id, this hands the view model to the binding's srlViewModel
        // variable, so binding must already exist whenever the title id is asked for.
        binding.setSrlViewModel(viewModel);
        return 208;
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
        Bundle data= getArguments();
        // With no arguments nothing is set up and no request is made.
        if (data== null) return;
        // A missing "type" falls back to TYPE_DEFAULT (0) and a missing "ad_id" falls back to 0.
        // Both values are then used as given.
        int type = data.getInt("type", MonthGameFragment.TYPE_DEFAULT);
        int adId = data.getInt("ad_id", 0);

        // loadAds runs with the ad id before the adapter is attached. requestAds is called
        // separately at the end of this method.
        viewModel.loadAds(adId);

        binding.srlBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.srlBinding.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        binding.srlBinding.rvList.addItemDecoration(
                new GameDownloadDecoration(
                        null,
                        SizeUtils.dp2px(0.5f),
                        ContextCompat.getColor(context, R.color.white_dd)));
        new SrlCommonPart<>(context, activity, hostFragment, viewModel).setMult(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseBindingViewHolder<ViewDataBinding> holder, int position) {
                        super.onBindViewHolder(holder, position);
                        ViewDataBinding viewDataBinding = holder.getBinding();
                        if (viewDataBinding instanceof ItemRvAdGameDownloadBinding) {
                            // A row with this binding type is expected to hold an
                            // ItemGameDownload. Its AppJson comes from an observable wrapper and
                            // can be null.
                            AppJson appJson = ((ItemGameDownload) items.get(position)).getAppJson().get();
                            // A null AppJson is skipped. For a repeated app id the latest
                            // holder is kept.
                            if (appJson != null) {
                                BaseBindingViewHolder.putLatest(retroViewData, appJson.getId(), holder);
                            }
                        }
                    }

                    @Override
                    public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                        super.onViewRecycled(holder);
                        ViewDataBinding viewDataBinding = holder.getBinding();
                        if (viewDataBinding instanceof ItemRvAdGameDownloadBinding) {
                            // Only a root tag that is an ItemDownloadHelper is unbound; rows
                            // without one are left as they are.
                            if (viewDataBinding.getRoot().getTag() != null && viewDataBinding.getRoot().getTag() instanceof ItemDownloadHelper) { // 获取绑定在 RootView 上的 DownloadHelper , 做相关业务
                                ((ItemDownloadHelper) viewDataBinding.getRoot().getTag()).unBind();
                            }
                        }
                    }
                }).attachBinding(binding.srlBinding);

        // The type is set before showLoadingPage and requestAds, so the request already sees the tab's
        // type.
        viewModel.setType(type);
        showLoadingPage();
        viewModel.requestAds();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_month_game_child;
    }
}
