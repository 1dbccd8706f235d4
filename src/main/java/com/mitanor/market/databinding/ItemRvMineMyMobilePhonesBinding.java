/*
 * Exposes the fifteen views of the item_rv_mine_my_mobile_phones layout, which include text
 * labels, spacers, divider lines, a nested RecyclerView and two ConstraintLayouts. It declares no
 * bindable variables. The static inflate overloads create that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * The shorter forms of each only fill in DataBindingUtil's default component. Callers fill the
 * views, such as the RecyclerView's adapter or the text labels, through these fields directly,
 * since there is no data-driven binding pass for this layout.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

/**
 * Holds references only; no state is shared between instances.
 */
public abstract class ItemRvMineMyMobilePhonesBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout spaceTopLayout;
    /**
     * The nested list; its adapter and layout manager are the caller's job, since nothing in this
     * binding sets them.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The four Space fields and the two line views are layout helpers that are exposed like the
     * other views.
     */
    @NonNull
    public final Space endSpace;
    @NonNull
    public final Space endDescSpace;
    @NonNull
    public final Space startSpace;
    @NonNull
    public final Space startDescSpace;
    @NonNull
    public final TextView addDescView;
    @NonNull
    public final TextView addMobileView;
    @NonNull
    public final TextView followTopicView;
    @NonNull
    public final TextView mobileDescView;
    @NonNull
    public final TextView mobileSettingView;
    @NonNull
    public final TextView mobileNameView;
    @NonNull
    public final View lineEndView;
    @NonNull
    public final View lineStartView;

    /**
     * The subclass passes the fifteen views cast from its mapped array in exactly this order; a
     * reordering would swap views of the same type without any cast error, for example two Space
     * or TextView fields.
     */
    public ItemRvMineMyMobilePhonesBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout spaceTopLayout, RecyclerView recyclerView, Space endSpace, Space endDescSpace, Space startSpace, Space startDescSpace, TextView addDescView, TextView addMobileView, TextView followTopicView, TextView mobileDescView, TextView mobileSettingView, TextView mobileNameView, View lineEndView, View lineStartView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.spaceTopLayout = spaceTopLayout;
        this.recyclerView = recyclerView;
        this.endSpace = endSpace;
        this.endDescSpace = endDescSpace;
        this.startSpace = startSpace;
        this.startDescSpace = startDescSpace;
        this.addDescView = addDescView;
        this.addMobileView = addMobileView;
        this.followTopicView = followTopicView;
        this.mobileDescView = mobileDescView;
        this.mobileSettingView = mobileSettingView;
        this.mobileNameView = mobileNameView;
        this.lineEndView = lineEndView;
        this.lineStartView = lineStartView;
    }

    /**
     * attachToRoot follows LayoutInflater rules: a parent with false supplies layout params
     * without adding the view.
     */
    @NonNull
    public static ItemRvMineMyMobilePhonesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root view gets no parent layout params until it is added
     * somewhere.
     */
    @NonNull
    public static ItemRvMineMyMobilePhonesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All inflate paths end here or in the next overload, so the layout id is given only in these
     * two calls.
     */
    @Deprecated
    @NonNull
    public static ItemRvMineMyMobilePhonesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvMineMyMobilePhonesBinding>inflateInternal(inflater, R.layout.item_rv_mine_my_mobile_phones, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvMineMyMobilePhonesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRvMineMyMobilePhonesBinding>inflateInternal(inflater, R.layout.item_rv_mine_my_mobile_phones, null, false, component);
    }

    /**
     * The view must already have been inflated from item_rv_mine_my_mobile_phones; the binding
     * found for it is cast to this type.
     */
    public static ItemRvMineMyMobilePhonesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvMineMyMobilePhonesBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvMineMyMobilePhonesBinding) bind(component, view, R.layout.item_rv_mine_my_mobile_phones);
    }
}
