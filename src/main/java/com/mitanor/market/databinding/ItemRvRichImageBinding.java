/*
 * Declares the binding for an editable rich image row. It exposes the root LinearLayout, an image,
 * a delete icon, a text view and an EditText for the image description. It also carries bindable
 * position and ItemRichImage variables. The static inflate and bind methods resolve to
 * item_rv_rich_image through the data-binding runtime, and the abstract setters let the
 * implementation decide how the variables are handled. The view fields are public and final, so
 * callers reach the views directly through the binding.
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
import com.mitanor.market.viewmodel.rv.item.community.ItemRichImage;

public abstract class ItemRvRichImageBinding extends ViewDataBinding {

    /**
     * Row index within the list; it is boxed, so it stays null until set.
     */
    @Bindable
    public Integer mPosition;
    /**
     * Model for this image row, read back through getItemData.
     */
    @Bindable
    public ItemRichImage mItemData;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.EditText imageDescEdit;
    @NonNull
    public final android.widget.ImageView deleteView;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imageView;
    @NonNull
    public final android.widget.TextView transcodeView;

    /**
     * The views arrive already cast from the mapped bindings array. _localFieldCount is the number
     * of observable fields the subclass watches.
     */
    public ItemRvRichImageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout rootLayout, android.widget.EditText imageDescEdit, android.widget.ImageView deleteView, com.google.android.material.imageview.ShapeableImageView imageView, android.widget.TextView transcodeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageDescEdit = imageDescEdit;
        this.deleteView = deleteView;
        this.imageView = imageView;
        this.transcodeView = transcodeView;
    }

    @NonNull

    public static ItemRvRichImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null if none was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvRichImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only lends layout params and the row is not added to
        // it.
        return ViewDataBinding.<ItemRvRichImageBinding>inflateInternal(inflater, R.layout.item_rv_rich_image, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvRichImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvRichImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, for callers that attach the row later.
        return ViewDataBinding.<ItemRvRichImageBinding>inflateInternal(inflater, R.layout.item_rv_rich_image, null, false, component);
    }

    public static ItemRvRichImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvRichImageBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_rv_rich_image instead of inflating one.
        return (ItemRvRichImageBinding) bind(component, view, R.layout.item_rv_rich_image);
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setItemData(@Nullable ItemRichImage itemData);

    @Nullable
    public ItemRichImage getItemData() {
        return mItemData;
    }
}
