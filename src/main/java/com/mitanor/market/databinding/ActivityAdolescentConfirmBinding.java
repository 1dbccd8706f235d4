/*
 * Holds the views of the adolescent confirm layout and its single bindable base view model. The
 * views are a toolbar include, a code-entry widget, a summary, a bold title and an action text.
 * Each static factory reaches the library's inflateInternal or bind with
 * R.layout.activity_adolescent_confirm, using the default component or one the caller supplies.
 * Rebinding on a new view model is the subclass's job through setBaseVM. The getter only reads the
 * field.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.widget.VerificationCode;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;
public abstract class ActivityAdolescentConfirmBinding extends ViewDataBinding {
  @NonNull
  public final IncludeAppToolbarCommonBinding appToolbar;

  @NonNull
  public final MaterialTextView openAdolescent;

  @NonNull
  public final VerificationCode passwordText;

  @NonNull
  public final TextView summary;

  @NonNull
  public final MediumBoldTextView title;

  /**
   * Assigned by the subclass setter and returned unchanged by getBaseVM, even when it is null.
   */
  @Bindable
  public BaseVM baseVM;

  /**
   * Called with views the subclass has already resolved from the layout. _localFieldCount is how
   * many observed fields the base class tracks.
   */
  public ActivityAdolescentConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeAppToolbarCommonBinding appToolbar,
      MaterialTextView openAdolescent, VerificationCode passwordText, TextView summary,
      MediumBoldTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolbar = appToolbar;
    this.openAdolescent = openAdolescent;
    this.passwordText = passwordText;
    this.summary = summary;
    this.title = title;
  }

  public abstract void setBaseVM(@Nullable BaseVM baseVM);

  @Nullable
  public BaseVM getBaseVM() {
    return baseVM;
  }

  @NonNull
  public static ActivityAdolescentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller decides where the root goes.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdolescentConfirmBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdolescentConfirmBinding>inflateInternal(
      inflater, R.layout.activity_adolescent_confirm, null, false, component);
  }

  @NonNull
  public static ActivityAdolescentConfirmBinding inflateIntoWithDefault(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root lends only layout parameters to the inflated tree.
    return inflateInto(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdolescentConfirmBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdolescentConfirmBinding>inflateInternal(
      inflater, R.layout.activity_adolescent_confirm, root, attachToRoot, component);
  }

  public static ActivityAdolescentConfirmBinding bindViewWithDefault(@NonNull View view) {
    // Wraps a view tree already inflated from this layout, using the default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdolescentConfirmBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding for this layout id, and the cast narrows its general return type.
    return (ActivityAdolescentConfirmBinding)bind(component, view, R.layout.activity_adolescent_confirm);
  }
}
