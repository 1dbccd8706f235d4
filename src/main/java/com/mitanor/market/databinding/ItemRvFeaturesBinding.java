/*
 * Abstract binding for a layout holding two titled lists, each a text view paired with a
 * RecyclerView: one pair for "chinesize" and one for "speed". It exposes the four views as final
 * fields and declares no bindable variables. The static inflate and bind methods produce an
 * instance from R.layout.item_rv_features, falling back to DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class ItemRvFeaturesBinding extends ViewDataBinding {
    @NonNull
    public final TextView chinesizeText;

    @NonNull
    public final RecyclerView chinesizeRecyclerView;

    @NonNull
    public final TextView speedText;

    @NonNull
    public final RecyclerView speedRecyclerView;

    /**
     * Only stores the four views handed in. The subclass decides which resolved index feeds each
     * argument.
     */
    public ItemRvFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView chinesizeText
        , RecyclerView chinesizeRecyclerView
        , TextView speedText
        , RecyclerView speedRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chinesizeText = chinesizeText;
        this.chinesizeRecyclerView = chinesizeRecyclerView;
        this.speedText = speedText;
        this.speedRecyclerView = speedRecyclerView;
    }

    @NonNull
    public static ItemRvFeaturesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards to the overload that calls inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRvFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvFeaturesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemRvFeaturesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_features, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemRvFeaturesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, leaving the caller to attach the
        // returned root.
        return (ItemRvFeaturesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_features, null, false, bindingComponent);
    }

    public static ItemRvFeaturesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    public static ItemRvFeaturesBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds a view that is already inflated instead of creating one, then casts the generic
        // result to this type.
        return (ItemRvFeaturesBinding)bind(bindingComponent, view, R.layout.item_rv_features);
    }
}
