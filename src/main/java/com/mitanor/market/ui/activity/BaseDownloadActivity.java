/*
 * Lets download-capable screens refresh list rows when download or extract registration changes.
 * Row holders are stored by integer id in downloadHolders. Each bus event carries an id, looks up
 * that holder, and calls the ItemDownloadHelper kept in the tag of the row's root view. Rows
 * without a holder, binding or helper tag are skipped.
 */
package com.mitanor.market.ui.activity;

import androidx.collection.SparseArrayCompat;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.download.ItemDownloadHelper;

import viewmodel.BaseVM;

public abstract class BaseDownloadActivity<B extends ViewDataBinding, VM extends BaseVM>
        extends BaseActivity<B, VM> {
    /**
     * Keyed by id; the bus handlers only reach holders that were put here, and this class never
     * removes entries.
     */
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> downloadHolders = new SparseArrayCompat<>();

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    public SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> getDownloadHolders() {
        return downloadHolders;
    }

    /**
     * Sticky, so an id posted before this activity registered is still delivered once it does.
     */
    @BusUtils.Bus(sticky = true, tag = "app_download_register_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appDownloadRegisterSticky(final Integer id) {
        if (downloadHolders.indexOfKey(id) >= 0) {
            final BaseBindingViewHolder holder = downloadHolders.get(id);
            if (null == holder) return;
            final ViewDataBinding binding = holder.getBinding();
            if (null == binding) return;
            // Only a tag that is an ItemDownloadHelper is refreshed; any other or null tag is
            // ignored.
            if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemDownloadHelper) {
                ((ItemDownloadHelper) binding.getRoot().getTag()).refreshDownloadRegister();
            }
        }
    }

    @BusUtils.Bus(tag = "app_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtractRegister(final Integer id) {
        if (downloadHolders.indexOfKey(id) >= 0) {
            final BaseBindingViewHolder holder = downloadHolders.get(id);
            if (null == holder) return;
            final ViewDataBinding binding = holder.getBinding();
            if (null == binding) return;
            if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemDownloadHelper) {
                ((ItemDownloadHelper) binding.getRoot().getTag()).refreshBusRegister();
            }
        }
    }
}
