/*
 * Declares the typed binding for the new-game row of the one-discount screen. It exposes the row's
 * views, an included game-label binding and three bindable values: game event info, presenter and
 * position. Each value has a getter, and static bind and inflate entry points are tied to
 * R.layout.item_rv_one_discount_new_game. The concrete subclass implements the setters and decides
 * which values reach the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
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
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvOneDiscountNewGameBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    /**
     * Binding of the included label layout, kept as a nested binding rather than a plain view so
     * its own expressions are run alongside this row's.
     */
    @NonNull
    public final LayoutGameLabelBinding includeGameLabel;
    @NonNull
    public final ImageView ivGameClassify;
    @NonNull
    public final ImageView ivGameClassifyPlace;
    @NonNull
    public final ImageView ivGameMod;
    @NonNull
    public final Space sTitleEnd;
    @NonNull
    public final ShapeableImageView sivAppIcon;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvAppPlayedNum;
    @NonNull
    public final MediumBoldTextView tvAppScore;
    @NonNull
    public final TextView tvAppTitle;
    /**
     * Set by setGameEventInfo. Its app data fills the icon, mod badge, name, size and score views.
     */
    @Bindable
    public OnlineGameEventInfo mGameEventInfo;
    /**
     * The presenter and position values are only stored by their setters. executeBindings never
     * reads them, so setting them changes no view.
     */
    @Bindable
    public Marker mPresenter;
    @Bindable
    public Integer mPosition;

    /**
     * Receives the views the subclass casts out of the mapped binding array, in the order given by
     * the layout's indexes.
     */
    public ItemRvOneDiscountNewGameBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, LayoutGameLabelBinding includeGameLabel, ImageView ivGameClassify, ImageView ivGameClassifyPlace, ImageView ivGameMod, Space sTitleEnd, ShapeableImageView sivAppIcon, TextView tvAppName, TextView tvAppPlayedNum, MediumBoldTextView tvAppScore, TextView tvAppTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.includeGameLabel = includeGameLabel;
        this.ivGameClassify = ivGameClassify;
        this.ivGameClassifyPlace = ivGameClassifyPlace;
        this.ivGameMod = ivGameMod;
        this.sTitleEnd = sTitleEnd;
        this.sivAppIcon = sivAppIcon;
        this.tvAppName = tvAppName;
        this.tvAppPlayedNum = tvAppPlayedNum;
        this.tvAppScore = tvAppScore;
        this.tvAppTitle = tvAppTitle;
    }

    public static ItemRvOneDiscountNewGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static ItemRvOneDiscountNewGameBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited static bind finds or creates the binding for this view and layout id. The
        // cast assumes the view came from this row layout.
        return (ItemRvOneDiscountNewGameBinding) bind(component, view, R.layout.item_rv_one_discount_new_game);
    }

    @NonNull
    public static ItemRvOneDiscountNewGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvOneDiscountNewGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemRvOneDiscountNewGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate variant ends here or in the overload below, and both pass the same layout
        // id to inflateInternal.
        return (ItemRvOneDiscountNewGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_one_discount_new_game, root, attachToRoot, component);
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemRvOneDiscountNewGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the new root detached, so the caller must
        // add it.
        return (ItemRvOneDiscountNewGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_one_discount_new_game, null, false, component);
    }

    /**
     * Each abstract setter lets the subclass choose whether a value marks the binding dirty. Each
     * getter returns the last value set, or null before any call.
     */
    public abstract void setGameEventInfo(@Nullable OnlineGameEventInfo gameEventInfo);

    @Nullable
    public OnlineGameEventInfo getGameEventInfo() {
        return mGameEventInfo;
    }

    public abstract void setPresenter(@Nullable Marker presenter);

    @Nullable
    public Marker getPresenter() {
        return mPresenter;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }
}
