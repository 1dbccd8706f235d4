/*
 * Declares typed handles for the views of the hot-recommendation child row and its two bindable
 * variables, and leaves to a concrete subclass how changes reach those views. The constructor
 * receives every located view once, so each view field is final and non-null for the life of the
 * binding. The static factories all lead into the data binding library with this layout's resource
 * id: the inflate variants go through inflateInternal and the bind variants through bind. The
 * plain forms supply DataBindingUtil's default component. The position and item variables are
 * written through abstract setters and read back through plain getters.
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
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvHomeHotRecommendChildBinding extends ViewDataBinding {
    @NonNull
    public final LayoutGameLabelBinding appLabel;
    @NonNull
    public final ImageView appBadge;
    @NonNull
    public final ImageView appType;
    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final TextView appOpenTime;
    @NonNull
    public final MediumBoldTextView appScore;
    @NonNull
    public final TextView gameName;
    @NonNull
    public final TextView gameTitle;
    @Bindable
    public Integer mItemPosition;
    /**
     * Bindable state written by the subclass setters; the getters at the end only return these
     * fields.
     */
    @Bindable
    public AppJsonOfficial mItemData;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The parameter order differs from the field declaration order: the root ConstraintLayout
     * comes first and is stored in rootLayout, and the remaining views follow.
     */
    public ItemRvHomeHotRecommendChildBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, LayoutGameLabelBinding idIAppLabel, ImageView idIvAppBadge, ImageView idIvAppType, ImageView idSivAppIcon, TextView idTvAppOpenTime, MediumBoldTextView idTvAppScore, TextView idTvGameName, TextView idTvGameTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.appLabel = idIAppLabel;
        this.appBadge = idIvAppBadge;
        this.appType = idIvAppType;
        this.appIcon = idSivAppIcon;
        this.appOpenTime = idTvAppOpenTime;
        this.appScore = idTvAppScore;
        this.gameName = idTvGameName;
        this.gameTitle = idTvGameTitle;
    }

    @Deprecated
    public static ItemRvHomeHotRecommendChildBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (ItemRvHomeHotRecommendChildBinding) bind(component, view, R.layout.item_rv_home_hot_recommend_child);
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeHotRecommendChildBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_rv_home_hot_recommend_child, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvHomeHotRecommendChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the deprecated variant, so callers do not need a
        // component of their own.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRvHomeHotRecommendChildBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeHotRecommendChildBinding inflateUnattachedWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_rv_home_hot_recommend_child, null, false, component);
    }

    @NonNull
    public static ItemRvHomeHotRecommendChildBinding inflateUnattached(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a parent itself.
        return inflateUnattachedWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItemPosition(@Nullable Integer itemPosition);

    @Nullable
    public Integer getItemPosition() {
        return this.mItemPosition;
    }

    public abstract void setItemData(@Nullable AppJsonOfficial itemData);

    @Nullable
    public AppJsonOfficial getItemData() {
        return this.mItemData;
    }
}
