/*
 * Abstract data-binding base for a grid cell in the discount section, built from
 * item_rv_home_discount_grid_child. It exposes the cell's root, an included game-label layout as
 * its own binding, an app-type icon, the app icon, and four text views for open time, score, name
 * and title. It also carries bindable position and AppJson item variables. Subclasses implement
 * the setters and the bindings. The static inflate and bind helpers create the concrete binding
 * through ViewDataBinding, using DataBindingUtil's default component in the plain overloads.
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

public abstract  class ItemRvHomeDiscountGridChildBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    /**
     * The included layout arrives as a nested binding, so its views are reached through this field
     * rather than directly from the root.
     */
    @NonNull
    public final LayoutGameLabelBinding includeGameLabel;
    @NonNull
    public final ImageView ivAppType;
    @NonNull
    public final ShapeableImageView sivAppIcon;
    @NonNull
    public final TextView tvAppOpenTime;
    /**
     * The score view is a MediumBoldTextView, so the subclass must cast its mapped view to that
     * type.
     */
    @NonNull
    public final MediumBoldTextView tvAppScore;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvGameTitle;

    /**
     * A nullable Integer that stays null until setPosition runs; read back by getPosition.
     */
    @Bindable
    public Integer mPosition;
    /**
     * Stored by the subclass's setItem; getItem returns it unchanged.
     */
    @Bindable
    public AppJson mItem;
    
    /**
     * Eight views in declaration order; the subclass must pass them in exactly this order, since
     * the four TextView parameters would accept each other's views without a type error.
     */
    public ItemRvHomeDiscountGridChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout idClRoot
        , LayoutGameLabelBinding idIncludeGameLabel
        , ImageView idIvAppType
        , ShapeableImageView idSivAppIcon
        , TextView idTvAppOpenTime
        , MediumBoldTextView idTvAppScore
        , TextView idTvGameName
        , TextView idTvGameTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = idClRoot;
        this.includeGameLabel = idIncludeGameLabel;
        this.ivAppType = idIvAppType;
        this.sivAppIcon = idSivAppIcon;
        this.tvAppOpenTime = idTvAppOpenTime;
        this.tvAppScore = idTvAppScore;
        this.tvGameName = idTvGameName;
        this.tvGameTitle = idTvGameTitle;
    }
    /**
     * Abstract, so the subclass decides whether a new position marks the binding dirty.
     */
    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setItem(@Nullable com.mitanor.market.repository.entry.AppJson item);

    @Nullable
    public AppJson getItem() {
        return mItem;
    }

    @NonNull
    public static ItemRvHomeDiscountGridChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRvHomeDiscountGridChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRvHomeDiscountGridChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the grid child layout; with attachToRoot false, the parent only supplies layout
        // params.
        return ViewDataBinding.<ItemRvHomeDiscountGridChildBinding>inflateInternal(inflater, R.layout.item_rv_home_discount_grid_child, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemRvHomeDiscountGridChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no parent layout params until it is attached.
        return ViewDataBinding.<ItemRvHomeDiscountGridChildBinding>inflateInternal(inflater, R.layout.item_rv_home_discount_grid_child, null, false, component);
    }
    public static ItemRvHomeDiscountGridChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvHomeDiscountGridChildBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view from the grid child layout; a view from any other layout
        // makes the cast fail.
        return (ItemRvHomeDiscountGridChildBinding)bind(component, view, R.layout.item_rv_home_discount_grid_child);
    }
}
