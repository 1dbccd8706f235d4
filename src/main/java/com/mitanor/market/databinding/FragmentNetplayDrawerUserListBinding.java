/*
 * Declares the typed view references for the drawer user list layout and the static entry points
 * that create its binding. Overloads without a component pass DataBindingUtil's default component.
 * Every path ends in inflateInternal or bind with the fragment_netplay_drawer_user_list layout,
 * and the binding it returns is a subclass whose constructor fills these fields. Each field is
 * final and assigned once in the constructor, and none of them is re-read from the view tree
 * afterwards.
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

public abstract class FragmentNetplayDrawerUserListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addFriend;

  @NonNull
  public final ImageView drawerAvatar;

  @NonNull
  public final MediumBoldTextView drawerName;

  @NonNull
  public final TextView drawerStatus;

  @NonNull
  public final ImageView drawerSearch;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout copyIdLayout;

  @NonNull
  public final SmartRefreshLayout messagesRefresh;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TextView msgBadge;

  @NonNull
  public final SmartRefreshLayout onlineRefresh;

  @NonNull
  public final RecyclerView onlineUserList;

  @NonNull
  public final MediumBoldTextView tabFriend;

  @NonNull
  public final MediumBoldTextView tabMessage;

  @NonNull
  public final MediumBoldTextView tabOnline;

  /**
   * Parameters are sorted by layout id name, not by field order. The implementation's constructor
   * casts one array slot to each parameter, so reordering either side swaps views without a
   * compile error whenever the types match.
   */
  public FragmentNetplayDrawerUserListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView idIvDrawerAvatar, ImageView idIvDrawerSearch,
      LinearLayout idLlCopyId, RecyclerView idRvMessages, RecyclerView idRvOnlineUsers,
      SmartRefreshLayout idSrlMessages, SmartRefreshLayout idSrlOnlineUsers,
      ImageView idTvAddFriend, MediumBoldTextView idTvDrawerName, TextView idTvDrawerStatus,
      TextView idTvEmpty, TextView idTvMsgBadge, MediumBoldTextView idTvTabFriend,
      MediumBoldTextView idTvTabMessage, MediumBoldTextView idTvTabOnline) {
    // The subclass passes 0 as the local field count because this layout has no observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    // Field names do not follow the id names, so the pairing must be read from these assignments.
    // For example, addFriend takes idTvAddFriend and drawerSearch takes idIvDrawerSearch.
    this.addFriend = idTvAddFriend;
    this.drawerAvatar = idIvDrawerAvatar;
    this.drawerName = idTvDrawerName;
    this.drawerStatus = idTvDrawerStatus;
    this.drawerSearch = idIvDrawerSearch;
    this.emptyText = idTvEmpty;
    this.copyIdLayout = idLlCopyId;
    this.messagesRefresh = idSrlMessages;
    this.messageList = idRvMessages;
    this.msgBadge = idTvMsgBadge;
    this.onlineRefresh = idSrlOnlineUsers;
    this.onlineUserList = idRvOnlineUsers;
    this.tabFriend = idTvTabFriend;
    this.tabMessage = idTvTabMessage;
    this.tabOnline = idTvTabOnline;
  }

  @NonNull
  public static FragmentNetplayDrawerUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the component from DataBindingUtil's default, which may be null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNetplayDrawerUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentNetplayDrawerUserListBinding>inflateInternal(inflater, R.layout.fragment_netplay_drawer_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNetplayDrawerUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so it delegates to the overload that passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNetplayDrawerUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root element's layout parameters from the XML are not resolved
    // against any container.
    return ViewDataBinding.<FragmentNetplayDrawerUserListBinding>inflateInternal(inflater, R.layout.fragment_netplay_drawer_user_list, null, false, component);
  }

  public static FragmentNetplayDrawerUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNetplayDrawerUserListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an already inflated fragment_netplay_drawer_user_list layout.
    // The generic result is cast to this type.
    return (FragmentNetplayDrawerUserListBinding)bind(component, view, R.layout.fragment_netplay_drawer_user_list);
  }
}
