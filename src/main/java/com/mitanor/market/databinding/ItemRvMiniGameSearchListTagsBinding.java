/*
 * Declares the typed binding for the item_rv_mini_game_search_list_tags layout. It holds final
 * references to the root ConstraintLayout, an included LayoutGameLabelBinding, the app icon, the
 * name and description text views, a number label, a play label and a bottom divider view. Two
 * bindable variables, position and appInfo, are exposed through getters, while their setters stay
 * abstract for the concrete subclass, which turns them into view updates. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with this layout id, using the
 * default binding component when the caller gives none.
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
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvMiniGameSearchListTagsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * gameLabel is the binding of an included layout rather than a view, so its own views are
     * reached through it.
     */
    @NonNull
    public final LayoutGameLabelBinding gameLabel;
    @NonNull
    public final ShapeableImageView appIcon;
    @NonNull
    public final TextView appDesc;
    @NonNull
    public final TextView appName;
    @NonNull
    public final MediumBoldTextView numText;
    @NonNull
    public final TextView toPlayText;
    @NonNull
    public final View bottomLine;
    /**
     * Item position; the subclass shows it offset by four in numText.
     */
    @Bindable
    public Integer position;
    /**
     * Source of the icon, name and description that the subclass writes into appIcon, appName and
     * appDesc; may be null.
     */
    @Bindable
    public MiniGameAppInfo appInfo;

    /**
     * The arguments are views the subclass already found, taken in parameter order; each is stored
     * under a field name that differs from its id, e.g. numText from idTvNum.
     */
    public ItemRvMiniGameSearchListTagsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, LayoutGameLabelBinding idIncludeGameLabel, ShapeableImageView idSivAppIcon, TextView idTvAppDesc, TextView idTvAppName, MediumBoldTextView idTvNum, TextView idTvToPlay, View idVLineBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.gameLabel = idIncludeGameLabel;
        this.appIcon = idSivAppIcon;
        this.appDesc = idTvAppDesc;
        this.appName = idTvAppName;
        this.numText = idTvNum;
        this.toPlayText = idTvToPlay;
        this.bottomLine = idVLineBottom;
    }

    @NonNull
    public static ItemRvMiniGameSearchListTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Substitutes the default binding component and then takes the same inflateInternal path
        // as the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ItemRvMiniGameSearchListTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives layout parameters and, only when attachToRoot is true, also becomes the
        // parent of the inflated row.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_mini_game_search_list_tags, root, attachToRoot, component);
    }


    @NonNull
    public static ItemRvMiniGameSearchListTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvMiniGameSearchListTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller attaches the returned root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_mini_game_search_list_tags, null, false, component);
    }

    public static ItemRvMiniGameSearchListTagsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ItemRvMiniGameSearchListTagsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_rv_mini_game_search_list_tags layout; the
        // result is cast to this type.
        return (ItemRvMiniGameSearchListTagsBinding) bind(component, view, R.layout.item_rv_mini_game_search_list_tags);
    }

    public abstract void setPosition(@Nullable Integer ItemPosition);

    @Nullable
    public Integer getPosition() {
        return position;
    }

    /**
     * Abstract so the subclass can mark the views that depend on appInfo as dirty when a new value
     * arrives.
     */
    public abstract void setAppInfo(@Nullable MiniGameAppInfo ItemData);

    @Nullable
    public MiniGameAppInfo getAppInfo() {
        return appInfo;
    }
}
