/*
 * Exposes the single RecyclerView of the item_rv_home_classify_list layout. There are no bindable
 * variables, so a caller inflates or binds the row and then works on rvNewGameList directly. The
 * static factories forward to inflateInternal or bind with that layout id, and the short forms use
 * DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class ItemRvHomeClassifyListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNewGameList;

  public ItemRvHomeClassifyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvNewGameList) {
    super(_bindingComponent, _root, _localFieldCount);
    // The only reference the binding keeps; the list's adapter and items must be set through it by
    // the caller.
    this.rvNewGameList = rvNewGameList;
  }

  @NonNull
  public static ItemRvHomeClassifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvHomeClassifyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeClassifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller adds the root view where it belongs.
    return ViewDataBinding.<ItemRvHomeClassifyListBinding>inflateInternal(inflater, R.layout.item_rv_home_classify_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeClassifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvHomeClassifyListBinding>inflateInternal(inflater, R.layout.item_rv_home_classify_list, root, attachToRoot, component);
  }

  public static ItemRvHomeClassifyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvHomeClassifyListBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast back because ViewDataBinding.bind returns the base type.
    return (ItemRvHomeClassifyListBinding)bind(component, view, R.layout.item_rv_home_classify_list);
  }
}
