/*
 * Abstract data-binding class for the fragment_home_new_game layout, holding one included layout
 * as an IncludeSrlCommonBinding and one bindable SrlCommonVM. All bind and inflate overloads reach
 * a call that carries the fragment_home_new_game layout id, and the default binding component is
 * used when none is passed. The subclass implements setSrlCommonVM, while getSrlCommonVM reads the
 * shared field.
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
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentHomeNewGameBinding extends ViewDataBinding {
    /**
     * Nested binding for the included layout, filled by the constructor from its idISrl argument.
     */
    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;

    /**
     * Stays null until setSrlCommonVM assigns it, and getSrlCommonVM returns it unchanged.
     */
    @Bindable
    public SrlCommonVM mSrlCommonVM;
    public FragmentHomeNewGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeSrlCommonBinding idISrl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeSrlCommon = idISrl;
    }
    @Deprecated
    public static FragmentHomeNewGameBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHomeNewGameBinding)bind(component, view, R.layout.fragment_home_new_game);
    }
    public static FragmentHomeNewGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeNewGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeNewGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentHomeNewGameBinding inflate(@NonNull LayoutInflater inflater,
                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is added to it.
        return (FragmentHomeNewGameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_new_game, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomeNewGameBinding inflate(@NonNull LayoutInflater inflater,
                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public abstract void setSrlCommonVM(@Nullable SrlCommonVM SrlCommonVM);
    @Nullable
    public SrlCommonVM getSrlCommonVM() {
        return mSrlCommonVM;
    }
}
