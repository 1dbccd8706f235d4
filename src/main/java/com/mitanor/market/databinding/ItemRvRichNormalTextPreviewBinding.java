/*
 * Declares the typed handle for the rich text preview row: a RichTextView plus three bindable
 * values, a position, an ItemRichNormalTextPreview and a Marker. The static inflate overloads
 * funnel into inflateInternal with item_rv_rich_normal_text_preview, and bind funnels into
 * ViewDataBinding.bind, each casting the result to this type. Getters return the public fields,
 * and a subclass supplies the setters that fill them.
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
import com.mitanor.market.viewmodel.rv.item.community.ItemRichNormalTextPreview;
import com.mitanor.richeditor.RichTextView;

import presenter2.Marker;

public abstract class ItemRvRichNormalTextPreviewBinding extends ViewDataBinding {

    /**
     * Final and non-null, set once from the constructor's argument.
     */
    @NonNull
    public final RichTextView retContent;
    @Bindable
    public Integer itemPosition;
    @Bindable
    public ItemRichNormalTextPreview itemData;
    @Bindable
    public Marker itemPresenter;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
     */
    public ItemRvRichNormalTextPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RichTextView retContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retContent = retContent;
    }

    @Deprecated
    public static ItemRvRichNormalTextPreviewBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The view must come from item_rv_rich_normal_text_preview, or the cast to this type may
        // fail.
        return (ItemRvRichNormalTextPreviewBinding)bind(component, view, R.layout.item_rv_rich_normal_text_preview);
    }

    public static ItemRvRichNormalTextPreviewBinding bind(@NonNull View view) {
        // Same as bindWithComponent with the default component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvRichNormalTextPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvRichNormalTextPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so attaching the root is left to the caller.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvRichNormalTextPreviewBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvRichNormalTextPreviewBinding)inflateInternal(inflater, R.layout.item_rv_rich_normal_text_preview, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvRichNormalTextPreviewBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRvRichNormalTextPreviewBinding)inflateInternal(inflater, R.layout.item_rv_rich_normal_text_preview, null, false, component);
    }

    @Nullable
    public Integer getItemPosition() {
        return itemPosition;
    }

    public abstract void setItemPosition(@Nullable Integer itemPosition);
    @Nullable
    public ItemRichNormalTextPreview getItemData() {
        return itemData;
    }

    /**
     * Abstract, so the subclass stores the value in itemData.
     */
    public abstract void setItemData(@Nullable ItemRichNormalTextPreview itemData);

    @Nullable
    public Marker getItemPresenter() {
        return itemPresenter;
    }

    /**
     * Abstract, so the subclass stores the value in itemPresenter.
     */
    public abstract void setItemPresenter(@Nullable Marker itemPresenter);
}
