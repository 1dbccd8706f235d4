/*
 * Declares the views and bindable variables for a community post answer row, plus static factories
 * that inflate the item_rv_quest_detail_answer_item layout or bind an existing view. Every factory
 * ends in the data binding library with this layout id and casts the result to this type. A
 * subclass fills the view fields through the constructor and implements the two abstract setters.
 * The getters return the public m-fields directly.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CommunityPosts;

public abstract class ItemRvQuestDetailAnswerItemBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setItemPosition and read back through getItemPosition.
     */
    @Bindable
    public Integer mItemPosition;
    /**
     * The post shown by the row. The subclass setter writes it and schedules a rebind.
     */
    @Bindable
    public CommunityPosts mItemData;
    /**
     * Holds the binding of an included layout rather than a view. Its own bindings run inside this
     * row's pass.
     */
    @NonNull
    public final com.mitanor.market.databinding.PartRemarkListImgsBinding idIImgs;
    /**
     * Binding of the included user header layout. The row hands it the post's user.
     */
    @NonNull
    public final com.mitanor.market.databinding.IncludeCommonUserMoreBinding idIUser;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout idClRoot;
    @NonNull
    public final com.mitanor.market.widget.RichExpandableTextView idTvContent;
    @NonNull
    public final android.widget.TextView idTvDislikeNum;
    @NonNull
    public final android.widget.TextView idTvLikeNum;
    @NonNull
    public final android.widget.TextView idTvReplyNum;
    @NonNull
    public final android.widget.TextView idTvShare;
    @NonNull
    public final android.view.View idVDislikeNum;
    @NonNull
    public final android.view.View idVLikeNum;
    @NonNull
    public final android.view.View idVReplyNum;
    @NonNull
    public final android.view.View idVShare;

    /**
     * Parameters are positional, and their order differs from the field order: idClRoot comes
     * first. The subclass passes views from its bindings array in exactly this order, so any
     * reordering here must be mirrored there.
     */
    public ItemRvQuestDetailAnswerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout idClRoot, com.mitanor.market.databinding.PartRemarkListImgsBinding idIImgs, com.mitanor.market.databinding.IncludeCommonUserMoreBinding idIUser, com.mitanor.market.widget.RichExpandableTextView idTvContent, android.widget.TextView idTvDislikeNum, android.widget.TextView idTvLikeNum, android.widget.TextView idTvReplyNum, android.widget.TextView idTvShare, android.view.View idVDislikeNum, android.view.View idVLikeNum, android.view.View idVReplyNum, android.view.View idVShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idIImgs = idIImgs;
        this.idIUser = idIUser;
        this.idClRoot = idClRoot;
        this.idTvContent = idTvContent;
        this.idTvDislikeNum = idTvDislikeNum;
        this.idTvLikeNum = idTvLikeNum;
        this.idTvReplyNum = idTvReplyNum;
        this.idTvShare = idTvShare;
        this.idVDislikeNum = idVDislikeNum;
        this.idVLikeNum = idVLikeNum;
        this.idVReplyNum = idVReplyNum;
        this.idVShare = idVShare;
    }

    /**
     * Left abstract so the concrete binding decides whether a change triggers a rebind.
     */
    public abstract void setItemPosition(@Nullable Integer itemPosition);
    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    public abstract void setItemData(@Nullable CommunityPosts itemData);
    @Nullable
    public CommunityPosts getItemData() {
        return mItemData;
    }

    /**
     * Uses the default binding component. attachToRoot decides whether the inflated row is added
     * to root.
     */
    @NonNull
    public static ItemRvQuestDetailAnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller places the root view.
     */
    @NonNull
    public static ItemRvQuestDetailAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRvQuestDetailAnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The component may be null and is passed through to the library unchanged.
        return ViewDataBinding.<ItemRvQuestDetailAnswerItemBinding>inflateInternal(inflater, R.layout.item_rv_quest_detail_answer_item, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ItemRvQuestDetailAnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvQuestDetailAnswerItemBinding>inflateInternal(inflater, R.layout.item_rv_quest_detail_answer_item, root, attachToRoot, component);
    }
    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static ItemRvQuestDetailAnswerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvQuestDetailAnswerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result, keyed by the same layout id that the inflate paths use.
        return (ItemRvQuestDetailAnswerItemBinding)bind(component, view, R.layout.item_rv_quest_detail_answer_item);
    }
}
