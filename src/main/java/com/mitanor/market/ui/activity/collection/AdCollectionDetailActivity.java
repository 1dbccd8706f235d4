/*
 * Shows the ad games of one collection, each row with a download button, and keeps rows reachable
 * by app id so bus events can refresh them. initView creates the refresh-list part, builds the
 * adapter over the view model's items, and asks the view model to load the collection whose id
 * onCreate2 read from the intent. Each bound row gets a fresh ItemAdGameDownloadHelper stored as
 * its root view's tag, and recycling calls unBind on that helper. The two bus handlers find a
 * row's holder in viewHolders and call a refresh method on its helper.
 */
package com.mitanor.market.ui.activity.collection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityAdCollectionBinding;
import com.mitanor.market.databinding.ItemRvAdCollectionDownloadBinding;
import com.mitanor.market.download.ItemAdGameDownloadHelper;
import com.mitanor.market.repository.entry.AdGameInfo;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.ui.activity.appDetail.AdGameDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.collection.AdCollectionDetailVM;

import ads.recommend.AdManager;

import viewmodel.BaseVM;
/**
 * @描述：活动广告游戏集合
 */
public class AdCollectionDetailActivity extends BaseActivity<ActivityAdCollectionBinding, AdCollectionDetailVM>{
    public SrlCommonPart srlCommonPart;
    /**
     * Read from the collection_id extra, and 0 when that extra is absent.
     */
    public int collectionId;
    /**
     * Keyed by appId and holds the latest holder bound for each id. The bus handlers look up rows
     * here.
     */
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> viewHolders = new SparseArrayCompat<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_ad_collection;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        setupDarkToolbar(binding.includeAppToolbarCommon.toolbar, "热玩游戏推荐", R.drawable.ic_title_back);

        collectionId = getIntent().getIntExtra("collection_id", 0);
    }


    /**
     * Pull-to-refresh and load-more are both off, so the list holds only what the view model puts
     * into getItems().
     */
    public void initList() {
        viewModel.setActivity(this);
        srlCommonPart.setEnableRefresh(false)
                .setEnableLoadMore(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvAdCollectionDownloadBinding, BaseVM<?>, AdGameInfo>(R.layout.item_rv_ad_collection_download, viewModel.getItems(), true) {

                    @Override
                    public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvAdCollectionDownloadBinding> holder) {
                        super.onViewRecycled(holder);
                        ViewDataBinding viewDataBinding = holder.getBinding();
                        if (viewDataBinding != null) {
                            //防止被回收的时候，漏掉解绑
                            if (viewDataBinding.getRoot().getTag() != null && viewDataBinding.getRoot().getTag() instanceof ItemAdGameDownloadHelper) {
                                ((ItemAdGameDownloadHelper) viewDataBinding.getRoot().getTag()).unBind();
                            }
                        }
                    }

                    @Override
                    public void onBindItemView(final BaseBindingViewHolder<ItemRvAdCollectionDownloadBinding> holder, final AdGameInfo item, final int position) {
                        super.onBindItemView(holder, item, position);
                        ItemRvAdCollectionDownloadBinding itemBinding = holder.getBinding();
                        //记录广告展示
                        AdManager.getInstance().trackAdEvent(item.getShowUrl(), item.getAdId(), "show", item.getAppInfo().getPackageName(), item.getAppInfo().getName());
                        AppJsonMultiVer appJsonMultiVer = new AppJsonMultiVer();
                        appJsonMultiVer.setFileDownload(true);//每一个都是文件下载
                        // The same id serves as record id, file id and viewHolders key. Math.abs
                        // makes it non-negative, except that a CRC of Integer.MIN_VALUE stays
                        // negative.
                        int appId = Math.abs(AdManager.getInstance().apkMd5ToCrc(item.getAppInfo().getApkMd5()));
                        appJsonMultiVer.setId(appId);
                        appJsonMultiVer.setName(item.getAppInfo().getName());
                        appJsonMultiVer.setLogo(item.getIcon());
                        appJsonMultiVer.setType(11);
                        appJsonMultiVer.setDownloadUrl(item.getApkUrl());
                        appJsonMultiVer.setExt("apk");
                        appJsonMultiVer.setNoDown(1);
                        appJsonMultiVer.setFileId(appId);
                        appJsonMultiVer.setMd5(item.getApkMd5());
                        String versionCode = item.getAppInfo().getVersionCode();
                        appJsonMultiVer.setPackge(item.getAppInfo().getPackageName());
                        appJsonMultiVer.setVersion(item.getAppInfo().getVersion());
                        // Integer.parseInt throws NumberFormatException if the version code is
                        // null or not a plain integer, which stops this row from binding.
                        appJsonMultiVer.setVercode(Integer.parseInt(versionCode));
                        appJsonMultiVer.setBytes(item.getAppInfo().getApkSize());
                        appJsonMultiVer.setAdGameInfo(item);
                        // A new helper is made on each bind and stored as the root tag, the one
                        // place where onViewRecycled and the bus handlers look for it.
                        ItemAdGameDownloadHelper itemAdGameDownloadHelper = new ItemAdGameDownloadHelper(1);
                        itemAdGameDownloadHelper.bind(itemBinding.downloadButton, appJsonMultiVer);
                        itemBinding.getRoot().setTag(itemAdGameDownloadHelper);
                        // Debounced, so rapid repeated taps report the click and open the detail
                        // only once per debounce window.
                        ClickUtils.applySingleDebouncing(itemBinding.rootLayout, view -> {
                            //广告跳转前点击上报
                            AdManager.getInstance().trackAdEvent(item.getClickUrl(), item.getAdId(), "click", item.getAppInfo().getPackageName(), item.getAppInfo().getName());
                            AdGameDetailActivity.openAdDetail(appJsonMultiVer);
                        });

                        // The latest holder per id is kept. A rebound holder's previous entry is
                        // removed first.
                        BaseBindingViewHolder.putLatest(viewHolders, appJsonMultiVer.getId(), holder);
                    }
                }).attachBinding(binding.includeSrlCommon);
    }


    /**
     * Delivered on the main thread for app_bus_register_tag. Ids never bound in this list are
     * ignored.
     */
    @BusUtils.Bus(tag = "app_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtractRegister(Integer appId) {
        // indexOfKey skips ids this screen never bound, and the null and tag checks still pass
        // over a holder with no binding or no helper tag.
        if (viewHolders.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = viewHolders.get(appId);
            if (holder != null) {
                ViewDataBinding viewDataBinding = holder.getBinding();
                if (viewDataBinding != null) {
                    if (viewDataBinding.getRoot().getTag() != null && viewDataBinding.getRoot().getTag() instanceof ItemAdGameDownloadHelper) {
                        ((ItemAdGameDownloadHelper) viewDataBinding.getRoot().getTag()).refreshBusRegister();
                    }
                }
            }
        }
    }

    /**
     * Sticky, so a value posted before this object registers is still delivered once it does. The
     * lookup matches appExtractRegister, but this calls refreshDownloadRegister.
     */
    @BusUtils.Bus(sticky = true, tag = "app_download_register_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appDownloadRegisterSticky(Integer appId) {
        if (viewHolders.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = viewHolders.get(appId);
            if (holder != null) {
                ViewDataBinding viewDataBinding = holder.getBinding();
                if (viewDataBinding != null) {
                    if (viewDataBinding.getRoot().getTag() != null && viewDataBinding.getRoot().getTag() instanceof ItemAdGameDownloadHelper) {
                        ((ItemAdGameDownloadHelper) viewDataBinding.getRoot().getTag()).refreshDownloadRegister();
                    }
                }
            }
        }
    }


    @Override
    public int getTitleId() {
        // These two variables are set only here, so they stay unset unless getTitleId is called.
        // The same view model fills both the refresh-list and callback roles.
        binding.setSrlCommonVM(viewModel);
        binding.setCallback(viewModel);
        // 72 is the id that the binding's setVariable routes to setDetailVM.
        return 72;
    }

    @Override
    public void initView() {
        super.initView();
        // 20dp is converted to pixels for the current density and applied to the left and right
        // sides only.
        int leftRightPadding = SizeUtils.dp2px(20.0F);
        binding.rootLayout.setPadding(leftRightPadding, 0, leftRightPadding, 0);
        // srlCommonPart must exist before initList, which configures it.
        srlCommonPart = new SrlCommonPart(appContext, hostActivity, viewModel);
        initList();
        showLoading();
        // Passes collectionId as it stands, which is 0 if the intent carried none.
        viewModel.loadCollectionDetail(collectionId);
    }

    /**
     * Returns the live map itself, not a copy, so any change made through it is seen by the bus
     * handlers.
     */
    public SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> getViewHolders() {
        return viewHolders;
    }
}
