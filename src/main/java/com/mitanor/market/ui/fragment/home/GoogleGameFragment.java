/*
 * Shows a paged, pull-to-refresh list of downloadable games mixed with ad items. The list is
 * driven by SrlCommonPart, created in initView and configured in onLazyLoad with a multi-type
 * adapter. When the host is NewGameActivity, its order type is copied into the view model before
 * the first load. The same happens whenever the "click_new_game_submit" bus event arrives, after
 * which paging is reset. The adapter records the latest holder per game id on bind and unbinds the
 * download helper kept in the row's tag on recycle. Pause and resume are forwarded to the part.
 */
package com.mitanor.market.ui.fragment.home;

import adapter.item.ItemBase;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentGoogleGameBinding;
import com.mitanor.market.databinding.ItemRvAdGameDownloadBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.LargeItem;
import com.mitanor.market.ui.activity.appDetail.NewGameActivity;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.home.GoogleGameVM;
import com.mitanor.market.viewmodel.rv.item.ItemGameDownload;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import java.util.List;

/**
 * 谷歌（新游）
 */

public class GoogleGameFragment
        extends BaseDownloadFragment<FragmentGoogleGameBinding, GoogleGameVM> {
    /**
     * Built in initView; onPause and onResume null-check it in case they run before it exists.
     */
    public SrlCommonPart<GoogleGameVM, List<LargeItem>> srlCommonPart;

    @Override
    public void onRetry() {
        super.onRetry();
        // Retry shows the loading page again and asks the view model to reset paging.
        showLoadingPage();
        viewModel.resetPaging();
    }

    /**
     * Delivered on the main thread, so the loading page and view model calls below run on the UI
     * thread.
     */
    @BusUtils.Bus(tag = "click_new_game_submit",
                  threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshDatas() {
        showLoadingPage();
        // Other hosts keep whatever order type the view model already has.
        if (getActivity() instanceof NewGameActivity) {
            NewGameActivity activity = (NewGameActivity) getActivity();
            viewModel.setOrderType(activity.getOrderType());
        }
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The ad request with the fixed value 1005 is started before the list is configured.
        viewModel.requestAds(1005);

        binding.includeSrlCommon.rvList
                .setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Each row is separated by a 0.5dp line, converted to pixels, in the white_dd color; the
        // first argument is passed as null.
        binding.includeSrlCommon.rvList.addItemDecoration(
                new GameDownloadDecoration(null,
                                           SizeUtils.dp2px(0.5F),
                                           ContextCompat.getColor(context, R.color.white_dd)));
        // setMult(true) comes before the multi-type adapter is supplied, and attachBinding runs
        // last after all setters.
        srlCommonPart.setMult(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {
                    @Override
                    public void onBindViewHolder(@NonNull
                                                         BaseBindingViewHolder<ViewDataBinding> holder, int position) {
                        super.onBindViewHolder(holder, position);
                        // Only ad game download rows are tracked; the cast below relies on this
                        // binding type always belonging to an ItemGameDownload item.
                        if (holder.getBinding() instanceof ItemRvAdGameDownloadBinding) {
                            ItemGameDownload itemDownload = (ItemGameDownload) (items.get(position));
                            // The AppJson holder can be empty before data arrives, in which case
                            // the holder is not recorded.
                            AppJson appJson = itemDownload.getAppJson().get();
                            // Remember each game's latest holder, keyed by its id
                            if (appJson != null) {
                                BaseBindingViewHolder.putLatest(retroViewData, appJson.getId(), holder);
                            }
                        }
                    }

                    @Override
                    public void onViewRecycled(@NonNull
                                                       BaseBindingViewHolder<ViewDataBinding> holder) {
                        super.onViewRecycled(holder);
                        ViewDataBinding binding = holder.getBinding();
                        if (binding instanceof ItemRvAdGameDownloadBinding) {
                            // A helper left in the root tag during binding is unbound before the
                            // view is reused for another item.
                            if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemDownloadHelper) {
                                ItemDownloadHelper itemDownloadHelper = (ItemDownloadHelper) binding.getRoot().getTag();
                                itemDownloadHelper.unBind();
                            }
                        }
                    }
                })
                .attachBinding(binding.includeSrlCommon);
        // The order type is set before loadData so the first request already uses the host's
        // ordering.
        if (getActivity() instanceof NewGameActivity) {
            NewGameActivity activity = (NewGameActivity) getActivity();
            viewModel.setOrderType(activity.getOrderType());
        }
        // Loading starts before the loading page is shown; both calls run synchronously here, so
        // the page appears before any response can reach the UI thread.
        viewModel.loadData();

        showLoadingPage();
    }

    @Override
    public void initView() {
        super.initView();
        srlCommonPart = new SrlCommonPart<>(context, activity, hostFragment, viewModel);
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_google_game;
    }

    @Override
    public int getTitleId() {
        // Besides returning the title id, this sets the view model on the binding, so it must only
        // be called once the binding exists.
        binding.setVm(viewModel);
        return 80;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (srlCommonPart != null) srlCommonPart.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (srlCommonPart != null) srlCommonPart.onResume();
    }
}
