/*
 * Lists recommended UP resources with a download button on each row, sorted by one of three tabs
 * whose choice is kept in the view model's type field (0 default, 1 latest, 2 hot). onViewReady
 * builds the SrlCommonPart, footer text and adapter, then shows the loading page and calls
 * loadRecommend; a tab change writes the new type, updates the checked tabs and resets paging.
 * Each bound row gets a new ItemCommonDownloadHelper stored as its root view's tag, and
 * holderCache maps an app id to the holder last bound to it, so bus events for download or extract
 * registration reach that row's helper. Other bus events remove a deleted resource by id or
 * replace a changed one in place.
 */
package com.mitanor.market.ui.fragment.upShare;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentUpRecommendBinding;
import com.mitanor.market.databinding.ItemRvUpResDownloadNoCollectBinding;
import com.mitanor.market.download.ItemCommonDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.ui.activity.upShare.UpResDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.upShare.UpRecommendVM;

import app.download.DownloadUtils;

import viewmodel.BaseVM;

public class UpRecommendFragment extends BaseFragment<FragmentUpRecommendBinding, UpRecommendVM> {
    public SrlCommonPart srlCommonPart;
    /**
     * When true, the next favUpResTag event is ignored and the flag is cleared, so exactly one
     * event is skipped each time it is set.
     */
    public boolean favPending;
    public BaseRecylerViewBindingAdapter recommendAdapter;
    // 键: 游戏id, 值: 游戏holder
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> holderCache = new SparseArrayCompat<>();

    @Override
    public int getTitleId() {
        return 185;
    }


    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        binding.descText.setVisibility(View.VISIBLE);
        binding.typeLayout.setVisibility(View.VISIBLE);
        connectToRefreshBottom(binding.rootLayout, R.id.idTvDesc);
        // Global debouncing blocks a second click within 500 ms even on a different tab, so two
        // sort changes can't start reloads back to back.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.defaultTab, binding.hotTab, binding.latestTab}, 500L, this::onSortTabClick);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        srlCommonPart = new SrlCommonPart<>(context, activity, hostFragment, viewModel);
        // The cast assumes the layout's footer is a BfClassicsFooter and throws otherwise; only a
        // missing footer is skipped.
        BfClassicsFooter footer = (BfClassicsFooter) binding.srlCommon.srlRefresh.getRefreshFooter();
        if (footer != null) {
            footer.setTextNothing("暂无推荐的UP资源~");
            footer.setTextSizeTitle(14.0F);
            footer.setAccentColorId(R.color.black_9);
        }
        binding.srlCommon.rvList.setClipToPadding(false);
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.srlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.srlCommon.tvNoData.setText("暂无推荐的UP资源");
        recommendAdapter = new BaseRecylerViewBindingAdapter<ItemRvUpResDownloadNoCollectBinding, BaseVM<?>, UpResInfo>(R.layout.item_rv_up_res_download_no_collect, viewModel.getItems(), true) {
            private void openResDetail(UpResInfo upResInfo, View view) {
                UpResDetailActivity.start(upResInfo.getId());
            }

            private void limitTitleWidth(ItemRvUpResDownloadNoCollectBinding binding) {
                // Max width is appName width minus appSize width minus SizeUtils.dp2px(11.0F). With 300 and
                // 80, that is 220 minus the SizeUtils.dp2px result.
                binding.appVersion.setMaxWidth(binding.appName.getMeasuredWidth() - binding.appSize.getMeasuredWidth() - SizeUtils.dp2px(11.0F));
            }

            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvUpResDownloadNoCollectBinding> holder) {
                super.onViewRecycled(holder);
                ItemRvUpResDownloadNoCollectBinding binding = holder.getBinding();
                if (binding != null && binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                    ((ItemCommonDownloadHelper) binding.getRoot().getTag()).unBind();
                }
            }

            @Override
            @SuppressLint("NonConstantResourceId")
            public void onBindItemView(BaseBindingViewHolder<ItemRvUpResDownloadNoCollectBinding> holder, UpResInfo resInfo, int position) {
                super.onBindItemView(holder, resInfo, position);
                ItemRvUpResDownloadNoCollectBinding binding = holder.getBinding();
                binding.numInvisible.setVisibility(View.GONE);
                // The AppJson built here drives the download button, and its id is the key used
                // for holderCache.
                AppJson appJson = DownloadUtils.toAppJson(resInfo);
                // The old helper is unbound before a new one replaces the tag, because a holder
                // can be rebound without passing through onViewRecycled.
                if (binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                    ((ItemCommonDownloadHelper) binding.getRoot().getTag()).unBind();
                }
                ItemCommonDownloadHelper itemCommonDownloadHelper = new ItemCommonDownloadHelper();
                itemCommonDownloadHelper.bind(binding.gameButton, appJson);
                binding.getRoot().setTag(itemCommonDownloadHelper);
                // Posting defers the width limit until after layout; before measuring, appName and
                // appSize report 0 and the result would be negative.
                binding.appVersion.post(() -> {
                    limitTitleWidth(binding);
                });
                ClickUtils.applySingleDebouncing(new View[]{binding.rootLayout}, v -> openResDetail(resInfo, v));
                // The latest holder bound for an id is stored; a rebound holder's previous
                // entry is removed.
                BaseBindingViewHolder.putLatest(holderCache, appJson.getId(), holder);
            }
        };
        srlCommonPart.setMult(false)
                .setFooterGrey(true)
                .setRecyclerAdapter(recommendAdapter)
                .attachBinding(binding.srlCommon);
        showLoadingPage();
        viewModel.loadRecommend();
    }

    private void onSortTabClick(View view) {
        // Type stays -1 only when the tapped tab is already selected, and then shouldUpdateUI is
        // false, so -1 is never written. For example, with type 1, tapping Latest does nothing,
        // while tapping Hot sets type 2, checks only hotTab and reloads.
        int type = -1;
        boolean shouldUpdateUI = false;

        switch (view.getId()) {
            case R.id.idTvDefault:
                if (!(viewModel.getType().get() == 0)) {
                    type = 0;
                    shouldUpdateUI = true;
                }
                break;
            case R.id.idTvLatest:
                if (!(viewModel.getType().get() == 1)) {
                    type = 1;
                    shouldUpdateUI = true;
                }
                break;
            case R.id.idTvHot:
                if (!(viewModel.getType().get() == 2)) {
                    type = 2;
                    shouldUpdateUI = true;
                }
                break;
        }

        if (shouldUpdateUI) {
            viewModel.getType().set(type);
            binding.defaultTab.setChecked(type == 0);
            binding.hotTab.setChecked(type == 2);
            binding.latestTab.setChecked(type == 1);
            // The refresh header or footer is closed first so an ongoing refresh or load-more does
            // not finish against the list that resetPaging is about to replace.
            binding.srlCommon.srlRefresh.closeHeaderOrFooter();
            showLoadingPage();
            viewModel.resetPaging();
        }
    }

    /**
     * Returns false when the view model holds a user. Otherwise it opens the login page and
     * returns true, so a true result means the caller's action should not go on.
     */
    public final boolean handleMissingData() {
        // 确保所有数据存在才执行后续逻辑
        if (viewModel.getUser() != null && viewModel.getUser().get() != null)
            return false;

        LoginHelper.getInstance().initLoginPage();
        return true;
    }

    public SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> getHolderCache() {
        return holderCache;
    }

    /**
     * Being sticky, this also receives an event posted before the fragment subscribed. Ids with no
     * cached holder, a holder without a binding, or a root tag that is not a helper are all
     * ignored.
     */
    @BusUtils.Bus(sticky = true, tag = "app_download_register_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appDownloadRegisterSticky(Integer id) {
        if (holderCache.indexOfKey(id) >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = holderCache.get(id);
            if (holder == null) return;
            ViewDataBinding binding = holder.getBinding();
            if (binding == null) return;
            if (binding.getRoot().getTag() == null || !(binding.getRoot().getTag() instanceof ItemCommonDownloadHelper))
                return;
            ItemCommonDownloadHelper helper = (ItemCommonDownloadHelper) binding.getRoot().getTag();
            helper.refreshDownloadRegister();
        }
    }

    @BusUtils.Bus(tag = "app_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtractRegister(Integer id) {
        // Same lookup as the sticky handler, but the event is not sticky and the helper's bus
        // registration is refreshed instead.
        if (holderCache.indexOfKey(id) >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = holderCache.get(id);
            if (holder == null) return;
            ViewDataBinding binding = holder.getBinding();
            if (binding == null) return;
            if (binding.getRoot().getTag() == null || !(binding.getRoot().getTag() instanceof ItemCommonDownloadHelper))
                return;
            ItemCommonDownloadHelper helper = (ItemCommonDownloadHelper) binding.getRoot().getTag();
            helper.refreshBusRegister();
        }
    }

    @BusUtils.Bus(tag = "upResDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delUpRes(int id) {
        // List removal compares entries through UpResInfo.equals against a probe carrying only the
        // id. An id not found leaves the list unchanged.
        UpResInfo updateInfo = new UpResInfo();
        updateInfo.setId(id);
        viewModel.getItems().remove(updateInfo);
    }

    @BusUtils.Bus(tag = "up_res_fav_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void favUpResTag(UpResInfo info) {
        if (info != null && !favPending) {
            // indexOf also uses equals. For a match at index 3, item 3 is replaced by the incoming
            // object and only row 3 is rebound; -1 changes nothing.
            int indexBefore = viewModel.getItems().indexOf(info);
            if (indexBefore >= 0) {
                viewModel.getItems().set(indexBefore, info);
                recommendAdapter.notifyItemRangeChanged(indexBefore, 1);
            }
        }
        // The flag is cleared after any event, even a null one, so a pending state never survives
        // more than one delivery.
        if (favPending) favPending = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_up_recommend;
    }
}
