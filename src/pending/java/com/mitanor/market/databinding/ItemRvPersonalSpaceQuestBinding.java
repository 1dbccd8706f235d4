/*
 * Declares the typed view fields and the two bound variables for the personal-space question row,
 * together with the static entry points that inflate or bind the item_rv_personal_space_quest
 * layout. Subclasses supply setItem and setPosition, and the getters only return the stored
 * fields. Each inflate overload ends in inflateInternal with that layout, and bind looks up a
 * binding for an existing view by the same layout id.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.viewmodel.rv.item.personalspace.ItemRvPersonalSpaceQuest;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvPersonalSpaceQuestBinding extends ViewDataBinding {

    /**
     * Bindable fields read by the concrete binding; they stay null until setItem and setPosition
     * are called.
     */
    @Bindable
    public ItemRvPersonalSpaceQuest mItem;
    @Bindable
    public Integer mPosition;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Binding of the included image-list layout, exposed so its own views and variables can be
     * reached through this binding.
     */
    @NonNull
    public final PartRemarkListImgsBinding partRemarkImgs;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ShapeableImageView medalImageView;
    @NonNull
    public final ImageView avatarBadge;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView levelIcon;
    @NonNull
    public final ImageView appLogo;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final android.widget.Space spacer;
    @NonNull
    public final ShapeableImageView gameIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView ipText;
    @NonNull
    public final TextView ctaText;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView replyText;

    /**
     * Each view argument must be the view found for that role in the mapped layout. The
     * constructor only stores them and passes the count of observed local fields to
     * ViewDataBinding.
     */
    public ItemRvPersonalSpaceQuestBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Barrier barrier
            , ConstraintLayout contentLayout
            , PartRemarkListImgsBinding partRemarkImgs
            , ConstraintLayout infoLayout
            , ImageView avatarView
            , ShapeableImageView medalImageView
            , ImageView avatarBadge
            , TextView titleText
            , ImageView levelIcon
            , ImageView appLogo
            , TextView nameText
            , android.widget.Space spacer
            , ShapeableImageView gameIcon
            , TextView subtitleText
            , TextView timeText
            , TextView ipText
            , TextView ctaText
            , TextView likeText
            , TextView actionText
            , TextView replyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.contentLayout = contentLayout;
        this.partRemarkImgs = partRemarkImgs;
        this.infoLayout = infoLayout;
        this.avatarView = avatarView;
        this.medalImageView = medalImageView;
        this.avatarBadge = avatarBadge;
        this.titleText = titleText;
        this.levelIcon = levelIcon;
        this.appLogo = appLogo;
        this.nameText = nameText;
        this.spacer = spacer;
        this.gameIcon = gameIcon;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.ipText = ipText;
        this.ctaText = ctaText;
        this.likeText = likeText;
        this.actionText = actionText;
        this.replyText = replyText;
    }

    /**
     * Whether storing the position schedules a rebind is up to the concrete binding.
     */
    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public ItemRvPersonalSpaceQuest getItem() {
        return mItem;
    }

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setItem(@Nullable ItemRvPersonalSpaceQuest item);

    /**
     * Uses the default DataBindingComponent from DataBindingUtil; with attachToRoot true, the
     * inflated view is added to root.
     */
    @NonNull
    public static ItemRvPersonalSpaceQuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static ItemRvPersonalSpaceQuestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvPersonalSpaceQuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through DataBindingUtil and returns the binding
        // created for it, typed as this class.
        return ViewDataBinding.<ItemRvPersonalSpaceQuestBinding>inflateInternal(inflater, com.mitanor.market.R.layout.item_rv_personal_space_quest, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvPersonalSpaceQuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRvPersonalSpaceQuestBinding>inflateInternal(inflater, com.mitanor.market.R.layout.item_rv_personal_space_quest, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static ItemRvPersonalSpaceQuestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvPersonalSpaceQuestBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding for this layout id, and the cast assumes the
        // view came from item_rv_personal_space_quest.
        return (ItemRvPersonalSpaceQuestBinding) ViewDataBinding.bind(component, view, com.mitanor.market.R.layout.item_rv_personal_space_quest);
    }
}
