/*
 * Abstract binding for the fragment_net_play_game_search layout, giving references to the search
 * field, clear and back icons, a type selector with its label and arrow, a result ConstraintLayout
 * and the included IncludeSrlCommonBinding. Every inflate overload resolves to
 * ViewDataBinding.inflateInternal with this layout id, using the default DataBindingComponent when
 * none is given. bind casts the general binding found for the view. The bindable srlCommonVm is
 * read through the getter and written only through the abstract setter, where the subclass must
 * mark it dirty and schedule a rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentNetPlayGameSearchBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clResult;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivTypeArrow;

    @NonNull
    public final LinearLayoutCompat llTypeSelector;

    @NonNull
    public final TextView tvSearchType;

    /**
     * Views arrive already mapped; idISrl is the binding of the included layout, not a view.
     */
    public FragmentNetPlayGameSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout idClResult
            , EditText idEtSearch
            , IncludeSrlCommonBinding idISrl
            , ImageView idIvBack
            , ImageView idIvClear
            , ImageView idIvTypeArrow
            , LinearLayoutCompat idLlTypeSelector
            , TextView idTvSearchType
    ) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.clResult = idClResult;
        this.etSearch = idEtSearch;
        this.includeSrlCommon = idISrl;
        this.ivBack = idIvBack;
        this.ivClear = idIvClear;
        this.ivTypeArrow = idIvTypeArrow;
        this.llTypeSelector = idLlTypeSelector;
        this.tvSearchType = idTvSearchType;
    }

    @NonNull
    public static FragmentNetPlayGameSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with no parent, unattached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNetPlayGameSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root's layout params from XML are not applied until the caller
        // attaches it.
        return androidx.databinding.ViewDataBinding.<FragmentNetPlayGameSearchBinding>inflateInternal(inflater, R.layout.fragment_net_play_game_search, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentNetPlayGameSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes attachToRoot through, so with true the inflated root is added to root.
        return androidx.databinding.ViewDataBinding.<FragmentNetPlayGameSearchBinding>inflateInternal(inflater, R.layout.fragment_net_play_game_search, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNetPlayGameSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNetPlayGameSearchBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNetPlayGameSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this view with this layout id and casts the result to this
        // type.
        return (FragmentNetPlayGameSearchBinding) bind(component, view, R.layout.fragment_net_play_game_search);
    }

    /**
     * The implementation must store the model and trigger a rebind so the included layout receives
     * it.
     */
    public abstract void setSrlCommonVm(@Nullable SrlCommonVM srlCommonVm);

    @Nullable
    public SrlCommonVM getSrlCommonVm() {
        return srlCommonVm;
    }

    @Bindable
    public SrlCommonVM srlCommonVm;
}
