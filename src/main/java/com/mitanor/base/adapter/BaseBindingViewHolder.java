package com.mitanor.base.adapter;

import androidx.collection.SparseArrayCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>描述：B为ViewDataBinding泛型</p>
 */
public class BaseBindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final B binding;

    /**
     * The binding's root view becomes this holder's item view, so each holder wraps exactly one
     * inflated layout.
     */
    public BaseBindingViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }

    /**
     * Maps holder under key in a map of bound rows, first removing the entry it had for the row it
     * showed before, so a recycled holder is reached only under the item it now shows.
     */
    public static <H> void putLatest(SparseArrayCompat<H> holders, int key, H holder) {
        int staleIndex = holders.indexOfValue(holder);
        if (staleIndex >= 0)
            holders.removeAt(staleIndex);
        holders.put(key, holder);
    }
}
