/*
 * Declares the typed binding for the item_rv_cloud_gaming_list_hor layout and exposes its single
 * RecyclerView. It also offers factory methods that inflate or bind that layout. The inflate
 * overloads that take no component fill in DataBindingUtil's default component and forward to the
 * form that calls inflateInternal; bind wraps a view that is already inflated.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class ItemRvCloudGamingListHorBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The implementing subclass passes the view in, after taking it out of its mapped bindings
     * array.
     */
    public ItemRvCloudGamingListHorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView idRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = idRv;
    }

    @NonNull
    public static ItemRvCloudGamingListHorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvCloudGamingListHorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvCloudGamingListHorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container.
        return ViewDataBinding.<ItemRvCloudGamingListHorBinding>inflateInternal(inflater, R.layout.item_rv_cloud_gaming_list_hor, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemRvCloudGamingListHorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The caller chooses the parent and whether to attach; the parent only supplies layout
        // params when attachToRoot is false.
        return ViewDataBinding.<ItemRvCloudGamingListHorBinding>inflateInternal(inflater, R.layout.item_rv_cloud_gaming_list_hor, root, attachToRoot, component);
    }

    public static ItemRvCloudGamingListHorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvCloudGamingListHorBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result, so the view must come from this layout.
        return (ItemRvCloudGamingListHorBinding) bind(component, view, R.layout.item_rv_cloud_gaming_list_hor);
    }
}
