/*
 * Declares the views of the answer-reply list row, its bindable reply and index values, and static
 * entry points that inflate or bind that layout and return the generated implementation as this
 * type. Storing the values and writing them into views is left to the subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.question.AnswerReplyBean;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvAppAnswerReplyBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final ImageView medalImage;
    @NonNull
    public final TextView userName;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final RecyclerView childRepliesList;
    @NonNull
    public final Space spacer;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView replyText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View lineView;
    /**
     * The reply currently shown, written by the subclass setter and returned by getReply.
     */
    @Bindable
    public AnswerReplyBean mReply;
    /**
     * The row index, stored by setIndex and returned by getIndex.
     */
    @Bindable
    public Integer mIndex;

    /**
     * Receives the views that the subclass has already found in the inflated tree, in this
     * parameter order; _localFieldCount tells the base class how many observed fields to track.
     */
    public ItemRvAppAnswerReplyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , ShapeableImageView avatarImage
            , ImageView medalImage
            , TextView userName
            , ImageView moreIcon
            , ImageView badgeImage
            , TextView levelText
            , RecyclerView childRepliesList
            , Space spacer
            , TextView timeText
            , TextView likeText
            , TextView contentText
            , TextView replyText
            , TextView titleText
            , View lineView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.medalImage = medalImage;
        this.userName = userName;
        this.moreIcon = moreIcon;
        this.badgeImage = badgeImage;
        this.levelText = levelText;
        this.childRepliesList = childRepliesList;
        this.spacer = spacer;
        this.timeText = timeText;
        this.likeText = likeText;
        this.contentText = contentText;
        this.replyText = replyText;
        this.titleText = titleText;
        this.lineView = lineView;
    }

    @Nullable
    public AnswerReplyBean getReply() {
        return mReply;
    }

    /**
     * The implementation stores the reply, marks it dirty and schedules a rebind.
     */
    public abstract void setReply(@Nullable AnswerReplyBean Reply);

    @Nullable
    public Integer getIndex() {
        return mIndex;
    }

    /**
     * The implementation only stores the index.
     */
    public abstract void setIndex(@Nullable Integer Index);

    /**
     * Inflates without a parent and uses the default binding component.
     */
    @NonNull
    public static ItemRvAppAnswerReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvAppAnswerReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null root with attach false, then casts the binding that inflateInternal
        // creates for item_rv_app_answer_reply.
        return (ItemRvAppAnswerReplyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_answer_reply, null, false, bindingComponent);
    }

    /**
     * With attachToRoot true, the inflated row is added to root immediately.
     */
    @NonNull
    public static ItemRvAppAnswerReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvAppAnswerReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemRvAppAnswerReplyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_answer_reply, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds a view that is already inflated from this layout, using the default component.
     */
    public static ItemRvAppAnswerReplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvAppAnswerReplyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view comes from item_rv_app_answer_reply; a view from another
        // layout does not give this type.
        return (ItemRvAppAnswerReplyBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_rv_app_answer_reply);
    }

}
