/*
 * Declares the views and the two bindable values of a list row for an online game event: the root
 * layout, the game icon, the mode icon, the name, the description and the date text. The static
 * bind and inflate helpers all target the item_rv_home_discount_new layout with the default
 * binding component unless one is passed. ItemRvHomeDiscountNewBindingImpl supplies setEventInfo
 * and setPosition to push values into the views.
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
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvHomeDiscountNewBinding extends ViewDataBinding {
    @NonNull
    public final TextView appDesc;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ShapeableImageView gameIcon;
    @NonNull
    public final ImageView gameModeIcon;
    @NonNull
    public final TextView gameName;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Read by executeBindings in the subclass; write it through setEventInfo so a rebind is
     * scheduled.
     */
    @Bindable
    public OnlineGameEventInfo eventInfo;
    /**
     * Stored by setPosition, but no view reads it.
     */
    @Bindable
    public Integer position;

    /**
     * The views arrive already located; field names differ from the layout id names, e.g.
     * idIvGameMod lands in gameModeIcon.
     */
    public ItemRvHomeDiscountNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, ImageView idIvGameMod, ShapeableImageView idSivGameIcon, TextView idTvAppDesc, TextView idTvDate, TextView idTvGameName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.gameModeIcon = idIvGameMod;
        this.gameIcon = idSivGameIcon;
        this.appDesc = idTvAppDesc;
        this.dateText = idTvDate;
        this.gameName = idTvGameName;
    }

    public static ItemRvHomeDiscountNewBinding bind(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvHomeDiscountNewBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view belongs to the item_rv_home_discount_new layout.
        return (ItemRvHomeDiscountNewBinding) bind(component, view, R.layout.item_rv_home_discount_new);
    }

    @NonNull
    public static ItemRvHomeDiscountNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row is not attached and gets no layout params from a
        // container.
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvHomeDiscountNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeDiscountNewBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvHomeDiscountNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_home_discount_new, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeDiscountNewBinding inflateComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false keeps the inflated row detached; the caller must attach it.
        return (ItemRvHomeDiscountNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_home_discount_new, null, false, component);
    }

    public abstract void setEventInfo(@Nullable OnlineGameEventInfo onlineGameEventInfo);

    public abstract void setPosition(@Nullable Integer num);

    @Nullable
    public OnlineGameEventInfo getEventInfo() {
        return this.eventInfo;
    }

    @Nullable
    public Integer getPosition() {
        return this.position;
    }
}
