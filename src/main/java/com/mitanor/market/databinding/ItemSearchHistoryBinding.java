/*
 * Declares the typed binding for the item_search_history layout. It holds direct references to
 * four views from that layout and three bindable variables: a search-history item, its position
 * and an item callback. The setters for those variables are left to a concrete subclass. The
 * inflate overloads all end in ViewDataBinding.inflateInternal with R.layout.item_search_history,
 * and the bind overloads wrap a view that is already inflated. Overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.FlowListView;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.ItemSearchHistory;
import com.luck.picture.lib.widget.MediumBoldTextView;

import app.callback.ItemCallback;

public abstract class ItemSearchHistoryBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FlowListView flowList;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final MediumBoldTextView titleText;
    // variables
    @Bindable
    public ItemSearchHistory mSearchHistory;
    @Bindable
    public Integer mPosition;
    @Bindable
    public ItemCallback mHandler;

    /**
     * Parameters come in the order the subclass pulls them from its mapped view array. The view
     * passed as remove is kept as icon, and the one passed as title as titleText.
     */
    public ItemSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.mitanor.common.widget.FlowListView flowList
            , android.widget.RelativeLayout rootLayout
            , android.widget.ImageView remove
            , com.luck.picture.lib.widget.MediumBoldTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowList = flowList;
        this.rootLayout = rootLayout;
        this.icon = remove;
        this.titleText = title;
    }

    @Nullable
    public ItemSearchHistory getSearchHistory() {
        return mSearchHistory;
    }

    /**
     * Abstract, so the subclass decides how a new value is recorded; the getter above only reads
     * the field back.
     */
    public abstract void setSearchHistory(@Nullable ItemSearchHistory SearchHistory);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setPosition(@Nullable Integer Position);

    @Nullable
    public ItemCallback getHandler() {
        return mHandler;
    }

    public abstract void setHandler(@Nullable ItemCallback Handler);

    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortest form. It delegates to the component overload below, which inflates with no
        // parent and does not attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Used when a parent is available, such as a RecyclerView row. The parent supplies layout
        // params, and attachToRoot decides whether the new tree is added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated tree becomes a child of root, so a list adapter
        // would normally pass false and let the list attach the row itself.
        return ViewDataBinding.<ItemSearchHistoryBinding>inflateInternal(inflater, R.layout.item_search_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, layout params declared on the XML root are not resolved against any
        // container.
        return ViewDataBinding.<ItemSearchHistoryBinding>inflateInternal(inflater, R.layout.item_search_history, null, false, bindingComponent);
    }

    public static ItemSearchHistoryBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchHistoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from item_search_history, since that layout id is
        // what the lookup is keyed on.
        return (ItemSearchHistoryBinding) bind(bindingComponent, view, R.layout.item_search_history);
    }
}
