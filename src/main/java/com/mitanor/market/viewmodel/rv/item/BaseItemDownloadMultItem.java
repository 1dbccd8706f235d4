/*
 * Adapter item base that keeps view holders by app id and refreshes a row's download helper when a
 * bus event for that id arrives. Each handler looks up the holder and reads its binding's root
 * view tag. If the tag is an ItemDownloadHelper, the handler calls the matching refresh method. An
 * id with no holder, a null holder or binding, or any other tag is ignored. Both handlers run on
 * the main thread.
 */
package com.mitanor.market.viewmodel.rv.item;

import androidx.collection.SparseArrayCompat;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemBus;
import com.mitanor.market.download.ItemDownloadHelper;

import viewmodel.BaseVM;

/**
 * 缓存 viewholder，收到总线事件时刷新对应下载项的注册状态
 */
public abstract class BaseItemDownloadMultItem<VM extends BaseVM> extends BaseMultItemBus<VM> {

    /**
     * Keyed by app id. The handlers expect each holder's binding root to carry an
     * ItemDownloadHelper as its tag.
     */
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> holders = new SparseArrayCompat<>();

    public SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> getHolders() {
        return holders;
    }

    /**
     * Sticky, so a subscriber that registers after the event was posted still receives the last
     * value. The Integer is unboxed for indexOfKey, so a null id throws.
     */
    @BusUtils.Bus(tag = "app_download_register_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN,sticky = true)
    public void appDownloadRegisterSticky(Integer taskAppId) {
        if (holders.indexOfKey(taskAppId) >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = holders.get(taskAppId);
            if (holder != null) {
                ViewDataBinding itemDataBinding = holder.getBinding();
                if (itemDataBinding == null) {
                    return;
                }
                if (itemDataBinding.getRoot().getTag() != null && itemDataBinding.getRoot().getTag() instanceof ItemDownloadHelper) {
                    ((ItemDownloadHelper) itemDataBinding.getRoot().getTag()).refreshDownloadRegister();
                }
            }
        }
    }

    /**
     * Not sticky, so only events posted while the item is registered arrive. It calls
     * refreshBusRegister instead of refreshDownloadRegister.
     */
    @BusUtils.Bus(tag = "app_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtractRegister(Integer extractInstallAppId) {
        if (holders.indexOfKey(extractInstallAppId) >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = holders.get(extractInstallAppId);
            if (holder != null) {
                ViewDataBinding itemDataBinding = holder.getBinding();
                if (itemDataBinding == null) {
                    return;
                }
                if (itemDataBinding.getRoot().getTag() != null && itemDataBinding.getRoot().getTag() instanceof ItemDownloadHelper) {
                    ((ItemDownloadHelper) itemDataBinding.getRoot().getTag())
                            .refreshBusRegister();
                }
            }
        }
    }
}
