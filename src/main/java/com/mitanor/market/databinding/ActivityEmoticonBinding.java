/*
 * Holds typed references to the views of the activity_emoticon layout and its single bound
 * variable, an EmoticonVM, and offers static factories that either inflate that layout or bind a
 * view already inflated from it. Every factory ends in the base class helpers bind or
 * inflateInternal with R.layout.activity_emoticon, and the forms without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Setting the view model is abstract, so a concrete
 * subclass decides how the stored value reaches the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.emoji.EmoticonVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityEmoticonBinding extends ViewDataBinding {
  @NonNull
  public final Group bottomGroup;

  @NonNull
  public final RecyclerView gifRv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView handleText;

  @NonNull
  public final MediumBoldTextView titleText;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View bottomView2;

  /**
   * View model last passed to setEmoticonVm; null until one is set.
   */
  @Bindable
  public EmoticonVM mEmoticonVm;

  /**
   * Stores the views in the order received; several parameters share a type, so a caller passing
   * them out of order would swap views without a compile error.
   */
  public ActivityEmoticonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group idGBottom, RecyclerView idRvGif, Toolbar idTl, TextView idTvHandle,
      MediumBoldTextView idTvTitle, View idVBottom, View idVBottom02) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGroup = idGBottom;
    this.gifRv = idRvGif;
    this.toolbar = idTl;
    this.handleText = idTvHandle;
    this.titleText = idTvTitle;
    this.bottomView = idVBottom;
    this.bottomView2 = idVBottom02;
  }

  public abstract void setEmoticonVm(@Nullable EmoticonVM emoticonVm);

  @Nullable
  public EmoticonVM getEmoticonVm() {
    return mEmoticonVm;
  }

  @Deprecated
  public static ActivityEmoticonBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_emoticon.
    return (ActivityEmoticonBinding)bind(component, view, R.layout.activity_emoticon);
  }

  public static ActivityEmoticonBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEmoticonBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmoticonBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give back a root attached to no view group.
    return inflateInternal(inflater, R.layout.activity_emoticon, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEmoticonBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_emoticon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
