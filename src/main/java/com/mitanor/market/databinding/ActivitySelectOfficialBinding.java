/*
 * Declares the binding contract for the select-official layout. It holds three bindable view-model
 * fields and final references to the root ConstraintLayout, the srl_common include, a Toolbar, two
 * text views and a View. It also offers static inflate and bind entry points for
 * R.layout.activity_select_official. Only one included binding is held; the toolbar and its text
 * views are plain views. Each inflate overload without a component supplies DataBindingUtil's
 * default component and ends in inflateInternal. The three setters are left abstract so the
 * subclass chooses how a set schedules a rebind.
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
import com.mitanor.market.viewmodel.activity.other.SelectOfficialVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;
public abstract class ActivitySelectOfficialBinding extends ViewDataBinding {

    /**
     * The three m-fields are written by the subclass setters and read back unchanged by the
     * getters. Each may be null.
     */
    @Bindable
    public SrlCommonVM mSrlCommonVm;

    @Bindable
    public BaseVM mBaseVm;

    @Bindable
    public SelectOfficialVM mSelectOfficialVm;

    /**
     * Instantiates a new Activity select official binding.
     *
     * @param _bindingComponent the binding component
     * @param _root             the root
     * @param _localFieldCount  the local field count
     * @param clRoot            the cl root
     * @param includeSrlCommon  the include srl common
     * @param toolbar           the toolbar
     * @param tvSure            the tv sure
     * @param tvTitle           the tv title
     * @param viewLine          the view line
     */
    public ActivitySelectOfficialBinding(Object _bindingComponent, View _root, int _localFieldCount
                                            , ConstraintLayout clRoot
                                            , IncludeSrlCommonBinding includeSrlCommon
                                            , Toolbar toolbar
                                            , TextView tvSure
                                            , MediumBoldTextView tvTitle
                                            , View viewLine
    ) {
        // Each view reference is assigned once here and stays final. Only includeSrlCommon is a
        // nested binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.includeSrlCommon = includeSrlCommon;
        this.toolbar = toolbar;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @NonNull
    public static com.mitanor.market.databinding.ActivitySelectOfficialBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This goes through the two-argument overload, which inflates with no parent and does not
        // attach.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.mitanor.market.databinding.ActivitySelectOfficialBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed through; with attachToRoot true the inflated tree is
        // added to root.
        return ViewDataBinding.<com.mitanor.market.databinding.ActivitySelectOfficialBinding>inflateInternal(layoutInflater, R.layout.activity_select_official, root, attachToRoot, component);
    }

    @NonNull
    public static com.mitanor.market.databinding.ActivitySelectOfficialBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater
            , root
            ,  attachToRoot
            , DataBindingUtil.getDefaultComponent()
        );
    }

    @Deprecated
    @NonNull
    public static com.mitanor.market.databinding.ActivitySelectOfficialBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // With a null parent and attach false, the caller adds the returned root view itself.
        return ViewDataBinding.<com.mitanor.market.databinding.ActivitySelectOfficialBinding>inflateInternal(layoutInflater, R.layout.activity_select_official, null, false, component);
    }

    public static com.mitanor.market.databinding.ActivitySelectOfficialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.mitanor.market.databinding.ActivitySelectOfficialBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from activity_select_official, whose id is given to
        // the base here.
        return (ActivitySelectOfficialBinding)bind(component, view, R.layout.activity_select_official);
    }

    /**
     * The setters are abstract, so marking work and scheduling a rebind are left to the subclass.
     */
    public abstract void setSelectOfficialVm(@Nullable SelectOfficialVM selectOfficialVM);

    public abstract void setBaseVm(@Nullable BaseVM baseVM);

    public abstract void setSrlCommonVm(@Nullable SrlCommonVM srlCommonVM);

    /**
     * The getters read the fields without locking or rebinding. They return null until a setter
     * has run.
     */
    @Nullable
    public SelectOfficialVM getSelectOfficialVm() {
        return mSelectOfficialVm;
    }

    @Nullable
    public BaseVM getBaseVm() {
        return mBaseVm;
    }

    @Nullable
    public SrlCommonVM getSrlCommonVm() {
        return mSrlCommonVm;
    }

    /**
     * The Cl root.
     */
    @NonNull
    public final ConstraintLayout clRoot;
    /**
     * The Include srl common.
     */
    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;
    /**
     * The Toolbar.
     */
    @NonNull
    public final Toolbar toolbar;
    /**
     * The Tv sure.
     */
    @NonNull
    public final TextView tvSure;
    /**
     * The Tv title.
     */
    @NonNull
    public final MediumBoldTextView tvTitle;
    /**
     * The View line.
     */
    @NonNull
    public final View viewLine;
}
