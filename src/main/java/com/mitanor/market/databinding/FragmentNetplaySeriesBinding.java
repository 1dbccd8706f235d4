/*
 * Declares the typed binding for the fragment_netplay_series layout. It exposes a back button, a
 * title, a filter button, a search button, a ConstraintLayout list container and an included
 * include_srl_common binding. It also holds an SrlCommonVM view model that the concrete subclass
 * forwards into that included binding. The inflate and bind overloads fill in the default
 * component when none is given and end in inflateInternal or bind with this layout's id.
 * setViewModel is abstract so the subclass can mark the change dirty and schedule a rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class FragmentNetplaySeriesBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnGoSearch;
    /**
     * This container wraps the include, and the subclass maps the included layout from inside it.
     */
    @NonNull
    public final ConstraintLayout clList;
    /**
     * This is the nested binding for include_srl_common. The subclass pushes mViewModel into it
     * and passes lifecycle-owner and invalidate calls on to it.
     */
    @NonNull
    public final IncludeSrlCommonBinding srlInclude;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivFilter;
    @NonNull
    public final MediumBoldTextView tvTitle;
    /**
     * This field only holds the value, and getViewModel reads it. It should be changed through
     * setViewModel so that the dirty flags and observers are updated.
     */
    @Bindable
    public SrlCommonVM mViewModel;

    /**
     * The subclass supplies these views from mapBindings slots. The parameter order here fixes the
     * order of its casts.
     */
    public FragmentNetplaySeriesBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount, TextView btnGoSearch, ConstraintLayout clList,
                                        IncludeSrlCommonBinding srlInclude, ImageView ivBack, ImageView ivFilter,
                                        MediumBoldTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGoSearch = btnGoSearch;
        this.clList = clList;
        this.srlInclude = srlInclude;
        this.ivBack = ivBack;
        this.ivFilter = ivFilter;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentNetplaySeriesBinding inflate(@NonNull LayoutInflater inflater) {
        // This chains into the overload that inflates with no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNetplaySeriesBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNetplaySeriesBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot behave as in LayoutInflater.inflate.
        return (FragmentNetplaySeriesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_netplay_series, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentNetplaySeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent the returned view is left detached.
        return (FragmentNetplaySeriesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_netplay_series, null, false, bindingComponent);
    }

    public static FragmentNetplaySeriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNetplaySeriesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This binds an already inflated view of this layout.
        return (FragmentNetplaySeriesBinding) bind(bindingComponent, view, R.layout.fragment_netplay_series);
    }

    @Nullable
    public SrlCommonVM getViewModel() {
        // This is null until setViewModel is called.
        return mViewModel;
    }

    /**
     * Implementations store the value and must also mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable SrlCommonVM viewModel);
}
