/*
 * Holds the three views of the top description item layout as final fields: a ConstraintLayout
 * root and two TextViews. The static bind and inflate entry points all resolve to the one layout
 * resource, item_rv_home_recommend_top_desc. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated ones. Those call
 * ViewDataBinding.bind or inflateInternal and cast the result. The class declares no binding
 * variables, so callers only read the view fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemRvHomeRecommendTopDescBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final TextView tvDesc01;

    @NonNull
    public final TextView tvDesc02;


    /**
     * Fields are assigned in parameter order, so the subclass must pass the root first, then the
     * first description, then the second.
     */
    public ItemRvHomeRecommendTopDescBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout idClRoot
        , TextView idTvDesc01
        , TextView idTvDesc02
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.clRoot = idClRoot;
            this.tvDesc01 = idTvDesc01;
            this.tvDesc02 = idTvDesc02;
    }

    @Deprecated
    public static ItemRvHomeRecommendTopDescBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view. The cast assumes the view came from
        // item_rv_home_recommend_top_desc.
        return (ItemRvHomeRecommendTopDescBinding) ViewDataBinding.bind(component, view,
                R.layout.item_rv_home_recommend_top_desc);
    }

    public static ItemRvHomeRecommendTopDescBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvHomeRecommendTopDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvHomeRecommendTopDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeRecommendTopDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root is detached and gets
        // no layout params from a parent.
        return (ItemRvHomeRecommendTopDescBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_home_recommend_top_desc, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvHomeRecommendTopDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvHomeRecommendTopDescBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_home_recommend_top_desc, root, attachToRoot, component);
    }
}
