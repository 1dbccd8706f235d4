/*
 * Declares the typed view fields and the two bindable models for the room-list layout, plus the
 * static ways to create it. The concrete subclass supplies the setters and the binding logic. The
 * inflate and bind overloads without a component fall back to DataBindingUtil's default component,
 * and bind attaches to a view already inflated from fragment_room_list.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.simulator.netplay.RoomListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class FragmentRoomListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnGoSearch;

  @NonNull
  public final AppCompatImageButton idAibCreateRoom;

  @NonNull
  public final ConstraintLayout idClList;

  @NonNull
  public final ConstraintLayout idClRoot;

  @NonNull
  public final IncludeSrlCommonBinding includeSrl;

  @NonNull
  public final ImageView idIvBack;

  @NonNull
  public final LinearLayout idLlToolbar;

  @NonNull
  public final Toolbar idTl;

  @NonNull
  public final MediumBoldTextView idTvTitle;

  /**
   * setSrlCommonVM in the subclass stores its model here, and getSrlCommonVM returns this field.
   */
  @Bindable
  public SrlCommonVM mSrlAchievementVM;

  @Bindable
  public RoomListVM mRoomListVM;

  /**
   * The subclass passes in views it has already found in the inflated tree. _localFieldCount sets
   * how many observable slots the base class tracks.
   */
  public FragmentRoomListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnGoSearch, AppCompatImageButton idAibCreateRoom, ConstraintLayout idClList,
      ConstraintLayout idClRoot, IncludeSrlCommonBinding includeSrl, ImageView idIvBack,
      LinearLayout idLlToolbar, Toolbar idTl, MediumBoldTextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoSearch = btnGoSearch;
    this.idAibCreateRoom = idAibCreateRoom;
    this.idClList = idClList;
    this.idClRoot = idClRoot;
    this.includeSrl = includeSrl;
    this.idIvBack = idIvBack;
    this.idLlToolbar = idLlToolbar;
    this.idTl = idTl;
    this.idTvTitle = idTvTitle;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return mSrlAchievementVM;
  }

  public abstract void setRoomListVM(@Nullable RoomListVM roomListVM);

  @Nullable
  public RoomListVM getRoomListVM() {
    return mRoomListVM;
  }

  @NonNull
  public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false for attach, the inflated view is not added to any parent.
    return ViewDataBinding.<FragmentRoomListBinding>inflateInternal(inflater, R.layout.fragment_room_list, null, false, component);
  }

  @NonNull
  public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, attachToRoot decides whether the new view is added to that parent at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRoomListBinding>inflateInternal(inflater, R.layout.fragment_room_list, root, attachToRoot, component);
  }

  /**
   * Binds an existing view. The cast holds only if the view was inflated from fragment_room_list.
   */
  public static FragmentRoomListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoomListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRoomListBinding)bind(component, view, R.layout.fragment_room_list);
  }
}
