/*
 * Declares the binding for the messages screen layout. It holds the view model slot and the
 * included toolbar binding, and leaves the binding logic to a subclass.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.viewmodel.activity.personalcenter.MyMsgsVM;

public abstract class ActivityMyMsgsBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setViewModel and read when bindings run; may be null.
   */
  @Bindable public MyMsgsVM mViewModel;
  @NonNull public final IncludeAppToolbarCommonBinding toolbar;

  public ActivityMyMsgsBinding(
      Object _bindingComponent,
      @NonNull View _root,
      int _localFieldCount,
      @NonNull FragmentContainerView fcvData,
      @NonNull IncludeAppToolbarCommonBinding toolbar,
      @NonNull View vBottomSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
