/*
 * Declares the lobby screen's binding: three non-null view references, a bindable
 * NetplayGameLobbyVM field and static factories that either inflate activity_netplay_game_lobby or
 * bind an existing view. The factories that take a component are deprecated. The others call them
 * with DataBindingUtil.getDefaultComponent(), and each result is cast to this type. Subclasses
 * provide setViewModel, and getViewModel returns whatever they stored.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.simulator.netplay.NetplayGameLobbyVM;

public abstract class ActivityNetplayGameLobbyBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FrameLayout drawerFragmentContainer;

  @Bindable
  public NetplayGameLobbyVM viewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; the three views
   * are stored as given.
   */
  public ActivityNetplayGameLobbyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawerLayout idDrawerLayout, FragmentContainerView idFcv,
      FrameLayout idFcvDrawer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = idDrawerLayout;
    this.fragmentContainer = idFcv;
    this.drawerFragmentContainer = idFcvDrawer;
  }

  @Deprecated
  public static ActivityNetplayGameLobbyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up a binding for this layout on a view that is already inflated; the cast assumes the
    // view came from this layout.
    return (ActivityNetplayGameLobbyBinding)bind(component, view, R.layout.activity_netplay_game_lobby);
  }

  public static ActivityNetplayGameLobbyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNetplayGameLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetplayGameLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the layout without a parent.
    return (ActivityNetplayGameLobbyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_netplay_game_lobby, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNetplayGameLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot true, the inflated layout is added to root as well as returned.
    return (ActivityNetplayGameLobbyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_netplay_game_lobby, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNetplayGameLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(@Nullable NetplayGameLobbyVM viewModel);

  @Nullable
  public NetplayGameLobbyVM getViewModel() {
    // Returns the field the subclass's setViewModel assigns, or null before any call.
    return viewModel;
  }
}
