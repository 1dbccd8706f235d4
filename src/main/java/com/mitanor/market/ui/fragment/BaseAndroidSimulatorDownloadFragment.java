/*
 * Routes download-register events from BusUtils to the matching list row. Each handler looks its
 * app id up in one of two id-keyed holder maps, and if that holder's bound root view is tagged
 * with the right helper, asks the helper to refresh. Android app events read retroView and
 * simulator events read retroViewData. Sticky tags refresh the download register and plain tags
 * the bus register. Nothing in this class fills the maps; it only reads them.
 */
package com.mitanor.market.ui.fragment;

import androidx.collection.SparseArrayCompat;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.download.ItemSimulatorCommonDownloadHelper;

import viewmodel.BaseVM;

/**
 * 收到安卓应用和模拟器的下载注册事件后 刷新对应列表项
 */
public abstract class BaseAndroidSimulatorDownloadFragment<B extends ViewDataBinding, VM extends BaseVM<?>> extends BaseFragment<B, VM> {
    /**
     * Simulator row holders keyed by app id; only the two simulator handlers read this map.
     */
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> retroViewData = new SparseArrayCompat<>();
    /**
     * Android app row holders keyed by app id; only the two app handlers read this map.
     */
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> retroView = new SparseArrayCompat<>();

    /**
     * The getters return the live field, so entries put in through them are exactly what the
     * handlers later find.
     */
    public SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> getRetroViewData() {
        return retroViewData;
    }

    public SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> getRetroView() {
        return retroView;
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
        // Sticky, so an id posted before this fragment registered is still delivered once it does.
        // If id 42 has no key in retroView, nothing happens. A null id fails when it is unboxed
        // for the lookup.
        if (retroView.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder holder = retroView.get(appId);
            // A key can still map to a null holder, so the result of get is checked as well.
            if (holder != null) {
                ViewDataBinding bindingTmp = holder.getBinding();
                if (bindingTmp != null) {
                    if (bindingTmp.getRoot().getTag() != null) {
                        // Only a root tag that is an ItemDownloadHelper is acted on; any other tag
                        // object is left alone.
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
        // Non-sticky, so only posts made while the fragment is registered arrive. The retroView
        // lookup matches the handler above, but this one refreshes the bus register.
        if (retroView.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder holder = retroView.get(appId);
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

    /**
     * 模拟器 软件/游戏
     */
    @BusUtils.Bus(tag = "simulator_download_register_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN, sticky = true)
    public void simulatorDownloadRegisterSticky(Integer appId) {
        // Simulator rows are looked up in retroViewData and must carry an
        // ItemSimulatorCommonDownloadHelper tag.
        if (retroViewData.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder holder = retroViewData.get(appId);
            if (holder != null) {
                ViewDataBinding bindingTmp = holder.getBinding();
                if (bindingTmp != null) {
                    if (bindingTmp.getRoot().getTag() != null) {
                        if (bindingTmp.getRoot().getTag() instanceof ItemSimulatorCommonDownloadHelper) {
                            ItemSimulatorCommonDownloadHelper helper = (ItemSimulatorCommonDownloadHelper) bindingTmp.getRoot().getTag();
                            // Unlike the Android helper, the simulator helper is handed the id
                            // itself.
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
        // Non-sticky twin of the handler above; refreshBusRegister takes no id.
        if (retroViewData.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder holder = retroViewData.get(appId);
            if (holder != null) {
                ViewDataBinding bindingTmp = holder.getBinding();
                if (bindingTmp != null) {
                    if (bindingTmp.getRoot().getTag() != null) {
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
