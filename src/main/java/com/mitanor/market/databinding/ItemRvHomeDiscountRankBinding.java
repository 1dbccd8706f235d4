/*
 * Declares the binding for a row that holds one RecyclerView and one bindable Integer type, which
 * the subclass uses to decide whether a spacer is visible. The static bind and inflate helpers
 * cast the result for the item_rv_home_discount_rank layout, using the default binding component
 * unless one is passed.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class ItemRvHomeDiscountRankBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Write it through setType; the subclass turns a null value into 0 before comparing.
     */
    @Bindable
    public Integer type;

    public ItemRvHomeDiscountRankBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView idRv) {
        super(_bindingComponent, _root, _localFieldCount);
        // The RecyclerView is located by its id, not by a binding tag.
        this.recyclerView = idRv;
    }

    public static ItemRvHomeDiscountRankBinding bind(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvHomeDiscountRankBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view belongs to the item_rv_home_discount_rank layout.
        return (ItemRvHomeDiscountRankBinding) bind(component, view, R.layout.item_rv_home_discount_rank);
    }

    @NonNull
    public static ItemRvHomeDiscountRankBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row is returned detached.
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvHomeDiscountRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeDiscountRankBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvHomeDiscountRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_home_discount_rank, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeDiscountRankBinding inflateComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRvHomeDiscountRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_home_discount_rank, null, false, component);
    }

    public abstract void setType(@Nullable Integer num);

    @Nullable
    public Integer getType() {
        return this.type;
    }
}
