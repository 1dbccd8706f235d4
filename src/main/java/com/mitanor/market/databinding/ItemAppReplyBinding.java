/*
 * Declares the typed binding for layout item_app_reply. It holds twelve final view references, set
 * once through the constructor, plus one bindable ItemAppReply that changes through the abstract
 * setItemData. The views are three ConstraintLayouts, an ImageView gameModIcon, two
 * ShapeableImageViews, a MaterialTextView and five TextViews. The static inflate helpers inflate
 * item_app_reply either with or without a parent, and the bind helpers wrap a view that is already
 * the root of that layout. Forms without a component argument pass DataBindingUtil's default
 * component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemAppReply;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemAppReplyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout userContentLayout;

  @NonNull
  public final ConstraintLayout gameLayout;

  @NonNull
  public final ImageView gameModIcon;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final MaterialTextView gameNameText;

  @NonNull
  public final TextView remarkContentText;

  @NonNull
  public final ShapeableImageView gameIconImage;

  @NonNull
  public final TextView remarkDateText;

  @NonNull
  public final TextView remarkTypeText;

  @NonNull
  public final TextView replyContentText;

  @NonNull
  public final TextView userNameText;

  /**
   * This is the single bindable variable, returned as is by getItemData.
   */
  @Bindable
  public ItemAppReply itemData;

  /**
   * Each view argument is stored once into a final field, so callers must pass views in exactly
   * this parameter order, since several share a type and a swap would still compile.
   */
  public ItemAppReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout userContentLayout,
      ConstraintLayout gameLayout, ImageView gameModIcon, ShapeableImageView imageView,
      MaterialTextView gameNameText, TextView remarkContentText,
      ShapeableImageView gameIconImage, TextView remarkDateText, TextView remarkTypeText,
      TextView replyContentText, TextView userNameText) {
    // _localFieldCount sets how many observable fields the base class tracks for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.userContentLayout = userContentLayout;
    this.gameLayout = gameLayout;
    this.gameModIcon = gameModIcon;
    this.imageView = imageView;
    this.gameNameText = gameNameText;
    this.remarkContentText = remarkContentText;
    this.gameIconImage = gameIconImage;
    this.remarkDateText = remarkDateText;
    this.remarkTypeText = remarkTypeText;
    this.replyContentText = replyContentText;
    this.userNameText = userNameText;
  }

  public abstract void setItemData(@Nullable ItemAppReply itemData);

  @Nullable
  public ItemAppReply getItemData() {
    return itemData;
  }

  @NonNull
  public static ItemAppReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component form with DataBindingUtil's default component, so no parent is
    // used and the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAppReplyBinding>inflateInternal(inflater, R.layout.item_app_reply, null, false, component);
  }

  @NonNull
  public static ItemAppReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the parent with attachToRoot false to get that parent's layout params without adding
    // the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_app_reply into the given parent, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemAppReplyBinding>inflateInternal(inflater, R.layout.item_app_reply, root, attachToRoot, component);
  }

  public static ItemAppReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result. The view must be the root of an inflated item_app_reply layout.
    return (ItemAppReplyBinding)bind(component, view, R.layout.item_app_reply);
  }
}
