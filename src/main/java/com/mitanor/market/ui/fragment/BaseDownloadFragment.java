/*
 * Refreshes an Android app list row when BusUtils delivers a download-register event for its id.
 * The id is looked up in retroViewData, and if the holder's root view is tagged with an
 * ItemDownloadHelper, that helper is told to refresh. The sticky tag refreshes the download
 * register and the plain tag the bus register.
 */
package com.mitanor.market.ui.fragment;

import androidx.collection.SparseArrayCompat;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.download.ItemDownloadHelper;

import viewmodel.BaseVM;

/**
 * 收到安卓应用的下载注册事件后 在主线程刷新对应列表项
 */
public abstract class BaseDownloadFragment<B extends ViewDataBinding, VM extends BaseVM> extends BaseFragment<B, VM> {
    /**
     * Row holders keyed by app id, read by both handlers. The getter hands out this same map, and
     * nothing in this class fills it.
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
     * 安卓app刷新，注册界面展示
     */
    @BusUtils.Bus(tag = "app_download_register_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN, sticky = true)
    public void appDownloadRegisterSticky(Integer appId) {
        // Sticky, so an id posted before registration still arrives once the fragment registers.
        // The call ends with no effect on a missing key, a null holder, a null binding or a tag of
        // another type.
        if (retroViewData.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder holder = retroViewData.get(appId);
            if (holder != null) {
                ViewDataBinding bindingTmp = holder.getBinding();
                if (bindingTmp != null) {
                    if (bindingTmp.getRoot().getTag() != null) {
                        if (bindingTmp.getRoot().getTag() instanceof ItemDownloadHelper) {
                            ItemDownloadHelper helper = (ItemDownloadHelper) bindingTmp.getRoot().getTag();
                            helper.refreshDownloadRegister();
                        }
                    }
                }
            }
        }
    }


    /**
     * 安卓应用刷新，注册界面展示
     */
    @BusUtils.Bus(tag = "app_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtractRegister(Integer appId) {
        // Non-sticky, so only posts made while registered reach this. The lookup matches the
        // sticky handler, but this one calls refreshBusRegister.
        if (retroViewData.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder holder = retroViewData.get(appId);
            if (holder != null) {
                ViewDataBinding bindingTmp = holder.getBinding();
                if (bindingTmp != null) {
                    if (bindingTmp.getRoot().getTag() != null) {
                        if (bindingTmp.getRoot().getTag() instanceof ItemDownloadHelper) {
                            ItemDownloadHelper helper = (ItemDownloadHelper) bindingTmp.getRoot().getTag();
                            helper.refreshBusRegister();
                        }
                    }
                }
            }
        }
    }

}
