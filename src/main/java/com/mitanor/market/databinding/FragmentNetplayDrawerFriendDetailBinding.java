/*
 * Declares the views of the drawer friend detail layout, with inflate and bind entry points that
 * all reach R.layout.fragment_netplay_drawer_friend_detail. It declares no bindable variable, and
 * the subclass's executeBindings sets nothing. Every view's content therefore comes from code that
 * holds this binding.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentNetplayDrawerFriendDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFriendAvatar;

  @NonNull
  public final ImageView ivPageBack;

  @NonNull
  public final LinearLayout llFriendInfo;

  @NonNull
  public final RecyclerView rvFriendGames;

  @NonNull
  public final SmartRefreshLayout srlFriendGames;

  @NonNull
  public final TextView tvAddFight;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvFriendStatus;

  @NonNull
  public final MediumBoldTextView tvPageTitle;

  /**
   * This is a plain View rather than a widget subclass, so only View methods apply without a cast.
   */
  @NonNull
  public final View viewStatusDot;

  /**
   * Eleven views arrive in a fixed order; the subclass casts each from its mapped slot, and the
   * id-prefixed parameter names map to the shorter field names.
   */
  public FragmentNetplayDrawerFriendDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView idIvFriendAvatar, ImageView idIvPageBack,
      LinearLayout idLlFriendInfo, RecyclerView idRvFriendGames, SmartRefreshLayout idSrlFriendGames,
      TextView idTvAddFight, TextView idTvEmpty, TextView idTvFriendName, TextView idTvFriendStatus,
      MediumBoldTextView idTvPageTitle, View idViewStatusDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFriendAvatar = idIvFriendAvatar;
    this.ivPageBack = idIvPageBack;
    this.llFriendInfo = idLlFriendInfo;
    this.rvFriendGames = idRvFriendGames;
    this.srlFriendGames = idSrlFriendGames;
    this.tvAddFight = idTvAddFight;
    this.tvEmpty = idTvEmpty;
    this.tvFriendName = idTvFriendName;
    this.tvFriendStatus = idTvFriendStatus;
    this.tvPageTitle = idTvPageTitle;
    this.viewStatusDot = idViewStatusDot;
  }

  @NonNull
  public static FragmentNetplayDrawerFriendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in DataBindingUtil's default component; the deprecated overloads take an explicit one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNetplayDrawerFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false: the root comes back detached and is not added to any
    // ViewGroup.
    return ViewDataBinding.<FragmentNetplayDrawerFriendDetailBinding>inflateInternal(inflater, R.layout.fragment_netplay_drawer_friend_detail, null, false, component);
  }

  @NonNull
  public static FragmentNetplayDrawerFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNetplayDrawerFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout parameters, and the
    // result is not attached.
    return ViewDataBinding.<FragmentNetplayDrawerFriendDetailBinding>inflateInternal(inflater, R.layout.fragment_netplay_drawer_friend_detail, root, attachToRoot, component);
  }

  public static FragmentNetplayDrawerFriendDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNetplayDrawerFriendDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout; ViewDataBinding.bind looks up the binding
    // by the layout id.
    return (FragmentNetplayDrawerFriendDetailBinding)bind(component, view, R.layout.fragment_netplay_drawer_friend_detail);
  }
}
