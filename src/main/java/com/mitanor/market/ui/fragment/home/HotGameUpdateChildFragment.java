/*
 * Shows one tab of the hot-game update list: it reads a type and an ad slot from its arguments,
 * loads ads for that slot and then loads the paged list for that type. The multi-type adapter
 * records, per app id, the holder of each ad download row in retroViewData. When such a row is
 * recycled, the adapter unbinds the download helper stored on the row's view. setType must run
 * before resetPaging so that the first page request uses the tab's type.
 */
package com.mitanor.market.ui.fragment.home;

import adapter.item.ItemBase;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentHotGameUpdateChildBinding;
import com.mitanor.market.databinding.ItemRvAdGameDownloadBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.home.HotGameUpdateChildVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.ItemGameDownload;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

public class HotGameUpdateChildFragment extends BaseDownloadFragment<FragmentHotGameUpdateChildBinding, HotGameUpdateChildVM> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_game_update_child;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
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
        Bundle bundle = getArguments();
        // Without arguments nothing is set up: no ads, no adapter, no loading page and no data
        // request.
        if (bundle == null) return;
        // Both values default to 0 when the parent left them out.
        int type = bundle.getInt("type", 0);
        int adsId = bundle.getInt("ad_id", 0);
        // Ads are requested for the slot before the list is configured, independently of the paged
        // load below.
        viewModel.loadAds(adsId);
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.includeSrlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        binding.includeSrlCommon.rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.5F), ContextCompat.getColor(context, R.color.white_dd)));
        new SrlCommonPart(context, activity, hostFragment, viewModel)
                .setMult(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseBindingViewHolder<ViewDataBinding> holder, int index) {
                        super.onBindViewHolder(holder, index);
                        ViewDataBinding vdb = holder.getBinding();

                        if (vdb instanceof ItemRvAdGameDownloadBinding) {
                            // For ad download rows the item at this index is assumed to be an
                            // ItemGameDownload; the cast throws otherwise, and its observable app
                            // may hold null, which is skipped.
                            AppJson appJson = ((ItemGameDownload) items.get(index)).getAppJson().get();
                            if (appJson != null) {
                                int appId = appJson.getId();
                                // The latest holder for an app id is kept. Example: if app 42 binds
                                // in holder A and then in B, the entry points to B.
                                BaseBindingViewHolder.putLatest(retroViewData, appId, holder);
                            }
                        }
                    }

                    @Override
                    public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                        super.onViewRecycled(holder);
                        ViewDataBinding binding = holder.getBinding();
                        if (binding instanceof ItemRvAdGameDownloadBinding) {
                            View view = binding.getRoot();
                            // The row's view tag holds its ItemDownloadHelper; unbinding it on
                            // recycle stops the reused view from following the previous app's
                            // download.
                            if (view.getTag() != null && view.getTag() instanceof ItemDownloadHelper) {
                                ((ItemDownloadHelper) view.getTag()).unBind();
                            }
                        }
                    }
                }).attachBinding(binding.includeSrlCommon);

        // The type is set before paging is reset so the first request already filters by this
        // tab's type.
        viewModel.setType(type);
        showLoadingPage();
        // The first load goes through resetPaging, the same path onRetry uses.
        viewModel.resetPaging();
    }

    @Override
    public int getTitleId() {
        // Binds the view model into the layout as a side effect of the title lookup, so
        // HotGameUpdateChildVM must be an SrlCommonVM.
        binding.setSrlCommonVm((SrlCommonVM) viewModel);
        return 208;
    }
}
