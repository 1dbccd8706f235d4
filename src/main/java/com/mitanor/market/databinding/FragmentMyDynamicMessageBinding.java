/*
 * Declares the typed view fields and the factory methods for the fragment_my_dynamic_message
 * layout, and leaves the VM setter to a generated subclass. bind attaches to a view that is
 * already inflated, while inflate creates the view. Both tie the result to that layout id and cast
 * it to this type. The overloads without a component fall through to DataBindingUtil's default
 * component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentMyDynamicMessageBinding extends ViewDataBinding {
    @NonNull
    public final Group groupFailed;
    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;
    @NonNull
    public final ImageView ivNoNet;
    @NonNull
    public final Space spaceBottom;
    @NonNull
    public final Space spaceTop;
    @NonNull
    public final TextView tvNoNet;
    /**
     * Holds the VM last passed to setSrlCommonVM; the subclass writes it and getSrlCommonVM reads
     * it back.
     */
    @Bindable
    public SrlCommonVM mSrlCommonVM;

    public FragmentMyDynamicMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Group groupFailed, IncludeSrlCommonBinding includeSrlCommon, ImageView ivNoNet, Space spaceBottom, Space spaceTop, TextView tvNoNet
    ) {
        // _localFieldCount tells the base class how many observable slots the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.groupFailed = groupFailed;
        this.includeSrlCommon = includeSrlCommon;
        this.ivNoNet = ivNoNet;
        this.spaceBottom = spaceBottom;
        this.spaceTop = spaceTop;
        this.tvNoNet = tvNoNet;
    }

    @Deprecated
    public static FragmentMyDynamicMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this view using the layout id, then casts it to this type.
        return (FragmentMyDynamicMessageBinding) bind(component, view, R.layout.fragment_my_dynamic_message);
    }

    public static FragmentMyDynamicMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyDynamicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyDynamicMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyDynamicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout. attachToRoot decides whether the new view is added to root or only
        // takes its layout params from it.
        return (FragmentMyDynamicMessageBinding) inflateInternal(inflater, R.layout.fragment_my_dynamic_message, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentMyDynamicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated view is left detached for the caller
        // to add.
        return (FragmentMyDynamicMessageBinding) inflateInternal(inflater, R.layout.fragment_my_dynamic_message, null, false, component);
    }

    /**
     * Implemented by the generated subclass, which also marks the VM dirty and schedules a rebind.
     */
    public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

    @Nullable
    public SrlCommonVM getSrlCommonVM() {
        return mSrlCommonVM;
    }
}
