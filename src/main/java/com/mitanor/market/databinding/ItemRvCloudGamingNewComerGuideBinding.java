/*
 * Declares the typed binding for the item_rv_cloud_gaming_new_comer_guide layout. It exposes the
 * layout's guide ImageView and two bindable variables, an Integer position and a CouponsInfo. The
 * subclass supplies the setters, which write the public fields that the getters return. Static
 * inflate and bind methods create or attach the layout and substitute DataBindingUtil's default
 * component when none is passed.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.choiceness.CouponsInfo;

public abstract class ItemRvCloudGamingNewComerGuideBinding extends ViewDataBinding {

    @Bindable
    public Integer position;
    /**
     * The subclass loads this value's logo into guideImage each time the value is set.
     */
    @Bindable
    public CouponsInfo couponsInfo;
    @NonNull
    public final ImageView guideImage;

    /**
     * The subclass passes the image view from slot 1 of its bindings array; the root layout sits
     * at slot 0.
     */
    public ItemRvCloudGamingNewComerGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView idIvGuide
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideImage = idIvGuide;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return this.position;
    }

    public abstract void setCouponsInfo(@Nullable CouponsInfo couponsInfo);

    @Nullable
    public CouponsInfo getCouponsInfo() {
        return this.couponsInfo;
    }

    @NonNull
    public static ItemRvCloudGamingNewComerGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvCloudGamingNewComerGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvCloudGamingNewComerGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so the caller must attach the root.
        return ViewDataBinding.<ItemRvCloudGamingNewComerGuideBinding>inflateInternal(inflater, R.layout.item_rv_cloud_gaming_new_comer_guide, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemRvCloudGamingNewComerGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvCloudGamingNewComerGuideBinding>inflateInternal(inflater, R.layout.item_rv_cloud_gaming_new_comer_guide, root, attachToRoot, component);
    }

    public static ItemRvCloudGamingNewComerGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvCloudGamingNewComerGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts to this type, so the view must come from this layout.
        return (ItemRvCloudGamingNewComerGuideBinding) bind(component, view, R.layout.item_rv_cloud_gaming_new_comer_guide);
    }
}
