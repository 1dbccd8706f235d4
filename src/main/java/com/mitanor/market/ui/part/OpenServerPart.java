/*
 * Shows a list of game server openings in a RecyclerView, where each row labels the game, shows
 * the opening time and server name, opens the game's detail screen on a debounced tap, and drives
 * a download button. Every constructor registers the instance with BusUtils, so the two annotated
 * handlers receive app ids on the main thread. initView builds the download-aware adapter before
 * calling the superclass, and each bound row is passed, along with the holders map, to
 * bindDownloadHelper. The handlers look up the row for an app id in holders, read the
 * ItemDownloadHelper stored as its root view tag, and ask it to refresh.
 */
package com.mitanor.market.ui.part;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvOpenServerBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.OpenServerInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import viewmodel.BaseVM;

/**
 * 开服表
 */
public class OpenServerPart<PVM extends SrlCommonVM> extends SrlCommonPart<PVM, ObservableList<OpenServerInfo>> {
    /**
     * Passed to the adapter when initView runs, so setAutoRv only takes effect if it is called
     * before initView.
     */
    public boolean autoRv = true;
    // 下载相关
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> holders = new SparseArrayCompat<>();

    public OpenServerPart(Context context, BaseActivity activity, PVM viewModel) {
        super(context, activity, viewModel);
        // This registration lets appDownloadRegisterSticky and appExtractRegister receive events;
        // each constructor repeats it after delegating to the superclass.
        BusUtils.register(this);
    }

    public OpenServerPart(Context context, BaseActivity activity, BaseFragment fragment, PVM viewModel) {
        super(context, activity, fragment, viewModel);
        BusUtils.register(this);
    }

    public OpenServerPart(Context context, BaseActivity activity, ObservableList<OpenServerInfo> openServerInfos) {
        super(context, activity, openServerInfos);
        BusUtils.register(this);
    }

    public OpenServerPart(Context context, BaseActivity activity, BaseFragment fragment, ObservableList<OpenServerInfo> openServerInfos) {
        super(context, activity, fragment, openServerInfos);
        BusUtils.register(this);
    }

    public OpenServerPart(Context context, ObservableList<OpenServerInfo> openServerInfos) {
        super(context, openServerInfos);
        BusUtils.register(this);
    }

    public OpenServerPart(Context context, BaseFragment fragment, ObservableList<OpenServerInfo> openServerInfos) {
        super(context, fragment, openServerInfos);
        BusUtils.register(this);
    }

    public OpenServerPart setAutoRv(boolean autoRv) {
        this.autoRv = autoRv;
        return this;
    }

    @Override
    public void initView() {
        binding.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        binding.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Items come from the parent view model when it has a non-null list, and otherwise from
        // the data list given to the constructor; the adapter must exist before super.initView
        // runs below.
        recyclerAdapter = new BaseRecyclerViewDownloadBindingAdapter<ItemRvOpenServerBinding, BaseVM<?>, OpenServerInfo>(
                R.layout.item_rv_open_server,
                parentViewModel != null && parentViewModel.getItems() != null
                        ? parentViewModel.getItems() : data, autoRv) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvOpenServerBinding> holder, OpenServerInfo openServerInfo, int position) {
                // The superclass binding runs first; a row whose entry has no app then skips all
                // of the label, click and download setup below.
                super.onBindItemView(holder, openServerInfo, position);
                ItemRvOpenServerBinding itemRvOpenServerBinding = holder.getBinding();
                AppJson app = openServerInfo.getApp();
                if (app == null) return;
                // 游戏相关
                ViewUtils.setLabel(itemRvOpenServerBinding.appTitle, app.getTitle(), app.getTitleColor());
                // The opening time and server name are joined with two spaces, so a time of
                // "10:00" and a name of "S1" give "10:00  区服:S1".
                itemRvOpenServerBinding.appSummary.setText(openServerInfo.getFormatOpenTime() + "  区服:" + openServerInfo.getName());
                // 启动详情页
                ClickUtils.applyGlobalDebouncing(itemRvOpenServerBinding.rootLayout, view -> openAppDetail(app, view));
                // 下载相关
                bindDownloadHelper(holders, holder, itemRvOpenServerBinding.downloadButton, app);
            }

            // 打开应用详情页
            private void openAppDetail(AppJson appsBean, View view) {
                // Launches the detail screen with only the app's id and type; the clicked view is
                // not used.
                NewAppDetailActivity.launch(appsBean.getId(), appsBean.getType());
            }
        };
        // Adds a divider between rows that is 0.5 dp thick in the grey_F5 colour, converted to
        // pixels for the current screen density.
        binding.rvList.addItemDecoration(new GameDownloadDecoration(null,
                SizeUtils.dp2px(0.5f), ContextCompat.getColor(context, R.color.grey_F5)));
        // Runs last so the superclass sees the layout manager and adapter set above.
        super.initView();
    }

    /**
     * Returns the same live map that the bus handlers read.
     */
    public SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> getHolders() {
        return holders;
    }

    // 通知下载按钮刷新状态
    @BusUtils.Bus(tag = "app_download_register_sticky_tag", sticky = true, threadMode = BusUtils.ThreadMode.MAIN)
    public void appDownloadRegisterSticky(Integer appId) {
        // Sticky delivery means an id posted before this part registered still arrives. An id with
        // no bound row, a null holder, or a root tag that is not an ItemDownloadHelper is ignored.
        if (holders.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder holder = holders.get(appId);
            if (holder != null) {
                ViewDataBinding itemRvAppListBinding = holder.getBinding();
                if (itemRvAppListBinding != null && itemRvAppListBinding.getRoot().getTag() != null &&
                        itemRvAppListBinding.getRoot().getTag() instanceof ItemDownloadHelper) {
                    ItemDownloadHelper itemDownloadHelper = (ItemDownloadHelper) itemRvAppListBinding.getRoot().getTag();
                    // This handler refreshes the download registration; the non-sticky handler
                    // below calls refreshBusRegister instead.
                    itemDownloadHelper.refreshDownloadRegister();
                }
            }
        }
    }

    // 通知下载按钮刷新状态
    @BusUtils.Bus(tag = "app_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtractRegister(Integer appId) {
        // Uses the same lookup as the sticky handler, but events arrive only while this part is
        // registered, and the helper is asked to refresh its bus registration.
        if (holders.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder holder = holders.get(appId);
            if (holder != null) {
                ViewDataBinding itemRvAppListBinding = holder.getBinding();
                if (itemRvAppListBinding != null && itemRvAppListBinding.getRoot().getTag() != null &&
                        itemRvAppListBinding.getRoot().getTag() instanceof ItemDownloadHelper) {
                    ItemDownloadHelper itemDownloadHelper = (ItemDownloadHelper) itemRvAppListBinding.getRoot().getTag();
                    itemDownloadHelper.refreshBusRegister();
                }
            }
        }
    }

    public boolean isAutoRv() {
        return autoRv;
    }
}
