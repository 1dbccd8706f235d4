/*
 * Declares the typed view references for the lobby drawer layout and the static entry points that
 * create its binding. Unlike the user list drawer binding, it carries a FrameLayout sub-page
 * container and a friends list with its own refresh layout, and it has no online tab or search
 * icon. Overloads without a component use DataBindingUtil's default component. Every path ends in
 * inflateInternal or bind with the fragment_netplay_lobby_drawer layout, and the returned subclass
 * fills these final fields once through the constructor.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class FragmentNetplayLobbyDrawerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addFriend;

  @NonNull
  public final ImageView drawerAvatar;

  @NonNull
  public final MediumBoldTextView drawerName;

  @NonNull
  public final TextView drawerStatus;

  @NonNull
  public final TextView emptyText;

  /**
   * The only FrameLayout in this binding, taken from idFlSubPage.
   */
  @NonNull
  public final FrameLayout subPageContainer;

  @NonNull
  public final LinearLayout copyIdLayout;

  @NonNull
  public final SmartRefreshLayout friendsRefresh;

  @NonNull
  public final RecyclerView friendList;

  @NonNull
  public final SmartRefreshLayout messagesRefresh;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TextView msgBadge;

  @NonNull
  public final MediumBoldTextView tabFriend;

  @NonNull
  public final MediumBoldTextView tabMessage;

  /**
   * The 14 view parameters are sorted by layout id name, not by field order. A subclass must pass
   * its bindings slots in exactly this order, and swaps between views of the same type would
   * compile without error.
   */
  public FragmentNetplayLobbyDrawerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout idFlSubPage, ImageView idIvDrawerAvatar,
      LinearLayout idLlCopyId, RecyclerView idRvFriends, RecyclerView idRvMessages,
      SmartRefreshLayout idSrlFriends, SmartRefreshLayout idSrlMessages, ImageView idTvAddFriend,
      MediumBoldTextView idTvDrawerName, TextView idTvDrawerStatus, TextView idTvEmpty,
      TextView idTvMsgBadge, MediumBoldTextView idTvTabFriend,
      MediumBoldTextView idTvTabMessage) {
    // The local field count is whatever the subclass passes for the objects it observes.
    super(_bindingComponent, _root, _localFieldCount);
    // Field names differ from the id names: addFriend comes from idTvAddFriend, and
    // subPageContainer comes from idFlSubPage.
    this.addFriend = idTvAddFriend;
    this.drawerAvatar = idIvDrawerAvatar;
    this.drawerName = idTvDrawerName;
    this.drawerStatus = idTvDrawerStatus;
    this.emptyText = idTvEmpty;
    this.subPageContainer = idFlSubPage;
    this.copyIdLayout = idLlCopyId;
    this.friendsRefresh = idSrlFriends;
    this.friendList = idRvFriends;
    this.messagesRefresh = idSrlMessages;
    this.messageList = idRvMessages;
    this.msgBadge = idTvMsgBadge;
    this.tabFriend = idTvTabFriend;
    this.tabMessage = idTvTabMessage;
  }

  @NonNull
  public static FragmentNetplayLobbyDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNetplayLobbyDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentNetplayLobbyDrawerBinding>inflateInternal(inflater, R.layout.fragment_netplay_lobby_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNetplayLobbyDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNetplayLobbyDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's XML layout parameters unresolved.
    return ViewDataBinding.<FragmentNetplayLobbyDrawerBinding>inflateInternal(inflater, R.layout.fragment_netplay_lobby_drawer, null, false, component);
  }

  public static FragmentNetplayLobbyDrawerBinding bind(@NonNull View view) {
    // Resolves the default component before binding an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNetplayLobbyDrawerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of an already inflated fragment_netplay_lobby_drawer layout and casts the
    // generic result to this type.
    return (FragmentNetplayLobbyDrawerBinding)bind(component, view, R.layout.fragment_netplay_lobby_drawer);
  }
}
