/*
 * Binds the brand-parameter filter chips and manages one BrandModelFilterPopup that is shared
 * through the fragment's get and set methods. Each chip is drawn in a green highlighted style when
 * its bean has any selected parameter ids, and in a grey style otherwise. Tapping a chip closes
 * the popup if it already shows that parameter, points the open popup at the new chip, or creates
 * and shows a new popup. The popup reports back through a listener that writes into sourceList,
 * which can be a separate list from the one displayed.
 */
package com.mitanor.market.ui.fragment.model;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvBrandModelFilterBinding;
import com.mitanor.market.repository.entry.BrandParamsBean;

import viewmodel.BaseVM;
import app.popup2.BrandModelFilterPopup;

public class BrandParamsFilterAdapter extends BaseRecylerViewBindingAdapter<ItemRvBrandModelFilterBinding, BaseVM<?>, BrandParamsBean> {
    private final BrandWithFilterFragment fragment;
    /**
     * List that receives the popup's results at the tapped chip's position and is later passed
     * whole to the model list fragment.
     */
    private final ObservableList<BrandParamsBean> sourceList;

    public BrandParamsFilterAdapter(BrandWithFilterFragment fragment, int layoutId, ObservableList<BrandParamsBean> paramList, boolean isScroll, ObservableList<BrandParamsBean> source) {
        super(layoutId, paramList, isScroll);
        this.fragment = fragment;
        this.sourceList = source;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onItemBound(BaseBindingViewHolder<ItemRvBrandModelFilterBinding> holder, BrandParamsBean item, int position) {
        super.onItemBound(holder, item, position);
        ItemRvBrandModelFilterBinding binding = holder.getBinding();
        // A non-empty selected-id list is the only thing that decides the highlighted look, so a
        // cleared selection turns the chip grey again on the next bind.
        if (item.getSelectedParamsId().size() > 0) {
            binding.rootLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_bg_brand_params_filter_selected));
            binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.green_31BC63));
            binding.ivType.setImageResource(R.drawable.ic_attention_pop_hit);
        } else {
            binding.rootLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_bg_brand_params_filter));
            binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.black_6));
            binding.ivType.setImageResource(R.drawable.ic_attention_pop_hit_grey);
        }

        // The item, binding and position come from this bind call, so a click acts on the chip as
        // it was when it was last bound.
        ClickUtils.applySingleDebouncing(new View[]{binding.rootLayout}, view -> onParamClicked(item, binding, sourceList, position, view));
    }

    private void onParamClicked(BrandParamsBean item, ItemRvBrandModelFilterBinding binding, ObservableList<BrandParamsBean> source, int position, View view) {
        // The popup already shows this chip's parameter (parameter keys are compared with
        // TextUtils.equals). The tap then works as a toggle: restore the popup's selection, then
        // dismiss it.
        if (fragment.getParamsDialog() != null && fragment.getParamsDialog().isShowing()
                && fragment.getParamsDialog().getBrandParams() != null
                && TextUtils.equals(fragment.getParamsDialog().getBrandParams().getParam(), item.getParam())) {
            fragment.getParamsDialog().restoreSelection();
            fragment.getParamsDialog().dismiss();
        } else {
            // The popup is showing a different parameter, so it is reused: its selection is
            // restored first, then the listener and contents are moved to this chip.
            if (fragment.getParamsDialog() != null && fragment.getParamsDialog().isShowing()) {
                fragment.getParamsDialog().restoreSelection();
                // The listener is rebound so that results go to this chip's position and not to
                // the one the popup was opened for.
                fragment.getParamsDialog().setListener((action, params) -> updateParamSelection(source, position, action, params));
                fragment.getParamsDialog().refresh(item, binding.ivType);
            } else {
                // The height arguments come from the fragment's measured views, so the filter
                // layout must already be laid out; the second value is the name view's height
                // minus 14dp.
                fragment.setParamsDialog(new BrandModelFilterPopup(context, binding.ivType, item,
                        fragment.getFilterBinding().fcvContent.getMeasuredHeight(), fragment.getFilterBinding().tvName.getMeasuredHeight() - SizeUtils.dp2px(14.0F)));
                fragment.getParamsDialog().setListener((action, params) -> updateParamSelection(source, position, action, params));
                fragment.getParamsDialog().show(binding.rootLayout);
            }
        }
    }

    private void updateParamSelection(ObservableList<BrandParamsBean> source, int position, int action, BrandParamsBean params) {
        // Every callback replaces the entry at the chip's position with the bean returned by the
        // popup.
        source.set(position, params);
        // Only action 1 applies the filter; any other action just stores the pending choice.
        if (action == 1) {
            fragment.getModelListFragment().updateBrandFilter(source);
            // Clearing the reference makes the next chip tap build a fresh popup instead of
            // reusing this one.
            fragment.setParamsDialog(null);
        }
    }
}
