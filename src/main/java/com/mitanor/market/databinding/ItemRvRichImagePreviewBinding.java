/*
 * Declares the binding for a read-only rich image row: a root LinearLayout, an image and a
 * description text view. It carries three bindable variables: the row position, the
 * ItemRichImagePreview model and a Marker preview state. The static inflate and bind methods
 * resolve to item_rv_rich_image_preview through the data-binding runtime. Each variable has a
 * field, an abstract setter that the implementation supplies and a plain getter.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichImagePreview;

import presenter2.Marker;

public abstract class ItemRvRichImagePreviewBinding extends ViewDataBinding {
    /**
     * Row index; null until a position is set.
     */
    @Bindable
    public Integer mPosition;
    /**
     * Model for this row, read back through getItemData.
     */
    @Bindable
    public ItemRichImagePreview mItemData;
    /**
     * Held as a Marker; this class only stores and returns it.
     */
    @Bindable
    public Marker mPreviewState;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imageView;
    @NonNull
    public final android.widget.TextView descView;

    /**
     * _localFieldCount tells the base how many observable fields the subclass watches. The views
     * arrive already cast.
     */
    public ItemRvRichImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout rootLayout, com.google.android.material.imageview.ShapeableImageView imageView, android.widget.TextView descView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.descView = descView;
    }

    @NonNull

    public static ItemRvRichImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvRichImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the row takes layout params from root but is not added to it.
        return ViewDataBinding.<ItemRvRichImagePreviewBinding>inflateInternal(inflater, R.layout.item_rv_rich_image_preview, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvRichImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvRichImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller attaches the returned root view.
        return ViewDataBinding.<ItemRvRichImagePreviewBinding>inflateInternal(inflater, R.layout.item_rv_rich_image_preview, null, false, component);
    }

    public static ItemRvRichImagePreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvRichImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_rv_rich_image_preview instead of inflating one.
        return (ItemRvRichImagePreviewBinding) bind(component, view, R.layout.item_rv_rich_image_preview);
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setItemData(@Nullable ItemRichImagePreview itemData);

    @Nullable
    public ItemRichImagePreview getItemData() {
        return mItemData;
    }

    /**
     * The setter is abstract, so whether a new state causes a rebind depends on the
     * implementation.
     */
    public abstract void setPreviewState(@Nullable Marker previewState);

    @Nullable
    public Marker getPreviewState() {
        return mPreviewState;
    }
}
