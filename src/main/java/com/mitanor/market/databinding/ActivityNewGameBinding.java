/*
 * Holds direct references to the four views of the activity_new_game layout: a toolbar, a title, a
 * submit text and a frame container. It declares no binding variables, so it only gives typed
 * access to views. Instances are made by the static inflate and bind methods, which pass this
 * layout's resource id to the data-binding runtime, and a subclass supplies the views through the
 * constructor.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityNewGameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final MediumBoldTextView titleText;

    /**
     * Views are matched by position: idTl fills toolbar, idTvSubmit fills submitText and idTvTitle
     * fills titleText.
     */
    public ActivityNewGameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, Toolbar idTl, TextView idTvSubmit, MediumBoldTextView idTvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbar = idTl;
        this.submitText = idTvSubmit;
        this.titleText = idTvTitle;
    }

    @NonNull
    public static ActivityNewGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which is null if none was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent and left detached, so the caller places the returned root.
        return ViewDataBinding.<ActivityNewGameBinding>inflateInternal(inflater, R.layout.activity_new_game, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityNewGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated views are added to root immediately.
        return ViewDataBinding.<ActivityNewGameBinding>inflateInternal(inflater, R.layout.activity_new_game, root, attachToRoot, component);
    }

    public static ActivityNewGameBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_new_game.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewGameBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNewGameBinding)bind(component, view, R.layout.activity_new_game);
    }
}
