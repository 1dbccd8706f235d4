/*
 * Holds typed references to the views of the dialog_netplay_core_type_filter layout and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each overload without a component argument fills in DataBindingUtil's default component and
 * delegates to its deprecated sibling, which passes the layout resource to ViewDataBinding. A
 * subclass supplies the view instances through the constructor, so the public fields are final and
 * fixed once the binding exists.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogNetplayCoreTypeFilterBinding extends ViewDataBinding {
  @NonNull
  public final MediumBoldTextView btnConfirm;

  @NonNull
  public final ListView contentList;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final MediumBoldTextView coreTypeTitle;

  @NonNull
  public final MediumBoldTextView title;

  /**
   * Each view is stored under a public name that differs from its layout id (idFlvContent becomes
   * contentList, idIvBack becomes backIcon); _localFieldCount goes to ViewDataBinding as the
   * number of observable fields to track.
   */
  public DialogNetplayCoreTypeFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediumBoldTextView idBtnConfirm, ListView idFlvContent,
      ImageView idIvBack, MediumBoldTextView idTvCoreTypeTitle, MediumBoldTextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = idBtnConfirm;
    this.contentList = idFlvContent;
    this.backIcon = idIvBack;
    this.coreTypeTitle = idTvCoreTypeTitle;
    this.title = idTvTitle;
  }

  @NonNull
  public static DialogNetplayCoreTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNetplayCoreTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to supply layout parameters; with true, the
    // inflated tree is also added to root.
    return ViewDataBinding.<DialogNetplayCoreTypeFilterBinding>inflateInternal(inflater, R.layout.dialog_netplay_core_type_filter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNetplayCoreTypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNetplayCoreTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container until
    // the caller adds it to one.
    return ViewDataBinding.<DialogNetplayCoreTypeFilterBinding>inflateInternal(inflater, R.layout.dialog_netplay_core_type_filter, null, false, component);
  }

  public static DialogNetplayCoreTypeFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNetplayCoreTypeFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind works from the view and this layout resource; the cast narrows its
    // ViewDataBinding result to this type.
    return (DialogNetplayCoreTypeFilterBinding)bind(component, view, R.layout.dialog_netplay_core_type_filter);
  }
}
