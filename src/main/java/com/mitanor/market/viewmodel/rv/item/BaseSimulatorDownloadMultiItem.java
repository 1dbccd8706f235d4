/*
 * Adapter item base for simulator rows. It keeps view holders by app id and, on two main-thread
 * bus events, refreshes that row's ItemSimulatorCommonDownloadHelper. Each handler finds the
 * holder for the event's id and reads its binding's root view tag. It calls the helper's refresh
 * method only when the tag has that helper type. A missing holder, a null binding or any other tag
 * ends the handler quietly.
 */
package com.mitanor.market.viewmodel.rv.item;

import androidx.collection.SparseArrayCompat;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemBus;
import com.mitanor.market.download.ItemSimulatorCommonDownloadHelper;

import viewmodel.BaseVM;

public abstract class BaseSimulatorDownloadMultiItem<VM extends BaseVM<?>> extends BaseMultItemBus<VM> {

    /**
     * Keyed by app id. Each holder's binding root is expected to carry an
     * ItemSimulatorCommonDownloadHelper tag.
     */
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> holders = new SparseArrayCompat<>();

    public SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> getHolders() {
        return holders;
    }

    /**
     * Not sticky: it only receives events posted while the item is registered. A null id throws
     * when unboxed for indexOfKey.
     */
    @BusUtils.Bus(tag = "simulator_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void simulatorBusRegister(Integer extractInstallAppId) {
        if (holders.indexOfKey(extractInstallAppId) >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = holders.get(extractInstallAppId);
            if (holder != null) {
                ViewDataBinding itemDataBinding = holder.getBinding();
                if (itemDataBinding == null) {
                    return;
                }
                if (itemDataBinding.getRoot().getTag() != null && itemDataBinding.getRoot().getTag() instanceof ItemSimulatorCommonDownloadHelper) {
                    ((ItemSimulatorCommonDownloadHelper) itemDataBinding.getRoot().getTag())
                            .refreshBusRegister();
                }
            }
        }
    }

    /**
     * Sticky, so the last posted value is delivered even on late registration. Unlike the bus
     * handler, it passes taskAppId on to refreshDownloadRegister.
     */
    @BusUtils.Bus(sticky = true, tag = "simulator_download_register_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void simulatorDownloadRegisterSticky(Integer taskAppId) {
        if (holders.indexOfKey(taskAppId) >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = holders.get(taskAppId);
            if (holder != null) {
                ViewDataBinding itemDataBinding = holder.getBinding();
                if (itemDataBinding == null) {
                    return;
                }
                if (itemDataBinding.getRoot().getTag() != null && itemDataBinding.getRoot().getTag() instanceof ItemSimulatorCommonDownloadHelper) {
                    ((ItemSimulatorCommonDownloadHelper) itemDataBinding.getRoot().getTag())
                            .refreshDownloadRegister(taskAppId);
                }
            }
        }
    }
}
