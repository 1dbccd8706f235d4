/*
 * Gives typed access to the views of the activity_up_share_detail layout and holds three bindable
 * view models for it. Every static inflate overload ends in inflateInternal with that layout id,
 * and bind attaches to a view already inflated from it; both return an instance of this type built
 * for that layout. The constructor only copies view references that a subclass has already
 * located, so each view field is final and set once. The setters are abstract, so whether a new
 * model refreshes any view is decided by the subclass, while the getters just read the public
 * fields back.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.viewmodel.activity.personalcenter.UpShareDetailVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.google.android.material.textview.MaterialTextView;

import viewmodel.BaseVM;
public abstract class ActivityUpShareDetailBinding extends ViewDataBinding {
    @NonNull
    public final DownloadProgressButton dpbGame;
    /**
     * Binding of the included app toolbar layout, kept as a nested binding rather than a plain
     * view so its own variables can be set from this one.
     */
    @NonNull
    public final IncludeAppToolbarCommonBinding includeAppToolbar;
    @NonNull
    public final ImageView ivGameMod;
    @NonNull
    public final ImageView ivGameStar;
    @NonNull
    public final MaterialTextView mtvEvaluateNum;
    @NonNull
    public final MaterialTextView mtvGameName;
    @NonNull
    public final MaterialTextView mtvGameSize;
    @NonNull
    public final MaterialTextView mtvUpLabel;
    @NonNull
    public final Space sBottom;
    @NonNull
    public final Space sTop;
    @NonNull
    public final ShapedImageView sivGameIcon;
    @NonNull
    public final View vLine;
    @NonNull
    public final View vLineDesc;
    @NonNull
    public final View vLineScore;
    /**
     * Bindable variables are public fields that the abstract setters below write; the getters only
     * read them back, and each is null until something writes it.
     */
    @Bindable
    public UpShareDetailVM upShareDetailVM;
    @Bindable
    public BaseVM baseVM;
    @Bindable
    public SrlCommonVM srlCommonVM;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve; every view
     * argument arrives already cast by the subclass from its mapped array, so nothing is looked up
     * here.
     */
    public ActivityUpShareDetailBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, DownloadProgressButton dpbGame, IncludeAppToolbarCommonBinding includeAppToolbar,
                                           ImageView ivGameMod, ImageView ivGameStar, MaterialTextView mtvEvaluateNum,
                                           MaterialTextView mtvGameName, MaterialTextView mtvGameSize, MaterialTextView mtvUpLabel, Space sBottom,
                                           Space sTop, ShapedImageView sivGameIcon, View vLine, View vLineDesc, View vLineScore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dpbGame = dpbGame;
        this.includeAppToolbar = includeAppToolbar;
        this.ivGameMod = ivGameMod;
        this.ivGameStar = ivGameStar;
        this.mtvEvaluateNum = mtvEvaluateNum;
        this.mtvGameName = mtvGameName;
        this.mtvGameSize = mtvGameSize;
        this.mtvUpLabel = mtvUpLabel;
        this.sBottom = sBottom;
        this.sTop = sTop;
        this.sivGameIcon = sivGameIcon;
        this.vLine = vLine;
        this.vLineDesc = vLineDesc;
        this.vLineScore = vLineScore;
    }

    @NonNull
    public static ActivityUpShareDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component, which is null unless the app set one through
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ActivityUpShareDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot straight through; with attachToRoot false the root only
        // supplies layout parameters, with true the inflated tree is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUpShareDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This and the two-argument deprecated overload below are the only places that name the
        // layout id, so every inflate path ends in one of them.
        return ViewDataBinding.<ActivityUpShareDetailBinding>inflateInternal(inflater, R.layout.activity_up_share_detail, root, attachToRoot, component);
    }


    @Deprecated
    @NonNull
    public static ActivityUpShareDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // Inflates with no parent and no attach, so the returned root gets no layout parameters
        // from a container.
        return ViewDataBinding.<ActivityUpShareDetailBinding>inflateInternal(inflater, R.layout.activity_up_share_detail, null, false, component);
    }

    public static ActivityUpShareDetailBinding bind(@NonNull View view) {
        // Reuses a view that is already inflated from the same layout instead of inflating a new
        // tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpShareDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the base bind builds the binding class registered for
        // R.layout.activity_up_share_detail.
        return (ActivityUpShareDetailBinding) bind(component, view, R.layout.activity_up_share_detail);
    }

    /**
     * The subclass decides whether storing this model also refreshes views; the getter below
     * returns whatever was last stored, or null before any call.
     */
    public abstract void setUpShareDetailVM(@Nullable UpShareDetailVM upShareDetailVM);

    @Nullable
    public UpShareDetailVM getUpShareDetailVM() {
        return upShareDetailVM;
    }

    public abstract void setBaseVM(@Nullable BaseVM baseVM);

    @Nullable
    public BaseVM getBaseVM() {
        return baseVM;
    }

    public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

    @Nullable
    public SrlCommonVM getSrlCommonVM() {
        return srlCommonVM;
    }
}
