/*
 * Abstract binding for a game-set card row. It holds twelve views of the item_rv_game_set layout
 * as final fields, plus three bindable values: a CollectionInfo, a position and a listener. The
 * subclass resolves the views and implements the setters, which decide how the views are
 * refreshed. The static inflate and bind methods build an instance, using DataBindingUtil's
 * default component when none is given.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.google.android.material.textview.MaterialTextView;

import presenter2.Marker;

public abstract class ItemRvGameSetBinding extends ViewDataBinding {

    /**
     * In the subclass, cardView comes from index 0, which is the root, while rootLayout is a child
     * found by id at index 9.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView specialsText;

    @NonNull
    public final MaterialTextView playCountText;

    /**
     * The subclass's executeBindings never writes failArmySourceText, rootLayout or
     * backgroundView; it only holds references to them.
     */
    @NonNull
    public final MaterialTextView failArmySourceText;

    @NonNull
    public final MaterialTextView favNumText;

    @NonNull
    public final ShapedImageView coverImage;

    @NonNull
    public final TextView privateTag;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final View backgroundView;

    /**
     * The getters return these fields directly, and only the subclass setters assign them.
     */
    @Bindable
    public CollectionInfo mCollection;

    @Bindable
    public Integer mPosition;

    @Bindable
    public Marker mListener;

    /**
     * The views arrive already resolved. The constructor keeps each reference and passes
     * _localFieldCount on to ViewDataBinding.
     */
    public ItemRvGameSetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , CardView cardView
        , ImageView statusIcon
        , MaterialTextView titleText
        , MaterialTextView specialsText
        , MaterialTextView playCountText
        , MaterialTextView failArmySourceText
        , MaterialTextView favNumText
        , ShapedImageView coverImage
        , TextView privateTag
        , TextView statusText
        , View backgroundView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.specialsText = specialsText;
        this.playCountText = playCountText;
        this.failArmySourceText = failArmySourceText;
        this.favNumText = favNumText;
        this.coverImage = coverImage;
        this.privateTag = privateTag;
        this.statusText = statusText;
        this.backgroundView = backgroundView;
    }

    @Nullable
    public CollectionInfo getCollection() {
        return mCollection;
    }

    /**
     * In the subclass this is the only setter that schedules a rebind. setPosition and setListener
     * store their value and do nothing more.
     */
    public abstract void setCollection(@Nullable CollectionInfo collection);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Marker getListener() {
        return mListener;
    }

    public abstract void setListener(@Nullable Marker listener);

    @NonNull
    public static ItemRvGameSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component to the overload that calls inflateInternal with
        // R.layout.item_rv_game_set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRvGameSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvGameSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemRvGameSetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_game_set, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemRvGameSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Uses no parent and attachToRoot false, so the card is returned detached and the caller
        // must attach it.
        return (ItemRvGameSetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_game_set, null, false, bindingComponent);
    }

    public static ItemRvGameSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    public static ItemRvGameSetBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds a view that already exists instead of inflating one, then casts the generic result
        // to this type.
        return (ItemRvGameSetBinding)bind(bindingComponent, view, R.layout.item_rv_game_set);
    }
}
