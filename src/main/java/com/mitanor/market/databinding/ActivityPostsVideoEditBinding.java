/*
 * Abstract binding for the activity_posts_video_edit layout, holding its seven views and a
 * bindable PostsVideoPublishVM. Its static methods inflate or bind that layout through
 * ViewDataBinding, using the default binding component unless one is given. The views arrive from
 * the constructor. setPublishVM is left to a concrete subclass, while getPublishVM returns the
 * stored field.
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
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.PostsVideoPublishVM;

public abstract class ActivityPostsVideoEditBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final FragmentContainerView fcvContent;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvDrafts;
    @NonNull
    public final TextView tvPublish;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vLine;
    /**
     * Marked bindable so a subclass setter can notify listeners of a change; read back through
     * getPublishVM.
     */
    @Bindable
    public PostsVideoPublishVM mPublishVM;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the views arrive already found in the
     * inflated layout.
     */
    public ActivityPostsVideoEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clRoot
            , FragmentContainerView fcvContent
            , Toolbar toolbar
            , TextView tvDrafts
            , TextView tvPublish
            , TextView tvTitle
            , View vLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.fcvContent = fcvContent;
        this.toolbar = toolbar;
        this.tvDrafts = tvDrafts;
        this.tvPublish = tvPublish;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @NonNull
    public static ActivityPostsVideoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Both non-deprecated inflate overloads pass the default component from DataBindingUtil,
        // so they behave like the deprecated ones given that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPostsVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPostsVideoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_posts_video_edit into root, attaching it only
        // when attachToRoot is true, and returns the binding for it.
        return ViewDataBinding.<ActivityPostsVideoEditBinding>inflateInternal(inflater, R.layout.activity_posts_video_edit, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPostsVideoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPostsVideoEditBinding>inflateInternal(inflater, R.layout.activity_posts_video_edit, null, false, component);
    }

    /**
     * The layout id is fixed, so bind expects a view inflated from activity_posts_video_edit.
     */
    public static ActivityPostsVideoEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPostsVideoEditBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPostsVideoEditBinding) bind(component, view, R.layout.activity_posts_video_edit);
    }

    public abstract void setPublishVM(@Nullable PostsVideoPublishVM PublishVM);

    @Nullable
    public PostsVideoPublishVM getPublishVM() {
        return mPublishVM;
    }
}
