/*
 * Declares the typed view fields for the collected-app list row and the four bindable variables:
 * app, adapter, handler and position. Concrete subclasses implement the abstract setters, and the
 * getters return whatever value was last stored. The static bind and inflate methods resolve this
 * layout through the data binding runtime, and the overloads without a component use the default
 * component from DataBindingUtil.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemRvCollectionAppBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clLabel;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final EditText etReason;

    /**
     * Nested binding for the included label layout; its views are reached through this object, not
     * through fields of this class.
     */
    @NonNull
    public final LayoutGameLabelBinding includeGameLabel;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivGameStar;

    @NonNull
    public final TextView mtvGameTitle;

    @NonNull
    public final Space sTitleEnd;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView sivGameIcon;

    @NonNull
    public final com.luck.picture.lib.widget.MediumBoldTextView tvEvaluateNum;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvGameSize;

    @NonNull
    public final TextView tvGameType;

    @NonNull
    public final View vReason;
    @Bindable
    public com.mitanor.market.repository.entry.AppJson app;
    @Bindable
    public com.mitanor.base.adapter.BaseRecylerViewBindingAdapter adapter;
    @Bindable
    public presenter2.Marker handler;
    @Bindable
    public java.lang.Integer position;

    public ItemRvCollectionAppBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, ConstraintLayout idClLabel,
                                         ConstraintLayout idClRoot, EditText idEtReason, LayoutGameLabelBinding idIncludeGameLabel,
                                         ImageView idIvDelete, ImageView idIvGameStar, android.widget.TextView idMtvGameTitle,
                                         android.widget.Space idSTitleEnd, com.google.android.material.imageview.ShapeableImageView idSivGameIcon,
                                         com.luck.picture.lib.widget.MediumBoldTextView idTvEvaluateNum,
                                         android.widget.TextView idTvGameName,
                                         android.widget.TextView idTvGameSize, android.widget.TextView idTvGameType,
                                         android.view.View idVReason) {
        // The local field count tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.clLabel = idClLabel;
        this.clRoot = idClRoot;
        this.etReason = idEtReason;
        this.includeGameLabel = idIncludeGameLabel;
        this.ivDelete = idIvDelete;
        this.ivGameStar = idIvGameStar;
        this.mtvGameTitle = idMtvGameTitle;
        this.sTitleEnd = idSTitleEnd;
        this.sivGameIcon = idSivGameIcon;
        this.tvEvaluateNum = idTvEvaluateNum;
        this.tvGameName = idTvGameName;
        this.tvGameSize = idTvGameSize;
        this.tvGameType = idTvGameType;
        this.vReason = idVReason;
    }

    public static ItemRvCollectionAppBinding bind(@NonNull View view) {
        // Uses the default component, so any binding adapters it supplies are applied to this row.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvCollectionAppBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from item_rv_collection_app; another
        // layout makes the cast fail.
        return (ItemRvCollectionAppBinding) bind(component, view, R.layout.item_rv_collection_app);
    }

    @NonNull
    public static ItemRvCollectionAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvCollectionAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup Parent, boolean attachToParent) {
        // When attachToParent is false, the parent is used only for layout parameters and the root
        // view stays detached.
        return inflate(inflater, Parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvCollectionAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup Parent, boolean attachToParent, @Nullable Object component) {
        return (ItemRvCollectionAppBinding) inflateInternal(inflater, R.layout.item_rv_collection_app, Parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvCollectionAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attachment, the root gets no layout parameters from a container
        // until a caller adds it.
        return (ItemRvCollectionAppBinding) inflateInternal(inflater, R.layout.item_rv_collection_app, null, false, component);
    }

    /**
     * Subclasses store the app and schedule a rebind; the getter below only returns the stored
     * field.
     */
    public abstract void setApp(@Nullable com.mitanor.market.repository.entry.AppJson App);

    @Nullable
    public com.mitanor.market.repository.entry.AppJson getApp() {
        return this.app;
    }

    public abstract void setAdapter(@Nullable com.mitanor.base.adapter.BaseRecylerViewBindingAdapter Adapter);

    @Nullable
    public com.mitanor.base.adapter.BaseRecylerViewBindingAdapter getAdapter() {
        return this.adapter;
    }

    public abstract void setHandler(@Nullable presenter2.Marker Handler);

    @Nullable
    public presenter2.Marker getHandler() {
        return this.handler;
    }

    public abstract void setPosition(@Nullable java.lang.Integer Position);

    @Nullable
    public java.lang.Integer getPosition() {
        // Returns null until setPosition has been called.
        return this.position;
    }

}
