/*
 * Gives typed access to a phone keypad layout through nineteen final view fields. Thirteen are
 * TextViews: the ten digit keys plus star, hash and confirm. Six are ImageViews: up, down, left,
 * right, L and R. No data variables are declared, so the binding only offers access to the views.
 * Static factories inflate the layout, optionally into a parent, or bind an existing view. The
 * overloads without a component argument use DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class LayoutJ2mePhonePadBinding extends ViewDataBinding {
  @NonNull
  public final TextView key0;

  @NonNull
  public final TextView key1;

  @NonNull
  public final TextView key2;

  @NonNull
  public final TextView key3;

  @NonNull
  public final TextView key4;

  @NonNull
  public final TextView key5;

  @NonNull
  public final TextView key6;

  @NonNull
  public final TextView key7;

  @NonNull
  public final TextView key8;

  @NonNull
  public final TextView key9;

  @NonNull
  public final TextView keyConfirm;

  @NonNull
  public final ImageView keyDown;

  @NonNull
  public final TextView keyHash;

  @NonNull
  public final ImageView keyL;

  @NonNull
  public final ImageView keyLeft;

  @NonNull
  public final ImageView keyR;

  @NonNull
  public final ImageView keyRight;

  @NonNull
  public final TextView keyStar;

  @NonNull
  public final ImageView keyUp;

  /**
   * The parameters are ordered alphabetically by field name, not by keypad position. For example,
   * keyL comes before keyLeft, and keyR before keyRight. The subclass must pass its views in
   * exactly this order, or keys get swapped while still passing the type checks whenever two
   * adjacent parameters share a view type.
   */
  public LayoutJ2mePhonePadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView key0, TextView key1, TextView key2, TextView key3, TextView key4, TextView key5,
      TextView key6, TextView key7, TextView key8, TextView key9, TextView keyConfirm,
      ImageView keyDown, TextView keyHash, ImageView keyL, ImageView keyLeft, ImageView keyR,
      ImageView keyRight, TextView keyStar, ImageView keyUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyConfirm = keyConfirm;
    this.keyDown = keyDown;
    this.keyHash = keyHash;
    this.keyL = keyL;
    this.keyLeft = keyLeft;
    this.keyR = keyR;
    this.keyRight = keyRight;
    this.keyStar = keyStar;
    this.keyUp = keyUp;
  }

  @NonNull
  public static LayoutJ2mePhonePadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutJ2mePhonePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the keypad tree comes back detached. The caller
    // adds the root to its container, and no parent is available to supply LayoutParams.
    return ViewDataBinding.<LayoutJ2mePhonePadBinding>inflateInternal(inflater, R.layout.layout_j2me_phone_pad, null, false, component);
  }

    @NonNull
    public static LayoutJ2mePhonePadBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutJ2mePhonePadBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root is allowed. If attachToRoot is true, the keypad is added to root
        // immediately; if false, root only shapes the LayoutParams of the inflated keypad.
        return ViewDataBinding.<LayoutJ2mePhonePadBinding>inflateInternal(inflater, R.layout.layout_j2me_phone_pad,root, attachToRoot, component);
    }
  public static LayoutJ2mePhonePadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutJ2mePhonePadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from the keypad layout resource, so a view from any
    // other layout does not yield this binding type.
    return (LayoutJ2mePhonePadBinding)bind(component, view, R.layout.layout_j2me_phone_pad);
  }
}
