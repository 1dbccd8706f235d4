/*
 * Holds typed, final references to the views of the fragment_account_recycle layout, among them
 * the second-password EditText, the logo image and the scroll container, together with the bound
 * AccountRecycleVM. The inflate and bind overloads that omit a component fill in DataBindingUtil's
 * default component and forward to the ones that take it. Those pass
 * R.layout.fragment_account_recycle to ViewDataBinding. setVm is abstract, so a concrete subclass
 * decides how the model is stored and which views it updates; getVm returns mVm unchanged.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.trading.AccountRecycleVM;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * Abstract, so instances exist only as a concrete subclass that implements setVm and the binding
 * pass.
 */
public abstract class FragmentAccountRecycleBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clAccount;
    @NonNull
    public final ConstraintLayout clAccountRecycle;
    @NonNull
    public final ConstraintLayout clAddAccount;
    @NonNull
    public final ConstraintLayout clRecycle;
    @NonNull
    public final EditText etSecondPassword;
    @NonNull
    public final ShapeableImageView ivLogo;
    @NonNull
    public final TextView mtvGameAccount;
    @NonNull
    public final TextView mtvGameZone;
    @NonNull
    public final NestedScrollView nsvRecycle;
    @NonNull
    public final TextView tvAddAccount;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvCustomerService;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvGameTitle;
    @NonNull
    public final TextView tvJidoNum;
    @NonNull
    public final TextView tvJidou;
    @NonNull
    public final MediumBoldTextView tvJidouHit;
    @NonNull
    public final TextView tvSecondPasswordHit;
    @NonNull
    public final MediumBoldTextView tvSecondPasswordTitle;
    /**
     * Null until setVm runs. The Bindable annotation lets observers of the binding be notified
     * under this property's id.
     */
    @Bindable
    public AccountRecycleVM mVm;

    /**
     * Only stores the views it is given, and the caller must pass them in field order. Several
     * parameters share a type, so a swapped argument would still compile.
     */
    public FragmentAccountRecycleBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clAccount, ConstraintLayout clAccountRecycle, ConstraintLayout clAddAccount, ConstraintLayout clRecycle, EditText etSecondPassword, ShapeableImageView ivLogo, TextView mtvGameAccount, TextView mtvGameZone, NestedScrollView nsvRecycle, TextView tvAddAccount, TextView tvConfirm, TextView tvCustomerService, TextView tvGameName, TextView tvGameTitle, TextView tvJidoNum, TextView tvJidou, MediumBoldTextView tvJidouHit, TextView tvSecondPasswordHit, MediumBoldTextView tvSecondPasswordTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAccount = clAccount;
        this.clAccountRecycle = clAccountRecycle;
        this.clAddAccount = clAddAccount;
        this.clRecycle = clRecycle;
        this.etSecondPassword = etSecondPassword;
        this.ivLogo = ivLogo;
        this.mtvGameAccount = mtvGameAccount;
        this.mtvGameZone = mtvGameZone;
        this.nsvRecycle = nsvRecycle;
        this.tvAddAccount = tvAddAccount;
        this.tvConfirm = tvConfirm;
        this.tvCustomerService = tvCustomerService;
        this.tvGameName = tvGameName;
        this.tvGameTitle = tvGameTitle;
        this.tvJidoNum = tvJidoNum;
        this.tvJidou = tvJidou;
        this.tvJidouHit = tvJidouHit;
        this.tvSecondPasswordHit = tvSecondPasswordHit;
        this.tvSecondPasswordTitle = tvSecondPasswordTitle;
    }

    @NonNull
    public static FragmentAccountRecycleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAccountRecycleBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAccountRecycleBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated views to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<FragmentAccountRecycleBinding>inflateInternal(inflater, R.layout.fragment_account_recycle, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentAccountRecycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root view is detached and the caller must add it to
        // a hierarchy.
        return ViewDataBinding.<FragmentAccountRecycleBinding>inflateInternal(inflater, R.layout.fragment_account_recycle, null, false, component);
    }

    public static FragmentAccountRecycleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccountRecycleBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from fragment_account_recycle; the cast assumes the binding
        // found for that layout id is of this type.
        return (FragmentAccountRecycleBinding) bind(component, view, R.layout.fragment_account_recycle);
    }

    @Nullable
    public AccountRecycleVM getVm() {
        return mVm;
    }

    /**
     * Implementations must keep mVm in step with the argument so getVm returns the last model set.
     */
    public abstract void setVm(@Nullable AccountRecycleVM vm);
}
