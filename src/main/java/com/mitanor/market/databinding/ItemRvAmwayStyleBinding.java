/*
 * Holds references to fourteen views of a row built from item_rv_amway_style, plus three bound
 * values: a Marker as user info, a Remark and an Integer position. The constructor only stores the
 * views it is handed. Filling those views from the bound values is left to the abstract setters
 * that a subclass implements. The static methods either inflate the layout, with or without a
 * parent, or bind a view already inflated from it, and they use DataBindingUtil's default
 * component unless one is passed.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.Remark;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvAmwayStyleBinding extends ViewDataBinding {

    @Bindable
    public Marker mUserInfo;
    @NonNull
    public final TextView amwayContent;
    @Bindable
    public Remark mRemark;
    @NonNull
    public final TextView gameClassify;
    @NonNull
    public final ShapeableImageView gameIcon;
    @NonNull
    public final ImageView gameMod;
    @NonNull
    public final TextView gameName;
    @NonNull
    public final TextView gameTitle;
    @NonNull
    public final AppCompatRatingBar acrbScore;
    @NonNull
    public final RelativeLayout clAppContent;
    @NonNull
    public final RelativeLayout clRoot;
    @Bindable
    public Integer mPosition;
    @NonNull
    public final ShapeableImageView ivImg;
    @NonNull
    public final TextView tvAppScore;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final LinearLayout scoreContent;
    @NonNull
    public final TextView userNameView;

    /**
     * The parameters are positional, and each is stored in the field of the same name, so a caller
     * must pass the views in this exact order. Two parameters share the ShapeableImageView type,
     * two share the RelativeLayout type and many are TextViews, so a swapped pair still compiles
     * while the fields end up pointing at the wrong widgets.
     */
    public ItemRvAmwayStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView amwayContent
        , TextView gameClassify
        , ShapeableImageView gameIcon
        , ImageView gameMod
        , TextView gameName
        , TextView gameTitle
        , AppCompatRatingBar acrbScore
        , RelativeLayout clAppContent
        , RelativeLayout clRoot
        , ShapeableImageView ivImg
        , TextView tvAppScore
        , TextView tvFollow
        , LinearLayout scoreContent
        , TextView userNameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amwayContent = amwayContent;
        this.gameClassify = gameClassify;
        this.gameIcon = gameIcon;
        this.gameMod = gameMod;
        this.gameName = gameName;
        this.gameTitle = gameTitle;
        this.acrbScore = acrbScore;
        this.clAppContent = clAppContent;
        this.clRoot = clRoot;
        this.ivImg = ivImg;
        this.tvAppScore = tvAppScore;
        this.tvFollow = tvFollow;
        this.scoreContent = scoreContent;
        this.userNameView = userNameView;
    }

    /**
     * Abstract, like the other two setters, so the subclass decides whether a change marks the
     * views for rebinding.
     */
    public abstract void setUserInfo(@Nullable Marker UserInfo);

    @Nullable
    public Marker getUserInfo() {
        return mUserInfo;
    }

    public abstract void setRemark(@Nullable Remark Remark);

    @Nullable
    public Remark getRemark() {
        return mRemark;
    }

    public abstract void setPosition(@Nullable Integer Position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    @NonNull
    public static ItemRvAmwayStyleBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvAmwayStyleBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the root's layout parameters are ignored until the view
        // is added somewhere.
        return (ItemRvAmwayStyleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_amway_style, null, false, component);
    }

    @NonNull
    public static ItemRvAmwayStyleBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ItemRvAmwayStyleBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvAmwayStyleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_amway_style, root, attachToRoot, component);
    }
    
    /**
     * Binds a view already inflated from item_rv_amway_style and inflates nothing itself.
     */
    public static ItemRvAmwayStyleBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ItemRvAmwayStyleBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view passed in must come from
        // item_rv_amway_style.
        return (ItemRvAmwayStyleBinding)bind(component, view, R.layout.item_rv_amway_style);
    }
}
