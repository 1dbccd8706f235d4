/*
 * Declares the typed views and the two bindable variables of the personal-space answer list item,
 * together with the static ways to get an instance: inflate builds a new view tree from
 * item_rv_personal_space_answer, and bind wraps a tree that is already inflated. Each of these
 * paths goes through ViewDataBinding, with either the default component or a given one. A concrete
 * subclass supplies setItem and setPosition, which decide how new values reach the views.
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
import com.mitanor.market.viewmodel.rv.item.personalspace.ItemRvPersonalSpaceAnswer;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvPersonalSpaceAnswerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ShapeableImageView ivAppLogo;
    @NonNull
    public final ImageView ivBadge;
    @NonNull
    public final ImageView ivMedal;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ShapeableImageView ivUserAvatar;
    @NonNull
    public final ImageView ivWatermark;
    @NonNull
    public final PartRemarkListImgsBinding partRemarkListImgs;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Space spaceDivider;
    @NonNull
    public final TextView tvAnswerCount;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvFollowCount;
    @NonNull
    public final TextView tvFollowText;
    @NonNull
    public final TextView tvMedalName;
    @NonNull
    public final TextView tvQuestionAction;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUserLevel;
    @NonNull
    public final TextView tvUserName;
    /**
     * Backing field for getItem, filled in by whichever implementation of setItem runs.
     */
    @Bindable
    public ItemRvPersonalSpaceAnswer mItem;

    /**
     * Backing field for getPosition, filled in by the implementation of setPosition.
     */
    @Bindable
    public Integer mPosition;

    /**
     * Views arrive already found and are passed by position, so a subclass must follow this
     * parameter order, which differs from the field order; _localFieldCount tells the base class
     * how many observable slots the subclass will register.
     */
    public ItemRvPersonalSpaceAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ConstraintLayout rootLayout, PartRemarkListImgsBinding partRemarkListImgs,
                                            ConstraintLayout contentLayout, ImageView ivWatermark,
                                            ShapeableImageView ivUserAvatar, ImageView ivMedal, TextView tvMedalName,
                                            ImageView ivMore, ImageView ivBadge, TextView tvUserLevel,
                                            Space spaceDivider, ShapeableImageView ivAppLogo, TextView tvAnswerCount,
                                            TextView tvFollowCount, TextView tvTime, TextView tvAppName,
                                            TextView tvTitle, TextView tvUserName, TextView tvFollowText,
                                            TextView tvQuestionAction, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.ivAppLogo = ivAppLogo;
        this.ivBadge = ivBadge;
        this.ivMedal = ivMedal;
        this.ivMore = ivMore;
        this.ivUserAvatar = ivUserAvatar;
        this.ivWatermark = ivWatermark;
        this.partRemarkListImgs = partRemarkListImgs;
        this.rootLayout = rootLayout;
        this.spaceDivider = spaceDivider;
        this.tvAnswerCount = tvAnswerCount;
        this.tvAppName = tvAppName;
        this.tvFollowCount = tvFollowCount;
        this.tvFollowText = tvFollowText;
        this.tvMedalName = tvMedalName;
        this.tvQuestionAction = tvQuestionAction;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvUserLevel = tvUserLevel;
        this.tvUserName = tvUserName;
    }

    @NonNull
    public static ItemRvPersonalSpaceAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the component registered through DataBindingUtil, which is null if none has been
        // set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvPersonalSpaceAnswerBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // With a null parent and no attaching, the new view gets no parent layout parameters and
        // is returned detached.
        return (ItemRvPersonalSpaceAnswerBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_personal_space_answer, null, false, component);
    }

    @NonNull
    public static ItemRvPersonalSpaceAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvPersonalSpaceAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new view is added to root immediately; with false, root only
        // supplies layout parameters.
        return (ItemRvPersonalSpaceAnswerBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_personal_space_answer, root, attachToRoot, component);
    }

    public static ItemRvPersonalSpaceAnswerBinding bind(@NonNull View view) {
        // Delegates to the two-argument form with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvPersonalSpaceAnswerBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view of this layout in a binding without inflating it again.
        return (ItemRvPersonalSpaceAnswerBinding) ViewDataBinding.bind(component, view,
                R.layout.item_rv_personal_space_answer);
    }

    @Nullable
    public ItemRvPersonalSpaceAnswer getItem() {
        return mItem;
    }

    /**
     * Left to the subclass, which decides how a new item reaches the views.
     */
    public abstract void setItem(@Nullable ItemRvPersonalSpaceAnswer item);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * Left to the subclass, which decides whether a new position triggers any rebinding.
     */
    public abstract void setPosition(@Nullable Integer position);
}
