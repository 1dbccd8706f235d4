/*
 * Declares the typed view references and bindable variables for the simulator home title row, plus
 * the static entry points that create it. The inflate overloads fall back to the default component
 * when none is given and inflate item_rv_simulator_home_title. bind attaches to an existing view
 * of that layout. The constructor stores the four views, and the setters are left to
 * ItemRvSimulatorHomeTitleBindingImpl.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

/**
 * Desc: 模拟器首页-标题
 */
public abstract class ItemRvSimulatorHomeTitleBinding extends ViewDataBinding {
    
        /**
         * ItemRvSimulatorHomeTitleBindingImpl.setItem writes this field and marks the binding
         * dirty; getItem returns it unchanged.
         */
        @Bindable
    public com.mitanor.market.viewmodel.rv.item.simulator.ItemRvSimulatorHomeTitle mItem;

        /**
         * The subclass setter writes this without triggering a rebind, and only getItemPosition
         * reads it here.
         */
        @Bindable
    public Integer mItemPosition;

    public abstract void setItem(@Nullable com.mitanor.market.viewmodel.rv.item.simulator.ItemRvSimulatorHomeTitle Item);
    public abstract void setItemPosition(@Nullable Integer ItemPosition);

    public @Nullable com.mitanor.market.viewmodel.rv.item.simulator.ItemRvSimulatorHomeTitle getItem() {
        return mItem;
    }

    public @Nullable Integer getItemPosition() {
        return mItemPosition;
    }

    /**
     * The subclass passes these arguments from its bindings array in this order; idClRoot and
     * idIvMore are stored under the names clRoot and ivMore.
     */
    public ItemRvSimulatorHomeTitleBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout idClRoot,
        android.widget.ImageView idIvMore,
        android.widget.TextView tvMore,
        com.luck.picture.lib.widget.MediumBoldTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = idClRoot;
        this.ivMore = idIvMore;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    public final android.widget.TextView tvMore;
    @NonNull
    public final com.luck.picture.lib.widget.MediumBoldTextView tvTitle;

    @NonNull
    public static ItemRvSimulatorHomeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fetches the app-wide default component from DataBindingUtil, then delegates to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvSimulatorHomeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal building the binding registered for this layout; when
        // attachToRoot is false, the view is not added to root.
        return (ItemRvSimulatorHomeTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_simulator_home_title, root, attachToRoot, bindingComponent);    
    }
    @NonNull  
    public static ItemRvSimulatorHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull  
    public static ItemRvSimulatorHomeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and false, so the row is created standalone and left
        // unattached.
        return (ItemRvSimulatorHomeTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_simulator_home_title, null, false, bindingComponent);    
    }
    public static ItemRvSimulatorHomeTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvSimulatorHomeTitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view already inflated from this layout instead of inflating a new one.
        return (ItemRvSimulatorHomeTitleBinding)bind(bindingComponent, view, R.layout.item_rv_simulator_home_title);
    }
}
