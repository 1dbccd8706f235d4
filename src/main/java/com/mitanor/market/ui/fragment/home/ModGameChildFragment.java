/*
 * Shows one tab of mod games, chosen by a "type" string argument, as a multi-type list whose
 * ad-game download rows are tracked by app id. Nothing is built until onLazyLoad. It maps the type
 * to an ad id, asks the view model for ads, sets up the list and attaches a multi-item adapter
 * through SrlCommonPart. It then shows the loading page and hands the type to setGameType. While
 * bound, ad-game rows are registered in retroViewData; when recycled, the ItemDownloadHelper kept
 * on the row's root view tag is unbound. onRetry shows the loading page and resets paging.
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
import com.mitanor.market.databinding.FragmentModGameChildBinding;
import com.mitanor.market.databinding.ItemRvAdGameDownloadBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.home.ModeGameChildVM;
import com.mitanor.market.viewmodel.rv.item.ItemGameDownload;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

public class ModGameChildFragment extends BaseDownloadFragment<FragmentModGameChildBinding, ModeGameChildVM> {
    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        Bundle bundle = getArguments();
        // Without arguments the method returns before any list setup, so the tab keeps its bare
        // layout and no ads are requested.
        if (bundle == null) return;
        String type = bundle.getString("type");
        int adId = 0;
        // The constant is on the left, so a missing "type" (null) falls through all three checks.
        // Any unmatched type leaves adId at 0, and that 0 is still passed to loadAds.
        if (ModGameParentFtagment.TYPE_NEW.equals(type)) {
            adId = 2001;
        } else if (ModGameParentFtagment.TYPE_CN.equals(type)) {
            adId = 2002;
        } else if (ModGameParentFtagment.TYPE_BIG.equals(type)) {
            adId = 2003;
        }
        viewModel.loadAds(adId);

        // The layout manager, the white background and the white_dd hairline divider are set here
        // on the first lazy load, not when the view is created.
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.includeSrlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        binding.includeSrlCommon.rvList.addItemDecoration(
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
                            // A row with this binding type is taken to hold an ItemGameDownload at
                            // this position. Its AppJson is read from an observable wrapper and
                            // may be null.
                            AppJson appJson = ((ItemGameDownload) items.get(position)).getAppJson().get();
                            // A null AppJson is skipped. For a repeated app id the newer holder
                            // is kept, and a rebound holder's old entry is removed.
                            if (appJson != null) {
                                BaseBindingViewHolder.putLatest(retroViewData, appJson.getId(), holder);
                            }
                        }
                    }

                    @Override
                    public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                        // The helper stored on the row's root view is unbound when the row is
                        // recycled, before the holder is reused for another position.
                        super.onViewRecycled(holder);
                        ViewDataBinding viewDataBinding = holder.getBinding();
                        if (viewDataBinding instanceof ItemRvAdGameDownloadBinding) {
                            if (viewDataBinding.getRoot().getTag() != null && viewDataBinding.getRoot().getTag() instanceof ItemDownloadHelper) { // 获取绑定在 RootView 上的 DownloadHelper , 做相关业务
                                ((ItemDownloadHelper) viewDataBinding.getRoot().getTag()).unBind();
                            }
                        }
                    }
                }).attachBinding(binding.includeSrlCommon);
        showLoadingPage();
        // setGameType comes last, after the adapter is attached and the loading page is up.
        viewModel.setGameType(type);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mod_game_child;
    }

    @Override
    public int getTitleId() {
        return 185;
    }
}
