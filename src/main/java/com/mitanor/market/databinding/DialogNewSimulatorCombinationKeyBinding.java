/*
 * Declares the typed binding for the combination key dialog layout, holding final references to
 * the back icon, bold title, combination list and the key-hide, key, save, skill and skill-time
 * texts. It declares no bindable variables, so the binding only hands out view references. Every
 * static bind and inflate method ends in the data binding library's bind or inflateInternal with
 * the dialog_new_simulator_combination_key layout, and the shorter overloads supply the default
 * binding component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * 组合按键自定义布局类
 *
 */
public abstract class DialogNewSimulatorCombinationKeyBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final MediumBoldTextView mtvTitle;
    @NonNull
    public final RecyclerView rvCombination;
    /**
     * Filled from the view with id idSF1KeyHide, slot 7 in the subclass table.
     */
    @NonNull
    public final TextView tvKeyHide;
    @NonNull
    public final TextView tvKey;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvSkill;
    @NonNull
    public final TextView tvSkillTime;

    /**
     * This parameter order differs from the id order in the subclass's slot table; the subclass
     * casts each slot into this position, so the two must change together.
     */
    public DialogNewSimulatorCombinationKeyBinding(Object obj, View view, int i, ImageView ivBack, MediumBoldTextView mtvTitle, RecyclerView rvCombination, TextView tvKeyHide, TextView tvKey, TextView tvSave, TextView tvSkill, TextView tvSkillTime) {
        super(obj, view, i);
        this.ivBack = ivBack;
        this.mtvTitle = mtvTitle;
        this.rvCombination = rvCombination;
        this.tvKeyHide = tvKeyHide;
        this.tvKey = tvKey;
        this.tvSave = tvSave;
        this.tvSkill = tvSkill;
        this.tvSkillTime = tvSkillTime;
    }

    /**
     * Binds an already inflated view tree of this layout using the default component.
     */
    public static DialogNewSimulatorCombinationKeyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNewSimulatorCombinationKeyBinding bind(@NonNull View view, @Nullable Object obj) {
        return (DialogNewSimulatorCombinationKeyBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_new_simulator_combination_key);
    }

    @NonNull
    public static DialogNewSimulatorCombinationKeyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean f) {
        // The parent supplies layout parameters and f says whether the inflated root is attached
        // to it.
        return inflate(layoutInflater, viewGroup, f, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNewSimulatorCombinationKeyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogNewSimulatorCombinationKeyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view.
        return (DialogNewSimulatorCombinationKeyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_new_simulator_combination_key, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static DialogNewSimulatorCombinationKeyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean f, @Nullable Object obj) {
        return (DialogNewSimulatorCombinationKeyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_new_simulator_combination_key, viewGroup, f, obj);
    }
}
