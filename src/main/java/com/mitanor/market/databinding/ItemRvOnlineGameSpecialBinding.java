/*
 * Declares the views and the bindable item for a special online game row. Every bind and inflate
 * entry point resolves to the item_rv_online_game_special layout with the default binding
 * component. Subclasses supply setItemData, which stores the item and schedules a rebind.
 * getItemData only returns the stored field.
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

public abstract class ItemRvOnlineGameSpecialBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout gameLayout;
    @NonNull
    public final TextView gameEvent;
    @NonNull
    public final ShapeableImageView gameIcon;
    @NonNull
    public final TextView gameName;
    @NonNull
    public final TextView gameRemark;
    @NonNull
    public final TextView gameTitle;
    @NonNull
    public final ImageView appTypeIcon;
    /**
     * Marked Bindable so that setting it can notify property listeners under the id the
     * implementation passes.
     */
    @Bindable
    public OnlineGameEventInfo itemData;

    /**
     * Views are assigned by parameter position, so callers must pass them in exactly this order.
     * The implementation maps bindings array slots onto these parameters.
     */
    public ItemRvOnlineGameSpecialBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idGameCl, TextView idGameEvent, ShapeableImageView idGameIcon, TextView idGameName, TextView idGameRemark, TextView idGameTitle, ImageView idIvAppType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameLayout = idGameCl;
        this.gameEvent = idGameEvent;
        this.gameIcon = idGameIcon;
        this.gameName = idGameName;
        this.gameRemark = idGameRemark;
        this.gameTitle = idGameTitle;
        this.appTypeIcon = idIvAppType;
    }

    public static ItemRvOnlineGameSpecialBinding bind(@NonNull View view) {
        // The result is cast to this type, so the view must be the root of the
        // item_rv_online_game_special layout.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvOnlineGameSpecialBinding bindWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ItemRvOnlineGameSpecialBinding)bind(bindingComponent, view, R.layout.item_rv_online_game_special);
    }

    @NonNull
    public static ItemRvOnlineGameSpecialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvOnlineGameSpecialBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent and no attach, the root's layout parameters cannot be resolved against a
        // parent. The three-argument inflate supplies one.
        return (ItemRvOnlineGameSpecialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_online_game_special, null, false, bindingComponent);
    }

    @NonNull
    public static ItemRvOnlineGameSpecialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvOnlineGameSpecialBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemRvOnlineGameSpecialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_online_game_special, root, attachToRoot, bindingComponent);
    }

    /**
     * Implementations store the item, mark it dirty and request a rebind. The views change later,
     * not during this call.
     */
    public abstract void setItemData(@Nullable OnlineGameEventInfo itemData);

    @Nullable
    public OnlineGameEventInfo getItemData() {
        return itemData;
    }
}
