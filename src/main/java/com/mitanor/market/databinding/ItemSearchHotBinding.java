/*
 * Declares the typed binding for item_search_hot. It holds a RecyclerView and a title text view
 * from that layout, plus three bindable variables: a hot-search item, its position and an item
 * callback. A concrete subclass supplies the setters for those variables. Inflating and binding
 * follow the same path as the search-history binding, with R.layout.item_search_hot as the layout
 * id and DataBindingUtil's default component when none is given.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.ItemSearchHot;
import com.luck.picture.lib.widget.MediumBoldTextView;

import app.callback.ItemCallback;

public abstract class ItemSearchHotBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MediumBoldTextView titleText;
    // variables
    @Bindable
    public ItemSearchHot mSearchHot;
    @Bindable
    public Integer mPosition;
    @Bindable
    public ItemCallback mHandler;

    /**
     * The view passed as title is kept as titleText. No field holds the root, so callers reach it
     * through getRoot().
     */
    public ItemSearchHotBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , com.luck.picture.lib.widget.MediumBoldTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = title;
    }

    @Nullable
    public ItemSearchHot getSearchHot() {
        return mSearchHot;
    }

    /**
     * Abstract. The getter only returns mSearchHot, so whether a new value reaches the views
     * depends on the subclass.
     */
    public abstract void setSearchHot(@Nullable ItemSearchHot SearchHot);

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
    public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with no parent and does not attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Use this when a parent exists, so its layout params apply. attachToRoot decides whether
        // the new tree is added to the parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the tree becomes a child of root, so list adapters normally pass
        // false.
        return ViewDataBinding.<ItemSearchHotBinding>inflateInternal(inflater, R.layout.item_search_hot, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and no attaching, layout params declared on the XML root are not resolved
        // against any container.
        return ViewDataBinding.<ItemSearchHotBinding>inflateInternal(inflater, R.layout.item_search_hot, null, false, bindingComponent);
    }

    public static ItemSearchHotBinding bind(@NonNull View view) {
        // Binds an already inflated view using DataBindingUtil's default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchHotBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from item_search_hot, the layout id this lookup uses.
        return (ItemSearchHotBinding) bind(bindingComponent, view, R.layout.item_search_hot);
    }
}
