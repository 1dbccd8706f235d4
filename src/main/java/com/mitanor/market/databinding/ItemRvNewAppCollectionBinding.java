/*
 * Defines the typed handle for one collection row. It holds the row's root, cover image, app count
 * text and title views, plus a bindable CollectionInfo. Instances come from inflate, which builds
 * the collection item layout, or from bind, which wraps a view already built from it. The concrete
 * subclass implements setCollectionInfo and refreshes the views from it.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvNewAppCollectionBinding extends ViewDataBinding {
    /**
     * The collection currently shown. It is null until setCollectionInfo is called.
     */
    @Bindable
    public CollectionInfo mCollectionInfo;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView sivCover;
    @NonNull
    public final TextView tvAppNum;
    @NonNull
    public final TextView tvTitle;

    /**
     * Keeps each view the subclass located in a final field. The views are stored in the order
     * given, so callers must pass them in the order the parameters list them.
     */
    public ItemRvNewAppCollectionBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, ConstraintLayout amwayView,
                                         ShapeableImageView idSivCollectionCover,
                                         TextView idTvAppNum, TextView idTvCollectionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = amwayView;
        this.sivCover = idSivCollectionCover;
        this.tvAppNum = idTvAppNum;
        this.tvTitle = idTvCollectionTitle;
    }

    /**
     * Uses the default binding component. The four-argument form shows how attachToRoot applies.
     */
    @NonNull
    public static ItemRvNewAppCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvNewAppCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvNewAppCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvNewAppCollectionBinding>inflateInternal(inflater, R.layout.item_rv_new_app_collection, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvNewAppCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the row to a
        // container.
        return ViewDataBinding.<ItemRvNewAppCollectionBinding>inflateInternal(inflater, R.layout.item_rv_new_app_collection, null, false, component);
    }

    /**
     * Wraps an existing view from the collection item layout instead of inflating a new one.
     */
    public static ItemRvNewAppCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvNewAppCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvNewAppCollectionBinding)bind(component, view, R.layout.item_rv_new_app_collection);
    }

    /**
     * The subclass implements this, marks the row dirty and schedules a refresh.
     */
    public abstract void setCollectionInfo(@Nullable CollectionInfo collectionInfo);

    @Nullable
    public CollectionInfo getCollectionInfo() {
        return mCollectionInfo;
    }
}
