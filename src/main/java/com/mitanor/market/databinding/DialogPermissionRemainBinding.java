/*
 * Wraps the views of dialog_permission_remain in typed final fields and binds no variable: there
 * is no model field, setter or getter. Every text, image and click action on these views is
 * therefore applied by the code that holds the binding. Instances come from the static bind and
 * inflate methods, which pass this layout id and a DataBindingComponent down to ViewDataBinding,
 * using the default component when none is given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * Abstract like the other bindings, but it declares no setter, so a caller has nothing to set
 * before using the views.
 */
public abstract class DialogPermissionRemainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The camera, device, install, location and storage prefixes each name an image, a desc text and
   * an explain text field. Callers fill these directly, since no variable feeds them.
   */
  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final ImageView installImage;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final ImageView storageImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView cameraDescText;

  @NonNull
  public final TextView cameraExplainText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView deviceDescText;

  @NonNull
  public final TextView deviceExplainText;

  @NonNull
  public final TextView installDescText;

  @NonNull
  public final TextView installExplainText;

  @NonNull
  public final TextView locationDescText;

  @NonNull
  public final TextView locationExplainText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView storageDescText;

  @NonNull
  public final TextView storageExplainText;

  @NonNull
  public final MediumBoldTextView titleText;

  /**
   * Stores each argument in its final field in declaration order without checks. Arguments of the
   * same type, such as the many TextViews, must keep their positions, or fields will refer to the
   * wrong views.
   */
  public DialogPermissionRemainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView cameraImage, ImageView deviceImage,
      ImageView installImage, ImageView locationImage, ImageView storageImage,
      ConstraintLayout contentLayout, Space bottomSpace, TextView cameraDescText,
      TextView cameraExplainText, TextView cancelText, TextView contentText, TextView descText,
      TextView deviceDescText, TextView deviceExplainText, TextView installDescText,
      TextView installExplainText, TextView locationDescText, TextView locationExplainText,
      TextView noteText, TextView okText, TextView storageDescText, TextView storageExplainText,
      MediumBoldTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cameraImage = cameraImage;
    this.deviceImage = deviceImage;
    this.installImage = installImage;
    this.locationImage = locationImage;
    this.storageImage = storageImage;
    this.contentLayout = contentLayout;
    this.bottomSpace = bottomSpace;
    this.cameraDescText = cameraDescText;
    this.cameraExplainText = cameraExplainText;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.descText = descText;
    this.deviceDescText = deviceDescText;
    this.deviceExplainText = deviceExplainText;
    this.installDescText = installDescText;
    this.installExplainText = installExplainText;
    this.locationDescText = locationDescText;
    this.locationExplainText = locationExplainText;
    this.noteText = noteText;
    this.okText = okText;
    this.storageDescText = storageDescText;
    this.storageExplainText = storageExplainText;
    this.titleText = titleText;
  }

  /**
   * Deprecated variant taking an explicit component. The view should be the root of a hierarchy
   * inflated from this layout, because the cast assumes that layout's binding comes back.
   */
  @Deprecated
  public static DialogPermissionRemainBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPermissionRemainBinding)bind(component, view, R.layout.dialog_permission_remain);
  }

  /**
   * Supplies DataBindingUtil's default component, null unless one was installed, to the deprecated
   * overload.
   */
  public static DialogPermissionRemainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Declared before the single-argument form here, but it works the same way: it adds the default
   * component and calls the four-argument variant.
   */
  @NonNull
  public static DialogPermissionRemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Produces a detached hierarchy, as needed when a dialog sets the binding's root as its content.
   */
  @NonNull
  public static DialogPermissionRemainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and no attachment mean the root element's layout_* attributes are not applied
   * until a parent takes the view.
   */
  @Deprecated
  @NonNull
  public static DialogPermissionRemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogPermissionRemainBinding)inflateInternal(inflater, R.layout.dialog_permission_remain, null, false, component);
  }

  /**
   * With attachToRoot true the inflated views are appended to root, and the binding wraps the
   * appended views, not root.
   */
  @Deprecated
  @NonNull
  public static DialogPermissionRemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogPermissionRemainBinding)ViewDataBinding.<DialogPermissionRemainBinding>inflateInternal(inflater, R.layout.dialog_permission_remain, root, attachToRoot, component);
  }
}
