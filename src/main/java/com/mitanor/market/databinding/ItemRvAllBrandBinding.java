/*
 * Holds the CheckedTextView and two bound values, a BrandBean and an Integer position, for a row
 * built from item_rv_all_brand, plus static ways to obtain it by inflating that layout or by
 * binding an existing view. Both setters are abstract, so a subclass decides whether and how each
 * value reaches the view; the getters only return the stored fields. Paths without an explicit
 * component fall back to DataBindingUtil's default component.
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

public abstract class ItemRvAllBrandBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the view the subclass passes in.
     */
    @NonNull
    public final CheckedTextView ctvBrandName;

    @Bindable
    public BrandBean mItemData;
    /**
     * Boxed, so it may be null; nothing in this class unboxes it.
     */
    @Bindable
    public Integer mPosition;

    public ItemRvAllBrandBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckedTextView ctvBrandName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvBrandName = ctvBrandName;
    }

    public abstract void setPosition(@Nullable Integer Position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setItemData(@Nullable BrandBean ItemData);

    @Nullable
    public BrandBean getItemData() {
        return mItemData;
    }

    @NonNull
    public static ItemRvAllBrandBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvAllBrandBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the root's layout parameters wait until the caller adds
        // the view somewhere.
        return (ItemRvAllBrandBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_all_brand, null, false, component);
    }

    @NonNull
    public static ItemRvAllBrandBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ItemRvAllBrandBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvAllBrandBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_all_brand, root, attachToRoot, component);
    }
    
    /**
     * Only binds a view already inflated from item_rv_all_brand; it inflates nothing.
     */
    public static ItemRvAllBrandBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ItemRvAllBrandBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (ItemRvAllBrandBinding)bind(component, view, R.layout.item_rv_all_brand);
    }
}
