package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.BrandBean;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

/**
 * <p>
 * item_rv_hot_brand.xml
 */
public abstract class ItemRvHotBrandBinding extends ViewDataBinding {
    /**
     * Binding for item_rv_hot_brand. The three view fields are final and assigned once by the
     * constructor, so they refer to the same views for the life of the binding.
     */
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ShapeableImageView sivBrandLogo;
    @NonNull
    public final TextView tvBrandName;

    //暂存数据
    @Bindable
    public BrandBean itemData;
    /**
     * The subclass setters for position and itemPresenter only store the value. No binding pass
     * reads either one, so setting them does not refresh any view.
     */
    @Bindable
    public Integer position;
    @Bindable
    public Marker itemPresenter;

    /**
     * _localFieldCount is how many observable fields the subclass watches. The implementation
     * passes 0.
     */
    public ItemRvHotBrandBinding(
            Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clRoot,
            ShapeableImageView sivBrandLogo,
            TextView tvBrandName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.sivBrandLogo = sivBrandLogo;
        this.tvBrandName = tvBrandName;
    }

    /**
     * The implementation has to mark itemData dirty and request a rebind. This getter only returns
     * the stored field.
     */
    public abstract void setItemData(@Nullable BrandBean itemData);

    public @Nullable BrandBean getItemData() {
        return itemData;
    }

    public abstract void setPosition(@Nullable Integer position);

    public @Nullable Integer getPosition() {
        return position;
    }

    public abstract void setItemPresenter(@Nullable Marker itemPresenter);

    public @Nullable Marker getItemPresenter() {
        return itemPresenter;
    }

    /**
     * Binds to the view hierarchy rooted at {@code view}.
     * The {@code component} will be used to handle binding adapters.
     *
     * @param view The root view of the layout.
     * @param component The DataBindingComponent to use.
     * @return The Layout binding for the view.
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static ItemRvHotBrandBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from item_rv_hot_brand.
        return ((ItemRvHotBrandBinding)bind(component, view, R.layout.item_rv_hot_brand));
    }

    /**
     * Binds to the view hierarchy rooted at {@code view}.
     * The default DataBindingComponent is used to handle binding adapters.
     *
     * @param view       The root view of the layout.
     * @return The Layout binding for the view.
     */
    public static ItemRvHotBrandBinding bind(@NonNull View view) {
        // The default component is whatever was set through DataBindingUtil.setDefaultComponent,
        // and it may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy specified by the resource and binds to it.
     * The default DataBindingComponent is used to handle binding adapters.
     *
     * @param inflater The LayoutInflater used to inflate the binding.
     * @return The new ViewDataBinding.
     */
    @NonNull
    public static ItemRvHotBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy specified by the resource and binds to it.
     * The {@code component} will be used to handle binding adapters.
     *
     * @param inflater The LayoutInflater used to inflate the binding.
     * @param component The DataBindingComponent to use.
     * @return The new ViewDataBinding.
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemRvHotBrandBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // The parent is null and attachToRoot is false here, so the inflated root gets no layout
        // params from a parent.
        return ((ItemRvHotBrandBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_hot_brand, null, false, component));
    }

    /**
     * Inflates the view hierarchy specified by the resource and binds to it.
     * The default DataBindingComponent is used to handle binding adapters.
     *
     * @param inflater The LayoutInflater used to inflate the binding.
     * @param root The optional parent of the inflated hierarchy.
     * @param attachToRoot Whether to attach the inflated hierarchy to {@code root}.
     * @return The new ViewDataBinding.
     */
    @NonNull
    public static ItemRvHotBrandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy specified by the resource and binds to it.
     * The {@code component} will be used to handle binding adapters.
     *
     * @param inflater The LayoutInflater used to inflate the binding.
     * @param root The optional parent of the inflated hierarchy.
     * @param attachToRoot Whether to attach the inflated hierarchy to {@code root}.
     * @param component The DataBindingComponent to use.
     * @return The new ViewDataBinding.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemRvHotBrandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the hierarchy is added to root at once. A RecyclerView item must
        // pass false, because the adapter attaches the view itself.
        return ((ItemRvHotBrandBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_hot_brand, root, attachToRoot, component));
    }
}
