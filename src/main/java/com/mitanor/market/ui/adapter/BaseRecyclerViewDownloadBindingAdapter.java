/*
 * Binds a download helper for plain app items and releases it on recycle. bindDownloadHelper
 * stores the bound helper as the root view's tag and registers the holder by app id.
 * onViewRecycled reads that tag back through unBindHelper, so the tag is the only link between the
 * two steps.
 */
package com.mitanor.market.ui.adapter;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;

import annotation.NotNull;
import viewmodel.BaseVM;

public class BaseRecyclerViewDownloadBindingAdapter<B extends ViewDataBinding, VM extends BaseVM, T> extends BaseRecylerViewBindingAdapter<B, VM, T> {

    public BaseRecyclerViewDownloadBindingAdapter(int iMenuId, ObservableList<T> recyclerDatas, boolean isSetAnim) {
        super(iMenuId, recyclerDatas, isSetAnim);
    }

    public void bindDownloadHelper(SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> sparseArray,
                                   BaseBindingViewHolder<? extends ViewDataBinding> holder,
                                   DownloadProgressButton downloadProgressButton, AppJson appJson) {
        ItemDownloadHelper helper = new ItemDownloadHelper();
        // A new helper is made on every bind and replaces any earlier tag; that earlier helper is
        // not unbound here.
        helper.bind(downloadProgressButton, appJson);
        holder.getBinding().getRoot().setTag(helper);
        // The latest holder registered for an id is kept, and a rebound holder's previous entry
        // is removed.
        BaseBindingViewHolder.putLatest(sparseArray, appJson.getId(), holder);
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
            // Unbinds only when the tag is an ItemDownloadHelper. Null bindings and tags of other
            // types are skipped.
            if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemDownloadHelper) {
                ((ItemDownloadHelper) binding.getRoot().getTag()).unBind();
            }
        }
    }
}
