/*
 * Declares the binding for the item_rv_attention_posts_popwindow layout: one TextView handle, one
 * bindable String, and static factories that either inflate the layout or attach to a view that is
 * already inflated. The concrete subclass supplies setText and writes mText into attentionType
 * when bindings run; this base class only stores and returns the value. Each factory overload
 * without a component argument forwards to its deprecated twin with DataBindingUtil's default
 * component, so all of them end in inflateInternal or bind with the same layout id.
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

public abstract class ItemRvAttentionPostsPopwindowBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the mapped views and never reassigned.
     */
    @NonNull
    public final TextView attentionType;

    /**
     * Written by the subclass setter and read when bindings run, so it stays null until setText is
     * called.
     */
    @Bindable
    public String mText;

    public ItemRvAttentionPostsPopwindowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView attentionType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attentionType = attentionType;
    }

    /**
     * Stores the text and asks for a rebind; the view only changes once the bindings execute.
     */
    public abstract void setText(@Nullable String Text);

    @Nullable
    public String getText() {
        return mText;
    }

    @NonNull
    public static ItemRvAttentionPostsPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvAttentionPostsPopwindowBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        // With a null parent and attachToRoot false, no parent layout params are applied, and the
        // caller must add the returned root view to a container itself.
        return ViewDataBinding.<ItemRvAttentionPostsPopwindowBinding>inflateInternal(inflater,
                R.layout.item_rv_attention_posts_popwindow, null, false, component);
    }

    @NonNull
    public static ItemRvAttentionPostsPopwindowBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvAttentionPostsPopwindowBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvAttentionPostsPopwindowBinding>inflateInternal(inflater,
                R.layout.item_rv_attention_posts_popwindow, root, attachToRoot, component);
    }

    public static ItemRvAttentionPostsPopwindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvAttentionPostsPopwindowBinding bind(@NonNull View view,
                                                            @Nullable Object component) {
        // bind looks up the binding type by the layout id given here, so the cast holds only for a
        // view inflated from this layout.
        return (ItemRvAttentionPostsPopwindowBinding) bind(component, view, R.layout.item_rv_attention_posts_popwindow);
    }
}
