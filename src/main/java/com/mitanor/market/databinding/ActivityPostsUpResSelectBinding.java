/*
 * Declares the views and the two bindable view models of the activity_posts_up_res_select layout,
 * plus static factories that bind an existing view or inflate the layout and cast the result.
 * Views are fixed at construction. The view models are set through abstract setters that a
 * concrete subclass implements and are read back through the getters.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.upShare.UpResSearchVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class ActivityPostsUpResSelectBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ConstraintLayout clSearchContent;
    @NonNull
    public final EditText etSearch;
    /**
     * Binding of the included layout, held so its own variables can be set and flushed with this
     * one.
     */
    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View vLine;
    @NonNull
    public final View vSearch;
    @Bindable
    public SrlCommonVM srlCommonVM;
    @Bindable
    public UpResSearchVM upResSearchVM;

    /**
     * Receives views already located in the inflated layout; _localFieldCount sizes the slots used
     * for observable registrations.
     */
    public ActivityPostsUpResSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clContent, ConstraintLayout clRoot, ConstraintLayout clSearchContent,
            EditText etSearch, IncludeSrlCommonBinding includeSrlCommon, ImageView ivSearch, Toolbar toolbar,
            View vLine, View vSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.clRoot = clRoot;
        this.clSearchContent = clSearchContent;
        this.etSearch = etSearch;
        this.includeSrlCommon = includeSrlCommon;
        this.ivSearch = ivSearch;
        this.toolbar = toolbar;
        this.vLine = vLine;
        this.vSearch = vSearch;
    }

    /**
     * Returns this layout's binding for a view inflated from activity_posts_up_res_select, using
     * the given binding component.
     */
    @Deprecated
    public static ActivityPostsUpResSelectBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPostsUpResSelectBinding) ViewDataBinding
                .bind(component, view, R.layout.activity_posts_up_res_select);
    }

    /**
     * Same as above with the default binding component.
     */
    public static ActivityPostsUpResSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPostsUpResSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root when attachToRoot is true; otherwise root only supplies
        // layout parameters.
        return (ActivityPostsUpResSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_posts_up_res_select,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPostsUpResSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityPostsUpResSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_posts_up_res_select, null,
                false, component);
    }

    /**
     * Shortcut that supplies the default binding component.
     */
    @NonNull
    public static ActivityPostsUpResSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the result is not attached anywhere.
     */
    @NonNull
    public static ActivityPostsUpResSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A concrete subclass must store the view model and schedule a rebind.
     */
    public abstract void setUpResSearchVM(@Nullable UpResSearchVM upResSearchVM);

    public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

    /**
     * Returns whatever was last set, or null before any setter call.
     */
    @Nullable
    public UpResSearchVM getUpResSearchVM() {
        return this.upResSearchVM;
    }

    @Nullable
    public SrlCommonVM getSrlCommonVM() {
        return this.srlCommonVM;
    }
}
