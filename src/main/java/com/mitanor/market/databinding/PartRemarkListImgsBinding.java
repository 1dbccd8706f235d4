/*
 * Holds typed references to the two views of the part_remark_list_imgs layout, a ConstraintLayout
 * root and a RecyclerView, and gives static ways to obtain such a holder. The inflate overloads
 * build the layout through ViewDataBinding.inflateInternal. The bind overloads wrap a view that
 * was already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. The concrete subclass
 * hands both views to the constructor, so the final fields are fixed for the life of the binding.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class PartRemarkListImgsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvRemarkImgs;

  /**
   * Passes the component, root and local field count up to ViewDataBinding, then keeps the two
   * views; callers must supply views that were already found in the inflated layout.
   */
  public PartRemarkListImgsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, RecyclerView rvRemarkImgs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.rvRemarkImgs = rvRemarkImgs;
  }

  /**
   * A non-null root supplies the parent used for layout parameters, and attachToRoot decides
   * whether the new view is also added to it.
   */
  @NonNull
  public static PartRemarkListImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartRemarkListImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartRemarkListImgsBinding>inflateInternal(inflater, R.layout.part_remark_list_imgs, root, attachToRoot, component);
  }

  @NonNull
  public static PartRemarkListImgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartRemarkListImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<PartRemarkListImgsBinding>inflateInternal(inflater, R.layout.part_remark_list_imgs, null, false, component);
  }

  public static PartRemarkListImgsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartRemarkListImgsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which layout the view must come from, and the cast assumes the
    // returned binding is this type.
    return (PartRemarkListImgsBinding)bind(component, view, R.layout.part_remark_list_imgs);
  }
}
