/*
 * Declares the views and variables of a horizontal app row with tags: root layout, download
 * button, an included label binding, type image, a title-end spacer, icon, name, remark, bold
 * score and title text. The constructor only stores views passed in by a subclass, under shorter
 * field names. The setters for position and item data are abstract, while the getters read the
 * public @Bindable fields. Static inflate and bind overloads resolve the row through
 * item_rv_new_app_hor_tags, and the shorter ones use DataBindingUtil's default component.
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
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvNewAppHorTagsBinding extends ViewDataBinding {

    /**
     * Each id-prefixed parameter is stored without its prefix, for example idClRoot as rootLayout
     * and idSivAppIcon as appIcon.
     */
    public ItemRvNewAppHorTagsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout idClRoot
            , DownloadProgressButton idDpbGame
            , LayoutGameLabelBinding idIAppLabel
            , ImageView idIvAppType
            , Space idSTitleEnd
            , ShapeableImageView idSivAppIcon
            , TextView idTvAppName
            , TextView idTvAppRemark
            , MediumBoldTextView idTvAppScore
            , TextView idTvAppTitle
    ) {
        // The superclass receives the observable slot count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.downloadButton = idDpbGame;
        this.appLabel = idIAppLabel;
        this.appType = idIvAppType;
        this.titleEnd = idSTitleEnd;
        this.appIcon = idSivAppIcon;
        this.appName = idTvAppName;
        this.appRemark = idTvAppRemark;
        this.appScore = idTvAppScore;
        this.appTitle = idTvAppTitle;
    }

    /**
     * These public fields are meant to change only through the subclass setters, which decide
     * whether a rebind follows.
     */
    @Bindable
    public Integer mItemPosition;
    @Bindable
    public AppJsonOfficial mItemData;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DownloadProgressButton downloadButton;
    /**
     * A nested binding for the included label layout, not a plain view.
     */
    @NonNull
    public final LayoutGameLabelBinding appLabel;
    @NonNull
    public final ImageView appType;
    /**
     * An empty Space view; only its layout position matters.
     */
    @NonNull
    public final Space titleEnd;
    @NonNull
    public final ShapeableImageView appIcon;
    @NonNull
    public final TextView appName;
    @NonNull
    public final TextView appRemark;
    @NonNull
    public final MediumBoldTextView appScore;
    @NonNull
    public final TextView appTitle;
    public abstract void setItemPosition(@Nullable Integer itemPosition);
    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }
    public abstract void setItemData(@Nullable AppJsonOfficial item);
    @Nullable
    public AppJsonOfficial getItemData() {
        return mItemData;
    }

    @NonNull
    public static ItemRvNewAppHorTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRvNewAppHorTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates item_rv_new_app_hor_tags into the given parent, attaching it only when
        // attachToRoot is true.
        return (ItemRvNewAppHorTagsBinding)inflateInternal(inflater, R.layout.item_rv_new_app_hor_tags, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRvNewAppHorTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRvNewAppHorTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, layout parameters from a future parent are not applied.
        return (ItemRvNewAppHorTagsBinding)inflateInternal(inflater, R.layout.item_rv_new_app_hor_tags, null, false, bindingComponent);
    }
    public static ItemRvNewAppHorTagsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvNewAppHorTagsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from item_rv_new_app_hor_tags for this cast to hold.
        return (ItemRvNewAppHorTagsBinding)bind(bindingComponent, view, R.layout.item_rv_new_app_hor_tags);
    }
}
