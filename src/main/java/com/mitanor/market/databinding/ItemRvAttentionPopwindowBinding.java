/*
 * Declares the abstract binding for a popup list row that shows one attention type string in a
 * single TextView. The inflate and bind overloads all target item_rv_attention_popwindow through
 * ViewDataBinding, and the ones without a component use DataBindingUtil's default component.
 * Subclasses implement setAttentionType.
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

import com.mitanor.market.R;

public abstract class ItemRvAttentionPopwindowBinding extends ViewDataBinding {

    @NonNull
    public final TextView attentionTypeView;

    @Bindable
    public String mAttentionType;

    public ItemRvAttentionPopwindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           TextView idAttentionType) {
        // The subclass passes a local field count of 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.attentionTypeView = idAttentionType;
    }

    @Nullable
    public String getAttentionType() {
        return mAttentionType;
    }

    public abstract void setAttentionType(@Nullable String attentionType);

    @NonNull
    public static ItemRvAttentionPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvAttentionPopwindowBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object bindingComponent) {
        // Equivalent to inflating with a null parent and attachToRoot false.
        return (ItemRvAttentionPopwindowBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_attention_popwindow, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemRvAttentionPopwindowBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvAttentionPopwindowBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_attention_popwindow, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvAttentionPopwindowBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params; attachToRoot true also adds the inflated row to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvAttentionPopwindowBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view inflated from this layout and casts the result to this type.
        return (ItemRvAttentionPopwindowBinding) ViewDataBinding.bind(component, view,
                R.layout.item_rv_attention_popwindow);
    }

    public static ItemRvAttentionPopwindowBinding bind(@NonNull View view) {
        // Same as the two-argument bind with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}
