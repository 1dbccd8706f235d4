/*
 * Declares the typed view holder for the dialog_simulator_create_cheat layout. It holds twelve
 * views: two EditTexts, an ImageView, a RecyclerView, a Space, a Switch, a plain TextView, a plain
 * View and four MediumBoldTextViews. The constructor stores each view once, and the fields never
 * change afterwards. The static factories reach the data-binding library's bind or inflateInternal
 * with that layout id and cast the result to this type. They vary only in the binding component,
 * either DataBindingUtil's default or one passed in, and in the parent given to the inflater.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogSimulatorCreateCheatBinding extends ViewDataBinding {

    @NonNull
    public final EditText etCheatData;
    @NonNull
    public final EditText etCheatTitle;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final MediumBoldTextView mtvTitle;
    /**
     * Only the view is held; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvCheatChild;
    /**
     * A Space view, which only takes up room in the layout.
     */
    @NonNull
    public final Space sContent;
    @NonNull
    public final Switch scShare;
    @NonNull
    public final MediumBoldTextView tvAddChild;
    @NonNull
    public final MediumBoldTextView tvOneKeyAnalysis;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final MediumBoldTextView tvShareDesc;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View vShare;

    /**
     * Parameters arrive in field order from the generated subclass, which picks each one from its
     * slot in the bindings array.
     */
    public DialogSimulatorCreateCheatBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             EditText etCheatData,
                                             EditText etCheatTitle,
                                             ImageView ivBack,
                                             MediumBoldTextView mtvTitle,
                                             RecyclerView rvCheatChild,
                                             Space sContent,
                                             Switch scShare,
                                             MediumBoldTextView tvAddChild,
                                             MediumBoldTextView tvOneKeyAnalysis,
                                             TextView tvSave,
                                             MediumBoldTextView tvShareDesc,
                                             View vShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCheatData = etCheatData;
        this.etCheatTitle = etCheatTitle;
        this.ivBack = ivBack;
        this.mtvTitle = mtvTitle;
        this.rvCheatChild = rvCheatChild;
        this.sContent = sContent;
        this.scShare = scShare;
        this.tvAddChild = tvAddChild;
        this.tvOneKeyAnalysis = tvOneKeyAnalysis;
        this.tvSave = tvSave;
        this.tvShareDesc = tvShareDesc;
        this.vShare = vShare;
    }

    @Deprecated
    public static DialogSimulatorCreateCheatBinding bindView(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds an already inflated create cheat view and casts the library's result to this type.
        return (DialogSimulatorCreateCheatBinding) bind(_bindingComponent, view, R.layout.dialog_simulator_create_cheat);
    }

    public static DialogSimulatorCreateCheatBinding bindViewDefault(@NonNull View view) {
        // Same as bindView, with DataBindingUtil's default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSimulatorCreateCheatBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root,
                                                                    boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters to the inflater.
        return inflateViewWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSimulatorCreateCheatBinding inflateViewDefault(@NonNull LayoutInflater inflater) {
        // Same as inflateViewComponent, with DataBindingUtil's default component.
        return inflateViewComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSimulatorCreateCheatBinding inflateViewComponent(@NonNull LayoutInflater inflater,
                                                                         @Nullable Object _bindingComponent) {
        // No parent and no attach, so the caller adds the returned root view where it is needed.
        return (DialogSimulatorCreateCheatBinding) inflateInternal(inflater, R.layout.dialog_simulator_create_cheat,
                null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogSimulatorCreateCheatBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup root,
                                                                        boolean attachToRoot,
                                                                        @Nullable Object _bindingComponent) {
        // Shared end point of inflateAttached; only the parent and the attach flag differ from
        // inflateViewComponent.
        return (DialogSimulatorCreateCheatBinding) inflateInternal(inflater, R.layout.dialog_simulator_create_cheat, root, attachToRoot, _bindingComponent);
    }
}
