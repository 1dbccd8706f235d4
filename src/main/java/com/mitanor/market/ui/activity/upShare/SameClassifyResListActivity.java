/*
 * Shows a refreshable list of shared resources from the same classification as the one named in
 * the launching intent, each row with its own download button. onCreate2 copies the intent's type
 * and id into the view model, initView creates the refresh part and styles its footer, and
 * onViewReady attaches the row adapter, shows the loading state and asks the view model to load.
 * Binding a row stores a new ItemCommonDownloadHelper as the row root's tag and records the row's
 * holder in viewHolders under the app id. The two bus handlers look a holder up in that map on the
 * main thread and refresh the helper of the matching row.
 */
package com.mitanor.market.ui.activity.upShare;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivitySameClassifyResListBinding;
import com.mitanor.market.databinding.ItemRvUpResAutoSearchBinding;
import com.mitanor.market.download.ItemCommonDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.welfare.SameClassifyResVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.download.DownloadUtils;

import viewmodel.BaseVM;

/**
 * 描述:资源分享同分类资源列表
 */
public class SameClassifyResListActivity extends BaseActivity<ActivitySameClassifyResListBinding, SameClassifyResVM> {
    /**
     * Maps an app id to the holder most recently bound for it. The bus handlers read it to find
     * the row to refresh, and only ids whose rows have been bound are present.
     */
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> viewHolders = new SparseArrayCompat<>();
    public SrlCommonPart srlCommonPart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_same_classify_res_list;
    }

    @Override
    public int getTitleId() {
        // Besides returning the binding variable id, this sets the view model on the layout
        // binding as a side effect.
        binding.setBaseVM(viewModel);
        // data binding variable id
        return 185;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        // Missing extras fall back to 0 for both values, and the "upResId" extra is stored as the
        // classify id.
        if (intent != null) {
            viewModel.getType().set(intent.getIntExtra("Type", 0));
            viewModel.getClassifyId().set(intent.getIntExtra("upResId", 0));
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        binding.includeSrl.rvList.setLayoutManager(new LinearLayoutManager(appContext));
        binding.includeSrl.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.includeSrl.tvNoData.setText("\u6682\u65e0\u540c\u7c7b\u578b\u8d44\u6e90~");
        // Auto refresh and auto load-more are turned off, so the first load happens only through
        // the explicit showLoading and loadData calls at the end of this method.
        srlCommonPart.setMult(false)
                .setAutoLoadMore(false)
                .setAutoRefresh(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvUpResAutoSearchBinding, BaseVM, UpResInfo>(R.layout.item_rv_up_res_auto_search, viewModel.getItems(), true) {
                    @Override
                    public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvUpResAutoSearchBinding> holder) {
                        // A row leaving the screen drops its download helper, so the helper stops
                        // updating a view that is about to be reused.
                        super.onViewRecycled(holder);
                        ItemRvUpResAutoSearchBinding binding = holder.getBinding();
                        if (binding != null) {
                            if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                                ((ItemCommonDownloadHelper) binding.getRoot().getTag()).unBind();
                            }
                        }
                    }

                    @SuppressLint("NonConstantResourceId")
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvUpResAutoSearchBinding> holder, UpResInfo upResInfo, int position) {
                        super.onBindItemView(holder, upResInfo, position);
                        ItemRvUpResAutoSearchBinding binding = holder.getBinding();
                        AppJson appJson = DownloadUtils.toAppJson(upResInfo);
                        // A reused holder may still carry the helper from its previous item.
                        // Unbinding it before attaching a new one keeps exactly one live helper
                        // per row view.
                        if (binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                            ((ItemCommonDownloadHelper) binding.getRoot().getTag()).unBind();
                        }
                        ItemCommonDownloadHelper up = new ItemCommonDownloadHelper();
                        up.bind(binding.downloadButton, appJson);
                        binding.getRoot().setTag(up);
                        // The width limit is posted so it runs after layout, when appName and
                        // appSize have real measured widths instead of 0.
                        binding.appVersion.post(() -> limitTitleWidth(binding));

                        // Single debouncing stops a rapid double tap from opening the detail page
                        // twice.
                        ClickUtils.applySingleDebouncing(binding.rootLayout, view -> openResDetail(upResInfo, view));
                        // The latest holder seen for an id is kept; a rebound holder's previous
                        // entry is removed.
                        BaseBindingViewHolder.putLatest(viewHolders, appJson.getId(), holder);
                    }

                    private static void openResDetail(UpResInfo upResInfo, View view) {
                        UpResDetailActivity.start(upResInfo.getId());
                    }

                    private static void limitTitleWidth(ItemRvUpResAutoSearchBinding binding) {
                        // The version label gets the name width minus the size width minus an 11dp
                        // gap. For example, a name width of 600px, a size width of 150px and 33px
                        // for 11dp at 3x density give a max width of 417px.
                        binding.appVersion.setMaxWidth(binding.appName.getMeasuredWidth() - binding.appSize.getMeasuredWidth() - SizeUtils.dp2px(11.0F));
                    }
                })
                .attachBinding(binding.includeSrl);
        showLoading();
        viewModel.loadData();
    }

    public SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> getViewHolders() {
        return viewHolders;
    }

    /**
     * Because the handler is sticky, a registration event posted before this activity subscribed
     * is still delivered to it.
     */
    @BusUtils.Bus(threadMode = BusUtils.ThreadMode.MAIN, sticky = true, tag = "app_download_register_sticky_tag")
    public void appDownloadRegisterSticky(Integer appId) {
        // Ids with no bound row are ignored, and each nested check guards against a holder,
        // binding or tag that is absent.
        if (viewHolders.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = viewHolders.get(appId);
            if (holder != null) {
                ViewDataBinding binding = holder.getBinding();
                if (binding != null) {
                    if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                        ((ItemCommonDownloadHelper) binding.getRoot().getTag()).refreshDownloadRegister();
                    }
                }
            }
        }
    }

    /**
     * This non-sticky handler follows the same lookup as the sticky one but calls
     * refreshBusRegister on the row's helper.
     */
    @BusUtils.Bus(threadMode = BusUtils.ThreadMode.MAIN, tag = "app_bus_register_tag")
    public void appExtractRegister(Integer appId) {
        if (viewHolders.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = viewHolders.get(appId);
            if (holder != null) {
                ViewDataBinding binding = holder.getBinding();
                if (binding != null) {
                    if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                        ((ItemCommonDownloadHelper) binding.getRoot().getTag()).refreshBusRegister();
                    }
                }
            }
        }
    }

    @Override
    public void initImmersionBar() {
        super.setupToolbarWithTitle(binding.includeToolbar.toolbar, "\u540c\u7c7b\u578b\u8d44\u6e90", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.clRoot, R.id.includeToolbar);
        // Must exist before onViewReady() configures and binds it.
        srlCommonPart = new SrlCommonPart<>(appContext, hostActivity, (SrlCommonVM) viewModel);

        // The footer is cast to BfClassicsFooter, and its empty text, text size and accent color
        // are applied only when a footer is present.
        BfClassicsFooter bfClassicsFooter = (BfClassicsFooter) binding.includeSrl.srlRefresh.getRefreshFooter();
        if (bfClassicsFooter != null) {
            bfClassicsFooter.setTextNothing("\u6682\u65e0\u540c\u7c7b\u578b\u8d44\u6e90~");
            bfClassicsFooter.setTextSizeTitle(14.0F);
            bfClassicsFooter.setAccentColorId(R.color.black_9);
        }
    }
}
