/*
 * Declares the view fields, two bindable variables and the factories for the login-record row
 * layout. The factory overloads inflate or bind item_rv_login_record, use the default
 * DataBindingComponent when none is given, and cast the result to this type. The setters are left
 * to the subclass, which decides which of them refresh views.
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
import com.mitanor.market.dao.LoginRecordDao;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvLoginRecordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ShapeableImageView logoImage;
    @NonNull
    public final ImageView loginTypeImage;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView nameText;
    // variables
    @Bindable
    public Integer itemPosition;
    @Bindable
    public LoginRecordDao item;

    /**
     * The subclass passes the located views in this fixed order; each one goes into a final field,
     * so none can be replaced after construction.
     */
    public ItemRvLoginRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, ImageView idIvArrow, ShapeableImageView idIvImg, ImageView idIvLoginType, TextView idTvDesc, TextView idTvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.arrowImage = idIvArrow;
        this.logoImage = idIvImg;
        this.loginTypeImage = idIvLoginType;
        this.descText = idTvDesc;
        this.nameText = idTvName;
    }

    @NonNull
    public static ItemRvLoginRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRvLoginRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvLoginRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the row and attaches it to root only when attachToRoot is true.
        return  (ItemRvLoginRecordBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_login_record, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvLoginRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned view is not attached anywhere.
        return (ItemRvLoginRecordBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_login_record, null, false, component);
    }
    @NonNull
    public static ItemRvLoginRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public Integer getItemPosition() {
        return itemPosition;
    }

    @Nullable
    public LoginRecordDao getItem() {
        return item;
    }

    public abstract void setItemPosition(@Nullable Integer ItemPosition);

    public abstract void setItem(@Nullable LoginRecordDao ItemData);

    @Deprecated
    public static ItemRvLoginRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view; the cast assumes the view was inflated from
        // item_rv_login_record.
        return (ItemRvLoginRecordBinding)ViewDataBinding.bind(component, view, R.layout.item_rv_login_record);
    }

    /**
     * The root ConstraintLayout of the row, set once in the constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
}
