/*
 * Declares the typed view holder for item_welfare_new_gift. It holds final references to the title
 * and summary texts, the take_gift image and a RecyclerView, plus a bindable ItemNewGift item. The
 * static factories pass this layout id to the base class's bind or inflateInternal, using the
 * default component when none is given. A subclass supplies the views and the setItemData
 * implementation.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemNewGift;

public abstract class ItemWelfareNewGiftBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView summary;
    @NonNull
    public final ImageView takeGift;
    @NonNull
    public final TextView title;
    /**
     * Current item; getItemData returns this field as it stands.
     */
    @Bindable
    public ItemNewGift mItemData;

    /**
     * The views arrive already located by the subclass. _localFieldCount goes to the base class as
     * the number of observable slots.
     */
    public ItemWelfareNewGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        RecyclerView recyclerView, TextView summary, ImageView takeGift,
                                        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.summary = summary;
        this.takeGift = takeGift;
        this.title = title;
    }

    public static ItemWelfareNewGiftBinding bindView(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWelfareNewGiftBinding bindWithComponent(@NonNull View view,
                                                              @Nullable Object component) {
        // Binds a hierarchy already inflated from this layout instead of inflating a new one, and
        // casts the result to this type.
        return (ItemWelfareNewGiftBinding)bind(component, view, R.layout.item_welfare_new_gift);
    }

    @NonNull
    public static ItemWelfareNewGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWelfareNewGiftBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds getRoot() to a
        // container itself.
        return (ItemWelfareNewGiftBinding)inflateInternal(inflater, R.layout.item_welfare_new_gift,
                null, false, component);
    }

    @NonNull
    public static ItemWelfareNewGiftBinding inflateIntoRoot(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and attachToRoot decides whether the new view is also added
        // to it.
        return inflateIntoRootWithComponent(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWelfareNewGiftBinding inflateIntoRootWithComponent(@NonNull LayoutInflater inflater,
                                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemWelfareNewGiftBinding)inflateInternal(inflater, R.layout.item_welfare_new_gift,
                root, attachToRoot, component);
    }

    @Nullable
    public ItemNewGift getItemData() {
        return mItemData;
    }

    /**
     * The subclass decides what storing the item triggers; the shown one only keeps the reference.
     */
    public abstract void setItemData(@Nullable ItemNewGift itemData);
}
