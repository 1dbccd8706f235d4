/*
 * Declares the binding type for the activity_upload_archive layout. It holds one final reference
 * per view, among them the app bar, toolbar, two EditTexts with their containers and labels, and a
 * RecyclerView, plus a bindable MyArchiveVM slot. The bind and inflate overloads all resolve to
 * that layout id, and those without a component pass DataBindingUtil's default component. The view
 * model is read through getArchiveVm; setting it is left to the concrete subclass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.archive.MyArchiveVM;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityUploadArchiveBinding extends ViewDataBinding {
  @NonNull
  public final EditText archiveDescription;

  @NonNull
  public final ConstraintLayout archiveDescriptionLayout;

  @NonNull
  public final TextView archiveDescriptionNum;

  @NonNull
  public final EditText archiveName;

  @NonNull
  public final ConstraintLayout archiveNameLayout;

  @NonNull
  public final TextView archiveNameNum;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView imageSize;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final MediumBoldTextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView picturesRecyclerView;

  @NonNull
  public final TextView prompt;

  @Bindable
  public MyArchiveVM mArchiveVm;

  /**
   * Several parameter names differ from the fields they fill, for example idTl is stored as
   * toolbar and archiveNameCl as archiveNameLayout. Subclasses must pass the views in this
   * parameter order.
   */
  public ActivityUploadArchiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText archiveDescription,
      ConstraintLayout archiveDescriptionCl, TextView archiveDescriptionNum,
      EditText archiveName, ConstraintLayout archiveNameCl, TextView archiveNameNum,
      AppBarLayout idAppBar, TextView idImageSie, Toolbar idTl, TextView idTvSubmit,
      MediumBoldTextView idTvTitle, View idVLine,
      RecyclerView picturesChooseRv, TextView prompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archiveDescription = archiveDescription;
    this.archiveDescriptionLayout = archiveDescriptionCl;
    this.archiveDescriptionNum = archiveDescriptionNum;
    this.archiveName = archiveName;
    this.archiveNameLayout = archiveNameCl;
    this.archiveNameNum = archiveNameNum;
    this.appBar = idAppBar;
    this.imageSize = idImageSie;
    this.toolbar = idTl;
    this.submitButton = idTvSubmit;
    this.titleText = idTvTitle;
    this.divider = idVLine;
    this.picturesRecyclerView = picturesChooseRv;
    this.prompt = prompt;
  }

  @Deprecated
  public static ActivityUploadArchiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Treats an existing view as activity_upload_archive; the cast relies on that layout id
    // mapping to this binding type.
    return (ActivityUploadArchiveBinding)bind(component, view, R.layout.activity_upload_archive);
  }

  public static ActivityUploadArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUploadArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root's XML layout params are not resolved against any
    // parent.
    return (ActivityUploadArchiveBinding)inflateInternal(inflater, R.layout.activity_upload_archive, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUploadArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout params; with true, the view is also
    // added to it.
    return (ActivityUploadArchiveBinding)inflateInternal(inflater, R.layout.activity_upload_archive, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUploadArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public MyArchiveVM getArchiveVm() {
    return mArchiveVm;
  }

  /**
   * Abstract: the concrete binding decides how a new model, or null, is stored and rebound.
   */
  public abstract void setArchiveVm(@Nullable MyArchiveVM archiveVm);
}
