/*
 * Declares the base binding for an online-game classify app row: it holds the row's eight views as
 * final fields and three bindable variables, an AppJson, an item position and a Marker presenter,
 * whose setters the implementing class supplies. Every static inflate and bind overload ends in
 * inflateInternal or bind with item_rv_welfare_online_game_classify_app, filling in the default
 * component when none is passed. Callers reach the views through the fields and feed data through
 * the setters.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvWelfareOnlineGameClassifyAppBinding extends ViewDataBinding {

    @NonNull
    public final LayoutGameLabelBinding includeGameLabel;
    @NonNull
    public final ImageView gameModIcon;
    @NonNull
    public final ShapeableImageView appIcon;
    @NonNull
    public final TextView appNameText;
    @NonNull
    public final TextView playedNumText;
    @NonNull
    public final MediumBoldTextView appScoreText;
    @NonNull
    public final TextView appTitleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bindable variables are read back through the getters below; their setters are abstract, so
     * the implementation decides which of them mark the binding dirty and ask for a rebind.
     */
    @Bindable
    public AppJson mAppJson;
    @Bindable
    public Integer mItemPosition;
    @Bindable
    public Marker mPresenter;

    /**
     * Parameters arrive in layout-id order, not field order: idClRoot fills rootLayout,
     * idIncludeGameLabel the nested label binding and idTvAppTitle fills appTitleText. The
     * implementation passes each one from a fixed slot of its bindings array.
     */
    public ItemRvWelfareOnlineGameClassifyAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     ConstraintLayout idClRoot,
                                                     LayoutGameLabelBinding idIncludeGameLabel,
                                                     ImageView idIvGameMod,
                                                     ShapeableImageView idSivAppIcon,
                                                     TextView idTvAppName,
                                                     TextView idTvAppPlayedNum,
                                                     MediumBoldTextView idTvAppScore,
                                                     TextView idTvAppTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.includeGameLabel = idIncludeGameLabel;
        this.gameModIcon = idIvGameMod;
        this.appIcon = idSivAppIcon;
        this.appNameText = idTvAppName;
        this.playedNumText = idTvAppPlayedNum;
        this.appScoreText = idTvAppScore;
        this.appTitleText = idTvAppTitle;
    }

    /**
     * Inflates the layout with the given parent and returns the binding made for it; attachToRoot
     * decides whether the new view is added to root.
     */
    @Deprecated
    @NonNull
    public static ItemRvWelfareOnlineGameClassifyAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_welfare_online_game_classify_app, root,
                attachToRoot, component);
    }

    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static ItemRvWelfareOnlineGameClassifyAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvWelfareOnlineGameClassifyAppBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from item_rv_welfare_online_game_classify_app.
        return (ItemRvWelfareOnlineGameClassifyAppBinding) bind(component, view,
                R.layout.item_rv_welfare_online_game_classify_app);
    }

    @NonNull
    public static ItemRvWelfareOnlineGameClassifyAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvWelfareOnlineGameClassifyAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvWelfareOnlineGameClassifyAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the view is not attached and gets no layout params from a
        // parent; the caller has to add it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_welfare_online_game_classify_app, null,
                false, component);
    }

    /**
     * Setter supplied by the subclass; the stored position is read back through getItemPosition.
     */
    public abstract void setItemPosition(@Nullable Integer itemPosition);

    @Nullable
    public Integer getItemPosition() {
        return this.mItemPosition;
    }

    public abstract void setAppJson(@Nullable AppJson appJson);

    @Nullable
    public AppJson getAppJson() {
        return this.mAppJson;
    }

    public abstract void setPresenter(@Nullable Marker presenter);

    @Nullable
    public Marker getPresenter() {
        return this.mPresenter;
    }

}
