/*
 * Declares a fragment binding made of one included IncludeSrlCommonBinding and a bindable
 * SrlCommonVM field. No abstract setter is declared here, so setSrlCommonVM exists only on the
 * subclass.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentWonderfulCollectionBinding extends ViewDataBinding {
  /**
   * The child binding for the included layout. It is set once in the constructor.
   */
  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  @Bindable
  public SrlCommonVM mSrlCommonVM;

  public FragmentWonderfulCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeSrlCommonBinding includeSrlCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSrlCommon = includeSrlCommon;
    // Registers this binding as the child's container, so the child's rebinds are sent up here.
    setContainedBinding(this.includeSrlCommon);
  }
}
