/*
 * Exposes the views of the activity_my_archive layout as final fields, plus the binding of an
 * included layout in tabBinding and the MyArchiveVM set on the layout. The static inflate and bind
 * methods add DataBindingUtil's default component and hand the layout id to ViewDataBinding, which
 * returns the binding for it. setViewModel is implemented by a subclass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.archive.MyArchiveVM;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityMyArchiveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds a binding, not a view: the views of the included part are reached through its own
   * fields.
   */
  @NonNull
  public final PartTablayoutViewpagerBinding tabBinding;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView submitView;

  @NonNull
  public final MediumBoldTextView titleView;

  @NonNull
  public final MaterialTextView uploadView;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ConstraintLayout viewPagerLayout;

  @NonNull
  public final ShapeableImageView logoImage;

  @NonNull
  public final ImageView tagImage;

  /**
   * Set through setViewModel and read by getViewModel; null until a model is given.
   */
  @Bindable
  public MyArchiveVM mViewModel;

  /**
   * Arguments are positional and several share the TextView type. Swapping appName, appTitle,
   * appVersion or idTvSubmit in a caller still compiles but wires the wrong view to a field.
   */
  public ActivityMyArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appContent, TextView appName, TextView appTitle, TextView appVersion,
      AppBarLayout idAppBar, PartTablayoutViewpagerBinding idITab, Toolbar idTl,
      TextView idTvSubmit, MediumBoldTextView idTvTitle, MaterialTextView idUploadArchive,
      View idVLine, ConstraintLayout idViewpager, ShapeableImageView imageLogo, ImageView imageTag) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter names follow the layout ids while the fields use other names, for example idITab
    // becomes tabBinding and imageLogo becomes logoImage.
    this.contentLayout = appContent;
    this.nameText = appName;
    this.titleText = appTitle;
    this.versionText = appVersion;
    this.appBar = idAppBar;
    this.tabBinding = idITab;
    this.toolbar = idTl;
    this.submitView = idTvSubmit;
    this.titleView = idTvTitle;
    this.uploadView = idUploadArchive;
    this.lineView = idVLine;
    this.viewPagerLayout = idViewpager;
    this.logoImage = imageLogo;
    this.tagImage = imageTag;
  }

  public abstract void setViewModel(@Nullable MyArchiveVM viewModel);

  @Nullable
  public MyArchiveVM getViewModel() {
    return mViewModel;
  }

  /**
   * Goes through the deprecated component overload with no parent and attachToRoot false.
   */
  @NonNull
  public static ActivityMyArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityMyArchiveBinding>inflateInternal(inflater, R.layout.activity_my_archive, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyArchiveBinding>inflateInternal(inflater, R.layout.activity_my_archive, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_my_archive rather than inflating a new one.
   */
  public static ActivityMyArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyArchiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyArchiveBinding)bind(component, view, R.layout.activity_my_archive);
  }
}
