/*
 * Declares the binding for one recent-played list row: a root, a cover, a watermark badge, a
 * middle-ellipsizing name, and played-time and last-play-time text views, plus bindable position
 * and AppJson variables. The view references are fixed by the constructor. Values flow in only
 * through the abstract setters implemented by ItemRvCloudGamingRecentPlayedListChildBindingImpl.
 * The static factories inflate or bind the item_rv_cloud_gaming_recent_played_list_child layout,
 * with either DataBindingUtil's default component or a supplied one, and cast the library's
 * ViewDataBinding result to this type.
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
import com.mitanor.market.widget.MiddleEllipsizeTextView;

public abstract class ItemRvCloudGamingRecentPlayedListChildBinding extends ViewDataBinding {
    /**
     * Each view reference is non-null and final, taken from the constructor arguments.
     */
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivGameMod;
    /**
     * The played-time and last-play-time views are exposed here, but the implementation's
     * executeBindings never writes to them.
     */
    @NonNull
    public final TextView tvLastPlayTime;
    @NonNull
    public final MiddleEllipsizeTextView tvName;
    @NonNull
    public final TextView tvPlayedTime;
    /**
     * The getters read these fields directly; writing them without going through the setters would
     * not schedule a rebind.
     */
    @Bindable
    public Integer itemPosition;
    @Bindable
    public AppJson itemData;

    /**
     * The constructor argument order must match the casts in the implementation, which pulls these
     * views from specific binding slots.
     */
    public ItemRvCloudGamingRecentPlayedListChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout idClRoot
        , ImageView idIvCover
        , ImageView idIvGameMod
        , TextView idTvLastPlayTime
        , MiddleEllipsizeTextView idTvName
        , TextView idTvPlayedTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = idClRoot;
        this.ivCover = idIvCover;
        this.ivGameMod = idIvGameMod;
        this.tvLastPlayTime = idTvLastPlayTime;
        this.tvName = idTvName;
        this.tvPlayedTime = idTvPlayedTime;
    }

    /**
     * Implementations decide whether a position change triggers a rebind.
     */
    public abstract void setItemPosition(@Nullable java.lang.Integer ItemPosition);

    @Nullable
    public java.lang.Integer getItemPosition() {
        return itemPosition;
    }

    /**
     * Implementations store the app and schedule a rebind of the cover, badge and name.
     */
    public abstract void setItemData(@Nullable AppJson ItemData);

    @Nullable
    public AppJson getItemData() {
        return itemData;
    }

    /**
     * The component supplies the binding adapters used for this binding.
     */
    @Deprecated
    public static ItemRvCloudGamingRecentPlayedListChildBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ItemRvCloudGamingRecentPlayedListChildBinding)bind(component, view, R.layout.item_rv_cloud_gaming_recent_played_list_child);
    }

    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static ItemRvCloudGamingRecentPlayedListChildBinding bindDefault(@NonNull View view) {
        return (ItemRvCloudGamingRecentPlayedListChildBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_rv_cloud_gaming_recent_played_list_child);
    }

    /**
     * When attachToRoot is true, the inflated row is added to root, following LayoutInflater's
     * rule.
     */
    @Deprecated
    @NonNull
    public static ItemRvCloudGamingRecentPlayedListChildBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvCloudGamingRecentPlayedListChildBinding)inflateInternal(inflater, R.layout.item_rv_cloud_gaming_recent_played_list_child, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvCloudGamingRecentPlayedListChildBinding inflateWithComponentNoRoot(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRvCloudGamingRecentPlayedListChildBinding)inflateInternal(inflater, R.layout.item_rv_cloud_gaming_recent_played_list_child, null, false, component);
    }

    /**
     * Delegates to inflateWithComponent with the default component.
     */
    @NonNull
    public static ItemRvCloudGamingRecentPlayedListChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent view, so the caller attaches the returned root.
     */
    @NonNull
    public static ItemRvCloudGamingRecentPlayedListChildBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponentNoRoot(inflater, DataBindingUtil.getDefaultComponent());
    }
}
