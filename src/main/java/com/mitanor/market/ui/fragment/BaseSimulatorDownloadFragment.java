/*
 * Refreshes a simulator software or game row when BusUtils delivers a download-register event for
 * its id. The id is looked up in retroViewData, and if the holder's root view is tagged with an
 * ItemSimulatorCommonDownloadHelper, that helper refreshes. The sticky tag refreshes the download
 * register and passes the id along, while the plain tag refreshes the bus register.
 */
package com.mitanor.market.ui.fragment;

import androidx.collection.SparseArrayCompat;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.download.ItemSimulatorCommonDownloadHelper;

import viewmodel.BaseVM;

/**
 * 收到模拟器的下载注册事件后 刷新对应列表项
 */
public abstract class BaseSimulatorDownloadFragment<B extends ViewDataBinding, VM extends BaseVM<?>> extends BaseFragment<B, VM> {
    /**
     * Row holders keyed by app id, shared by both handlers. The getter returns this same map, and
     * nothing in this class adds entries.
     */
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> retroViewData = new SparseArrayCompat<>();

    public SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> getRetroViewData() {
        return retroViewData;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 模拟器 软件/游戏
     */
    @BusUtils.Bus(tag = "simulator_download_register_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN, sticky = true)
    public void simulatorDownloadRegisterSticky(Integer appId) {
        // Sticky, so an id posted before the fragment registered is delivered when it does. For id
        // 7 with no key here, nothing happens. A null id fails when it is unboxed.
        if (retroViewData.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder holder = retroViewData.get(appId);
            if (holder != null) {
                ViewDataBinding bindingTmp = holder.getBinding();
                if (bindingTmp != null) {
                    if(bindingTmp.getRoot().getTag() != null) {
                        // Any tag that is not the simulator helper is ignored, so rows tagged with
                        // another helper type are skipped.
                        if (bindingTmp.getRoot().getTag() instanceof ItemSimulatorCommonDownloadHelper) {
                            ItemSimulatorCommonDownloadHelper helper = (ItemSimulatorCommonDownloadHelper) bindingTmp.getRoot().getTag();
                            helper.refreshDownloadRegister(appId);
                        }
                    }
                }
            }
        }
    }

    /**
     * 模拟器 软件/游戏
     */
    @BusUtils.Bus(tag = "simulator_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void simulatorExtractRegister(Integer appId) {
        // Non-sticky, so only posts made while registered arrive. Same lookup as above, but
        // refreshBusRegister takes no id.
        if (retroViewData.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder holder = retroViewData.get(appId);
            if (holder != null) {
                ViewDataBinding bindingTmp = holder.getBinding();
                if (bindingTmp != null) {
                    if(bindingTmp.getRoot().getTag() != null) {
                        if (bindingTmp.getRoot().getTag() instanceof ItemSimulatorCommonDownloadHelper) {
                            ItemSimulatorCommonDownloadHelper helper = (ItemSimulatorCommonDownloadHelper) bindingTmp.getRoot().getTag();
                            helper.refreshBusRegister();
                        }
                    }
                }
            }
        }
    }

}
