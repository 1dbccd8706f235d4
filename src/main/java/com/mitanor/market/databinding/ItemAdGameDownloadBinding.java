/*
 * Abstract base for the game-download ad row binding. It holds three bindable variables (position,
 * item data, presenter) and three view references: a nested RecyclerView, a cover image and a
 * title. Subclasses decide what each setter does, and the getters just return the last stored
 * value. Each static factory ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.item_ad_game_download. The non-deprecated ones pass DataBindingUtil's default
 * component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.ItemAdGameDownload;

import presenter2.Marker;

/**
 * Binding for the item_ad_game_download layout.
 */
public abstract class ItemAdGameDownloadBinding extends ViewDataBinding {
    @Bindable
    public Integer mItemPosition;
    @Bindable
    public ItemAdGameDownload mItemData;
    @Bindable
    public Marker mItemPresenter;

    /**
     * The views arrive already cast from the subclass's bindings array. adRv is stored as
     * adRecyclerView, and the other two keep their names.
     */
    public ItemAdGameDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView adRv, ImageView gameCover, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adRecyclerView = adRv;
        this.gameCover = gameCover;
        this.title = title;
    }
    // getters
    public abstract void setItemPosition(@Nullable Integer ItemPosition);
    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    public abstract void setItemData(@Nullable ItemAdGameDownload ItemData);
    @Nullable
    public ItemAdGameDownload getItemData() {
        return mItemData;
    }

    public abstract void setItemPresenter(@Nullable Marker ItemPresenter);
    @Nullable
    public Marker getItemPresenter() {
        return mItemPresenter;
    }

    @NonNull
    public final RecyclerView adRecyclerView;
    @NonNull
    public final ImageView gameCover;
    @NonNull
    public final TextView title;

    /**
     * Binds an already inflated view using the default binding component.
     */
    public static ItemAdGameDownloadBinding bind(@NonNull View root) {
        // Use this when the view already exists, such as in a ViewHolder whose item view was
        // inflated elsewhere. The cast in bindWithComponent assumes the view came from this
        // layout.
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAdGameDownloadBinding bindWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
        // The layout id tells the binding mapper which binding class to build for the root.
        return (ItemAdGameDownloadBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.item_ad_game_download);
    }

    /**
     * Inflates the layout into {@code root} using the default binding component.
     */
    @NonNull
    public static ItemAdGameDownloadBinding inflateWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so callers never need to supply one.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAdGameDownloadBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Per LayoutInflater rules, a non-null root supplies layout params. The view is added to
        // it only when attachToRoot is true, as RecyclerView adapters usually pass false.
        return (ItemAdGameDownloadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_ad_game_download,
                root, attachToRoot, component);
    }

    /**
     * Inflates the layout without a parent using the default binding component.
     */
    @NonNull
    public static ItemAdGameDownloadBinding inflateNoRoot(@NonNull LayoutInflater inflater) {
        // Same as inflateWithRoot with no parent, so the root view gets no parent layout params.
        return inflateNoRootWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAdGameDownloadBinding inflateNoRootWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null parent and false flag leave the inflated view detached.
        return (ItemAdGameDownloadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_ad_game_download,
                null, false, bindingComponent);
    }

}
