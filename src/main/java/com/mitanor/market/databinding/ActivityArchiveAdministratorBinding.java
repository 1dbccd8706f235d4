/*
 * Declares the typed holder for R.layout.activity_archive_administrator. It holds final references
 * to two included sub-bindings and the root ConstraintLayout, plus bindable slots for an
 * ArchiveManagementVM and a SrlCommonVM. Every static inflate overload reaches
 * ViewDataBinding.inflateInternal, and bind reaches ViewDataBinding.bind, with that layout id.
 * Both setters are abstract, so an implementation must store the value and request a rebind, while
 * the getters only return the stored field.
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
import com.mitanor.market.viewmodel.activity.archive.ArchiveManagementVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * <p class="note">归档管理</p>
 *
 */
public abstract class ActivityArchiveAdministratorBinding extends ViewDataBinding {
    /**
     * Sub-binding of an included layout, handed in by the subclass constructor.
     */
    @NonNull
    public final IncludeSrlCommonBinding srlCommonBinding;
    /**
     * Sub-binding of the included search toolbar layout.
     */
    @NonNull
    public final IncludeSearchToolbarBinding searchToolbarBinding;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Null until setArchiveManagementVM runs; the getter returns it as stored.
     */
    @Bindable
    public ArchiveManagementVM archiveManagementVM;
    @Bindable
    public SrlCommonVM srlCommonVM;

    /**
     * Assigns the views handed in by the subclass; the parameter order fixes which mapped slot
     * becomes which field.
     */
    public ActivityArchiveAdministratorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               IncludeSrlCommonBinding idISrl, IncludeSearchToolbarBinding idITl,
                                               ConstraintLayout idRlRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.srlCommonBinding = idISrl;
        this.searchToolbarBinding = idITl;
        this.rootLayout = idRlRoot;
    }

    @NonNull
    public static ActivityArchiveAdministratorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityArchiveAdministratorBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityArchiveAdministratorBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        // Passes null and false, so the result is not attached to any parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_archive_administrator, null,
                false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityArchiveAdministratorBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityArchiveAdministratorBinding>inflateInternal(inflater, R.layout.activity_archive_administrator, root, attachToRoot, component);
    }

    /**
     * Wraps a view that is the root of this layout, using the default component.
     */
    public static ActivityArchiveAdministratorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityArchiveAdministratorBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityArchiveAdministratorBinding) ViewDataBinding.bind(component, view, R.layout.activity_archive_administrator);
    }

    /**
     * Abstract; the getter returns archiveManagementVM, so an implementation has to write that
     * field for the getter to see the value.
     */
    public abstract void setArchiveManagementVM(@Nullable ArchiveManagementVM baseVM);

    @Nullable
    public ArchiveManagementVM getArchiveManagementVM() {
        return archiveManagementVM;
    }

    /**
     * The same holds for srlCommonVM: the getter sees only what an implementation stores in the
     * field.
     */
    public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

    @Nullable
    public SrlCommonVM getSrlCommonVM() {
        return srlCommonVM;
    }
}
