/*
 * Declares the views and the bindable ItemCollectionReply variable for the
 * item_dynamic_collection_reply layout, with one public final field per view that has an id. The
 * public inflate and bind overloads fill in DataBindingUtil's default component and delegate to
 * the deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or bind with this
 * layout resource, so the object returned is always the concrete subclass. The item reaches the
 * views only through the abstract setItem, which lets the subclass decide when the views are
 * refreshed.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemCollectionReply;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemDynamicCollectionReplyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clUserContent;

  @NonNull
  public final ConstraintLayout collection;

  @NonNull
  public final ConstraintLayout collectionCl;

  @NonNull
  public final ShapeableImageView collectionIcon;

  @NonNull
  public final TextView collectionName;

  @NonNull
  public final TextView collectionNum;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final TextView remarkContent;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView tvRemarkDate;

  @NonNull
  public final TextView tvRemarkType;

  @NonNull
  public final MediumBoldTextView tvUserName;

  @NonNull
  public final View vLine;

  /**
   * Read by getItem and by the subclass's executeBindings. Writing the field directly skips the
   * dirty bit that the subclass's setItem sets, so the views would not rebind.
   */
  @Bindable
  public ItemCollectionReply mItem;

  /**
   * Views are assigned by position, so a subclass must pass them in exactly this parameter order
   * or the fields would point at the wrong widgets.
   */
  public ItemDynamicCollectionReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ConstraintLayout clUserContent,
      ConstraintLayout collection, ConstraintLayout collectionCl, ShapeableImageView collectionIcon,
      TextView collectionName, TextView collectionNum, ShapeableImageView ivImg,
      TextView remarkContent, TextView replyContent, TextView tvRemarkDate, TextView tvRemarkType,
      MediumBoldTextView tvUserName, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.clUserContent = clUserContent;
    this.collection = collection;
    this.collectionCl = collectionCl;
    this.collectionIcon = collectionIcon;
    this.collectionName = collectionName;
    this.collectionNum = collectionNum;
    this.ivImg = ivImg;
    this.remarkContent = remarkContent;
    this.replyContent = replyContent;
    this.tvRemarkDate = tvRemarkDate;
    this.tvRemarkType = tvRemarkType;
    this.tvUserName = tvUserName;
    this.vLine = vLine;
  }

  /**
   * The subclass stores the item and marks the binding dirty. A null item is allowed; the subclass
   * then binds null texts and a count of 0.
   */
  public abstract void setItem(@Nullable ItemCollectionReply item);

  @Nullable
  public ItemCollectionReply getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDynamicCollectionReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends up in inflateInternal with a null root and attachToRoot false, so the returned view has
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDynamicCollectionReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDynamicCollectionReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDynamicCollectionReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // With a null root the new view gets no layout params from a parent and is not attached, so
    // the caller must add it to a container.
    return ViewDataBinding.<ItemDynamicCollectionReplyBinding>inflateInternal(inflater, R.layout.item_dynamic_collection_reply, null, false, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemDynamicCollectionReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // With attachToRoot true the inflated view is added to root; otherwise root is only used for
    // the view's layout params.
    return ViewDataBinding.<ItemDynamicCollectionReplyBinding>inflateInternal(inflater, R.layout.item_dynamic_collection_reply, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  public static ItemDynamicCollectionReplyBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The cast assumes the view was inflated from item_dynamic_collection_reply.
    return (ItemDynamicCollectionReplyBinding)bind(dataBindingComponent, view, R.layout.item_dynamic_collection_reply);
  }
}
