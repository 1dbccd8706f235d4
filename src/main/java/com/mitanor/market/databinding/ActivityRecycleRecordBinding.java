/*
 * Declares the binding for activity_recycle_record: it holds the app bar, collapsing toolbar, tab
 * container and two included-layout bindings, plus a bindable RecycleRecordVM. Assigning the view
 * model is left to the subclass through the abstract setViewModel. Each non-deprecated inflate or
 * bind helper passes DataBindingUtil's default component to a deprecated overload, which inflates
 * or binds this layout id.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.trading.RecycleRecordVM;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityRecycleRecordBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ConstraintLayout tabContainer;
    /**
     * Child bindings for included layouts rather than plain views.
     */
    @NonNull
    public final PartTablayoutViewpagerBinding tabViewpagerBinding;
    @NonNull
    public final IncludeAppToolbarCommonBinding toolbarBinding;
    /**
     * Returned by getViewModel; because setViewModel is abstract, assigning it and triggering a
     * rebind is the subclass's job.
     */
    @Bindable
    public RecycleRecordVM viewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable slots the
     * subclass tracks.
     */
    public ActivityRecycleRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, ConstraintLayout tabContainer, PartTablayoutViewpagerBinding tabViewpagerBinding, IncludeAppToolbarCommonBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.tabContainer = tabContainer;
        this.tabViewpagerBinding = tabViewpagerBinding;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setViewModel(@Nullable RecycleRecordVM viewModel);

    @Nullable
    public RecycleRecordVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityRecycleRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecycleRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from activity_recycle_record, using the default component.
     */
    public static ActivityRecycleRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRecycleRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRecycleRecordBinding>inflateInternal(inflater, R.layout.activity_recycle_record, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityRecycleRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRecycleRecordBinding>inflateInternal(inflater, R.layout.activity_recycle_record, null, false, component);
    }

    @Deprecated
    public static ActivityRecycleRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id and casts it to this type.
        return (ActivityRecycleRecordBinding)bind(component, view, R.layout.activity_recycle_record);
    }
}
