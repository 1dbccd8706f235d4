/*
 * Declares the binding for R.layout.activity_up_feedback: public references to its views, a
 * bindable UpFeedbackVM slot, and static factories that either wrap an inflated view (bind) or
 * inflate the layout (inflate, inflateWithRoot). Each non-deprecated factory passes
 * DataBindingUtil's default component to its deprecated counterpart, which takes an explicit
 * component. setViewModel is abstract; ActivityUpFeedbackBindingImpl implements it by storing the
 * model and requesting a rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.upShare.UpFeedbackVM;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityUpFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView appToolbarSubmit;

  @NonNull
  public final MediumBoldTextView appToolbarTitle;

  @NonNull
  public final EditText contactContent;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final MediumBoldTextView gameName;

  @NonNull
  public final TextView gameCreatedAt;

  @NonNull
  public final TextView gameSize;

  @NonNull
  public final RadioButton authorRadioBtn;

  @NonNull
  public final RadioButton officialRadioBtn;

  @NonNull
  public final View vLine;

  @NonNull
  public final RecyclerView picturesChooseRv;

  @NonNull
  public final EditText problemContent;

  @NonNull
  public final RecyclerView problemTypeRv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the model last passed to setViewModel and may be null; getViewModel returns it, and
   * executeBindings reads it on each pass.
   */
  @Bindable
  public UpFeedbackVM mViewModel;

  /**
   * Only stores views that the subclass has already resolved from the layout. Several parameters
   * carry an id prefix that their fields drop (idGameCreatedAt fills gameCreatedAt,
   * idRadioAuthorBtn fills authorRadioBtn), so match arguments by position when adding a view.
   */
  public ActivityUpFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView appToolbarSubmit, MediumBoldTextView appToolbarTitle, EditText contactContent,
                                   ShapeableImageView gameIcon, MediumBoldTextView gameName, TextView idGameCreatedAt,
                                   TextView idGameSize, RadioButton idRadioAuthorBtn, RadioButton idRadioOfficialBtn,
                                   View idVLine, RecyclerView picturesChooseRv, EditText problemContent,
                                   RecyclerView problemTypeRv, Toolbar toolbar) {
    // _localFieldCount sizes the base class's table of observed slots; the subclass passes 1 for
    // its single watched field.
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolbarSubmit = appToolbarSubmit;
    this.appToolbarTitle = appToolbarTitle;
    this.contactContent = contactContent;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.gameCreatedAt = idGameCreatedAt;
    this.gameSize = idGameSize;
    this.authorRadioBtn = idRadioAuthorBtn;
    this.officialRadioBtn = idRadioOfficialBtn;
    this.vLine = idVLine;
    this.picturesChooseRv = picturesChooseRv;
    this.problemContent = problemContent;
    this.problemTypeRv = problemTypeRv;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable UpFeedbackVM viewModel);

  @Nullable
  public UpFeedbackVM getViewModel() {
    return mViewModel;
  }

  @Deprecated
  public static ActivityUpFeedbackBinding bindWithComponent(@NonNull View root, @Nullable Object component) {
    // The base bind resolves the binding for activity_up_feedback, so the cast assumes root was
    // inflated from that layout.
    return (ActivityUpFeedbackBinding) bind(component, root, R.layout.activity_up_feedback);
  }

  public static ActivityUpFeedbackBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpFeedbackBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies layout params to the inflated tree even when attachToRoot is false; when true,
    // the tree is also added to root.
    return ViewDataBinding.<ActivityUpFeedbackBinding>inflateInternal(inflater, R.layout.activity_up_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpFeedbackBinding inflateWithRoot(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpFeedbackBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
    // No parent is given, so the inflated root gets no container layout params and the caller must
    // attach it.
    return ViewDataBinding.<ActivityUpFeedbackBinding>inflateInternal(inflater, R.layout.activity_up_feedback, null, false, component);
  }

  @NonNull
  public static ActivityUpFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
