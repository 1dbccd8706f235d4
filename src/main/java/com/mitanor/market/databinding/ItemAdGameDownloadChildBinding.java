/*
 * Abstract base for the child row binding inside the game-download ad: one bindable AppJson and a
 * reference to the root LinearLayout, gameLayout. The subclass implements setAppJson; getAppJson
 * returns the stored value. Every static factory resolves to R.layout.item_ad_game_download_child
 * through ViewDataBinding, the non-deprecated ones with DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

/**
 * Binding for the item_ad_game_download_child layout.
 */
public abstract class ItemAdGameDownloadChildBinding extends ViewDataBinding {
    @Bindable
    public AppJson mAppJson;

    /**
     * gameLayout is the layout's root view, passed in from index 0 of the subclass's bindings
     * array.
     */
    public ItemAdGameDownloadChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout gameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameLayout = gameLayout;
    }
    // getters
    public abstract void setAppJson(@Nullable AppJson AppJson);
    @Nullable
    public AppJson getAppJson() {
        // Returns the last value given to setAppJson, which may be null.
        return mAppJson;
    }

    @NonNull
    public final LinearLayout gameLayout;

    /**
     * Binds an already inflated view using the default binding component.
     */
    public static ItemAdGameDownloadChildBinding bind(@NonNull View root) {
        // Binds a view already inflated from item_ad_game_download_child, for example one reused
        // by a holder.
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAdGameDownloadChildBinding bindWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view must come from this layout.
        return (ItemAdGameDownloadChildBinding) ViewDataBinding.bind(bindingComponent, root,
                R.layout.item_ad_game_download_child);
    }

    /**
     * Inflates the layout without a parent using the default binding component.
     */
    @NonNull
    public static ItemAdGameDownloadChildBinding inflateNoRoot(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root LinearLayout gets no parent layout params.
        return inflateNoRootWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAdGameDownloadChildBinding inflateNoRootWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null parent and false flag leave the view unattached; the caller adds it to a
        // container.
        return (ItemAdGameDownloadChildBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_ad_game_download_child, null, false, bindingComponent);
    }

    /**
     * Inflates the layout into {@code root} using the default binding component.
     */
    @NonNull
    public static ItemAdGameDownloadChildBinding inflateWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so callers need not supply one.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAdGameDownloadChildBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout params, and the view is added to it only when
        // attachToRoot is true.
        return (ItemAdGameDownloadChildBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_ad_game_download_child, root, attachToRoot, component);
    }

}
