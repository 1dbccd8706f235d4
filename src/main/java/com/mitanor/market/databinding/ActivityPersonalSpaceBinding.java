/*
 * Holds typed references to every view of the activity_personal_space layout plus one optional
 * PersonalSpaceVM, so callers reach views through fields instead of repeated lookups. A binding
 * can be obtained through the static bind and inflate methods, which all end in ViewDataBinding's
 * bind or inflateInternal with this layout's resource id and a DataBindingComponent, falling back
 * to DataBindingUtil.getDefaultComponent() when none is given. The constructor fixes each view
 * reference in a final field, so the model reference is the only state that can change; the
 * abstract setViewModel writes it and getViewModel reads it back.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalspace.PersonalSpaceVM;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract because setViewModel has no body here, so the object returned by bind or inflate must
 * be a concrete subclass; the casts in those methods depend on that.
 */
public abstract class ActivityPersonalSpaceBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout logoLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ShapeableImageView logoImage;

  @NonNull
  public final ImageView medalMoreImage;

  @NonNull
  public final ImageView sexImage;

  @NonNull
  public final ImageView topTlImage;

  @NonNull
  public final ImageView userLevelImage;

  @NonNull
  public final MaterialTextView followButton;

  /**
   * A RecyclerView shows nothing until it has an adapter and a layout manager, and nothing in this
   * class sets either.
   */
  @NonNull
  public final RecyclerView medalRecycler;

  @NonNull
  public final Space medalRightSpace;

  @NonNull
  public final Space nameLeftSpace;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView followNumText;

  @NonNull
  public final TextView followedNumText;

  @NonNull
  public final TextView likedNumText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nameTlText;

  @NonNull
  public final TextView regionText;

  @NonNull
  public final TextView userDescText;

  @NonNull
  public final TextView userLevelText;

  @NonNull
  public final View lineMid01View;

  @NonNull
  public final View lineMid02View;

  @NonNull
  public final View medalView;

  @Bindable
  public PersonalSpaceVM mViewModel;

  public ActivityPersonalSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout contentLayout, ConstraintLayout logoLayout,
      CollapsingToolbarLayout collapsingToolbar, ShapeableImageView logoImage,
      ImageView medalMoreImage, ImageView sexImage, ImageView topTlImage, ImageView userLevelImage,
      MaterialTextView followButton, RecyclerView medalRecycler, Space medalRightSpace,
      Space nameLeftSpace, Toolbar toolbar, TextView deviceNameText, TextView followNumText,
      TextView followedNumText, TextView likedNumText, TextView nameText, TextView nameTlText,
      TextView regionText, TextView userDescText, TextView userLevelText, View lineMid01View,
      View lineMid02View, View medalView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.logoLayout = logoLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.logoImage = logoImage;
    this.medalMoreImage = medalMoreImage;
    this.sexImage = sexImage;
    this.topTlImage = topTlImage;
    this.userLevelImage = userLevelImage;
    this.followButton = followButton;
    this.medalRecycler = medalRecycler;
    this.medalRightSpace = medalRightSpace;
    this.nameLeftSpace = nameLeftSpace;
    this.toolbar = toolbar;
    this.deviceNameText = deviceNameText;
    this.followNumText = followNumText;
    this.followedNumText = followedNumText;
    this.likedNumText = likedNumText;
    this.nameText = nameText;
    this.nameTlText = nameTlText;
    this.regionText = regionText;
    this.userDescText = userDescText;
    this.userLevelText = userLevelText;
    this.lineMid01View = lineMid01View;
    this.lineMid02View = lineMid02View;
    this.medalView = medalView;
  }

  /**
   * No body here, so how the model is stored and when views refresh is decided by the concrete
   * binding. The annotation allows null.
   */
  public abstract void setViewModel(@Nullable PersonalSpaceVM viewModel);

  @Nullable
  public PersonalSpaceVM getViewModel() {
    return mViewModel;
  }

  /**
   * Takes an explicit DataBindingComponent, which supplies the objects that binding adapters
   * declared as instance methods run on. The view is expected to be the root of an inflated
   * activity_personal_space hierarchy.
   */
  @Deprecated
  public static ActivityPersonalSpaceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPersonalSpaceBinding)bind(component, view, R.layout.activity_personal_space);
  }

  /**
   * Uses the process-wide default component, which is null unless
   * DataBindingUtil.setDefaultComponent was called earlier.
   */
  public static ActivityPersonalSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so layout_* attributes on the layout's root
   * element are not applied until the view is added to a parent.
   */
  @NonNull
  public static ActivityPersonalSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPersonalSpaceBinding)inflateInternal(inflater, R.layout.activity_personal_space, null, false, component);
  }

  /**
   * When attachToRoot is true the inflated views are added to root, but the binding still wraps
   * those inflated views and not root itself.
   */
  @Deprecated
  @NonNull
  public static ActivityPersonalSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPersonalSpaceBinding)ViewDataBinding.<ActivityPersonalSpaceBinding>inflateInternal(inflater, R.layout.activity_personal_space, root, attachToRoot, component);
  }

  /**
   * The overload to use when a parent is at hand but attaching should wait, as in a list adapter
   * passing its parent and false. It supplies the default component to the four-argument form.
   */
  @NonNull
  public static ActivityPersonalSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
