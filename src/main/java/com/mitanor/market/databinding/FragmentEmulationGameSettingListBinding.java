/*
 * Declares the binding for the emulation-game setting-list layout, which exposes a single
 * RecyclerView for the list content. The static inflate overloads all inflate
 * fragment_emulation_game_setting_list, and the bind overloads attach to a view that already holds
 * it. Overloads without a component use the default binding component. No variables are declared,
 * so the binding only gives typed access to the list view.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class FragmentEmulationGameSettingListBinding extends ViewDataBinding {

    /**
     * The list view, set once in the constructor.
     */
    @NonNull
    public final RecyclerView contentList;

    public FragmentEmulationGameSettingListBinding(Object _bindingComponent, View _root, int _localFieldCount
            ,androidx.recyclerview.widget.RecyclerView contentList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentList = contentList;
    }

    @NonNull
    public static FragmentEmulationGameSettingListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEmulationGameSettingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentEmulationGameSettingListBinding) inflateInternal(inflater, R.layout.fragment_emulation_game_setting_list, null, false, component);
    }

    @NonNull
    public static FragmentEmulationGameSettingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and attachToRoot decides whether the view is also added
        // to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEmulationGameSettingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentEmulationGameSettingListBinding) inflateInternal(inflater, R.layout.fragment_emulation_game_setting_list, root, attachToRoot, component);
    }

    public static FragmentEmulationGameSettingListBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of creating one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEmulationGameSettingListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentEmulationGameSettingListBinding) bind(bindingComponent, view, R.layout.fragment_emulation_game_setting_list);
    }
}
