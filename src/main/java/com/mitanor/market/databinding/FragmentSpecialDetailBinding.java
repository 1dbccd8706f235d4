/*
 * Declares the binding for a layout holding two RecyclerViews, two TextViews and a RelativeLayout.
 * They are exposed as final, non-null fields that are filled once in the constructor. There are no
 * data variables, so callers use this type only to reach those views. Every bindView and inflate
 * overload funnels into ViewDataBinding.bind or inflateInternal with the same layout resource and
 * casts the result; the short forms pass DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class FragmentSpecialDetailBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView beforeSpecial;

    @NonNull
    public final TextView more;

    @NonNull
    public final RecyclerView specialDetail;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout titleView;

    /**
     * Views are stored exactly as given. Both RecyclerViews share a type, as do both TextViews, so
     * passing a pair in swapped order would still compile but put the wrong view in each field.
     */
    public FragmentSpecialDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView beforeSpecial,
            TextView more,
            RecyclerView specialDetail,
            TextView title,
            RelativeLayout titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beforeSpecial = beforeSpecial;
        this.more = more;
        this.specialDetail = specialDetail;
        this.title = title;
        this.titleView = titleView;
    }

    public static FragmentSpecialDetailBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSpecialDetailBinding bindView(@NonNull View view,
            @Nullable Object component) {
        // The cast succeeds only for a view inflated from this layout.
        return (FragmentSpecialDetailBinding) ViewDataBinding.bind(component, view, R.layout.fragment_special_detail);
    }

    @NonNull
    public static FragmentSpecialDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSpecialDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives layout parameters and, if attachToRoot is true, becomes the parent of the
        // inflated tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSpecialDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentSpecialDetailBinding) ViewDataBinding.<FragmentSpecialDetailBinding>inflateInternal(inflater, R.layout.fragment_special_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSpecialDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is used, so the caller must attach the returned root view itself.
        return (FragmentSpecialDetailBinding) ViewDataBinding.<FragmentSpecialDetailBinding>inflateInternal(inflater, R.layout.fragment_special_detail, null, false, component);
    }
}
