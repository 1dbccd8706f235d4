/*
 * Holds the views of the activity_new_game_scan layout: the constraint root, a toolbar, a title,
 * and the included tab-and-pager part as its own binding. It also holds a NewGameScanVM variable.
 * A subclass hands over the views through the constructor and implements setViewModel to store and
 * apply the model. Instances come from the static inflate and bind methods, which give this
 * layout's resource id to the data-binding runtime.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.welfare.NewGameScanVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityNewGameScanBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * This is the binding of the included part layout rather than a view, so its own views are
     * reached through it.
     */
    @NonNull
    public final PartTablayoutViewpagerBinding tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final MediumBoldTextView titleText;

    /**
     * Last model given to setViewModel; it is null until one is set.
     */
    @Bindable
    public NewGameScanVM mViewModel;

    /**
     * Arguments go by position: idClRoot fills rootLayout, idITab fills tabLayout, idTl fills
     * toolbar and idTvTitle fills titleText.
     */
    public ActivityNewGameScanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout idClRoot, PartTablayoutViewpagerBinding idITab, Toolbar idTl, MediumBoldTextView idTvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.tabLayout = idITab;
        this.toolbar = idTl;
        this.titleText = idTvTitle;
    }

    public abstract void setViewModel(@Nullable NewGameScanVM viewModel);

    @Nullable
    public NewGameScanVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityNewGameScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless the application
        // installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewGameScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewGameScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached, so the caller places the returned root.
        return ViewDataBinding.<ActivityNewGameScanBinding>inflateInternal(inflater, R.layout.activity_new_game_scan, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityNewGameScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the views are added to root immediately.
        return ViewDataBinding.<ActivityNewGameScanBinding>inflateInternal(inflater, R.layout.activity_new_game_scan, root, attachToRoot, component);
    }

    public static ActivityNewGameScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewGameScanBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for a view inflated from activity_new_game_scan.
        return (ActivityNewGameScanBinding)bind(component, view, R.layout.activity_new_game_scan);
    }
}
