/*
 * Holds typed references to the views of the activity_history layout, including an included
 * toolbar binding, and to the two variables the layout binds, a BaseVM and a HistoryVM. Instances
 * come from inflate, which builds the layout, or from bind, which wraps an existing root. Both
 * call the ViewDataBinding helpers with this layout's id and cast the result. The setters are
 * abstract and left to a concrete subclass. The getters return the bindable fields, which stay
 * null until something assigns them.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.HistoryVM;

import viewmodel.BaseVM;

public abstract class ActivityHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * A ConstraintLayout Group, so visibility set on it applies to every view it references in the
     * layout.
     */
    @NonNull
    public final Group bottomGroup;
    /**
     * Nested binding for the included toolbar layout; its variables are set through this binding
     * object.
     */
    @NonNull
    public final IncludeAppToolbarCommonBinding toolbarBinding;
    @NonNull
    public final CheckedTextView handleText;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final View bottomLine2;
    @Bindable
    public BaseVM baseVM;
    @Bindable
    public HistoryVM vm;

    /**
     * Each view argument is stored in the field at the same position, so the argument order must
     * match the field order below.
     */
    public ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout idClContent, Group idGBottom, IncludeAppToolbarCommonBinding idITl,
                                  CheckedTextView idTvHandle, View idVBottom, View idVBottom02) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = idClContent;
        this.bottomGroup = idGBottom;
        this.toolbarBinding = idITl;
        this.handleText = idTvHandle;
        this.bottomLine = idVBottom;
        this.bottomLine2 = idVBottom02;
    }

    @Deprecated
    public static ActivityHistoryBinding bindWithComponent(@NonNull View view,
                                                           @Nullable Object component) {
        // The cast only holds if view is the root of activity_history.
        return (ActivityHistoryBinding) bind(component, view, R.layout.activity_history);
    }

    public static ActivityHistoryBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHistoryBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root,
                                                              boolean attachToRoot,
                                                              @Nullable Object component) {
        return (ActivityHistoryBinding) inflateInternal(inflater, R.layout.activity_history, root
                , attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityHistoryBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        return (ActivityHistoryBinding) inflateInternal(inflater, R.layout.activity_history
                , null, false, component);
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which stays null unless the app sets one.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public HistoryVM getVm() {
        return this.vm;
    }

    @Nullable
    public BaseVM getBaseVM() {
        return this.baseVM;
    }

    public abstract void setVm(@Nullable HistoryVM item);

    public abstract void setBaseVM(@Nullable BaseVM baseVM);
}
