/*
 * Uses the same id-keyed refresh scheme as the plain download base, but for simulator rows.
 * holders maps an id to a row holder, and the two bus handlers refresh the
 * ItemSimulatorCommonDownloadHelper stored in the row root's tag. The sticky download handler
 * passes the id on to the helper, while the extract handler does not.
 */
package com.mitanor.market.ui.activity;

import androidx.collection.SparseArrayCompat;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.download.ItemSimulatorCommonDownloadHelper;

import viewmodel.BaseVM;

public abstract class BaseSimulatorDownloadActivity<B extends ViewDataBinding, VM extends BaseVM<?>>
        extends BaseActivity<B, VM> {
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> holders = new SparseArrayCompat<>();

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    public SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> getHolders() {
        return holders;
    }

    /**
     * Sticky: the last posted id reaches this activity even if it was posted before registration.
     */
    @BusUtils.Bus(sticky = true, tag = "simulator_download_register_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void simulatorDownloadRegisterSticky(final Integer id) {
        // A negative indexOfKey means no holder was stored for this id, so the event is dropped; a
        // stored null value is also skipped.
        if (holders.indexOfKey(id) >= 0) {
            final BaseBindingViewHolder holder = holders.get(id);
            if (null == holder) return;
            final ViewDataBinding binding = holder.getBinding();
            if (null == binding) return;
            // The event's id is forwarded so the helper refreshes for that id.
            if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemSimulatorCommonDownloadHelper) {
                ((ItemSimulatorCommonDownloadHelper) binding.getRoot().getTag()).refreshDownloadRegister(id);
            }
        }
    }

    @BusUtils.Bus(tag = "simulator_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void simulatorExtractRegister(final Integer id) {
        if (holders.indexOfKey(id) >= 0) {
            final BaseBindingViewHolder holder = holders.get(id);
            if (null == holder) return;
            final ViewDataBinding binding = holder.getBinding();
            if (null == binding) return;
            if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemSimulatorCommonDownloadHelper) {
                ((ItemSimulatorCommonDownloadHelper) binding.getRoot().getTag()).refreshBusRegister();
            }
        }
    }
}
