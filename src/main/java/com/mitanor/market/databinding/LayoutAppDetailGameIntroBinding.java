/*
 * Holds the view references for the game-introduction layout, together with the bound
 * AppDetailInfo. The views are the description text and its container, a hint area, a gallery, a
 * label list, a remark title, and the included update-description binding. The static inflate and
 * bind methods resolve to R.layout.layout_app_detail_game_intro, with the default component unless
 * one is passed, and setAppJson is left to a subclass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.widget.AppDetailGallery;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class LayoutAppDetailGameIntroBinding extends ViewDataBinding {
    @NonNull
    public final TextView appDesc;
    @NonNull
    public final ConstraintLayout descLayout;
    @NonNull
    public final ConstraintLayout hintLayout;
    @NonNull
    public final AppDetailGallery gallery;
    @NonNull
    public final RecyclerView appLabelList;
    @NonNull
    public final MediumBoldTextView remarkText;
    @NonNull
    public final TextView hintText;
    /**
     * An included layout shows up as its own binding object rather than as a view.
     */
    @NonNull
    public final LayoutAppDetailUpdateDescBinding updateDesc;
    /**
     * The last value passed to setAppJson; getAppJson returns it unchanged, possibly null.
     */
    @Bindable
    public AppDetailInfo mAppJson;

    /**
     * Each parameter is stored in the field at the matching position; the constructor does no
     * lookup and no checking.
     */
    public LayoutAppDetailGameIntroBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView idAppDesc, ConstraintLayout idClAppDesc, ConstraintLayout idClHint, AppDetailGallery idGallery, RecyclerView idRvAppLable, MediumBoldTextView idTvAppRemark, TextView idTvHint, LayoutAppDetailUpdateDescBinding layoutUpdateDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appDesc = idAppDesc;
        this.descLayout = idClAppDesc;
        this.hintLayout = idClHint;
        this.gallery = idGallery;
        this.appLabelList = idRvAppLable;
        this.remarkText = idTvAppRemark;
        this.hintText = idTvHint;
        this.updateDesc = layoutUpdateDesc;
    }

    @Nullable
    public AppDetailInfo getAppJson() {
        return mAppJson;
    }

    /**
     * Declared abstract so that the subclass decides how a new info reaches the views.
     */
    public abstract void setAppJson(@Nullable AppDetailInfo appJson);

    @NonNull
    public static LayoutAppDetailGameIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutAppDetailGameIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the last overload, always with this layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_app_detail_game_intro, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutAppDetailGameIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutAppDetailGameIntroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutAppDetailGameIntroBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout.
        return (LayoutAppDetailGameIntroBinding)bind(component, view, R.layout.layout_app_detail_game_intro);
    }
    @Deprecated
    @NonNull
    public static LayoutAppDetailGameIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller adds the root view itself.
        return ViewDataBinding.<LayoutAppDetailGameIntroBinding>inflateInternal(inflater, R.layout.layout_app_detail_game_intro, null, false, component);
    }
}
