/*
 * Base binding for a gift dialog layout that exposes seven typed view references: two images, two
 * texts, a checkbox, a divider and a frame container. It declares no bindable variables, so
 * subclasses only map the views and track a pending pass.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogGiftBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  public DialogGiftBinding(Object obj, View view, int viewId, ImageView imageView,
                              View view2, TextView textView, CheckBox checkBox, FrameLayout frameLayout,
                              ImageView imageView2, TextView textView2, LinearLayout linearLayout) {
    // The third argument is passed to ViewDataBinding as its local field count; the subclass
    // passes 0, so no fields are observed.
    super(obj, view, viewId);
    this.iconImage = imageView;
    this.dividerView = view2;
    this.titleText = textView;
    this.checkBox = checkBox;
    this.frameContainer = frameLayout;
    this.closeImage = imageView2;
    this.contentText = textView2;
  }
}
