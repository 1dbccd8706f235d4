package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mitanor.market.R;

public abstract class ItemRvSimulatorGameDetailCheatGroupBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout idClRoot;

  @NonNull
  public final ImageView idIvExpand;

  @NonNull
  public final ImageView idIvUserAvatar;

  @NonNull
  public final TextView idTvAuthor;

  @NonNull
  public final TextView idTvName;

  @NonNull
  public final View idVExpand;

  protected ItemRvSimulatorGameDetailCheatGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, ImageView idIvExpand, ImageView idIvUserAvatar, TextView idTvAuthor, TextView idTvName, View idVExpand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idClRoot = idClRoot;
    this.idIvExpand = idIvExpand;
    this.idIvUserAvatar = idIvUserAvatar;
    this.idTvAuthor = idTvAuthor;
    this.idTvName = idTvName;
    this.idVExpand = idVExpand;  }

  @NonNull
  public static ItemRvSimulatorGameDetailCheatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSimulatorGameDetailCheatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorGameDetailCheatGroupBinding>inflateInternal(inflater, R.layout.item_rv_simulator_game_detail_cheat_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvSimulatorGameDetailCheatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSimulatorGameDetailCheatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorGameDetailCheatGroupBinding>inflateInternal(inflater, R.layout.item_rv_simulator_game_detail_cheat_group, null, false, component);
  }

  public static ItemRvSimulatorGameDetailCheatGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorGameDetailCheatGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvSimulatorGameDetailCheatGroupBinding)bind(component, view, R.layout.item_rv_simulator_game_detail_cheat_group);
  }
}
