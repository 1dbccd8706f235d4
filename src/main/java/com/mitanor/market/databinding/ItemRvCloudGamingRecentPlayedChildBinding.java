/*
 * Declares the binding for one recent-played cloud-gaming child item: a root ConstraintLayout, a
 * game icon and an app name text view, plus two bindable variables, a position and an AppJson. The
 * view fields are fixed at construction. The variables are written only through abstract setters
 * that ItemRvCloudGamingRecentPlayedChildBindingImpl implements. The static factories either
 * inflate the item_rv_cloud_gaming_recent_played_child layout or bind an existing view, with the
 * default component or a given one. Each factory casts the library's general ViewDataBinding
 * result to this type.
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

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvCloudGamingRecentPlayedChildBinding extends ViewDataBinding {
    /**
     * The view references are final and non-null; they are set once from the views passed to the
     * constructor.
     */
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ShapeableImageView sivGameIcon;
    @NonNull
    public final TextView tvAppName;
    /**
     * Bindable fields are read directly by the getters below, but only the subclass setters also
     * schedule a rebind.
     */
    @Bindable
    public Integer itemPosition;
    @Bindable
    public AppJson itemData;

    /**
     * The local field count is handed to ViewDataBinding, which sizes its tracking of observable
     * fields from it.
     */
    public ItemRvCloudGamingRecentPlayedChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout idClRoot
        , ShapeableImageView idSivGameIcon
        , TextView idTvAppName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = idClRoot;
        this.sivGameIcon = idSivGameIcon;
        this.tvAppName = idTvAppName;
    }

    /**
     * Implementations decide whether a new position triggers a rebind.
     */
    public abstract void setItemPosition(@Nullable java.lang.Integer ItemPosition);

    @Nullable
    public java.lang.Integer getItemPosition() {
        return itemPosition;
    }

    /**
     * Implementations store the app and schedule a rebind of the icon and name.
     */
    public abstract void setItemData(@Nullable AppJson ItemData);

    @Nullable
    public AppJson getItemData() {
        return itemData;
    }

    /**
     * The component is used as the DataBindingComponent that supplies binding adapters for this
     * bind.
     */
    @Deprecated
    public static ItemRvCloudGamingRecentPlayedChildBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ItemRvCloudGamingRecentPlayedChildBinding)bind(component, view, R.layout.item_rv_cloud_gaming_recent_played_child);
    }

    /**
     * bind attaches to an already inflated view of this layout instead of creating a new view
     * tree.
     */
    public static ItemRvCloudGamingRecentPlayedChildBinding bindDefault(@NonNull View view) {
        return (ItemRvCloudGamingRecentPlayedChildBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_rv_cloud_gaming_recent_played_child);
    }

    /**
     * attachToRoot has the usual LayoutInflater meaning: when true, the new view is added to root.
     */
    @Deprecated
    @NonNull
    public static ItemRvCloudGamingRecentPlayedChildBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvCloudGamingRecentPlayedChildBinding)inflateInternal(inflater, R.layout.item_rv_cloud_gaming_recent_played_child, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvCloudGamingRecentPlayedChildBinding inflateWithComponentNoRoot(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRvCloudGamingRecentPlayedChildBinding)inflateInternal(inflater, R.layout.item_rv_cloud_gaming_recent_played_child, null, false, component);
    }

    /**
     * The same as inflateWithComponent, with DataBindingUtil's default component filled in.
     */
    @NonNull
    public static ItemRvCloudGamingRecentPlayedChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the caller must attach the root view itself.
     */
    @NonNull
    public static ItemRvCloudGamingRecentPlayedChildBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponentNoRoot(inflater, DataBindingUtil.getDefaultComponent());
    }
}
