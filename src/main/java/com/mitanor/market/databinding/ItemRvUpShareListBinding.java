/*
 * Abstract binding for a shared-list row of layout item_rv_up_share_list. It keeps final
 * references to twelve views and three bindable variables: a position, a LargeItem and a Marker.
 * Static inflate and bind methods create or attach an instance through ViewDataBinding. The
 * concrete subclass supplies the setters and decides what reaches the views. Getters return
 * whatever the last setter call stored.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.LargeItem;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvUpShareListBinding extends ViewDataBinding {
    @NonNull
    public final DownloadProgressButton downloadButton;
    @NonNull
    public final ImageView gameModImage;
    @NonNull
    public final ImageView gameStarImage;
    @NonNull
    public final MediumBoldTextView evaluateNumText;
    @NonNull
    public final MaterialTextView gameNameText;
    @NonNull
    public final MaterialTextView gameSizeText;
    @NonNull
    public final MaterialTextView upDescText;
    @NonNull
    public final MaterialTextView upNameText;
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final Space topSpace;
    @NonNull
    public final ShapeableImageView gameIconImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * These bindable variables are written only by the subclass setters and stay null until set.
     */
    @Bindable
    public Integer itemPosition;
    @Bindable
    public LargeItem itemData;
    @Bindable
    public Marker itemPresenter;

    /**
     * Each id-named parameter is stored in its matching field. Several parameters share a type, so
     * a subclass passing them in the wrong order would still compile but wire the wrong views.
     */
    public ItemRvUpShareListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout idClRoot, DownloadProgressButton idDpbGame, ImageView idIvGameMod
            , ImageView idIvGameStar, MediumBoldTextView idMtvEvaluateNum, MaterialTextView idMtvGameName
            , MaterialTextView idMtvGameSize, MaterialTextView idMtvUpDesc, MaterialTextView idMtvUpName, Space idSBottom
            , Space idSTop, ShapeableImageView idSivGameIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.downloadButton = idDpbGame;
        this.gameModImage = idIvGameMod;
        this.gameStarImage = idIvGameStar;
        this.evaluateNumText = idMtvEvaluateNum;
        this.gameNameText = idMtvGameName;
        this.gameSizeText = idMtvGameSize;
        this.upDescText = idMtvUpDesc;
        this.upNameText = idMtvUpName;
        this.bottomSpace = idSBottom;
        this.topSpace = idSTop;
        this.gameIconImage = idSivGameIcon;
    }

    @NonNull
    public static ItemRvUpShareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvUpShareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the generated binding for it. With
        // attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<ItemRvUpShareListBinding>inflateInternal(inflater, R.layout.item_rv_up_share_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvUpShareListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the row view comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvUpShareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRvUpShareListBinding>inflateInternal(inflater, R.layout.item_rv_up_share_list, null, false, component);
    }

    /**
     * Meant for a view that was already inflated from this layout.
     */
    public static ItemRvUpShareListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvUpShareListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from item_rv_up_share_list.
        return (ItemRvUpShareListBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_up_share_list);
    }

    /**
     * The implementation decides whether a change marks the binding dirty and triggers a rebind.
     */
    public abstract void setItemPosition(@Nullable Integer ItemPosition);

    public abstract void setItemData(@Nullable LargeItem ItemData);

    public abstract void setItemPresenter(@Nullable Marker ItemPresenter);

    @Nullable
    public Integer getItemPosition() {
        return this.itemPosition;
    }

    @Nullable
    public LargeItem getItemData() {
        return this.itemData;
    }

    @Nullable
    public Marker getItemPresenter() {
        return this.itemPresenter;
    }
}
