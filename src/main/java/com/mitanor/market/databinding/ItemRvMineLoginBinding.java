/*
 * Base binding for the mine-login list item that holds its single text view. The concrete subclass
 * supplies that view from its mapped bindings array.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ItemRvMineLoginBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView loginText;

  public ItemRvMineLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView loginText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginText = loginText;
  }
}
