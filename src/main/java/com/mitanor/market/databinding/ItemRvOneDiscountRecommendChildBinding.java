/*
 * Declares the abstract binding for the recommend list item layout
 * item_rv_one_discount_recommend_child. It keeps references to the layout's views and to one
 * included label binding, plus three bindable variables (position, item presenter and AppJson)
 * whose setters a subclass implements. Unlike the rank item, it has no adapter variable and no
 * download button. The static factories follow the same pattern, pairing the library's bind or
 * inflateInternal with this layout id, and they use the default component where none is given.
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
import androidx.legacy.widget.Space;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.widget.MiddleEllipsizeTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvOneDiscountRecommendChildBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The getters below read these bindable fields, and the subclass setters write them.
     */
    @Bindable
    public Integer mPosition;
    @Bindable
    public Marker mItemPresenter;
    @Bindable
    public AppJson mAppJson;

    @NonNull
    public final ImageView gameClassifyImage;
    @NonNull
    public final ImageView gameClassifyPlaceImage;
    @NonNull
    public final ImageView gameModImage;
    /**
     * This Space comes from androidx.legacy.widget, not from android.widget as in the rank item.
     */
    @NonNull
    public final Space titleEndSpace;
    @NonNull
    public final ImageView appIconImage;
    @NonNull
    public final MiddleEllipsizeTextView appNameText;
    @NonNull
    public final TextView appPlayedNumText;
    @NonNull
    public final MediumBoldTextView appScoreText;
    @NonNull
    public final LayoutGameLabelBinding gameLabelBinding;
    /**
     * Views are stored in parameter order, so a caller must pass them in exactly this order.
     * _localFieldCount goes to the library to size its table of observed child fields.
     */
    public ItemRvOneDiscountRecommendChildBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, LayoutGameLabelBinding idIncludeGameLabel, ImageView idIvGameClassify, ImageView idIvGameClassifyPlace, ImageView idIvGameMod, Space idSTitleEnd, ImageView idSivAppIcon, MiddleEllipsizeTextView idTvAppName, TextView idTvAppPlayedNum, MediumBoldTextView idTvAppScore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.gameLabelBinding = idIncludeGameLabel;
        this.gameClassifyImage = idIvGameClassify;
        this.gameClassifyPlaceImage = idIvGameClassifyPlace;
        this.gameModImage = idIvGameMod;
        this.titleEndSpace = idSTitleEnd;
        this.appIconImage = idSivAppIcon;
        this.appNameText = idTvAppName;
        this.appPlayedNumText = idTvAppPlayedNum;
        this.appScoreText = idTvAppScore;
    }
    /**
     * Abstract; the subclass decides whether a new position marks any views dirty.
     */
    public abstract void setPosition(@Nullable Integer position);
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setItemPresenter(@Nullable Marker itemPresenter);
    public abstract void setAppJson(@Nullable AppJson appJson);
    @Nullable
    public AppJson getAppJson() {
        return mAppJson;
    }
    @Nullable
    public Marker getItemPresenter() {
        return mItemPresenter;
    }
    @Deprecated
    public static ItemRvOneDiscountRecommendChildBinding bindWithComponent(@NonNull View v, @Nullable Object component) {
        return (ItemRvOneDiscountRecommendChildBinding) bind(component, v, R.layout.item_rv_one_discount_recommend_child);
    }
    @Deprecated
    @NonNull
    public static ItemRvOneDiscountRecommendChildBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root's layout parameters are not
        // resolved against a container.
        return (ItemRvOneDiscountRecommendChildBinding) inflateInternal(inflater, R.layout.item_rv_one_discount_recommend_child, null, false, component);
    }
    public static ItemRvOneDiscountRecommendChildBinding bind(@NonNull View v) {
        return bindWithComponent(v, DataBindingUtil.getDefaultComponent());    }
    @NonNull
    public static ItemRvOneDiscountRecommendChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());    }
    @Deprecated
    @NonNull
    public static ItemRvOneDiscountRecommendChildBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvOneDiscountRecommendChildBinding) inflateInternal(inflater, R.layout.item_rv_one_discount_recommend_child, root, attachToRoot, component);
    }
    /**
     * Use attachToRoot false for a RecyclerView parent, which adds item views itself.
     */
    @NonNull
    public static ItemRvOneDiscountRecommendChildBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());    }
}
