/*
 * Declares the binding for the post-publishing screen. It holds non-null references to the
 * layout's views, a bindable view model field, and static factories that inflate the layout or
 * bind an existing view. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.activity_posts_publish, so callers get the subclass registered for that
 * layout. A PostsPublishVM is supplied through setViewModel, which the subclass implements and
 * which schedules a rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.PostsPublishVM;

public abstract class ActivityPostsPublishBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CheckedTextView richTab;
    @NonNull
    public final CheckedTextView textTab;
    @NonNull
    public final FragmentContainerView contentContainer;
    @NonNull
    public final ImageView switchImage;
    @NonNull
    public final Space midSpace;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView draftText;
    @NonNull
    public final TextView publishText;
    @NonNull
    public final View dividerLine;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve for
     * registrations. The view arguments are stored once and never reassigned, so each field stays
     * the view found when the layout was mapped.
     */
    public ActivityPostsPublishBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, CheckedTextView richTab, CheckedTextView textTab, FragmentContainerView contentContainer, ImageView switchImage, Space midSpace, Toolbar toolbar, TextView draftText, TextView publishText, View dividerLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.richTab = richTab;
        this.textTab = textTab;
        this.contentContainer = contentContainer;
        this.switchImage = switchImage;
        this.midSpace = midSpace;
        this.toolbar = toolbar;
        this.draftText = draftText;
        this.publishText = publishText;
        this.dividerLine = dividerLine;
    }

    /**
     * Returns the field as it stands, which is null until a view model has been set.
     */
    @Nullable
    public PostsPublishVM getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable PostsPublishVM viewModel);

    /**
     * Public, but assigning it directly skips the subclass's dirty bit and rebind request, so the
     * views would not update; assign it through setViewModel instead.
     */
    @Bindable
    public PostsPublishVM viewModel;

    /**
     * Uses the process-wide default binding component. With attachToRoot false, the root only
     * supplies layout params and the inflated view is not added to it.
     */
    @NonNull
    public static ActivityPostsPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the result is attached nowhere and no parent layout params are
     * applied.
     */
    @NonNull
    public static ActivityPostsPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPostsPublishBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        return ViewDataBinding.<ActivityPostsPublishBinding>inflateInternal(inflater, R.layout.activity_posts_publish, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPostsPublishBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPostsPublishBinding>inflateInternal(inflater, R.layout.activity_posts_publish, root, attachToRoot, component);
    }

    /**
     * Expects a view inflated from activity_posts_publish. The cast in the two-argument overload
     * assumes bind returns this binding type for that layout.
     */
    public static ActivityPostsPublishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPostsPublishBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPostsPublishBinding)bind(component, view, R.layout.activity_posts_publish);
    }
}
