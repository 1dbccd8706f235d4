/*
 * Gives typed access to the views of the item_rv_app_detail_amway layout, such as the rating bar,
 * score, device name, user name and avatar. It also holds three bindable values: a Remark, a
 * Marker click handler and a boxed position. The static bind and inflate methods build instances
 * from that layout id, either wrapping an existing view or inflating a new one. Overloads without
 * a component pass DataBindingUtil's default one. Values go in through abstract setters that a
 * concrete subclass implements, and the getters return the stored fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.Remark;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvAppDetailAmwayBinding extends ViewDataBinding {
  @NonNull
  public final TextView amwayContent;

  @NonNull
  public final CardView amwayView;

  @NonNull
  public final RelativeLayout appContent;

  @NonNull
  public final TextView appScore;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView focus;

  @NonNull
  public final TextView goodAward;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final LinearLayout scoreContent;

  @NonNull
  public final TextView time;

  @NonNull
  public final ShapeableImageView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Holds the Remark last set; writing the public field directly bypasses setRemark and its
   * subclass logic.
   */
  @Bindable
  public Remark mRemark;

  @Bindable
  public Marker mClickHandler;

  /**
   * Null until setPosition runs; unboxing it to int before that throws NullPointerException.
   */
  @Bindable
  public Integer mPosition;

  /**
   * Several parameters are named differently from their fields: idAcrbScore fills ratingBar, and
   * idTvAppScore, idTvDeviceName and idTvGoodAward fill appScore, deviceName and goodAward. The
   * arguments are positional, and their order differs from the field order, so callers must match
   * this list exactly.
   */
  public ItemRvAppDetailAmwayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amwayContent, CardView amwayView, RelativeLayout appContent, TextView focus,
      AppCompatRatingBar idAcrbScore, TextView idTvAppScore, TextView idTvDeviceName,
      TextView idTvGoodAward, LinearLayout scoreContent, TextView time,
      ShapeableImageView userAvatar, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amwayContent = amwayContent;
    this.amwayView = amwayView;
    this.appContent = appContent;
    this.focus = focus;
    this.ratingBar = idAcrbScore;
    this.appScore = idTvAppScore;
    this.deviceName = idTvDeviceName;
    this.goodAward = idTvGoodAward;
    this.scoreContent = scoreContent;
    this.time = time;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Deprecated
  public static ItemRvAppDetailAmwayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_rv_app_detail_amway for the cast to this type to
    // hold.
    return (ItemRvAppDetailAmwayBinding)bind(component, view, R.layout.item_rv_app_detail_amway);
  }

  public static ItemRvAppDetailAmwayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvAppDetailAmwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppDetailAmwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths that take a parent end here. With attachToRoot true the new root is added
    // to the parent at once; with false the parent only supplies layout params.
    return (ItemRvAppDetailAmwayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_detail_amway, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvAppDetailAmwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppDetailAmwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ size attributes are not resolved against a
    // container.
    return (ItemRvAppDetailAmwayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_detail_amway, null, false, component);
  }

  public abstract void setRemark(@Nullable Remark remark);

  @Nullable
  public Remark getRemark() {
    return mRemark;
  }

  public abstract void setClickHandler(@Nullable Marker clickHandler);

  @Nullable
  public Marker getClickHandler() {
    return mClickHandler;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
