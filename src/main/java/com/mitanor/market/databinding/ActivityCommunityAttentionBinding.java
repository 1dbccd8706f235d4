/*
 * Gives typed access to every view of the activity_community_attention layout, including the
 * nested bindings of its toolbar and refresh-list includes, plus two bindable view-model slots.
 * The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * this layout id, taking the default component from DataBindingUtil when none is given. A concrete
 * subclass (ActivityCommunityAttentionBindingImpl) supplies the view instances through the
 * constructor and implements the abstract setters so that a new view model is marked dirty and
 * bound later.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;
public abstract class ActivityCommunityAttentionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAttentionTopic;

  @NonNull
  public final ConstraintLayout clMyAttention;

  @NonNull
  public final ConstraintLayout clNormal;

  @NonNull
  public final LinearLayout clType;

  /**
   * Nested binding of the refresh-list include; the subclass hands it the SrlCommonVM during
   * executeBindings.
   */
  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  /**
   * Nested binding of the toolbar include; the subclass hands it the BaseVM during
   * executeBindings.
   */
  @NonNull
  public final IncludeAppToolbarCommonBinding toolbarCommon;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CheckedTextView tvAll;

  @NonNull
  public final MediumBoldTextView tvDesc;

  @NonNull
  public final CheckedTextView tvFriend;

  @NonNull
  public final CheckedTextView tvGame;

  @NonNull
  public final MediumBoldTextView tvMyAttention;

  @NonNull
  public final CheckedTextView tvPhone;

  /**
   * Wraps a ViewStub, so the not-follow view exists only after the stub is inflated; until then
   * its binding is null.
   */
  @NonNull
  public final ViewStubProxy vsNotFollow;

  /**
   * Read by getSrlVM; write it only through setSrlVM, because assigning the field directly marks
   * nothing dirty and nothing rebinds.
   */
  @Bindable
  public SrlCommonVM mSrlVM;

  @Bindable
  public BaseVM mBaseVM;

  /**
   * Each view is assigned once here and never changes; _localFieldCount tells the base class how
   * many observable slots to track, and the subclass passes 2.
   */
  public ActivityCommunityAttentionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAttentionTopic, ConstraintLayout clMyAttention,
      ConstraintLayout clNormal, LinearLayout clType, IncludeSrlCommonBinding srlCommon,
      IncludeAppToolbarCommonBinding toolbarCommon, ImageView ivAdd, RecyclerView rvList,
      CheckedTextView tvAll, MediumBoldTextView tvDesc, CheckedTextView tvFriend,
      CheckedTextView tvGame, MediumBoldTextView tvMyAttention, CheckedTextView tvPhone,
      ViewStubProxy vsNotFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAttentionTopic = clAttentionTopic;
    this.clMyAttention = clMyAttention;
    this.clNormal = clNormal;
    this.clType = clType;
    this.srlCommon = srlCommon;
    this.toolbarCommon = toolbarCommon;
    this.ivAdd = ivAdd;
    this.rvList = rvList;
    this.tvAll = tvAll;
    this.tvDesc = tvDesc;
    this.tvFriend = tvFriend;
    this.tvGame = tvGame;
    this.tvMyAttention = tvMyAttention;
    this.tvPhone = tvPhone;
    this.vsNotFollow = vsNotFollow;
  }

  /**
   * Implemented by the subclass to store the value, set a dirty bit and request a rebind.
   */
  public abstract void setSrlVM(@Nullable SrlCommonVM srlVM);

  @Nullable
  public SrlCommonVM getSrlVM() {
    return mSrlVM;
  }

  public abstract void setBaseVM(@Nullable BaseVM baseVM);

  @Nullable
  public BaseVM getBaseVM() {
    return mBaseVM;
  }

  /**
   * Passing a root with attachToRoot false still lets layout params resolve against that parent.
   */
  @NonNull
  public static ActivityCommunityAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so root layout params have nothing to resolve against.
   */
  @NonNull
  public static ActivityCommunityAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityCommunityAttentionBinding>inflateInternal(inflater, R.layout.activity_community_attention, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityCommunityAttentionBinding>inflateInternal(inflater, R.layout.activity_community_attention, root, attachToRoot, bindingComponent);
  }

  /**
   * For a view already inflated from this layout elsewhere, such as through setContentView.
   */
  public static ActivityCommunityAttentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommunityAttentionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityCommunityAttentionBinding) bind(bindingComponent, view, R.layout.activity_community_attention);
  }
}
