/*
 * Abstract binding for a child classification entry of layout item_rv_upload_classify_child. It
 * holds a single CheckedTextView and one bindable WelfareOnlineGameClassify. Static inflate and
 * bind overloads create or attach an instance; the overloads without a component use
 * DataBindingUtil's default component. Subclasses implement setClassify, and getClassify returns
 * the last stored value.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;

public abstract class ItemRvUploadClassifyChildBinding extends ViewDataBinding {
    @NonNull
    public final CheckedTextView itemNameView;
    /**
     * Null until setClassify stores a value.
     */
    @Bindable
    public WelfareOnlineGameClassify classifyData;

    /**
     * Stores the only view this binding exposes.
     */
    public ItemRvUploadClassifyChildBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CheckedTextView itemName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemNameView = itemName;
    }

    @NonNull
    public static ItemRvUploadClassifyChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvUploadClassifyChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached view, since there is no parent and no attach.
        return ViewDataBinding.<ItemRvUploadClassifyChildBinding>inflateInternal(inflater, R.layout.item_rv_upload_classify_child, null, false, component);
    }

    @NonNull
    public static ItemRvUploadClassifyChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvUploadClassifyChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root supplies layout params only.
        return ViewDataBinding.<ItemRvUploadClassifyChildBinding>inflateInternal(inflater, R.layout.item_rv_upload_classify_child, root, attachToRoot, component);
    }

    public static ItemRvUploadClassifyChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvUploadClassifyChildBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_rv_upload_classify_child.
        return (ItemRvUploadClassifyChildBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_upload_classify_child);
    }

    /**
     * The subclass decides whether setting this marks the binding dirty and triggers a rebind.
     */
    public abstract void setClassify(@Nullable WelfareOnlineGameClassify Classify);

    @Nullable
    public WelfareOnlineGameClassify getClassify() {
        return this.classifyData;
    }
}
