/*
 * Gives typed access to the views of the archive exchange layout and holds the two bindable view
 * models it uses. A subclass receives the views already located and cast, and the constructor only
 * stores them in final fields. The subclass also implements the abstract setters, which decide
 * whether a new view model marks the binding dirty. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_archive_exchange,
 * and the result is returned as this type.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.archive.ArchiveExchangeVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityArchiveExchangeBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout archiveExchangeLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditText cdKeyInput;
    @NonNull
    public final TextView cdKeyButton;
    @NonNull
    public final ConstraintLayout cdKeyLayout;
    /**
     * A binding of an included layout, not a plain view; its own views and view model are reached
     * through it.
     */
    @NonNull
    public final IncludeSrlCommonBinding srlCommon;
    @NonNull
    public final ImageView removeCdKeyIcon;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MediumBoldTextView titleView;
    /**
     * Changed only through setViewModel, so the getter returns the last value the setter stored,
     * or null before any call.
     */
    @Bindable
    public ArchiveExchangeVM viewModel;
    @Bindable
    public SrlCommonVM srlViewModel;


    /**
     * _localFieldCount is the number of observed child objects the subclass tracks. The view
     * arguments must arrive in this order, each already cast to its field's type, because they are
     * assigned once to final fields.
     */
    public ActivityArchiveExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout idAppBar
        , ConstraintLayout idArchiveExchage
        , ConstraintLayout idClRoot
        , EditText idExchangerCdKey
        , TextView idExchangerCdKeyBtn
        , ConstraintLayout idExchangerCdKeyCl
        , IncludeSrlCommonBinding idISrl
        , ImageView idRemoveCdKey
        , Toolbar idTl
        , MediumBoldTextView idTvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = idAppBar;
        this.archiveExchangeLayout = idArchiveExchage;
        this.rootLayout = idClRoot;
        this.cdKeyInput = idExchangerCdKey;
        this.cdKeyButton = idExchangerCdKeyBtn;
        this.cdKeyLayout = idExchangerCdKeyCl;
        this.srlCommon = idISrl;
        this.removeCdKeyIcon = idRemoveCdKey;
        this.toolbar = idTl;
        this.titleView = idTvTitle;
    }


    @Nullable
    public ArchiveExchangeVM getViewModel() {
        return viewModel;
    }

    /**
     * Abstract so the subclass chooses whether setting this value sets dirty bits and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable ArchiveExchangeVM viewModel);

    @Nullable
    public SrlCommonVM getSrlViewModel() {
        return srlViewModel;
    }

    public abstract void setSrlViewModel(@Nullable SrlCommonVM srlViewModel);


    /**
     * Uses the default DataBindingComponent from DataBindingUtil; with attachToRoot true the
     * inflated view is added to root.
     */
    @NonNull
    public static ActivityArchiveExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
     * tree itself.
     */
    @NonNull
    public static ActivityArchiveExchangeBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both deprecated variants take an explicit component object, which the data binding runtime
     * passes on to the binding it creates.
     */
    @NonNull
    @Deprecated
    public static ActivityArchiveExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_archive_exchange, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityArchiveExchangeBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_archive_exchange, null, false, component);
    }
    /**
     * Binds a view that was already inflated from this layout instead of inflating a new one.
     */
    public static ActivityArchiveExchangeBinding bindWithDefault(@NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityArchiveExchangeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the runtime which binding to build for the view, and the result is
        // cast to this type.
        return (ActivityArchiveExchangeBinding)ViewDataBinding.bind(component, view, R.layout.activity_archive_exchange);
    }
}
