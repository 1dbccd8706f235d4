/*
 * Declares the binding for a second app row variant that has the same views as the bottom variant:
 * a shaped icon, a type icon, a middle-ellipsized name inside a ConstraintLayout, and an included
 * game-label binding, all driven by one bindable ItemRvHomeNewAppRankChildMid item. The static
 * bind and inflate overloads all end in the framework bind call or inflateInternal with
 * R.layout.item_rv_home_new_app_rank_child_mid, and they use DataBindingUtil's default component
 * when none is given. setItem is abstract, so a concrete subclass applies the item to the views,
 * while getItem only returns mItem.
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
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppRankChildMid;
import com.mitanor.market.widget.MiddleEllipsizeTextView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvHomeNewAppRankChildMidBinding extends ViewDataBinding {
    @NonNull
    public final ImageView appTypeIcon;
    @NonNull
    public final ShapeableImageView gameIcon;
    @NonNull
    public final ConstraintLayout gameLayout;
    @NonNull
    public final MiddleEllipsizeTextView gameName;
    /**
     * A nested binding for the game-label layout; callers reach the label's views through it.
     */
    @NonNull
    public final LayoutGameLabelBinding includeGameLabel;
    @Bindable
    public ItemRvHomeNewAppRankChildMid mItem;

    /**
     * Parameter order differs from field order: idIvAppType is stored as appTypeIcon, and the
     * label binding arrives whole.
     */
    public ItemRvHomeNewAppRankChildMidBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView idGameIcon, ConstraintLayout idGameLayout, MiddleEllipsizeTextView idGameName, LayoutGameLabelBinding idIncludeGameLabel, ImageView idIvAppType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameIcon = idGameIcon;
        this.gameLayout = idGameLayout;
        this.gameName = idGameName;
        this.includeGameLabel = idIncludeGameLabel;
        this.appTypeIcon = idIvAppType;
    }

    public static ItemRvHomeNewAppRankChildMidBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvHomeNewAppRankChildMidBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvHomeNewAppRankChildMidBinding)bind(component, view, R.layout.item_rv_home_new_app_rank_child_mid);
    }

    @NonNull
    public static ItemRvHomeNewAppRankChildMidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvHomeNewAppRankChildMidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given with attachToRoot false, root is used only to resolve the row's
        // layout params and the row is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeNewAppRankChildMidBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means LayoutInflater ignores the root element's layout params from the
        // XML.
        return (ItemRvHomeNewAppRankChildMidBinding)inflateInternal(inflater, R.layout.item_rv_home_new_app_rank_child_mid, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeNewAppRankChildMidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvHomeNewAppRankChildMidBinding)inflateInternal(inflater, R.layout.item_rv_home_new_app_rank_child_mid, root, attachToRoot, component);
    }

    public abstract void setItem(@Nullable ItemRvHomeNewAppRankChildMid item);

    @Nullable
    public ItemRvHomeNewAppRankChildMid getItem() {
        return this.mItem;
    }
}
