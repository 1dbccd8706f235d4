/*
 * Declares the typed binding for fragment_my_archive_game: a root ConstraintLayout, one included
 * binding and two bindable view models whose setters the subclass supplies. Every static bind and
 * inflate method ends in the library's bind or inflateInternal with that layout id. Each one uses
 * either the binding component it was given or the default one.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.archive.MyArchiveGameVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentMyArchiveGameBinding extends ViewDataBinding {

    /**
     * Both view references are set once in the constructor and never change.
     */
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final IncludeSrlCommonBinding srlCommon;
    /**
     * Stays null until a setter runs, and the getters below return it without a check.
     */
    @Bindable
    public SrlCommonVM mSrlCommonVm;
    @Bindable
    public MyArchiveGameVM archiveGameVm;

    /**
     * _localFieldCount tells the superclass how many observed fields it must track for change
     * events.
     */
    public FragmentMyArchiveGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clRoot, IncludeSrlCommonBinding srlCommon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.srlCommon = srlCommon;
    }

    @Nullable
    public SrlCommonVM getSrlCommonVm() {
        return mSrlCommonVm;
    }

    /**
     * Set the variable.
     * @param SrlCommonVm The variable's new value.
     */
    public abstract void setSrlCommonVm(@Nullable SrlCommonVM SrlCommonVm);

    @Nullable
    public MyArchiveGameVM getArchiveGameVm() {
        return archiveGameVm;
    }

    /**
     * Set the variable.
     * @param archiveGameVm The variable's new value.
     */
    public abstract void setArchiveGameVm(@Nullable MyArchiveGameVM archiveGameVm);

    @Deprecated
    public static FragmentMyArchiveGameBinding bindWithComponent(@NonNull View view,
        @Nullable Object component) {
        // Hands the view and this layout id to the library and casts the result to this binding
        // type.
        return (FragmentMyArchiveGameBinding) bind(component, view, R.layout.fragment_my_archive_game);
    }

    public static FragmentMyArchiveGameBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyArchiveGameBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component) {
        // Inflates under root and attaches to it only when attachToRoot is true.
        return inflateInternal(inflater, R.layout.fragment_my_archive_game, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentMyArchiveGameBinding inflateWithComponent(
        @NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Uses no parent and no attachment, so the caller must place the root view itself.
        return inflateInternal(inflater, R.layout.fragment_my_archive_game, null, false, component);
    }

    @NonNull
    public static FragmentMyArchiveGameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The two inflate overloads differ only in whether a parent and an attach flag are passed,
        // and both use the default component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyArchiveGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
