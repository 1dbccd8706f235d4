/*
 * Shows an app's older versions as a fixed list, where each row has its own download button.
 * onCreate2 copies the version list and the current version's file id from the intent. onViewReady
 * builds an adapter that binds each row. Binding tags the row root with an
 * ItemMultiVerCommonDownloadHelper and caches the holder in viewHolders by file id. The two
 * main-thread bus handlers look up that cache by file id and ask the tagged helper to refresh its
 * registration, and a recycled row unbinds its helper.
 */
package com.mitanor.market.ui.activity.appDetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityAppHistoryListBinding;
import com.mitanor.market.databinding.ItemRvAppHistoryListChildBinding;
import com.mitanor.market.download.ItemMultiVerCommonDownloadHelper;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.ui.activity.BaseDownloadActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.activity.welfare.WelfareActivity648VM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.storage2.DateTimeUtils;

import viewmodel.BaseVM;
/**
 * <p>
 * 应用的历史版本-列表
 */
public class AppHistoryListActivity extends BaseDownloadActivity<ActivityAppHistoryListBinding, WelfareActivity648VM> {
    /**
     * Holders cached by APK file id so the bus handlers below can reach a row's download helper.
     * The latest holder bound for an id is stored; when a holder is rebound to another row, its
     * previous entry is removed.
     */
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> viewHolders = new SparseArrayCompat<>(); //按文件id缓存已绑定的item的viewHolder
    /**
     * File id of the version currently installed or selected, read from the intent; a row whose
     * file id equals it gets the coloured "(当前版本)" suffix.
     */
    public int fileId;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // The adapter built in onViewReady is handed this same items list, so whatever is
            // added here is exactly what the list shows.
            viewModel.getItems().addAll(intent.getParcelableArrayListExtra("update_history_list"));
            fileId = intent.getIntExtra("file_id", -1); //当前版本的apk文件id
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Refresh and load-more are both switched off because the whole list arrives in the intent
        // and nothing is ever fetched page by page.
        new SrlCommonPart<>(appContext, hostActivity, (SrlCommonVM) viewModel)
                .setMult(false).setEnableRefresh(false).setEnableLoadMore(false)
                .setRecyclerAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvAppHistoryListChildBinding, BaseVM, AppJsonMultiVer>(R.layout.item_rv_app_history_list_child, viewModel.getItems(), true) {

                    @Override
                    public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvAppHistoryListChildBinding> holder) {
                        // Unbinds the helper tagged on a recycled row so its button stops
                        // following that row's old version; the type check skips roots with no tag
                        // or a foreign one.
                        super.onViewRecycled(holder);
                        ItemRvAppHistoryListChildBinding binding = holder.getBinding();
                        if (binding != null && binding.getRoot().getTag() != null
                                && binding.getRoot().getTag() instanceof ItemMultiVerCommonDownloadHelper) {
                            ((ItemMultiVerCommonDownloadHelper) binding.getRoot().getTag()).unBind();
                        }
                    }

                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvAppHistoryListChildBinding> holder, AppJsonMultiVer appJsonMultiVer, int position) {
                        super.onBindItemView(holder, appJsonMultiVer, position);
                        ItemRvAppHistoryListChildBinding binding = holder.getBinding();
                        // 下载按钮
                        ItemMultiVerCommonDownloadHelper historyVerydHm = new ItemMultiVerCommonDownloadHelper(1);
                        historyVerydHm.bind(binding.gameDownloadButton, appJsonMultiVer);
                        // The root tag is the only link that onViewRecycled and both bus handlers
                        // use to reach this row's helper.
                        binding.getRoot().setTag(historyVerydHm);

                        int id = appJsonMultiVer.getFileId();
                        // The latest holder bound for a file id is kept, and a rebound holder's
                        // previous entry is removed.
                        BaseBindingViewHolder.putLatest(viewHolders, id, holder);

                        ViewUtils.setLabelWithSizes(binding.appTitle, appJsonMultiVer.getTitle(), appJsonMultiVer.getTitleColor(), 12f, 12f);
                        // updatedAt is multiplied by 1000L to get milliseconds in long arithmetic;
                        // for example 1,700,000,000 s becomes 1,700,000,000,000 ms, beyond the int
                        // range. The text reads "<time ago> | <version>", plus the suffix below
                        // for the current file.
                        SpannableStringBuilder historyTime = new SpannableStringBuilder(DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(appJsonMultiVer.getUpdatedAt() * 1000L, "yyyy-MM-dd")));
                        historyTime.append(" | ");
                        historyTime.append(appJsonMultiVer.getVersion());
                        if (fileId == appJsonMultiVer.getFileId()) {
                            SpannableString current = new SpannableString("(当前版本)");
                            // The span covers the whole suffix, from 0 to its length, so only
                            // "(当前版本)" takes colorPrimary and the date and version keep the
                            // default colour.
                            current.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), 0, current.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            historyTime.append(current);
                        }
                        binding.appDesc.setText(historyTime);

                        // Posted so the code runs after layout, when measured widths exist.
                        // appName's max width is titleEnd's width minus the title label's width;
                        // for example 600 − 120 leaves 480. An empty title counts as 0 even if its
                        // view measured wider than zero.
                        binding.titleEnd.post(() -> {
                            int titleTitle = binding.appTitle.getMeasuredWidth();
                            if (titleTitle > 0 && TextUtils.isEmpty(appJsonMultiVer.getTitle())) {
                                titleTitle = 0;
                            }
                            binding.appName.setMaxWidth(binding.titleEnd.getMeasuredWidth() - titleTitle);
                        });

                        // Debounced globally, so rapid taps open the detail screen for this row's
                        // id and type only once.
                        ClickUtils.applyGlobalDebouncing(binding.rootLayout, view -> {
                            NewAppDetailActivity.launch(appJsonMultiVer.getId(), appJsonMultiVer.getType());
                        });
                    }

                }).attachBinding(binding.srlBinding);

        // Both flags are set unconditionally, because the data is already in hand and never
        // loaded; even an empty intent list shows no empty view.
        viewModel.getShowEmpty().set(false);
        viewModel.getHasData().set(true);
    }

    /**
     * Runs on the main thread. The parameter shadows the fileId field and is the cached row's key.
     * If no holder is cached for that id, or its root carries no helper, nothing happens;
     * otherwise the helper refreshes its download registration.
     */
    @BusUtils.Bus(tag = "app_multi_download_register_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appMultiDownloadRegisterSticky(Integer fileId) {
        if (viewHolders.indexOfKey(fileId) >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = viewHolders.get(fileId);
            if (holder != null) {
                ViewDataBinding viewDataBinding = holder.getBinding();
                if (viewDataBinding != null && viewDataBinding.getRoot().getTag() != null
                        && viewDataBinding.getRoot().getTag() instanceof ItemMultiVerCommonDownloadHelper) {
                    ((ItemMultiVerCommonDownloadHelper) viewDataBinding.getRoot().getTag()).refreshDownloadRegister();
                }
            }
        }
    }

    /**
     * Same lookup as above by file id, but it asks the row's helper to refresh its bus
     * registration instead.
     */
    @BusUtils.Bus(tag = "app_multi_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appMultiExtractRegister(Integer fileId) {
        if (viewHolders.indexOfKey(fileId) >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = viewHolders.get(fileId);
            if (holder != null) {
                ViewDataBinding dataBinding = holder.getBinding();
                if (dataBinding != null && dataBinding.getRoot().getTag() != null
                        && dataBinding.getRoot().getTag() instanceof ItemMultiVerCommonDownloadHelper) {
                    ((ItemMultiVerCommonDownloadHelper) dataBinding.getRoot().getTag()).refreshBusRegister();
                }
            }
        }
    }

    @Override
    public void initImmersionBar() {
        com.gyf.immersionbar.ImmersionBar.with(hostActivity)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(true, 0.2f)
                .transparentStatusBar()
                .keyboardEnable(true)
                .init();
        setupToolbarWithTitle(binding.toolbar, "历史版本", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        constrainBottomTo(binding.clRoot, R.id.idSrl, R.id.idTvDesc);
    }

    @Override
    public int getTitleId() {
        // Sets the layout's baseVm variable as a side effect, so it happens whenever the base
        // class asks for the title id.
        binding.setBaseVm(viewModel);
        return 185;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_history_list;
    }

}
