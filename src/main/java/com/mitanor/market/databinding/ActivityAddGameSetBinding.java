/*
 * Declares the typed binding for the add-game-set screen. It exposes the layout's views as final
 * fields and holds two bindable variables: a view model and a toolbar handler. A generated
 * subclass supplies the setters and does the actual binding work. Callers get an instance only
 * through the static inflate or bindView factories, which hand the layout resource to
 * ViewDataBinding. The views are fixed at construction, while the variables may change later and
 * are read back through the getters.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.common.widget.overlayavatarlayout.OverlayAvatarLayout;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.AddGameSetVM;

import viewmodel.BaseVM;

public abstract class ActivityAddGameSetBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final EditText descEdit;
    /**
     * Binding of the included toolbar layout rather than a plain view, so it carries its own
     * variables and pending bindings.
     */
    @NonNull
    public final IncludeAppToolbarCommonBinding toolbarBinding;
    @NonNull
    public final ImageView addGameButton;
    @NonNull
    public final ImageView clearButton;
    /**
     * Filled from the constructor parameter named logos.
     */
    @NonNull
    public final OverlayAvatarLayout logosLayout;
    @NonNull
    public final SwitchCompat enabledSwitch;
    @NonNull
    public final ShapedImageView coverImage;
    @NonNull
    public final TextView addGameDescText;
    @NonNull
    public final TextView coverDescText;
    @NonNull
    public final TextView descTitleText;
    @NonNull
    public final TextView descCountText;
    @NonNull
    public final TextView nameCountText;
    @NonNull
    public final View addGameDivider;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final View descDivider;
    @NonNull
    public final View lineDivider;
    @NonNull
    public final View nameDivider;
    /**
     * Written by the subclass setter, which also marks the binding dirty and schedules a rebind;
     * assigning the field directly does neither.
     */
    @Bindable
    public BaseVM mToolbarHandler;
    @Bindable
    public AddGameSetVM mViewModel;

    /**
     * The subclass looks up every view before calling this constructor. _localFieldCount is the
     * number of observable slots the subclass may register, and it is passed straight to
     * ViewDataBinding.
     */
    public ActivityAddGameSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ConstraintLayout contentLayout,
                                     EditText nameEdit,
                                     EditText descEdit,
                                     IncludeAppToolbarCommonBinding toolbarBinding,
                                     ImageView addGameButton,
                                     ImageView clearButton,
                                     OverlayAvatarLayout logos,
                                     SwitchCompat enabledSwitch,
                                     ShapedImageView coverImage,
                                     TextView addGameDescText,
                                     TextView coverDescText,
                                     TextView descTitleText,
                                     TextView descCountText,
                                     TextView nameCountText,
                                     View addGameDivider,
                                     View backgroundView,
                                     View descDivider,
                                     View lineDivider,
                                     View nameDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.nameEdit = nameEdit;
        this.descEdit = descEdit;
        this.toolbarBinding = toolbarBinding;
        this.addGameButton = addGameButton;
        this.clearButton = clearButton;
        this.logosLayout = logos;
        this.enabledSwitch = enabledSwitch;
        this.coverImage = coverImage;
        this.addGameDescText = addGameDescText;
        this.coverDescText = coverDescText;
        this.descTitleText = descTitleText;
        this.descCountText = descCountText;
        this.nameCountText = nameCountText;
        this.addGameDivider = addGameDivider;
        this.backgroundView = backgroundView;
        this.descDivider = descDivider;
        this.lineDivider = lineDivider;
        this.nameDivider = nameDivider;
    }

    /**
     * Abstract so the implementation can flag the change and schedule a rebind; null is accepted
     * and leads to empty or default values in the bound views.
     */
    public abstract void setToolbarHandler(@Nullable BaseVM toolbarHandler);

    @Nullable
    public BaseVM getToolbarHandler() {
        return mToolbarHandler;
    }

    public abstract void setViewModel(@Nullable AddGameSetVM viewModel);

    @Nullable
    public AddGameSetVM getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component set globally on DataBindingUtil.
     */
    @NonNull
    public static ActivityAddGameSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated tree is added to root; with a null root nothing is
     * attached and no layout params come from a container.
     */
    @Deprecated
    @NonNull
    public static ActivityAddGameSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_game_set, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root view is neither attached nor given layout params from
     * a container.
     */
    @NonNull
    public static ActivityAddGameSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddGameSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddGameSetBinding>inflateInternal(inflater, R.layout.activity_add_game_set, null, false, component);
    }

    /**
     * Binds a view already inflated from activity_add_game_set instead of inflating a new tree.
     */
    public static ActivityAddGameSetBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddGameSetBinding bindView(@NonNull View view, @Nullable Object component) {
        return (ActivityAddGameSetBinding)bind(component, view, R.layout.activity_add_game_set);
    }
}
