/*
 * Declares the views and observable variables for the edit-nickname layout. Static inflate and
 * bind helpers create or attach a binding for activity_edit_nick_name through ViewDataBinding,
 * using the default component unless one is passed. The concrete setters for the two variables,
 * and all view updates, live in a subclass; this class only stores references and returns them
 * from the getters.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.EditNickNameVM;

import viewmodel.BaseVM;
public abstract class ActivityEditNickNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText nickNameEdit;

  @NonNull
  public final IncludeAppToolbarCommonBinding appToolbarCommon;

  @NonNull
  public final ImageView background;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView promptText;

  @NonNull
  public final TextView promptDesc;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView topHintText;

  @NonNull
  public final View bottomDivider;

  /**
   * Marked bindable so a subclass can report changes to it by property id; getBaseVm returns it
   * directly.
   */
  @Bindable
  public BaseVM mBaseVm;

  @Bindable
  public EditNickNameVM mVm;

  /**
   * The subclass must pass the views in this exact parameter order; swapping two arguments of the
   * same type, such as the TextViews, would put a view in the wrong field without any error.
   */
  public ActivityEditNickNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText nickNameEdit, IncludeAppToolbarCommonBinding appToolbarCommon, ImageView background,
      Space bottomSpace, TextView promptText, TextView promptDesc, TextView saveText,
      TextView titleText, TextView topHintText, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nickNameEdit = nickNameEdit;
    this.appToolbarCommon = appToolbarCommon;
    this.background = background;
    this.bottomSpace = bottomSpace;
    this.promptText = promptText;
    this.promptDesc = promptDesc;
    this.saveText = saveText;
    this.titleText = titleText;
    this.topHintText = topHintText;
    this.bottomDivider = bottomDivider;
  }

  public abstract void setBaseVm(@Nullable BaseVM baseVm);

  @Nullable
  public BaseVM getBaseVm() {
    return mBaseVm;
  }

  /**
   * Left to the subclass, which decides which views the new value updates.
   */
  public abstract void setVm(@Nullable EditNickNameVM vm);

  @Nullable
  public EditNickNameVM getVm() {
    return mVm;
  }

  /**
   * Delegates with the default component; attachToRoot true adds the inflated root under root.
   */
  @NonNull
  public static ActivityEditNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates without a parent and unattached, whatever component is passed.
   */
  @Deprecated
  @NonNull
  public static ActivityEditNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditNickNameBinding>inflateInternal(inflater, R.layout.activity_edit_nick_name, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEditNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditNickNameBinding>inflateInternal(inflater, R.layout.activity_edit_nick_name, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view; the cast assumes it was inflated from activity_edit_nick_name.
   */
  public static ActivityEditNickNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditNickNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditNickNameBinding)bind(component, view, R.layout.activity_edit_nick_name);
  }
}
