/*
 * Declares the binding for the bottom dialog that shows an app description: a ConstraintLayout
 * root, a close icon, a nested scroll view holding the content text, a remark text and a title. It
 * has no bindable variables, only final view references that the constructor stores from a
 * subclass. Every static inflate and bind method ends at R.layout.dialog_bottom_app_desc, using
 * either the default component or one passed in.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogBottomAppDescBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The content scrolls inside InterceptNestedScrollView rather than a plain ScrollView.
   */
  @NonNull
  public final InterceptNestedScrollView contentScrollView;

  /**
   * appRemarkText and titleText are both MediumBoldTextView from the picture library; contentText
   * is a plain TextView.
   */
  @NonNull
  public final MediumBoldTextView appRemarkText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final MediumBoldTextView titleText;

  /**
   * Each view is stored in parameter order, and _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public DialogBottomAppDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, ImageView idIvClose, InterceptNestedScrollView idSvContent,
      MediumBoldTextView idTvAppRemark, TextView idTvContent, MediumBoldTextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.closeIcon = idIvClose;
    this.contentScrollView = idSvContent;
    this.appRemarkText = idTvAppRemark;
    this.contentText = idTvContent;
    this.titleText = idTvTitle;
  }

  @NonNull
  public static DialogBottomAppDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses DataBindingUtil's default component and keeps the caller's parent and
    // attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBottomAppDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomAppDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads accept the component as Object and call inflateInternal with this
    // layout's id.
    return ViewDataBinding.<DialogBottomAppDescBinding>inflateInternal(inflater, R.layout.dialog_bottom_app_desc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogBottomAppDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the returned root is not yet in any view
    // hierarchy.
    return ViewDataBinding.<DialogBottomAppDescBinding>inflateInternal(inflater, R.layout.dialog_bottom_app_desc, null, false, component);
  }

  public static DialogBottomAppDescBinding bind(@NonNull View view) {
    // This binds a view that already exists instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomAppDescBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that ViewDataBinding can bind the view against this layout before
    // the result is cast to this type.
    return (DialogBottomAppDescBinding)bind(component, view, R.layout.dialog_bottom_app_desc);
  }
}
