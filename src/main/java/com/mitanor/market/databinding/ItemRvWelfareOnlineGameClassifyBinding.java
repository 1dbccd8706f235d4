/*
 * Declares the base binding for a classify tab row whose only view is a CheckedTextView. It keeps
 * two bindable variables, a WelfareOnlineGameClassify and an item position, with getters here and
 * setters left to the implementation. All static inflate and bind overloads resolve to
 * item_rv_welfare_online_game_classify, filling in the default component when none is given.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;

public abstract class ItemRvWelfareOnlineGameClassifyBinding extends ViewDataBinding {

    @NonNull
    public final CheckedTextView classifyView;
    @Bindable
    public Integer mItemPosition;
    @Bindable
    public WelfareOnlineGameClassify mClassify;

    /**
     * The single view comes from slot 0 of the implementation's bindings array, which is the
     * layout root itself.
     */
    public ItemRvWelfareOnlineGameClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  CheckedTextView idCtvClassify) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classifyView = idCtvClassify;
    }

    @Deprecated
    @NonNull
    public static ItemRvWelfareOnlineGameClassifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates with parent root; attachToRoot decides whether the new view is added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_welfare_online_game_classify, root,
                attachToRoot, component);
    }

    public static ItemRvWelfareOnlineGameClassifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvWelfareOnlineGameClassifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from item_rv_welfare_online_game_classify.
        return (ItemRvWelfareOnlineGameClassifyBinding) bind(component, view,
                R.layout.item_rv_welfare_online_game_classify);
    }

    @Deprecated
    @NonNull
    public static ItemRvWelfareOnlineGameClassifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the view is neither attached nor given layout params from
        // a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_welfare_online_game_classify, null, false,
                component);
    }

    @NonNull
    public static ItemRvWelfareOnlineGameClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvWelfareOnlineGameClassifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItemPosition(@Nullable Integer itemPosition);

    @Nullable
    public Integer getItemPosition() {
        return this.mItemPosition;
    }

    /**
     * Supplied by the subclass, which marks the binding dirty and asks for a rebind.
     */
    public abstract void setClassify(@Nullable WelfareOnlineGameClassify classify);

    @Nullable
    public WelfareOnlineGameClassify getClassify() {
        return this.mClassify;
    }

}
