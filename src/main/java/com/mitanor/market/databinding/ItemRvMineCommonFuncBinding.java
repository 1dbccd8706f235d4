/*
 * Holds typed references for the item_rv_mine_common_func layout: a RecyclerView and a
 * MediumBoldTextView, both final. Static factories either inflate that layout or bind a view that
 * is already inflated. Each factory without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated overload. That overload
 * passes the layout id to ViewDataBinding.inflateInternal or bind, which create the concrete
 * subclass that supplies the two views.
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
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvMineCommonFuncBinding extends ViewDataBinding{

    @NonNull

    public final RecyclerView recyclerView;

    @NonNull

    public final MediumBoldTextView titleView;

    /**
     * Receives views the subclass has already looked up. _localFieldCount goes to ViewDataBinding
     * unchanged, and the subclass passes 0 because this layout observes no fields.
     */
    public ItemRvMineCommonFuncBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView idRvCommonFunc
        , MediumBoldTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = idRvCommonFunc;
        this.titleView = tvTitle;
    }


    /**
     * With attachToRoot true the inflated tree is added to viewGroup. With false, viewGroup only
     * supplies layout parameters, and a null viewGroup supplies none.
     */
    @NonNull
    public static ItemRvMineCommonFuncBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflateViewWithRootAndComponent(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated

    @NonNull
    public static ItemRvMineCommonFuncBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {

        return ViewDataBinding.<ItemRvMineCommonFuncBinding>inflateInternal(inflater, R.layout.item_rv_mine_common_func, viewGroup, attachToRoot, component);

    }
    @NonNull
    public static ItemRvMineCommonFuncBinding inflateViewOnly(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated

    @NonNull
    public static ItemRvMineCommonFuncBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {

        return ViewDataBinding.<ItemRvMineCommonFuncBinding>inflateInternal(inflater, R.layout.item_rv_mine_common_func, null, false, component);

    }
    /**
     * view must be the root of an item_rv_mine_common_func inflation, because that layout id is
     * what bind is given.
     */
    public static ItemRvMineCommonFuncBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvMineCommonFuncBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (ItemRvMineCommonFuncBinding)bind(component, view, R.layout.item_rv_mine_common_func);
    }
}
