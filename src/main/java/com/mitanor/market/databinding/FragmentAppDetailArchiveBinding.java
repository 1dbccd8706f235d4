/*
 * Declares the typed view references and the two bindable variables for the
 * fragment_app_detail_archive layout, plus static inflate and bind factories. The concrete
 * subclass fills the view fields through this constructor and implements the abstract setters. The
 * getters read the public fields directly. The overloads without a component argument pass
 * DataBindingUtil's default component, and the deprecated overloads take one explicitly.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.appDetail.AppDetailArchiveVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentAppDetailArchiveBinding extends ViewDataBinding {

    @NonNull
    public final TextView archiveHot;

    @NonNull
    public final TextView archiveMine;

    @NonNull
    public final TextView archiveNew;

    @NonNull
    public final TextView archivePrompt;

    @NonNull
    public final TextView archiveSearch;

    @NonNull
    public final ImageView idArchiveIncentive;

    @NonNull
    public final ConstraintLayout idClRoot;

    /**
     * The binding object of the included layout, not a plain view, so it carries its own variables
     * and must be rebound along with this one.
     */
    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;

    @NonNull
    public final NestedScrollView idNsvNoData;

    @NonNull
    public final Space idSpace;

    @NonNull
    public final TextView idTvDesc01;

    @NonNull
    public final TextView idTvDesc02;

    @NonNull
    public final ImageView idTvDescImage;

    /**
     * The view arguments must come in exactly this order; the subclass casts each one from a slot
     * in the mapped bindings array. _localFieldCount is the number of observables the subclass
     * tracks, which is 3 for the archive implementation.
     */
    public FragmentAppDetailArchiveBinding(Object _bindingComponent,
                                           View _root,
                                           int _localFieldCount,
                                           TextView archiveHot,
                                           TextView archiveMine,
                                           TextView archiveNew,
                                           TextView archivePrompt,
                                           TextView archiveSearch,
                                           ImageView idArchiveIncentive,
                                           ConstraintLayout idClRoot,
                                           IncludeSrlCommonBinding idISrl,
                                           NestedScrollView idNsvNoData,
                                           Space idSpace,
                                           TextView idTvDesc01,
                                           TextView idTvDesc02,
                                           ImageView idTvDescImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.archiveHot = archiveHot;
        this.archiveMine = archiveMine;
        this.archiveNew = archiveNew;
        this.archivePrompt = archivePrompt;
        this.archiveSearch = archiveSearch;
        this.idArchiveIncentive = idArchiveIncentive;
        this.idClRoot = idClRoot;
        // The parameter idISrl is stored under the name includeSrlCommon.
        this.includeSrlCommon = idISrl;
        this.idNsvNoData = idNsvNoData;
        this.idSpace = idSpace;
        this.idTvDesc01 = idTvDesc01;
        this.idTvDesc02 = idTvDesc02;
        this.idTvDescImage = idTvDescImage;
    }

    /**
     * The implementation stores the value, sets a dirty bit and requests a rebind.
     */
    public abstract void setSrlCommonVm(@Nullable SrlCommonVM srlCommonVm);

    @Nullable
    public SrlCommonVM getSrlCommonVm() {
        return srlCommonVm;
    }

    /**
     * Writing this public field directly bypasses the setter, so no dirty bit is set and the views
     * are not refreshed.
     */
    @Bindable
    public SrlCommonVM srlCommonVm;

    @Bindable
    public AppDetailArchiveVM archiveVm;

    /**
     * The implementation stores the value, sets its own dirty bit, notifies variable id 21 and
     * requests a rebind.
     */
    public abstract void setArchiveVm(@Nullable AppDetailArchiveVM archiveVm);

    @Nullable
    public AppDetailArchiveVM getArchiveVm() {
        return archiveVm;
    }

    @Deprecated
    @NonNull
    public static FragmentAppDetailArchiveBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot,
                                                          @Nullable Object component
    ) {
        // inflateInternal inflates R.layout.fragment_app_detail_archive into the given parent and
        // returns the binding created for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_detail_archive, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentAppDetailArchiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_detail_archive, null, false, component);
    }

    @NonNull
    public static FragmentAppDetailArchiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAppDetailArchiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAppDetailArchiveBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from fragment_app_detail_archive, using the
        // layout id to create this binding type.
        return (FragmentAppDetailArchiveBinding) bind(component, view, R.layout.fragment_app_detail_archive);
    }

    public static FragmentAppDetailArchiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
