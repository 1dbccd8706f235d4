/*
 * Typed holder for the item_rv_up_praise_user layout: an avatar image, a text view for the user's
 * amount, and the ConstraintLayout root. It also carries two bindable values, the
 * AnswerPraise.AnswerPraiseUser to display and the item's position, each with a getter and an
 * abstract setter that the subclass implements. The bind and inflate factories build the concrete
 * binding for this layout id, and callers then supply the values through the setters.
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
import com.mitanor.market.repository.entry.question.AnswerPraise;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvUpPraiseUserBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final ConstraintLayout constraintRoot;
    /**
     * Assign through setItemData; a direct write to this public field schedules no refresh of the
     * avatar or the amount.
     */
    @Bindable
    public AnswerPraise.AnswerPraiseUser itemData;
    /**
     * Setting the position through the subclass only stores it; no view update follows.
     */
    @Bindable
    public Integer itemPosition;
    @NonNull
    public final TextView userBeans;

    public abstract void setItemData(@Nullable AnswerPraise.AnswerPraiseUser answerPraiseUser);

    public abstract void setItemPosition(@Nullable Integer num);

    /**
     * Parameters are named after view ids and map to differently named fields: idClRoot to
     * constraintRoot, idIvImg to avatar, idTvUserBeans to userBeans. The subclass passes them from
     * binding slots 0, 1 and 2.
     */
    public ItemRvUpPraiseUserBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, ShapeableImageView idIvImg, TextView idTvUserBeans) {
        super(_bindingComponent, _root, _localFieldCount);
        constraintRoot = idClRoot;
        avatar = idIvImg;
        userBeans = idTvUserBeans;
    }

    @Nullable
    public Integer getItemPosition() {
        return this.itemPosition;
    }

    @Nullable
    public AnswerPraise.AnswerPraiseUser getItemData() {
        return this.itemData;
    }

    public static ItemRvUpPraiseUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvUpPraiseUserBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Wraps a view already inflated from item_rv_up_praise_user; the layout id decides which
        // binding class is built and then cast.
        return (ItemRvUpPraiseUserBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.item_rv_up_praise_user);
    }

    @NonNull
    public static ItemRvUpPraiseUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvUpPraiseUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // A null parent and attachToRoot false leave the view detached and without container
        // layout params.
        return (ItemRvUpPraiseUserBinding) inflateInternal(inflater, R.layout.item_rv_up_praise_user, null, false, _bindingComponent);
    }

    @NonNull
    public static ItemRvUpPraiseUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvUpPraiseUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // This is the common end point of the inflate overloads. With attachToRoot true the view
        // is added to root; with false, root only shapes the layout params.
        return (ItemRvUpPraiseUserBinding) inflateInternal(inflater, R.layout.item_rv_up_praise_user, root, attachToRoot, _bindingComponent);
    }
}
