/*
 * Declares the views of the drawer search layout and the inflate and bind entry points for
 * R.layout.fragment_netplay_drawer_search. It declares no bindable variable or abstract setter.
 * The fields are final and set once from the constructor, so any text, listener or adapter is
 * applied by the code holding the binding.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentNetplayDrawerSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchKeyword;

  @NonNull
  public final ImageView ivPageBack;

  @NonNull
  public final ImageView ivSearchConfirm;

  @NonNull
  public final LinearLayout llSearchBox;

  @NonNull
  public final RecyclerView rvSearchUsers;

  @NonNull
  public final SmartRefreshLayout srlSearchUsers;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Seven views arrive in a fixed order; id-prefixed parameter names map to the shorter field
   * names, for example idEtSearchKeyword to etSearchKeyword.
   */
  public FragmentNetplayDrawerSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText idEtSearchKeyword, ImageView idIvPageBack,
      ImageView idIvSearchConfirm, LinearLayout idLlSearchBox, RecyclerView idRvSearchUsers,
      SmartRefreshLayout idSrlSearchUsers, TextView idTvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchKeyword = idEtSearchKeyword;
    this.ivPageBack = idIvPageBack;
    this.ivSearchConfirm = idIvSearchConfirm;
    this.llSearchBox = idLlSearchBox;
    this.rvSearchUsers = idRvSearchUsers;
    this.srlSearchUsers = idSrlSearchUsers;
    this.tvEmpty = idTvEmpty;
  }

  @NonNull
  public static FragmentNetplayDrawerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component; the deprecated overloads accept an explicit one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNetplayDrawerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root is returned detached, without parent layout
    // parameters.
    return ViewDataBinding.<FragmentNetplayDrawerSearchBinding>inflateInternal(inflater, R.layout.fragment_netplay_drawer_search, null, false, component);
  }

  @NonNull
  public static FragmentNetplayDrawerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNetplayDrawerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters; the view
    // is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentNetplayDrawerSearchBinding>inflateInternal(inflater, R.layout.fragment_netplay_drawer_search, root, attachToRoot, component);
  }

  public static FragmentNetplayDrawerSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNetplayDrawerSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id; the view must be this layout's
    // root.
    return (FragmentNetplayDrawerSearchBinding)bind(component, view, R.layout.fragment_netplay_drawer_search);
  }
}
