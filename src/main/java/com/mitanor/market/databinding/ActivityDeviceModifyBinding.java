/*
 * Binding for the device modify screen: it holds final references to the views of
 * R.layout.activity_device_modify, among them a nested binding for the image-adding part, and one
 * bindable DeviceModifyVM. The inflate and bind overloads all end in ViewDataBinding with that
 * layout id, with the default component unless one is given. setDeviceModifyVM is abstract, so how
 * the view model reaches the views is decided by the subclass, and the getter only returns the
 * last stored value.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.model.DeviceModifyVM;
import com.mitanor.market.widget.MediumBoldEditText;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityDeviceModifyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Typed as the app's own MediumBoldEditText, so a caller can use its methods without casting.
   */
  @NonNull
  public final MediumBoldEditText etNewModelName;

  /**
   * A nested binding of an included layout, not a View: its views are reached through its own
   * fields, and its variables are set on it separately.
   */
  @NonNull
  public final PartAddImgsBinding partAddImgs;

  @NonNull
  public final ConstraintLayout selectDevice;

  /**
   * Typed as InterceptNestedScrollView rather than a plain scroll view, so callers get that
   * class's own API directly.
   */
  @NonNull
  public final InterceptNestedScrollView selectDeviceScrollView;

  @NonNull
  public final RecyclerView selectDeviceTypeRecyclerview;

  @NonNull
  public final Toolbar selectDeviceToolbar;

  @NonNull
  public final TextView tvDeviceDesc;

  @NonNull
  public final TextView tvDeviceInputDesc;

  @NonNull
  public final MediumBoldTextView tvDeviceModifyTitle;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final MediumBoldTextView tvSelectTitle;

  @NonNull
  public final MediumBoldTextView tvToolBarTitle;

  /**
   * Writing this public field directly skips the setter, so no rebind is requested and the views
   * do not pick up the new view model; call setDeviceModifyVM.
   */
  @Bindable
  public DeviceModifyVM deviceModifyVM;

  /**
   * The parameter order here is the order a subclass must follow in its super call; the fields are
   * final, so the view references cannot change after construction.
   */
  public ActivityDeviceModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, MediumBoldEditText etNewModelName, PartAddImgsBinding partAddImgs,
      ConstraintLayout selectDevice, InterceptNestedScrollView selectDeviceScrollView,
      RecyclerView selectDeviceTypeRecyclerview, Toolbar selectDeviceToolbar,
      TextView tvDeviceDesc, TextView tvDeviceInputDesc, MediumBoldTextView tvDeviceModifyTitle,
      TextView tvDeviceName, TextView tvModelName, TextView tvOk,
      MediumBoldTextView tvSelectTitle, MediumBoldTextView tvToolBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.etNewModelName = etNewModelName;
    this.partAddImgs = partAddImgs;
    this.selectDevice = selectDevice;
    this.selectDeviceScrollView = selectDeviceScrollView;
    this.selectDeviceTypeRecyclerview = selectDeviceTypeRecyclerview;
    this.selectDeviceToolbar = selectDeviceToolbar;
    this.tvDeviceDesc = tvDeviceDesc;
    this.tvDeviceInputDesc = tvDeviceInputDesc;
    this.tvDeviceModifyTitle = tvDeviceModifyTitle;
    this.tvDeviceName = tvDeviceName;
    this.tvModelName = tvModelName;
    this.tvOk = tvOk;
    this.tvSelectTitle = tvSelectTitle;
    this.tvToolBarTitle = tvToolBarTitle;
  }

  /**
   * Abstract; only the subclass decides whether null clears what the views show.
   */
  public abstract void setDeviceModifyVM(@Nullable DeviceModifyVM deviceModifyVM);

  @Nullable
  public DeviceModifyVM getDeviceModifyVM() {
    return this.deviceModifyVM;
  }

  /**
   * attachToRoot true adds the inflated root to root; the default binding component from
   * DataBindingUtil is used.
   */
  @NonNull
  public static ActivityDeviceModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, through the component overload below.
   */
  @NonNull
  public static ActivityDeviceModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the overload with no parent passes null and false here.
   */
  @NonNull
  @Deprecated
  public static ActivityDeviceModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceModifyBinding>inflateInternal(inflater, R.layout.activity_device_modify, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceModifyBinding>inflateInternal(inflater, R.layout.activity_device_modify, null, false, component);
  }

  /**
   * Wraps an already inflated view, which is expected to be the root of the activity_device_modify
   * layout, instead of inflating a new one.
   */
  public static ActivityDeviceModifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceModifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceModifyBinding)bind(component, view, R.layout.activity_device_modify);
  }
}
