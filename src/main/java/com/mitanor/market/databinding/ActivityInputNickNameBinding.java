/*
 * Declares the typed binding for the nickname and password entry layout: three EditTexts, an
 * included common toolbar, a login text, prompt texts and divider views. The subclass constructor
 * passes the views in, and the static helpers create or attach an instance through ViewDataBinding
 * for this one layout resource. Two bindable view-model references are held here, set through
 * abstract setters the subclass implements and read back through plain getters.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.InputNickNameVM;

import viewmodel.BaseVM;
public abstract class ActivityInputNickNameBinding extends ViewDataBinding {
    @NonNull
    public final EditText etNickName;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final EditText etPwdSure;
    /**
     * The toolbar is a nested binding rather than a view, so the subclass must forward lifecycle,
     * invalidation and rebinds to it.
     */
    @NonNull
    public final IncludeAppToolbarCommonBinding toolbar;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvPrompt;
    @NonNull
    public final TextView tvPromptDesc;
    @NonNull
    public final View vLine;
    @NonNull
    public final View vNickNameLine;
    @NonNull
    public final View vPwdLine;
    @NonNull
    public final View vPwdSureLine;
    @Bindable
    public BaseVM mBaseVm;
    @Bindable
    public InputNickNameVM mVm;

    /**
     * The local field count from the subclass sizes the parent's table of observed fields; the
     * view arguments are kept as-is in the final fields.
     */
    public ActivityInputNickNameBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etNickName, EditText etPwd, EditText etPwdSure, IncludeAppToolbarCommonBinding toolbar, TextView tvLogin, TextView tvPrompt, TextView tvPromptDesc, View vLine, View vNickNameLine, View vPwdLine, View vPwdSureLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etNickName = etNickName;
        this.etPwd = etPwd;
        this.etPwdSure = etPwdSure;
        this.toolbar = toolbar;
        this.tvLogin = tvLogin;
        this.tvPrompt = tvPrompt;
        this.tvPromptDesc = tvPromptDesc;
        this.vLine = vLine;
        this.vNickNameLine = vNickNameLine;
        this.vPwdLine = vPwdLine;
        this.vPwdSureLine = vPwdSureLine;
    }

    @Deprecated
    public static ActivityInputNickNameBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to an already inflated view of the nick-name layout and casts the result, so
        // the view must come from that layout.
        return (ActivityInputNickNameBinding)ViewDataBinding.bind(component, view, R.layout.activity_input_nick_name);
    }

    public static ActivityInputNickNameBinding bindDefault(@NonNull View view) {
        // Uses the app-wide default binding component in place of a passed one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInputNickNameBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding; when attachToRoot is true the new view is
        // added to root.
        return (ActivityInputNickNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_input_nick_name, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityInputNickNameBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attach false leaves the inflated view detached, so the caller
        // must add it to a parent.
        return (ActivityInputNickNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_input_nick_name, (ViewGroup)null, false, component);
    }

    @NonNull
    public static ActivityInputNickNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as inflateInternal, but with the default component.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInputNickNameBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Detached inflation using the default component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The subclass stores the model, marks it dirty and requests a rebind, so the edit texts
     * refresh from the new model.
     */
    public abstract void setVm(@Nullable InputNickNameVM vm);

    public abstract void setBaseVm(@Nullable BaseVM baseVm);

    @Nullable
    public InputNickNameVM getVm() {
        // Returns the last model passed to setVm, or null before any call.
        return mVm;
    }

    @Nullable
    public BaseVM getBaseVm() {
        return mBaseVm;
    }
}
