/*
 * Declares the binding for the fragment_local_archive_list layout. It holds final references to
 * the root, two visibility groups, the included refresh-list binding, the state switch, a
 * clickable placeholder view and several plain views. It also has bindable slots for a
 * LocalArchiveListVM and a SrlCommonVM, whose setters a subclass supplies. The static inflate and
 * bind methods resolve the layout by its resource id, and the shorter forms use the library's
 * default binding component.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.archive.LocalArchiveListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentLocalArchiveListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * Its visibility is bound to the inverse of the list model's getEmptyVisible() value.
     */
    @NonNull
    public final Group showLocalArchiveGroup;

    /**
     * Its visibility follows the list model's getHasData1() value.
     */
    @NonNull
    public final Group supportArchiveGroup;

    @NonNull
    public final IncludeSrlCommonBinding srlCommon;

    /**
     * ivSearch, space and the four text views carry no bound values; they are exposed only so
     * callers can reach them.
     */
    @NonNull
    public final ImageView ivSearch;

    /**
     * Its checked state follows the list model's getIsShare() value.
     */
    @NonNull
    public final SwitchCompat scState;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvDesc01;

    @NonNull
    public final TextView tvDesc02;

    @NonNull
    public final TextView tvSearch;

    /**
     * A click on this view calls filter() on the list model, if one is set.
     */
    @NonNull
    public final View vPlace;

    /**
     * Both model fields are written by the subclass setters, which also mark the matching views
     * dirty; the getters read the fields directly.
     */
    @Bindable
    public LocalArchiveListVM mLocalArchiveListVM;

    @Bindable
    public SrlCommonVM mSrlCommonVM;

    /**
     * Parameters follow the field order, not the slot order of the mapped view array that the
     * subclass passes in.
     */
    public FragmentLocalArchiveListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, Group showLocalArchiveGroup, Group supportArchiveGroup, IncludeSrlCommonBinding srlCommon, ImageView ivSearch, SwitchCompat scState, Space space, TextView tvDesc, TextView tvDesc01, TextView tvDesc02, TextView tvSearch, View vPlace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.showLocalArchiveGroup = showLocalArchiveGroup;
        this.supportArchiveGroup = supportArchiveGroup;
        this.srlCommon = srlCommon;
        this.ivSearch = ivSearch;
        this.scState = scState;
        this.space = space;
        this.tvDesc = tvDesc;
        this.tvDesc01 = tvDesc01;
        this.tvDesc02 = tvDesc02;
        this.tvSearch = tvSearch;
        this.vPlace = vPlace;
    }

    /**
     * Callers must use the setter rather than write the field, because only the setter marks views
     * dirty and schedules a rebind.
     */
    public abstract void setLocalArchiveListVM(@Nullable LocalArchiveListVM localArchiveListVM);

    @Nullable
    public LocalArchiveListVM getLocalArchiveListVM() {
        return mLocalArchiveListVM;
    }

    public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

    @Nullable
    public SrlCommonVM getSrlCommonVM() {
        return mSrlCommonVM;
    }

    @NonNull
    public static FragmentLocalArchiveListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLocalArchiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root is not attached and gets no layout params from a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_local_archive_list, null, false, component);
    }

    @NonNull
    public static FragmentLocalArchiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLocalArchiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root, when given, supplies layout params; attachToRoot decides whether the new view is
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_local_archive_list, root, attachToRoot, component);
    }

    public static FragmentLocalArchiveListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLocalArchiveListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated: the library lookup is keyed by this layout's
        // resource id, and the result is cast to this type.
        return (FragmentLocalArchiveListBinding) bind(component, view, R.layout.fragment_local_archive_list);
    }
}
