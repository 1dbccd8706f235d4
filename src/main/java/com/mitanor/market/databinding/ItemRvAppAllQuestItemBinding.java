/*
 * Declares the typed view holder for one question row: final references to the row's views, among
 * them a constraint Barrier, a Space and a nested binding for an included image layout, plus two
 * bindable variables, a QuestionBean and an Integer position. Setters for the variables are
 * abstract, so the concrete subclass decides how storing them leads to view updates, while the
 * getters return the stored fields. The static factories inflate or attach the
 * item_rv_app_all_quest_item layout. The overloads without a binding component use the default one
 * from DataBindingUtil.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.question.QuestionBean;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvAppAllQuestItemBinding extends ViewDataBinding {
    /**
     * Layout-only helper that places views against the edge of a group of others; it carries no
     * data but is exposed like any other view.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Nested binding for the included image layout; its views are reached through this object
     * rather than through fields here.
     */
    @NonNull
    public final PartRemarkListImgsBinding imgsBinding;
    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView levelIcon;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final Space spacer;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final TextView replyText;
    @NonNull
    public final TextView shareText;


    // variables
    @Bindable
    public QuestionBean question;
    @Bindable
    public Integer position;

    /**
     * Stores views already located and cast by the subclass; _localFieldCount is passed straight
     * to ViewDataBinding and sets how many observable slots it tracks.
     */
    public ItemRvAppAllQuestItemBinding(Object _bindingComponent, View _root, int _localFieldCount
                                           , Barrier barrier
                                           , ConstraintLayout rootLayout
                                           , PartRemarkListImgsBinding imgsBinding
                                           , ShapeableImageView avatar
                                           , ImageView iconImage
                                           , TextView titleText
                                           , ImageView levelIcon
                                           , ImageView badgeIcon
                                           , TextView levelText
                                           , Space spacer
                                           , TextView contentText
                                           , TextView timeText
                                           , TextView likeText
                                           , TextView replyText
                                           , TextView shareText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.rootLayout = rootLayout;
        this.imgsBinding = imgsBinding;
        this.avatar = avatar;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.levelIcon = levelIcon;
        this.badgeIcon = badgeIcon;
        this.levelText = levelText;
        this.spacer = spacer;
        this.contentText = contentText;
        this.timeText = timeText;
        this.likeText = likeText;
        this.replyText = replyText;
        this.shareText = shareText;
    }
    /**
     * Implementations store the value in the question field, which getQuestion returns, or null
     * before any call.
     */
    public abstract void setQuestion(@Nullable QuestionBean question);
    @Nullable
    public QuestionBean getQuestion() {
        return question;
    }

    /**
     * As with question, the stored value is what getPosition returns.
     */
    public abstract void setPosition(@Nullable Integer position);
    @Nullable
    public Integer getPosition() {
        return position;
    }


    /**
     * Inflates with no parent, so the caller must add the returned root to a container itself.
     */
    @NonNull
    public static ItemRvAppAllQuestItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvAppAllQuestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal returns the binding generated for this layout id.
        return (ItemRvAppAllQuestItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_all_quest_item, null, false, bindingComponent);
    }


    /**
     * Passing a parent with attachToRoot false gives the root layout params without adding it,
     * which is the form a RecyclerView adapter needs since the list adds rows itself.
     */
    @NonNull
    public static ItemRvAppAllQuestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvAppAllQuestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemRvAppAllQuestItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_all_quest_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Attaches a binding to a view already inflated from this layout instead of creating a new
     * one.
     */
    public static ItemRvAppAllQuestItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvAppAllQuestItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding generated for this layout id and applies it to the given view.
        return (ItemRvAppAllQuestItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_rv_app_all_quest_item);
    }
}
