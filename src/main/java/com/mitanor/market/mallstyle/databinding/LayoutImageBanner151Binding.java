/*
 * Base binding for the image banner layout. It holds that layout's ImageView and the MallTaskImage
 * variable, and offers static inflate and bind factories. Overloads without a component pass
 * DataBindingUtil's default one, so every path ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.layout_image_banner151. What setTaskImage does is left to the
 * concrete subclass.
 */
package com.mitanor.market.mallstyle.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.market.mallstyle.mall.MallTaskImage;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutImageBanner151Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;
    // variables
    @Bindable
    protected MallTaskImage mTaskImage;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the implementation
     * passes 0. The image view comes from the subclass's mapped bindings array.
     */
    protected LayoutImageBanner151Binding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView image
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }
    public abstract void setTaskImage(@Nullable MallTaskImage taskImage);
    @Nullable
    public MallTaskImage getTaskImage() {
        return mTaskImage;
    }

    @NonNull
    public static LayoutImageBanner151Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutImageBanner151Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the mapper builds LayoutImageBanner151BindingImpl for this layout
        // id once the root tag has been checked.
        return (LayoutImageBanner151Binding)DataBindingUtil.<LayoutImageBanner151Binding>inflate(inflater, com.mitanor.market.mallstyle.R.layout.layout_image_banner151, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutImageBanner151Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutImageBanner151Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller adds the returned root
        // view itself.
        return (LayoutImageBanner151Binding)DataBindingUtil.<LayoutImageBanner151Binding>inflate(inflater, com.mitanor.market.mallstyle.R.layout.layout_image_banner151, null, false, bindingComponent);
    }
    public static LayoutImageBanner151Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutImageBanner151Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Goes through the mapper, so a view whose tag belongs to another layout throws
        // IllegalArgumentException.
        return (LayoutImageBanner151Binding)bind(bindingComponent, view, com.mitanor.market.mallstyle.R.layout.layout_image_banner151);
    }
}
