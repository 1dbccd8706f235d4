/*
 * Shows a list of resources similar to a given one inside a shared refresh layout. onCreate2
 * copies the arguments into the view model, initView creates srlCommonPart and styles the empty
 * states, and onLazyLoad attaches the adapter to srlCommonPart and starts the first load, so it
 * depends on initView having run. Each bound row gets its own ItemCommonDownloadHelper, kept as
 * the row root's tag, and its holder is stored in viewHolders by app id. Two main-thread bus
 * handlers look that map up by app id and ask the row's helper to refresh its download state.
 */
package com.mitanor.market.ui.fragment.upShare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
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
import com.mitanor.market.databinding.FragmentPersonalSpaceRemarkBinding;
import com.mitanor.market.databinding.ItemRvUpResAutoSearchBinding;
import com.mitanor.market.download.ItemCommonDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.ui.activity.upShare.UpResDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.upShare.UpSimilarityVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.download.DownloadUtils;

import viewmodel.BaseVM;

public class UpResSimilarityChildListFragment extends BaseFragment<FragmentPersonalSpaceRemarkBinding, UpSimilarityVM> {
    /**
     * Keyed by app id. The latest holder bound for an id is stored, and the bus handlers below
     * use it to refresh that row's download button.
     */
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> viewHolders = new SparseArrayCompat<>();
    /**
     * Null until initView creates it; onLazyLoad then sets its options and adapter.
     */
    public SrlCommonPart srlCommonPart;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Each key is optional, and a missing key leaves the view model's current value as it is.
        // Note the mapping: upResId goes into type, packageName into keyword, and Type into mode.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("upResId")) {
                viewModel.getType().set(bundle.getInt("upResId"));
            }
            if (bundle.containsKey("packageName")) {
                viewModel.getKeyword().set(bundle.getString("packageName"));
            }
            if (bundle.containsKey("Type")) {
                viewModel.getMode().set(bundle.getInt("Type"));
            }
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // The loading page is shown before paging is reset; what the reset reloads is up to the
        // view model.
        showLoadingPage();
        viewModel.resetPaging();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Auto refresh and auto load-more are off, so the first data comes only from the explicit
        // loadSimilarity call at the end of this method.
        srlCommonPart.setMult(false).setAutoLoadMore(false).setAutoRefresh(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvUpResAutoSearchBinding, BaseVM, UpResInfo>(R.layout.item_rv_up_res_auto_search, viewModel.getItems(), true) {
                    @Override
                    public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvUpResAutoSearchBinding> holder) {
                        super.onViewRecycled(holder);
                        ItemRvUpResAutoSearchBinding binding = holder.getBinding();
                        // Before the view is reused, the helper left on its tag is unbound so it
                        // is released from the item it last showed.
                        if (binding != null && binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                            ((ItemCommonDownloadHelper) (binding.getRoot().getTag())).unBind();
                        }
                    }

                    @SuppressLint("NonConstantResourceId")
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvUpResAutoSearchBinding> holder, UpResInfo upResInfo, int position) {
                        super.onBindItemView(holder, upResInfo, position);
                        ItemRvUpResAutoSearchBinding bindingItem = holder.getBinding();
                        AppJson appJson = DownloadUtils.toAppJson(upResInfo);
                        // A reused view may still carry the helper from an earlier bind, which has
                        // to be unbound before a new one takes its place.
                        if (bindingItem.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                            ((ItemCommonDownloadHelper) bindingItem.getRoot().getTag()).unBind();
                        }
                        // A fresh helper is made for each bind. The tag is how onViewRecycled and
                        // both bus handlers find it again.
                        ItemCommonDownloadHelper itemCommonDownloadHelper = new ItemCommonDownloadHelper();
                        itemCommonDownloadHelper.bind(bindingItem.downloadButton, appJson);
                        bindingItem.getRoot().setTag(itemCommonDownloadHelper);

                        // Measured widths are only valid after layout, so this is posted. Example:
                        // appName 300 and appSize 80 give a max width of 220, minus the value SizeUtils.dp2px
                        // returns for 11.
                        bindingItem.appVersion.post(() -> limitTextWidth(bindingItem));

                        // The debounced click opens the detail page with the resource id from
                        // UpResInfo, not the app id from AppJson.
                        ClickUtils.applySingleDebouncing(bindingItem.rootLayout, v -> openResDetail(upResInfo, v));

                        // 下载图标状态需要
                        int appId = appJson.getId();
                        // A later bind of the same app id replaces the stored holder.
                        BaseBindingViewHolder.putLatest(viewHolders, appId, holder);
                    }

                    // Runs from the posted runnable, so the measured widths come from the layout
                    // of the current bind.
                    private void limitTextWidth(ItemRvUpResAutoSearchBinding bindingItem) {
                        int newWidth = bindingItem.appName.getMeasuredWidth() - bindingItem.appSize.getMeasuredWidth() - SizeUtils.dp2px(11.0F);
                        bindingItem.appVersion.setMaxWidth(newWidth);
                    }

                    private void openResDetail(UpResInfo upResInfo, View v) {
                        UpResDetailActivity.start(upResInfo.getId());
                    }
                })
                .attachBinding(binding.includeSrlCommon);
        // The loading page stays up until the view model's load reports back through the base
        // fragment.
        showLoadingPage();
        viewModel.loadSimilarity();
    }

    /**
     * Sticky, so BusUtils can deliver a value that was posted before this fragment registered.
     */
    @BusUtils.Bus(tag = "app_download_register_sticky_tag", sticky = true, threadMode = BusUtils.ThreadMode.MAIN)
    public void appDownloadRegisterSticky(Integer appId) {
        // Ids with no stored holder are ignored, so events for apps not shown in this list do
        // nothing.
        if (viewHolders.indexOfKey(appId) >= 0) {
            // The map holds wildcard holders, so this is an unchecked cast to the single item
            // binding type this adapter uses.
            BaseBindingViewHolder<ItemRvUpResAutoSearchBinding> holder = (BaseBindingViewHolder<ItemRvUpResAutoSearchBinding>) viewHolders.get(appId);
            if (holder != null) {
                ItemRvUpResAutoSearchBinding binding = (holder.getBinding());
                // The helper is reached through the root tag that onBindItemView set, which keeps
                // the refresh on the same helper the row is showing.
                if (binding != null && binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                    ItemCommonDownloadHelper itemCommonDownloadHelper = (ItemCommonDownloadHelper) (binding.getRoot().getTag());
                    itemCommonDownloadHelper.refreshDownloadRegister();
                }
            }
        }
    }

    /**
     * Not sticky, so only events posted while the fragment is registered reach this handler.
     */
    @BusUtils.Bus(tag = "app_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtractRegister(Integer appId) {
        if (viewHolders.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder<ItemRvUpResAutoSearchBinding> holder = (BaseBindingViewHolder<ItemRvUpResAutoSearchBinding>) viewHolders.get(appId);
            if (holder != null) {
                ItemRvUpResAutoSearchBinding binding = (holder.getBinding());
                if (binding != null && binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                    ItemCommonDownloadHelper itemCommonDownloadHelper = (ItemCommonDownloadHelper) (binding.getRoot().getTag());
                    // Same lookup as the sticky handler, but it calls refreshBusRegister instead
                    // of refreshDownloadRegister.
                    itemCommonDownloadHelper.refreshBusRegister();
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_space_remark;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void initView() {
        super.initView();
        binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        srlCommonPart = new SrlCommonPart(context, activity, hostFragment, viewModel);
        // The footer is cast to the project's footer type, and the null check skips styling when
        // the refresh layout has no footer.
        BfClassicsFooter footer = (BfClassicsFooter) binding.includeSrlCommon.srlRefresh.getRefreshFooter();
        if (footer != null) {
            // The same empty-list text is used here and in the no-data view below.
            footer.setTextNothing("暂无同款的资源~");
            footer.setTextSizeTitle(14);
            footer.setAccentColorId(R.color.black_9);
        }
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.includeSrlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.includeSrlCommon.tvNoData.setText("暂无同款的资源~");
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * Returns the live map, so callers see and change the same entries the bus handlers read.
     */
    public SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> getViewHolders() {
        return viewHolders;
    }
}
