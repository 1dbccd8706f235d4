/*
 * Declares the typed binding for item_attention_game_update. It holds a count text view, a "more"
 * text view, the update RecyclerView and the bindable item data, which the subclass sets. The
 * static inflate and bind overloads resolve to ViewDataBinding.inflateInternal or bind with this
 * layout id, and supply the default component when the caller gives none.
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
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameUpdate;

public abstract class ItemAttentionGameUpdateBinding extends ViewDataBinding {
    @NonNull
    public final TextView updateMoreView;
    /**
     * numView is the only view that receives text from the subclass's bindings. The other two are
     * only exposed to callers.
     */
    @NonNull
    public final TextView numView;
    @NonNull
    public final RecyclerView updateRv;
    /**
     * Set only through the subclass's setItemData and returned unchanged by getItemData.
     */
    @Bindable
    public ItemAttentionGameUpdate mItemData;

    public ItemAttentionGameUpdateBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, TextView idGameUpdateMore, TextView idNum,
                                             RecyclerView idRvGameUpdate) {
        // The three view arguments map in order to the "more" view, the count view and the list.
        super(_bindingComponent, _root, _localFieldCount);
        this.updateMoreView = idGameUpdateMore;
        this.numView = idNum;
        this.updateRv = idRvGameUpdate;
    }

    public abstract void setItemData(@Nullable ItemAttentionGameUpdate itemData);

    @Nullable
    public ItemAttentionGameUpdate getItemData() {
        return mItemData;
    }

    @NonNull
    public static ItemAttentionGameUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAttentionGameUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default binding component, detached from any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAttentionGameUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the inflated root is returned unattached.
        return ViewDataBinding.<ItemAttentionGameUpdateBinding>inflateInternal(inflater, R.layout.item_attention_game_update, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemAttentionGameUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches to root only when attachToRoot is true.
        return ViewDataBinding.<ItemAttentionGameUpdateBinding>inflateInternal(inflater, R.layout.item_attention_game_update, root, attachToRoot, component);
    }

    public static ItemAttentionGameUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated. Use {@link #bind(View)}.
     */
    @Deprecated
    public static ItemAttentionGameUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view against this layout id and casts the result to this type.
        return (ItemAttentionGameUpdateBinding) bind(component, view, R.layout.item_attention_game_update);
    }
}
