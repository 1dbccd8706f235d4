/*
 * Declares the views and variables of one home new-app list row: twelve view fields, including the
 * nested game-label binding, plus three bindable variables for the app entry, its position and a
 * presenter. The concrete subclass supplies the views through the constructor and implements the
 * three setters, and the getters here read the fields those setters write. Instances come from the
 * inflateView overloads, which inflate the row layout, or from bindView for a view already
 * inflated from it. Each of these ends in inflateInternal or bind with the same layout resource
 * and, unless one is passed, the default binding component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

/**
 * 首页-新应用-列表Item
 */

public abstract class ItemRvHomeNewAppListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    /**
     * After each item bind, this button's tag holds the download URL or id of the bound entry.
     */
    @NonNull
    public final com.mitanor.market.download.widget.DownloadProgressButton downloadButton;
    /**
     * Nested binding for the included game-label layout; the subclass forwards invalidation,
     * pending checks, lifecycle owner and execution to it.
     */
    @NonNull
    public final LayoutGameLabelBinding gameLabel;
    @NonNull
    public final ImageView appStarImage;
    @NonNull
    public final Space titleEnd;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView appIcon;
    @NonNull
    public final TextView appName;
    @NonNull
    public final TextView appTitle;
    @NonNull
    public final TextView appUpdateTime;
    @NonNull
    public final MediumBoldTextView evaluateNum;
    @NonNull
    public final TextView gameType;
    /**
     * Only a change to this field schedules a rebind; the subclass's setters for position and
     * presenter store their value without doing so.
     */
    @Bindable
    public AppJson mItem;
    @Bindable
    public Integer mPosition;
    @Bindable
    public Marker mPresenter;

    /**
     * The subclass passes one as the local field count, for the nested game label, and each view
     * argument is stored in the field of the same role.
     */
    public ItemRvHomeNewAppListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clLabel, ConstraintLayout clRoot, DownloadProgressButton downloadButton,
                                          LayoutGameLabelBinding gameLabel, ImageView appStarImage, Space titleEnd, ShapeableImageView appIcon, TextView appName, TextView appTitle, TextView appUpdateTime, MediumBoldTextView evaluateNum, TextView gameType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clLabel = clLabel;
        this.clRoot = clRoot;
        this.downloadButton = downloadButton;
        this.gameLabel = gameLabel;
        this.appStarImage = appStarImage;
        this.titleEnd = titleEnd;
        this.appIcon = appIcon;
        this.appName = appName;
        this.appTitle = appTitle;
        this.appUpdateTime = appUpdateTime;
        this.evaluateNum = evaluateNum;
        this.gameType = gameType;
    }

    /**
     * Stores the entry and requests a rebind; with a null entry the texts stay empty, and size and
     * score are formatted from zero.
     */
    public abstract void setItem(@Nullable AppJson Item);

    @Nullable
    public AppJson getItem() {
        return mItem;
    }

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setPosition(@Nullable Integer Position);

    public abstract void setPresenter(@Nullable Marker Presenter);

    @Nullable
    public Marker getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ItemRvHomeNewAppListBinding inflateView(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvHomeNewAppListBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeNewAppListBinding inflateViewWithComponent(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row lacks container layout params until it is attached.
        return (ItemRvHomeNewAppListBinding) inflateInternal(inflater, R.layout.item_rv_home_new_app_list, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeNewAppListBinding inflateViewWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (ItemRvHomeNewAppListBinding) inflateInternal(inflater, R.layout.item_rv_home_new_app_list, root, attachToRoot, component);
    }

    /**
     * The view must have been inflated from the row layout, because bind works against that layout
     * resource.
     */
    public static ItemRvHomeNewAppListBinding bindView(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvHomeNewAppListBinding bindWithComponent(@NonNull View view,
                                                                @Nullable Object component) {
        return (ItemRvHomeNewAppListBinding)bind(component, view, R.layout.item_rv_home_new_app_list);
    }
}
