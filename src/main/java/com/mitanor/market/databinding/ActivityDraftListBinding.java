/*
 * Declares the view references and the view-model slot for the draft list layout, including the
 * included IncludeSrlCommonBinding, plus static factories that inflate or bind
 * activity_draft_list. The concrete subclass passes in the already-located views and implements
 * setDraftVM, while the getter only returns the stored field. Overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated ones, which perform the bind
 * or inflate.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.other.DraftListVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityDraftListBinding extends ViewDataBinding {

    /**
     * Set through setDraftVM in the implementation; may be null.
     */
    @Bindable
    public DraftListVM draftVM;
    @NonNull
    public final IncludeSrlCommonBinding includeSrl;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvRemoveAll;
    @NonNull
    public final MediumBoldTextView tvTitle;
    @NonNull
    public final View lineView;

    /**
     * Each of the six view fields is final and assigned once here from the views the subclass has
     * located.
     */
    public ActivityDraftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintLayout idClRoot, IncludeSrlCommonBinding idISrl,
                                       Toolbar idTl, TextView idTvRemoveAll, MediumBoldTextView idTvTitle, View idVLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.includeSrl = idISrl;
        this.toolbar = idTl;
        this.tvRemoveAll = idTvRemoveAll;
        this.tvTitle = idTvTitle;
        this.lineView = idVLine;
    }

    /**
     * Declared after the constructor yet assigned in it, which Java allows for a final field.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public abstract void setDraftVM(@Nullable DraftListVM DraftVM);

    @Nullable
    public DraftListVM getDraftVM() {
        return draftVM;
    }

    @Deprecated
    public static ActivityDraftListBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates the binding for an existing view inflated from activity_draft_list.
        return (ActivityDraftListBinding) bind(component, view, R.layout.activity_draft_list);
    }

    public static ActivityDraftListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDraftListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDraftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return (ActivityDraftListBinding) inflateInternal(inflater, R.layout.activity_draft_list, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityDraftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
        return (ActivityDraftListBinding) inflateInternal(inflater, R.layout.activity_draft_list, parent, attachToParent, _bindingComponent);
    }

    @NonNull
    public static ActivityDraftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
