/*
 * Declares the typed view fields and two bindable variables, an item position and an AppJson item,
 * for a list row showing an app's icon, name, title, score, open time, type badge and an included
 * label. The setters are abstract, so a subclass decides how setting a value marks dirty state and
 * triggers a rebind. Static helpers inflate the item_rv_new_app_new_update layout or bind an
 * existing view, with overloads that lack a component argument using the default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * Holds the view references; it does not set any view values itself.
 */
public abstract class ItemRvNewAppNewUpdateBinding extends ViewDataBinding {
    /**
     * Bindable so that a subclass can report changes to it under its own variable id.
     */
    @Bindable
    public Integer mItemPosition;
    /**
     * The item the row shows; it stays null until setItemData is called.
     */
    @Bindable
    public AppJson mItemData;
    @NonNull
    public final ConstraintLayout clRoot;
    /**
     * Binding of the included label layout, not a plain view, so its views are reached through
     * this object.
     */
    @NonNull
    public final LayoutGameLabelBinding appLabel;
    @NonNull
    public final ImageView ivAppType;
    @NonNull
    public final ShapeableImageView appIcon;
    @NonNull
    public final TextView tvAppOpenTime;
    @NonNull
    public final MediumBoldTextView tvAppScore;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvGameTitle;
    /**
     * The arguments follow the order in which a subclass casts its mapped views, and each is
     * stored unchanged.
     */
    public ItemRvNewAppNewUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout idClRoot
        , LayoutGameLabelBinding idIAppLabel
        , ImageView idIvAppType
        , ShapeableImageView idSivAppIcon
        , TextView idTvAppOpenTime
        , MediumBoldTextView idTvAppScore
        , TextView idTvGameName
        , TextView idTvGameTitle) {
        super( _bindingComponent, _root, _localFieldCount);
        this.clRoot = idClRoot;
        this.appLabel = idIAppLabel;
        this.ivAppType = idIvAppType;
        this.appIcon = idSivAppIcon;
        this.tvAppOpenTime = idTvAppOpenTime;
        this.tvAppScore = idTvAppScore;
        this.tvGameName = idTvGameName;
        this.tvGameTitle = idTvGameTitle;
    }
    /**
     * A subclass implements this, so whether a new position refreshes any view depends on that
     * subclass.
     */
    public abstract void setItemPosition(@Nullable Integer ItemPosition);
    @Nullable
    public Integer getItemPosition() {
        // Returns the stored field directly, even if a rebind for a newer value has not run yet.
        return mItemPosition;
    }
    /**
     * A subclass implements this, usually by marking the item dirty and requesting a rebind.
     */
    public abstract void setItemData(@Nullable AppJson ItemData);
    @Nullable
    public AppJson getItemData() {
        return mItemData;
    }

    @NonNull
    public static ItemRvNewAppNewUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRvNewAppNewUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under root and attaches only when attachToRoot is true.
        return ViewDataBinding.<ItemRvNewAppNewUpdateBinding>inflateInternal(inflater, R.layout.item_rv_new_app_new_update, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRvNewAppNewUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRvNewAppNewUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<ItemRvNewAppNewUpdateBinding>inflateInternal(inflater, R.layout.item_rv_new_app_new_update, null, false, component);
    }
    public static ItemRvNewAppNewUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvNewAppNewUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast requires the view to come from
        // item_rv_new_app_new_update.
        return (ItemRvNewAppNewUpdateBinding)bind(component, view, R.layout.item_rv_new_app_new_update);
    }
}
