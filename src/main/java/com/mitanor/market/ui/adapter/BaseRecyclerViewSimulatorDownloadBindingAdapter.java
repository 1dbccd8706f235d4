/*
 * Binds a download helper for simulator app items and releases it on recycle.
 * bindSimulatorDownloadHelper stores the bound helper as the root view's tag and registers the
 * holder by the simulator item's id. onViewRecycled reads that tag back through unBindHelper, so
 * the tag is the only link between binding and release.
 */
package com.mitanor.market.ui.adapter;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.download.ItemSimulatorCommonDownloadHelper;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJsonSimulator;

import annotation.NotNull;
import viewmodel.BaseVM;

public class BaseRecyclerViewSimulatorDownloadBindingAdapter<B extends ViewDataBinding, VM extends BaseVM<?>, T> extends BaseRecylerViewBindingAdapter<B, VM, T> {

    public BaseRecyclerViewSimulatorDownloadBindingAdapter(int iMenuId, ObservableList<T> recyclerDatas, boolean isSetAnim) {
        super(iMenuId, recyclerDatas, isSetAnim);
    }

    public void bindSimulatorDownloadHelper(SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> sparseArray,
                                            BaseBindingViewHolder<? extends ViewDataBinding> holder,
                                            DownloadProgressButton downloadProgressButton, AppJsonSimulator appJsonSimulator) {
        ItemSimulatorCommonDownloadHelper helper = new ItemSimulatorCommonDownloadHelper();
        // A new helper is made on every bind and replaces any earlier tag; that earlier helper is
        // not unbound here.
        helper.bind(downloadProgressButton, appJsonSimulator);
        holder.getBinding().getRoot().setTag(helper);
        // The latest holder registered for an id is kept, and a rebound holder's previous entry
        // is removed.
        BaseBindingViewHolder.putLatest(sparseArray, appJsonSimulator.getId(), holder);
    }

    @Override
    public void onViewRecycled(@NonNull BaseBindingViewHolder<B> holder) {
        super.onViewRecycled(holder);
        // Releases the helper after the superclass recycle handling.
        unBindHelper(holder);
    }

    public void unBindHelper(@NotNull BaseBindingViewHolder<B> holder) {
        B binding = holder.getBinding();
        if (binding != null) {
            // Unbinds only when the tag is an ItemSimulatorCommonDownloadHelper. Null bindings and
            // tags of other types are skipped.
            if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemSimulatorCommonDownloadHelper) {
                ((ItemSimulatorCommonDownloadHelper) binding.getRoot().getTag()).unBind();
            }
        }
    }
}
