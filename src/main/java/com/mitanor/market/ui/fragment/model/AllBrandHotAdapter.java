/*
 * Binds the hot-brand cards. A debounced tap on a card's root view opens ModelListActivity through
 * LinkRouter, passing the brand's id under "brand_id" and its title under "brand_name" in a
 * Bundle. Unlike the all-brands adapter, this adapter tracks no selection and changes no list data
 * on a tap.
 */
package com.mitanor.market.ui.fragment.model;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.databinding.ItemRvHotBrandBinding;
import com.mitanor.market.repository.entry.BrandBean;
import com.mitanor.market.ui.activity.model.ModelListActivity;
import com.mitanor.market.utils.LinkRouter;

import viewmodel.BaseVM;
public class AllBrandHotAdapter extends BaseRecylerViewBindingAdapter<ItemRvHotBrandBinding, BaseVM<?>, BrandBean> {
    private final AllBrandFragment fragment;

    public AllBrandHotAdapter(AllBrandFragment fragment, int layoutId, ObservableList<BrandBean> items, boolean isScroll) {
        super(layoutId, items, isScroll);
        this.fragment = fragment;
    }

    /**
     * Builds the extras only from the tapped bean, so the activity receives the id and title
     * captured when the card was bound.
     */
    private static void openBrandModels(BrandBean brandBean, View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("brand_id", brandBean.getId());
        bundle.putString("brand_name", brandBean.getTitle());
        LinkRouter.startActivity(bundle, ModelListActivity.class);
    }

    @Override
    public void onBindItemView(BaseBindingViewHolder<ItemRvHotBrandBinding> holder, BrandBean item, int position) {
        super.onBindItemView(holder, item, position);
        // The whole card root is the tap target, and debouncing keeps a quick double tap from
        // opening the activity twice.
        ClickUtils.applySingleDebouncing(new View[]{holder.getBinding().clRoot}, view -> openBrandModels(item, view));
    }
}
