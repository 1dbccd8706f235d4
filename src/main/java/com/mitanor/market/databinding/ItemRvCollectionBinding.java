/*
 * Declares the abstract binding for the item_rv_collection layout. It holds one final field per
 * view, the three bindable variables (position, collection info, presenter) and static factories
 * that inflate or bind the layout. The constructor only stores the views it receives; the concrete
 * subclass decides which slot of the mapped array each view comes from and implements the three
 * setters. Each getter returns what the last setter stored, which is null until a setter runs.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.google.android.material.textview.MaterialTextView;

import presenter2.Marker;

public abstract class ItemRvCollectionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView collectionTypeIcon;
    @NonNull
    public final MaterialTextView collectionNameText;
    @NonNull
    public final MaterialTextView collectionNumText;
    @NonNull
    public final MaterialTextView playedNumText;
    @NonNull
    public final MaterialTextView collectionSourceText;
    @NonNull
    public final MaterialTextView gameFollowsText;
    @NonNull
    public final ImageView collectionIcon;
    @NonNull
    public final TextView collectionTypeNameText;
    @NonNull
    public final TextView editText;
    @NonNull
    public final View bgView;
    /**
     * These bindable variables are written by the abstract setters and read by the subclass when
     * it binds.
     */
    @Bindable
    public Integer mPosition;
    @Bindable
    public CollectionInfo mCollectionInfo;
    @Bindable
    public Marker mPresenter;

    /**
     * Parameters arrive in the same order as the fields above and are named after the layout's
     * view ids. _localFieldCount tells the base class how many observable local fields to track.
     */
    public ItemRvCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout idClRoot
            , CardView idCv
            , ImageView idIvCollectionType
            , MaterialTextView idMtvCollectionName
            , MaterialTextView idMtvCollectionNum
            , MaterialTextView idMtvCollectionPlayedNum
            , MaterialTextView idMtvCollectionSource
            , MaterialTextView idMtvGameFollows
            , ImageView idSivCollectionIcon
            , TextView idTvCollectionTypeName
            , TextView idTvEdit
            , View idVBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.cardView = idCv;
        this.collectionTypeIcon = idIvCollectionType;
        this.collectionNameText = idMtvCollectionName;
        this.collectionNumText = idMtvCollectionNum;
        this.playedNumText = idMtvCollectionPlayedNum;
        this.collectionSourceText = idMtvCollectionSource;
        this.gameFollowsText = idMtvGameFollows;
        this.collectionIcon = idSivCollectionIcon;
        this.collectionTypeNameText = idTvCollectionTypeName;
        this.editText = idTvEdit;
        this.bgView = idVBg;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setCollectionInfo(@Nullable CollectionInfo collectionInfo);

    @Nullable
    public CollectionInfo getCollectionInfo() {
        return mCollectionInfo;
    }

    public abstract void setPresenter(@Nullable Marker presenter);

    @Nullable
    public Marker getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ItemRvCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. When attachToRoot is true, the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_rv_collection and returns the binding built for that
        // layout, which is cast to this type.
        return (ItemRvCollectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_collection, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is inflated detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so no parent layout params apply and nothing is
        // attached.
        return (ItemRvCollectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_collection, null, false, component);
    }

    public static ItemRvCollectionBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the given view against R.layout.item_rv_collection with the supplied component.
        return (ItemRvCollectionBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_collection);
    }
}
