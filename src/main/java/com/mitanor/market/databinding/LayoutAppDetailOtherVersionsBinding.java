/*
 * Declares the typed view holder for the app detail "other versions" section. It exposes four
 * child views as final fields and one bindable AppDetailInfo variable. Callers get an instance
 * either from inflate, which builds a new view tree from layout_app_detail_other_versions, or from
 * bind, which wraps a tree that is already inflated. Data then enters only through the abstract
 * setAppDetailInfo, and a subclass decides which views change.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class LayoutAppDetailOtherVersionsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOtherVersion;

  @NonNull
  public final RecyclerView rvOtherVer;

  @NonNull
  public final TextView tvOtherVersionMore;

  @NonNull
  public final MediumBoldTextView tvOtherVersionTitle;

  /**
   * Holds whatever the last setter call stored. getAppDetailInfo returns it as is, so it stays
   * null until a setter call assigns it.
   */
  @Bindable
  public AppDetailInfo mAppDetailInfo;

  /**
   * Receives views the subclass has already located. The parameters follow a fixed order, which is
   * not the field order: root container, list, "more" text, then title. A caller that swaps the
   * two TextViews would still compile and would fill the wrong fields.
   */
  public LayoutAppDetailOtherVersionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clOtherVersion, RecyclerView rvOtherVer,
      TextView tvOtherVersionMore, MediumBoldTextView tvOtherVersiontitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOtherVersion = clOtherVersion;
    this.rvOtherVer = rvOtherVer;
    this.tvOtherVersionMore = tvOtherVersionMore;
    this.tvOtherVersionTitle = tvOtherVersiontitle;
  }

  public abstract void setAppDetailInfo(@Nullable AppDetailInfo appDetailInfo);

  @Nullable
  public AppDetailInfo getAppDetailInfo() {
    return mAppDetailInfo;
  }

  @NonNull
  public static LayoutAppDetailOtherVersionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component, so both non-deprecated inflate overloads end
    // up in the deprecated ones that call inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAppDetailOtherVersionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a detached root that gets no parent layout params.
    // The caller must add it to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_app_detail_other_versions, null, false, component)
      ;
  }

  @NonNull
  public static LayoutAppDetailOtherVersionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same delegation as the single-argument inflate, but here the caller chooses the parent and
    // whether to attach to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAppDetailOtherVersionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_app_detail_other_versions, root, attachToRoot, component)
      ;
  }

  public static LayoutAppDetailOtherVersionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAppDetailOtherVersionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from this same layout.
    return (LayoutAppDetailOtherVersionsBinding)bind(component, view, R.layout.layout_app_detail_other_versions);
      }
    }
