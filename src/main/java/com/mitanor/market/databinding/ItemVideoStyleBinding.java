/*
 * Declares the typed binding for the item_video_style layout. It holds eleven views as fields,
 * including the cover and icon images, the mod badge, the name, title and remark texts, the
 * JzvdStdVolume player, a barrier and two bottom views, together with the bound ItemVideoStyle.
 * Every factory method ends in inflateInternal or the base bind with that layout id. A subclass
 * supplies the views and implements the setter that records a new style and schedules the rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemVideoStyle;
import com.mitanor.market.widget.JzvdStdVolume;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemVideoStyleBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView gameCover;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final ImageView gameMod;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameRemark;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final JzvdStdVolume gameVideo;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View bottomLineView;

  @Bindable
  public ItemVideoStyle mItemVideoStyle;

  /**
   * Views are matched by position only, so a subclass's argument order must follow this list
   * exactly or fields will hold the wrong views.
   */
  public ItemVideoStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierTop, ConstraintLayout rootLayout, ShapeableImageView gameCover,
      ShapeableImageView gameIcon, ImageView gameMod, TextView gameName, TextView gameRemark,
      TextView gameTitle, JzvdStdVolume gameVideo, View bottomView, View bottomLineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTop = barrierTop;
    this.rootLayout = rootLayout;
    this.gameCover = gameCover;
    this.gameIcon = gameIcon;
    this.gameMod = gameMod;
    this.gameName = gameName;
    this.gameRemark = gameRemark;
    this.gameTitle = gameTitle;
    this.gameVideo = gameVideo;
    this.bottomView = bottomView;
    this.bottomLineView = bottomLineView;
  }

  /**
   * An implementation must store the value and request a rebind so the views pick up the new
   * style.
   */
  public abstract void setItemVideoStyle(@Nullable ItemVideoStyle itemVideoStyle);

  @Nullable
  public ItemVideoStyle getItemVideoStyle() {
    // Returns the last style set, or null if none has been set.
    return mItemVideoStyle;
  }

  @NonNull
  public static ItemVideoStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return (ItemVideoStyleBinding) ViewDataBinding.<ItemVideoStyleBinding>inflateInternal(inflater, R.layout.item_video_style, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemVideoStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemVideoStyleBinding) ViewDataBinding.<ItemVideoStyleBinding>inflateInternal(inflater, R.layout.item_video_style, root, attachToRoot, component);
  }

  public static ItemVideoStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_video_style.
    return (ItemVideoStyleBinding)bind(component, view, R.layout.item_video_style);
  }
}
