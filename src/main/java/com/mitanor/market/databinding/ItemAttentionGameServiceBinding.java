/*
 * Declares the typed binding for the item_attention_game_service layout. It holds the included
 * title binding, the "more" and title text views, the service RecyclerView and the bindable item
 * data. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with that layout id, using the default component when the caller gives none. The concrete
 * subclass supplies setItemData.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameService;

public abstract class ItemAttentionGameServiceBinding extends ViewDataBinding {
    /**
     * The binding of the included title layout. The title's own views are reached through it, not
     * through fields here.
     */
    @NonNull
    public final IncludeAttemtionItemTitleBinding itemTitleBinding;
    @NonNull
    public final TextView itemMoreView;
    @NonNull
    public final RecyclerView serviceRv;
    @NonNull
    public final TextView serviceTitleView;
    /**
     * Written only by the subclass's setItemData and read back by getItemData.
     */
    @Bindable
    public ItemAttentionGameService mItemData;

    public ItemAttentionGameServiceBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, IncludeAttemtionItemTitleBinding idITl, TextView itemMore,
                                              RecyclerView serviceRv, TextView serviceTitle) {
        // _localFieldCount is the number of observable slots the base class tracks. The subclass
        // passes 1 to cover the included title binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemTitleBinding = idITl;
        this.itemMoreView = itemMore;
        this.serviceRv = serviceRv;
        this.serviceTitleView = serviceTitle;
    }

    public abstract void setItemData(@Nullable ItemAttentionGameService itemData);

    @Nullable
    public ItemAttentionGameService getItemData() {
        return mItemData;
    }

    @NonNull
    public static ItemAttentionGameServiceBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAttentionGameServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the root view gets no layout
        // params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAttentionGameServiceBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // Always inflates detached, whatever the component.
        return ViewDataBinding.<ItemAttentionGameServiceBinding>inflateInternal(inflater, R.layout.item_attention_game_service, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemAttentionGameServiceBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAttentionGameServiceBinding>inflateInternal(inflater, R.layout.item_attention_game_service, root, attachToRoot, component);
    }

    public static ItemAttentionGameServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated. Use {@link #bind(View)}.
     */
    @Deprecated
    public static ItemAttentionGameServiceBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated against this layout id and casts the result to
        // this type.
        return (ItemAttentionGameServiceBinding) bind(component, view, R.layout.item_attention_game_service);
    }
}
