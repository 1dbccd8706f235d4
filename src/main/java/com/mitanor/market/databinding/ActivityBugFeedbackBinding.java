/*
 * Abstract binding for the bug feedback layout. It holds typed references to the toolbar and its
 * title, the submit text, the problem type and picture lists, the content and contact inputs and a
 * divider, together with the bindable vm. Every static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind with the activity_bug_feedback layout, and the
 * generated subclass supplies setVm.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.BugFeedbackVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityBugFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final MediumBoldTextView appToolbarTitle;

  @NonNull
  public final EditText etContacts;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final View lineMid;

  @NonNull
  public final RecyclerView picturesRv;

  @NonNull
  public final EditText problemContent;

  @NonNull
  public final RecyclerView problemTypeRv;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public BugFeedbackVM vm;

  /**
   * Parameter names follow the layout ids (idTvSubmit, idVLineMid, picturesChooseRv) but are
   * stored under different field names; _localFieldCount is the number of observable slots the
   * subclass uses.
   */
  public ActivityBugFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediumBoldTextView appToolbarTitle, EditText etContacts, TextView idTvSubmit, View idVLineMid,
      RecyclerView picturesChooseRv, EditText problemContent, RecyclerView problemTypeRv,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolbarTitle = appToolbarTitle;
    this.etContacts = etContacts;
    this.submitText = idTvSubmit;
    this.lineMid = idVLineMid;
    this.picturesRv = picturesChooseRv;
    this.problemContent = problemContent;
    this.problemTypeRv = problemTypeRv;
    this.toolbar = toolbar;
  }

  /**
   * The generated subclass decides whether setting vm also requests a rebind.
   */
  public abstract void setVm(@Nullable BugFeedbackVM vm);

  @Nullable
  public BugFeedbackVM getVm() {
    return vm;
  }

  @NonNull
  public static ActivityBugFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBugFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBugFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_bug_feedback under root and adds it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityBugFeedbackBinding>inflateInternal(inflater, R.layout.activity_bug_feedback, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBugFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityBugFeedbackBinding>inflateInternal(inflater, R.layout.activity_bug_feedback, null, false, component);
  }

  public static ActivityBugFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBugFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an activity_bug_feedback layout; the binding found for it
    // is cast to this type.
    return (ActivityBugFeedbackBinding)bind(component, view, R.layout.activity_bug_feedback);
  }
}
