/*
 * Declares the typed view holder for the dialog_simulator_combination_key_manager layout: one
 * TextView, three CheckedTextViews and a ViewPager2, each fixed at construction. The static
 * factories all end in the data-binding library's bind or inflateInternal with that layout id, and
 * cast the result to this type. They differ only in whether the binding component is passed in or
 * taken from DataBindingUtil's default, and in whether the inflated view gets a parent.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mitanor.market.R;

public abstract class DialogSimulatorCombinationKeyManagerBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final CheckedTextView tvAllShare;
    @NonNull
    public final CheckedTextView tvMe;
    @NonNull
    public final CheckedTextView tvMyShare;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Subclasses pass views already located in the inflated tree; _localFieldCount is the number
     * of observable fields the subclass watches.
     */
    public DialogSimulatorCombinationKeyManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                       TextView tvAdd,
                                                       CheckedTextView tvAllShare,
                                                       CheckedTextView tvMe,
                                                       CheckedTextView tvMyShare,
                                                       ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAdd = tvAdd;
        this.tvAllShare = tvAllShare;
        this.tvMe = tvMe;
        this.tvMyShare = tvMyShare;
        this.viewPager = viewPager;
    }

    @Deprecated
    public static DialogSimulatorCombinationKeyManagerBinding bindView(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view is expected to be the root of the combination key manager layout, and the
        // library's result is cast to this type.
        return (DialogSimulatorCombinationKeyManagerBinding) bind(_bindingComponent, view, R.layout.dialog_simulator_combination_key_manager);
    }

    public static DialogSimulatorCombinationKeyManagerBinding bindViewDefault(@NonNull View view) {
        // Same as bindView, using DataBindingUtil's default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSimulatorCombinationKeyManagerBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                                              @Nullable ViewGroup root,
                                                                              boolean attachToRoot) {
        // root and attachToRoot go to the inflater unchanged, so with attachToRoot true the new
        // view is added to root.
        return inflateViewWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSimulatorCombinationKeyManagerBinding inflateViewDefault(@NonNull LayoutInflater inflater) {
        return inflateViewComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSimulatorCombinationKeyManagerBinding inflateViewComponent(@NonNull LayoutInflater inflater,
                                                                                   @Nullable Object _bindingComponent) {
        // No parent and no attach, so the caller places the returned root view itself.
        return (DialogSimulatorCombinationKeyManagerBinding) inflateInternal(inflater, R.layout.dialog_simulator_combination_key_manager,
                null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogSimulatorCombinationKeyManagerBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
                                                                                  @Nullable ViewGroup root,
                                                                                  boolean attachToRoot,
                                                                                  @Nullable Object _bindingComponent) {
        // Uses the same layout id as the other factories; only the parent and the attach flag
        // differ.
        return (DialogSimulatorCombinationKeyManagerBinding) inflateInternal(inflater, R.layout.dialog_simulator_combination_key_manager, root, attachToRoot, _bindingComponent);
    }
}
