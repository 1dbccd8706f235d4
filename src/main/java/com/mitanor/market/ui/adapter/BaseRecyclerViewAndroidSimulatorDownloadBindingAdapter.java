/*
 * Adds download-button binding for two item kinds, plain apps and simulator apps, on top of the
 * shared binding adapter. Each bind method creates a helper, binds it to the progress button and
 * the item, stores it as the root view's tag, and records the holder under the item id in the
 * caller's sparse array. When a view is recycled, both unbind methods run. Each one unbinds the
 * tag only if it is its own helper type, so whichever helper the cell carries is released.
 */
package com.mitanor.market.ui.adapter;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.download.ItemSimulatorCommonDownloadHelper;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonSimulator;

import annotation.NotNull;
import viewmodel.BaseVM;

public class BaseRecyclerViewAndroidSimulatorDownloadBindingAdapter<B extends ViewDataBinding, VM extends BaseVM<?>, T> extends BaseRecylerViewBindingAdapter<B, VM, T> {

    public BaseRecyclerViewAndroidSimulatorDownloadBindingAdapter(int iMenuId, ObservableList<T> recyclerDatas, boolean isSetAnim) {
        super(iMenuId, recyclerDatas, isSetAnim);
    }

    public void unBindDownloadHelper(@NotNull BaseBindingViewHolder<B> holder) {
        B binding = holder.getBinding();
        if (binding != null) {
            // A null binding, or a tag of any other type, is left alone; the instanceof check
            // alone already rejects a null tag.
            if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemDownloadHelper) {
                ((ItemDownloadHelper) binding.getRoot().getTag()).unBind();
            }
        }
    }

    public void unBindSimulatorHelper(@NotNull BaseBindingViewHolder<B> holder) {
        B binding = holder.getBinding();
        if (binding != null) {
            if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemSimulatorCommonDownloadHelper) {
                ((ItemSimulatorCommonDownloadHelper) binding.getRoot().getTag()).unBind();
            }
        }
    }

    public void bindDownloadHelper(SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> sparseArray,
                                   BaseBindingViewHolder<? extends ViewDataBinding> holder,
                                   DownloadProgressButton downloadProgressButton, AppJson appJson) {
        // Each call makes a new helper and overwrites the previous tag; that earlier helper is not
        // unbound here, so release happens only through the unbind methods on recycle.
        ItemDownloadHelper helper = new ItemDownloadHelper();
        helper.bind(downloadProgressButton, appJson);
        holder.getBinding().getRoot().setTag(helper);
        // The latest holder registered for an id is kept. For example, if id 42 is bound to holder
        // A and then holder B, the map points to B; B's entry for any earlier id is removed.
        BaseBindingViewHolder.putLatest(sparseArray, appJson.getId(), holder);
    }

    public void bindSimulatorDownloadHelper(SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> sparseArray,
                                            BaseBindingViewHolder<? extends ViewDataBinding> holder,
                                            DownloadProgressButton downloadProgressButton, AppJsonSimulator appJsonSimulator) {
        ItemSimulatorCommonDownloadHelper helper = new ItemSimulatorCommonDownloadHelper();
        helper.bind(downloadProgressButton, appJsonSimulator);
        holder.getBinding().getRoot().setTag(helper);
        // Same id rule as bindDownloadHelper, keyed by the simulator item's id.
        BaseBindingViewHolder.putLatest(sparseArray, appJsonSimulator.getId(), holder);
    }

    @Override
    public void onViewRecycled(@NonNull BaseBindingViewHolder<B> holder) {
        super.onViewRecycled(holder);
        // Running both is harmless, since the single tag can match at most one of the two types.
        // The superclass handling runs first.
        unBindDownloadHelper(holder);
        unBindSimulatorHelper(holder);
    }
}
