/*
 * Declares the typed view references and the bindable GameSetDetailVM for the game-set detail
 * layout, and leaves setVm abstract for the generated subclass that runs the bindings. Every
 * static bind and inflate overload ends in ViewDataBinding's bind or inflateInternal with this
 * layout's resource id. When no component is given they use the default DataBindingComponent, and
 * they cast the result to this type.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.GameSetDetailVM;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityGameSetDetaiilBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    /**
     * Shows the image the subclass chooses (the set cover or the author avatar) and, on click,
     * asks the vm to open the personal space.
     */
    @NonNull
    public final ShapedImageView ivCover;

    /**
     * Shows the same image as ivCover.
     */
    @NonNull
    public final ShapedImageView ivIcon;

    /**
     * Holds the app count, formatted through a string resource.
     */
    @NonNull
    public final MaterialTextView tvAppsNum;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clContentTl;

    @NonNull
    public final ConstraintLayout clDetail;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Always shows the set's own cover, whichever image ivCover shows.
     */
    @NonNull
    public final ImageView ivCoverTl;

    /**
     * Shows the set description.
     */
    @NonNull
    public final MaterialTextView tvEvaluateTl;

    /**
     * Shows the chosen name, the same text as tvTitle.
     */
    @NonNull
    public final MaterialTextView tvEvaluate;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final InterceptNestedScrollView nsvContent;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvDesc;

    /**
     * Its background, text and color are all driven by the vm's follow flag.
     */
    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final View vLine;

    @NonNull
    public final View vLineTl;

    /**
     * Written by the subclass's setVm, which also marks the binding dirty; getVm returns it.
     */
    @Bindable
    public GameSetDetailVM vm;

    /**
     * The arguments arrive in the order the subclass pulls them from its binding slots;
     * _localFieldCount is how many observables the subclass may register.
     */
    public ActivityGameSetDetaiilBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, ShapedImageView ivCover, ShapedImageView ivIcon, MaterialTextView tvAppsNum, ConstraintLayout clContent, ConstraintLayout clContentTl, ConstraintLayout clDetail, CollapsingToolbarLayout collapsingToolbar, ImageView ivCoverTl, MaterialTextView tvEvaluateTl, MaterialTextView tvEvaluate, TextView tvTitle, InterceptNestedScrollView nsvContent, Toolbar toolbar, TextView tvName, TextView tvDesc, TextView tvFollow, View vLine, View vLineTl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.ivCover = ivCover;
        this.ivIcon = ivIcon;
        this.tvAppsNum = tvAppsNum;
        this.clContent = clContent;
        this.clContentTl = clContentTl;
        this.clDetail = clDetail;
        this.collapsingToolbar = collapsingToolbar;
        this.ivCoverTl = ivCoverTl;
        this.tvEvaluateTl = tvEvaluateTl;
        this.tvEvaluate = tvEvaluate;
        this.tvTitle = tvTitle;
        this.nsvContent = nsvContent;
        this.toolbar = toolbar;
        this.tvName = tvName;
        this.tvDesc = tvDesc;
        this.tvFollow = tvFollow;
        this.vLine = vLine;
        this.vLineTl = vLineTl;
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static ActivityGameSetDetaiilBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGameSetDetaiilBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the framework which generated binding to build for the view.
        return (ActivityGameSetDetaiilBinding) ViewDataBinding.bind(component, view, R.layout.activity_game_set_detaiil);
    }

    @NonNull
    public static ActivityGameSetDetaiilBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGameSetDetaiilBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGameSetDetaiilBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityGameSetDetaiilBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_set_detaiil, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityGameSetDetaiilBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned view is not attached and its root layout params
        // are not resolved against any container.
        return (ActivityGameSetDetaiilBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_set_detaiil, null, false, component);
    }

    /**
     * Implemented by the generated subclass, which stores the model, marks it dirty and requests a
     * rebind.
     */
    public abstract void setVm(@Nullable GameSetDetailVM vm);

    @Nullable
    public GameSetDetailVM getVm() {
        return vm;
    }
}
