/*
 * Declares the typed holder for the item_rv_personal_bg layout: a root ConstraintLayout, a
 * ShapeableImageView for the background and an ImageView for state, plus two bindable variables,
 * an item position and a PersonalBg. The static inflate and bind helpers all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout resource. When no
 * component is passed, they use DataBindingUtil.getDefaultComponent(). Subclasses supply the
 * setters and decide how variable changes reach the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.PersonalBg;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvPersonalBgBinding extends ViewDataBinding {
    /**
     * The subclass locates the views and this constructor only stores them, so the argument order
     * must match the subclass's casts from its bindings array.
     */
    public ItemRvPersonalBgBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, ShapeableImageView idIvBg, ImageView idIvState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.bgImage = idIvBg;
        this.stateImage = idIvState;
    }
    /**
     * Left abstract so the concrete binding decides whether setting the value schedules a rebind.
     */
    public abstract void setItemPosition(@Nullable Integer ItemPosition);

    public abstract void setPersonalBg(@Nullable PersonalBg PersonalBg);

    @Nullable
    public Integer getItemPosition() {
        return itemPosition;
    }

    @Nullable
    public PersonalBg getPersonalBg() {
        return personalBg;
    }

    /**
     * Public and bindable so the concrete setter and executeBindings use the same field the getter
     * returns.
     */
    @Bindable
    public Integer itemPosition;
    @Bindable
    public PersonalBg personalBg;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ShapeableImageView bgImage;
    @NonNull
    public final ImageView stateImage;

    @NonNull
    public static ItemRvPersonalBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the parent only supplies layout params and the returned root
        // is not added to it.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRvPersonalBgBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ItemRvPersonalBgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_personal_bg, parent, attachToParent, component);
    }
    @NonNull
    public static ItemRvPersonalBgBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not turned into layout
        // params for any container.
        return inflateNoRoot(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRvPersonalBgBinding inflateNoRoot(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRvPersonalBgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_personal_bg, null, false, component);
    }
    public static ItemRvPersonalBgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvPersonalBgBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes that view came from
        // item_rv_personal_bg.
        return (ItemRvPersonalBgBinding)ViewDataBinding.bind(component, view, R.layout.item_rv_personal_bg);
    }
}
