/*
 * Declares the typed holder for the item_rv_personal_collection layout, keeping nine views. They
 * are a card, a cover image, a type icon and label, name, follows and apps-count texts, a root
 * layout and a background view. It carries three bindable variables, an item position, a Marker
 * presenter and a CollectionInfo, each with a public field and a getter, while the setters are
 * left to the concrete subclass. The static inflate and bind helpers tie every binding to
 * R.layout.item_rv_personal_collection and use DataBindingUtil.getDefaultComponent() unless a
 * component is given.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import presenter2.Marker;

public abstract class ItemRvPersonalCollectionBinding extends ViewDataBinding {
    /**
     * Parameter order is the contract with the subclass, which casts each entry of its bindings
     * array into this position; swapping two same-typed views such as the MaterialTextViews would
     * still compile but bind data to the wrong view.
     */
    public ItemRvPersonalCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView idAcrbAppsNum, ConstraintLayout idClRoot, CardView idCv, ImageView idIvCollectionType, MaterialTextView idMtvFailarmyName, MaterialTextView idMtvGameFollows, ShapeableImageView idSivFailarmyIcon, TextView idTvCollectionTypeName, View idVBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appsNumText = idAcrbAppsNum;
        this.rootLayout = idClRoot;
        this.cardView = idCv;
        this.typeIcon = idIvCollectionType;
        this.nameText = idMtvFailarmyName;
        this.followsText = idMtvGameFollows;
        this.iconImage = idSivFailarmyIcon;
        this.typeNameText = idTvCollectionTypeName;
        this.bgView = idVBg;
    }
    /**
     * Left abstract so each concrete binding decides whether a new value schedules a rebind.
     */
    public abstract void setItemPosition(@Nullable Integer ItemPosition);

    public abstract void setCollectionInfo(@Nullable CollectionInfo CollectionInfo);

    @Nullable
    public Integer getItemPosition() {
        return itemPosition;
    }

    @Nullable
    public CollectionInfo getCollectionInfo() {
        return collectionInfo;
    }

    /**
     * The concrete setters write these public fields directly, executeBindings reads them, and the
     * getters return the same references.
     */
    @Bindable
    public Integer itemPosition;
    @Bindable
    public Marker itemPresenter;
    @Bindable
    public CollectionInfo collectionInfo;

    @Nullable
    public Marker getItemPresenter() {
        return itemPresenter;
    }

    /**
     * The concrete setter only stores the presenter; executeBindings updates no view from it.
     */
    public abstract void setItemPresenter(@Nullable Marker ItemPresenter);

    @NonNull
    public final MaterialTextView appsNumText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView typeIcon;
    @NonNull
    public final MaterialTextView nameText;
    @NonNull
    public final MaterialTextView followsText;
    @NonNull
    public final ShapeableImageView iconImage;
    @NonNull
    public final TextView typeNameText;
    /**
     * The root layout and this background view receive no bound data in executeBindings.
     */
    @NonNull
    public final View bgView;

    @NonNull
    public static ItemRvPersonalCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets inflation use its layout params; attachToParent decides whether
        // the root is also added to it.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRvPersonalCollectionBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ItemRvPersonalCollectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_personal_collection, parent, attachToParent, component);
    }
    @NonNull
    public static ItemRvPersonalCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not turned into layout params.
        return inflateNoRoot(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRvPersonalCollectionBinding inflateNoRoot(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRvPersonalCollectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_personal_collection, null, false, component);
    }
    public static ItemRvPersonalCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvPersonalCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding for item_rv_personal_collection, and the cast
        // assumes the view was inflated from that layout.
        return (ItemRvPersonalCollectionBinding)ViewDataBinding.bind(component, view, R.layout.item_rv_personal_collection);
    }
}
