/*
 * Inflates or attaches the item_rv_popup_brand_model_filter layout and exposes its single
 * CheckedTextView, tvName, along with two bindable inputs: a BrandBean item and an Integer
 * position. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with that layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, so a concrete subclass decides
 * which inputs mark the view for a rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.BrandBean;

public abstract class ItemRvPopupBrandModelFilterBinding extends ViewDataBinding {
    @NonNull
    public final CheckedTextView tvName;
    @Bindable
    public BrandBean mItemData;
    @Bindable
    public Integer mItemPosition;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sizes its observed-field tracking;
     * tvName must be the CheckedTextView that was found in the inflated layout.
     */
    public ItemRvPopupBrandModelFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              CheckedTextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    /**
     * Abstract; the implementation decides whether storing the position also schedules a rebind.
     */
    public abstract void setItemPosition(@Nullable Integer itemPosition);

    public abstract void setItemData(@Nullable BrandBean itemData);

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    @Nullable
    public BrandBean getItemData() {
        return mItemData;
    }

    @NonNull
    public static ItemRvPopupBrandModelFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvPopupBrandModelFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root view is detached until a caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvPopupBrandModelFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvPopupBrandModelFilterBinding>inflateInternal(inflater, R.layout.item_rv_popup_brand_model_filter, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemRvPopupBrandModelFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        return ViewDataBinding.<ItemRvPopupBrandModelFilterBinding>inflateInternal(inflater, R.layout.item_rv_popup_brand_model_filter, null, false, component);
    }

    public static ItemRvPopupBrandModelFilterBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, rather than inflating a new one, using the
        // default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvPopupBrandModelFilterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvPopupBrandModelFilterBinding) bind(component, view, R.layout.item_rv_popup_brand_model_filter);
    }
}
