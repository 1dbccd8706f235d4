/*
 * Holds the layout, time and title views of a game gift row and the gift shown in them, and
 * provides static inflate and bind factories for the gift row layout. The overloads without a
 * component fetch the default component from DataBindingUtil and call the deprecated overloads.
 * Those call inflateInternal or bind with the layout resource and cast the result. setGift is left
 * to the subclass; getGift returns the stored field.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemRvHomeAttentionGameGiftBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout giftLayout;
    @NonNull
    public final android.widget.TextView giftTime;
    @NonNull
    public final android.widget.TextView giftTitle;
    /**
     * Null until setGift writes it; executeBindings in the subclass reads its content.
     */
    @Bindable
    public com.mitanor.market.repository.entry.AppGift mGift;

    /**
     * The subclass passes the views in bindings-array order: slot 0 is the root layout, slot 1 the
     * time text and slot 2 the title text. The root layout is stored as giftLayout.
     */
    public ItemRvHomeAttentionGameGiftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout giftRl
        , android.widget.TextView giftTime
        , android.widget.TextView giftTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.giftLayout = giftRl;
        this.giftTime = giftTime;
        this.giftTitle = giftTitle;
    }
    public abstract void setGift(@Nullable com.mitanor.market.repository.entry.AppGift Gift);

    @Nullable
    public com.mitanor.market.repository.entry.AppGift getGift() {
        return mGift;
    }

    @NonNull
    public static ItemRvHomeAttentionGameGiftBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated row is added to root as well as returned.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRvHomeAttentionGameGiftBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvHomeAttentionGameGiftBinding) inflateInternal(inflater, com.mitanor.market.R.layout.item_rv_home_attention_game_gift, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRvHomeAttentionGameGiftBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRvHomeAttentionGameGiftBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The row is inflated with no parent and is not attached; the caller must add it to a
        // hierarchy.
        return (ItemRvHomeAttentionGameGiftBinding) inflateInternal(inflater, com.mitanor.market.R.layout.item_rv_home_attention_game_gift, null, false, component);
    }
    public static ItemRvHomeAttentionGameGiftBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvHomeAttentionGameGiftBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from the gift row layout.
        return (ItemRvHomeAttentionGameGiftBinding)bind(component, view, com.mitanor.market.R.layout.item_rv_home_attention_game_gift);
    }
}
