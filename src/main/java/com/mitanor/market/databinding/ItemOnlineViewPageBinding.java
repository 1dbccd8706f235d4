package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

/**
 * DataBinding Base Class
 */
public abstract class ItemOnlineViewPageBinding extends ViewDataBinding {

    /**
     * Root of item_online_view_page and the only view this binding exposes; never null.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount sizes the table of observed fields. The implementation passes 0 because
     * this layout observes nothing.
     */
    public ItemOnlineViewPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * @param view The root View of the inflated layout.
     * @param bindingComponent The plugin component holding static bindable content (like adapters).
     * @return The binding for the view.
     * @deprecated <p>Use {@link #bindWithDefault(View)} instead.
     */
    @Deprecated
    public static ItemOnlineViewPageBinding bind(
        @NonNull View view, @Nullable Object bindingComponent) {
        // Binds only a view inflated from item_online_view_page, because the layout id selects
        // which binding class is built.
        return (ItemOnlineViewPageBinding)bind(bindingComponent, view, R.layout.item_online_view_page);
    }

    /**
     * @return The binding for the view.
     */
    public static ItemOnlineViewPageBinding bindWithDefault(@NonNull View view) {
        // Uses the default component set through DataBindingUtil, which is null if none was ever
        // set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater The LayoutInflater used to inflate the View.
     * @param root The parent View of the inflated View. Data Binding will get it's
     *             LayoutParams from root.
     * @return New DataBinding instance initialized with View inflated with the provided
     *         inflater, using the provided root to generate it's LayoutParams.
     *
     */
    @NonNull
    public static ItemOnlineViewPageBinding inflateWithRoot(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root still supplies LayoutParams but the view is not added to
        // it.
        return inflateWithRootAndComponent(inflater, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater The LayoutInflater used to inflate the View.
     * @return New DataBinding instance initialized with View inflated with the provided
     *         inflater.
     *
     */
    @NonNull
    public static ItemOnlineViewPageBinding inflateDefault(
        @NonNull LayoutInflater inflater) {
        // There is no parent, so the inflated view gets no LayoutParams from one.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater The LayoutInflater used to inflate the View.
     * @param root The parent View of the inflated View. Data Binding will get it's
     *             LayoutParams from root.
     * @param bindingComponent The plugin component holding static bindable content (like adapters).
     * @return New DataBinding instance initialized with View inflated with the provided
     *         inflater, using the provided root to generate it's LayoutParams.
     * @deprecated <p>Use {@link #inflateWithRoot(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static ItemOnlineViewPageBinding inflateWithRootAndComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Both root-taking helpers end here; this is their single inflation point.
        return (ItemOnlineViewPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_online_view_page, root, attachToRoot, bindingComponent);
    }

    /**
     * @param inflater The LayoutInflater used to inflate the View.
     * @param bindingComponent The plugin component holding static bindable content (like adapters).
     * @return New DataBinding instance initialized with View inflated with the provided
     *         inflater.
     * @deprecated <p>Use {@link #inflateDefault(LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static ItemOnlineViewPageBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null root and false, so the result is always detached.
        return (ItemOnlineViewPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_online_view_page, null, false, bindingComponent);
    }
}
