/*
 * Declares the typed binding for the game-set screen. It exposes the bindings of two included
 * layouts and one content view, and holds three bindable variables: a GameSetVM, a SrlCommonVM and
 * a toolbar handler. The setters are abstract, so a generated subclass decides how each variable
 * reaches the views and schedules rebinding. Instances come only from the static inflate and
 * bindView factories, which pass the layout resource to ViewDataBinding.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.GameSetVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;

public abstract class ActivityGameSetBinding extends ViewDataBinding {

    /**
     * Bindings of included layouts rather than plain views, so each carries its own variables and
     * pending bindings.
     */
    @NonNull
    public final IncludeSrlCommonBinding srlBinding;
    @NonNull
    public final IncludeAppToolbarCommonBinding toolbarBinding;
    @NonNull
    public final View contentView;
    /**
     * Held here for the getters; the abstract setters are the path that can also schedule a
     * rebind, while direct assignment cannot.
     */
    @Bindable
    public BaseVM mToolbarHandler;
    @Bindable
    public GameSetVM mViewModel;
    @Bindable
    public SrlCommonVM mCommonViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass may register, and it is
     * passed straight to ViewDataBinding.
     */
    public ActivityGameSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  IncludeSrlCommonBinding srlBinding,
                                  IncludeAppToolbarCommonBinding toolbarBinding,
                                  View contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.srlBinding = srlBinding;
        this.toolbarBinding = toolbarBinding;
        this.contentView = contentView;
    }

    public abstract void setToolbarHandler(@Nullable BaseVM toolbarHandler);

    @Nullable
    public BaseVM getToolbarHandler() {
        return mToolbarHandler;
    }

    public abstract void setViewModel(@Nullable GameSetVM viewModel);

    @Nullable
    public GameSetVM getViewModel() {
        return mViewModel;
    }

    public abstract void setCommonViewModel(@Nullable SrlCommonVM commonViewModel);

    @Nullable
    public SrlCommonVM getCommonViewModel() {
        return mCommonViewModel;
    }

    /**
     * Uses the globally set default binding component; with attachToRoot true the inflated tree is
     * added to root.
     */
    @NonNull
    public static ActivityGameSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGameSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_set, root, attachToRoot, component);
    }

    /**
     * No parent, so the root view is neither attached nor given layout params from a container.
     */
    @NonNull
    public static ActivityGameSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGameSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityGameSetBinding>inflateInternal(inflater, R.layout.activity_game_set, null, false, component);
    }

    public static ActivityGameSetBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from activity_game_set instead of inflating a new tree.
     */
    @Deprecated
    public static ActivityGameSetBinding bindView(@NonNull View view, @Nullable Object component) {
        return (ActivityGameSetBinding)bind(component, view, R.layout.activity_game_set);
    }
}
