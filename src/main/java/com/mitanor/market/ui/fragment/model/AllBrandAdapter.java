/*
 * Binds the all-brands list and keeps at most one brand marked as selected, with its index stored
 * in the fragment's selectedIndex. A debounced tap on a row's name that is not already selected
 * unmarks the row at selectedIndex, marks the tapped row, and writes both rows back into the view
 * model's brand list. It then redraws both rows, asks the fragment to load data for the new brand
 * id, and records the new index. Tapping the row that is already selected does nothing.
 */
package com.mitanor.market.ui.fragment.model;

import android.view.View;

import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.databinding.ItemRvAllBrandBinding;
import com.mitanor.market.repository.entry.BrandBean;

import viewmodel.BaseVM;
public class AllBrandAdapter extends BaseRecylerViewBindingAdapter<ItemRvAllBrandBinding, BaseVM<?>, BrandBean> {
    private final AllBrandFragment fragment;

    public AllBrandAdapter(AllBrandFragment fragment, int layoutId, ObservableList<BrandBean> items, boolean isScroll) {
        super(layoutId, items, isScroll);
        this.fragment = fragment;
    }

    /**
     * Only acts on an unselected brand, so repeated taps on the current choice neither reload data
     * nor trigger redraws.
     */
    private void onBrandSelected(BrandBean brandBean, int position, View view) {
        if (!brandBean.isSelected()) {
            // Reads the previous choice from this adapter's items at the fragment's stored index,
            // so selectedIndex must be a valid position in items whenever a row is tapped.
            BrandBean old = items.get(fragment.selectedIndex);
            if (old != null && old.isSelected()) {
                old.setSelected(false);
                fragment.viewModel.getBrands().set(fragment.selectedIndex, old);
                notifyItemChanged(fragment.selectedIndex);
            }
            brandBean.setSelected(true);
            fragment.viewModel.getBrands().set(position, brandBean);
            notifyItemChanged(position);
            fragment.loadBrandData(brandBean.getId());
            // The index is updated last, so the next tap clears this row rather than the one
            // before it.
            fragment.selectedIndex = position;
        }
    }

    @Override
    public void onBindItemView(BaseBindingViewHolder<ItemRvAllBrandBinding> holder, BrandBean item, int position) {
        super.onBindItemView(holder, item, position);
        // The lambda captures the item and position from this bind call.
        ClickUtils.applySingleDebouncing(new View[]{holder.getBinding().ctvBrandName}, view -> onBrandSelected(item, position, view));
    }
}
