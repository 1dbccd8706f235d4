/*
 * Holds the icon, text views, action button and included toolbar of the adolescent activity
 * layout, together with one bindable base view model. Static helpers inflate or bind
 * R.layout.activity_adolescent through the library, optionally under a parent view. setBaseVM is
 * left to the subclass, which also decides when views rebind. getBaseVM only returns the stored
 * field.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.google.android.material.textview.MaterialTextView;

import viewmodel.BaseVM;
public abstract class ActivityAdolescentBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final IncludeAppToolbarCommonBinding appToolbar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView openAdolescent;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * Set only through the subclass setter; null is allowed and is returned as is.
   */
  @Bindable
  public BaseVM baseVM;

  /**
   * Receives the views the subclass resolved by slot. _localFieldCount sizes the base class's
   * table of observed fields.
   */
  public ActivityAdolescentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, IncludeAppToolbarCommonBinding appToolbar, ImageView icon,
      MaterialTextView openAdolescent, TextView summary, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.appToolbar = appToolbar;
    this.icon = icon;
    this.openAdolescent = openAdolescent;
    this.summary = summary;
    this.title = title;
  }

  public abstract void setBaseVM(@Nullable BaseVM baseVM);

  @Nullable
  public BaseVM getBaseVM() {
    return baseVM;
  }

  @NonNull
  public static ActivityAdolescentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and without a parent, so the returned root is not yet
    // attached anywhere.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdolescentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdolescentBinding>inflateInternal(
      inflater, R.layout.activity_adolescent, null, false, component);
  }

  @NonNull
  public static ActivityAdolescentBinding inflateIntoWithDefault(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as true adds the inflated tree to root. With false, root only provides
    // layout parameters.
    return inflateInto(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdolescentBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdolescentBinding>inflateInternal(
      inflater, R.layout.activity_adolescent, root, attachToRoot, component);
  }

  public static ActivityAdolescentBinding bindViewWithDefault(@NonNull View view) {
    // Lets an existing view tree from activity_adolescent gain a binding without inflating it
    // again.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdolescentBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that bind returns for this layout id.
    return (ActivityAdolescentBinding)bind(component, view, R.layout.activity_adolescent);
  }
}
