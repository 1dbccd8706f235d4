/*
 * Exposes the eight views of the item_rv_mine_model layout and one bindable User, whose setter the
 * subclass supplies. The static inflate overloads create that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * The shorter forms of each only fill in DataBindingUtil's default component. The layout has a
 * logged-in section, a not-logged-in section and a device icon, and the subclass shows or hides
 * these according to the User.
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

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvMineModelBinding extends ViewDataBinding {
    /**
     * The subclass reads deviceName, devicePic and userId from it; null is allowed and leads to
     * the not-logged-in state.
     */
    @Bindable
    public User user;
    /**
     * Separate from the two state sections; the subclass takes it from an id-only view and never
     * changes it.
     */
    @NonNull
    public final ConstraintLayout modelLayout;
    @NonNull
    public final ConstraintLayout loggedInLayout;
    @NonNull
    public final ConstraintLayout notLoggedInLayout;
    @NonNull
    public final ShapeableImageView modelIcon;
    @NonNull
    public final TextView allView;
    @NonNull
    public final MediumBoldTextView descView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final MediumBoldTextView deviceView;

    /**
     * The subclass casts each view out of its mapped array and passes them in this order; the
     * constructor only stores them and forwards the binding component and local field count to
     * ViewDataBinding.
     */
    public ItemRvMineModelBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout modelLayout, ConstraintLayout loggedInLayout, ConstraintLayout notLoggedInLayout, ShapeableImageView modelIcon, TextView allView, MediumBoldTextView descView, TextView nameView, MediumBoldTextView deviceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.modelLayout = modelLayout;
        this.loggedInLayout = loggedInLayout;
        this.notLoggedInLayout = notLoggedInLayout;
        this.modelIcon = modelIcon;
        this.allView = allView;
        this.descView = descView;
        this.nameView = nameView;
        this.deviceView = deviceView;
    }

    /**
     * Abstract so that the subclass can set its dirty bit and request a rebind when the user
     * changes.
     */
    public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        return user;
    }

    /**
     * attachToRoot follows LayoutInflater rules: a parent with false supplies layout params
     * without adding the row.
     */
    @NonNull
    public static ItemRvMineModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvMineModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvMineModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here or in the next overload, so the layout id appears only in
        // these two calls.
        return ViewDataBinding.<ItemRvMineModelBinding>inflateInternal(inflater, R.layout.item_rv_mine_model, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvMineModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRvMineModelBinding>inflateInternal(inflater, R.layout.item_rv_mine_model, null, false, component);
    }

    /**
     * The view must already have been inflated from item_rv_mine_model; the binding found for it
     * is cast to this type.
     */
    public static ItemRvMineModelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvMineModelBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvMineModelBinding) bind(component, view, R.layout.item_rv_mine_model);
    }
}
