/*
 * Declares the views and variables of a horizontal game row: icon, name, score, size, title,
 * watermark, divider, download button and an included label binding. A subclass passes in views
 * already found in the inflated layout, and this class only stores them. The three variable
 * setters are left to the subclass, while the getters read the public @Bindable fields. Static
 * inflate and bind helpers resolve the row through item_rv_new_app_hor_online, and the shorter
 * overloads pass DataBindingUtil's default component.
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
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemNewGameRecommendSamllStyle;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvNewAppHorOnlineBinding extends ViewDataBinding {

    /**
     * Parameter names differ from field names: idDpbGame is kept as gameDownloadButton and
     * idIncludeGameLabel as gameLabel.
     */
    public ItemRvNewAppHorOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View divider
            , ShapeableImageView gameIcon
            , ConstraintLayout gameLayout
            , ImageView gameMod
            , TextView gameName
            , TextView gameScoreNum
            , TextView gameSize
            , TextView gameTitle
            , DownloadProgressButton idDpbGame
            , LayoutGameLabelBinding idIncludeGameLabel
    ) {
        // _localFieldCount is the number of observable slots the subclass tracks. It goes to the
        // superclass before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.gameIcon = gameIcon;
        this.gameLayout = gameLayout;
        this.gameMod = gameMod;
        this.gameName = gameName;
        this.gameScoreNum = gameScoreNum;
        this.gameSize = gameSize;
        this.gameTitle = gameTitle;
        this.gameDownloadButton = idDpbGame;
        this.gameLabel = idIncludeGameLabel;
    }

    @Bindable
    public Integer mItemPosition;
    @Bindable
    public Marker mItemPresenter;
    @Bindable
    public ItemNewGameRecommendSamllStyle mItemData;

    @NonNull
    public final View divider;
    @NonNull
    public final ShapeableImageView gameIcon;
    @NonNull
    public final ConstraintLayout gameLayout;
    @NonNull
    public final ImageView gameMod;
    @NonNull
    public final TextView gameName;
    @NonNull
    public final TextView gameScoreNum;
    @NonNull
    public final TextView gameSize;
    @NonNull
    public final TextView gameTitle;
    @NonNull
    public final DownloadProgressButton gameDownloadButton;
    /**
     * A nested binding for the included label layout rather than a plain view; its own views are
     * reached through it.
     */
    @NonNull
    public final LayoutGameLabelBinding gameLabel;
    public abstract void setItemPosition(@Nullable Integer itemPosition);
    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }
    public abstract void setItemData(@Nullable ItemNewGameRecommendSamllStyle item);
    @Nullable
    public ItemNewGameRecommendSamllStyle getItemData() {
        return mItemData;
    }
    public abstract void setItemPresenter(@Nullable Marker presenter);
    @Nullable
    public Marker getItemPresenter() {
        return mItemPresenter;
    }

    /**
     * Inflates item_rv_new_app_hor_online into the given parent, optionally attaching it, using
     * the default binding component.
     */
    @NonNull
    public static ItemRvNewAppHorOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRvNewAppHorOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemRvNewAppHorOnlineBinding)inflateInternal(inflater, R.layout.item_rv_new_app_hor_online, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRvNewAppHorOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRvNewAppHorOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so layout parameters from a future parent are not applied and
        // the root stays unattached.
        return (ItemRvNewAppHorOnlineBinding)inflateInternal(inflater, R.layout.item_rv_new_app_hor_online, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view that must come from the item_rv_new_app_hor_online layout.
     */
    public static ItemRvNewAppHorOnlineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvNewAppHorOnlineBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type; the layout id fixes which binding class is produced.
        return (ItemRvNewAppHorOnlineBinding)bind(bindingComponent, view, R.layout.item_rv_new_app_hor_online);
    }
}
