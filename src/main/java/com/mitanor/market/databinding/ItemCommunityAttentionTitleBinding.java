/*
 * Declares the typed holder for the attention title item layout. It keeps final references to the
 * root ConstraintLayout, the more icon and text, and the title and subtitle views, plus bindable
 * slots for the item data and its position. Subclasses implement the two setters, and the getters
 * return the public fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_community_attention_title and casts the result to this type, so the layout must
 * resolve to a subclass of it.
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
import com.mitanor.market.viewmodel.rv.item.community.ItemCommunityAttentionTitle;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemCommunityAttentionTitleBinding extends ViewDataBinding {
  /**
   * Public so the concrete subclass can write it in setItemData and read it during a binding pass;
   * getItemData returns it unchanged.
   */
  @Bindable
  public ItemCommunityAttentionTitle mItemData;

  @Bindable
  public Integer mItemPosition;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MediumBoldTextView titleText;

  public ItemCommunityAttentionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRootTitle, ImageView idIvMore, TextView idTvMore, TextView idTvSubTitle,
      MediumBoldTextView idTvTitle) {
    // The subclass supplies the count of observable local fields, and the views arrive already
    // cast from its bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRootTitle;
    this.moreIcon = idIvMore;
    this.moreText = idTvMore;
    this.subtitleText = idTvSubTitle;
    this.titleText = idTvTitle;
  }

  public abstract void setItemData(@Nullable ItemCommunityAttentionTitle itemData);

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  @Nullable
  public ItemCommunityAttentionTitle getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemCommunityAttentionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's process-wide default component, which may be null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommunityAttentionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityAttentionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the layout resolves to this binding type; any other type throws
    // ClassCastException here.
    return (ItemCommunityAttentionTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_community_attention_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCommunityAttentionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout parameters are not resolved against any container.
    return (ItemCommunityAttentionTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_community_attention_title, null, false, component);
  }

  public static ItemCommunityAttentionTitleBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated instead of inflating a new one; the view must be the
    // root of item_community_attention_title.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityAttentionTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCommunityAttentionTitleBinding) ViewDataBinding.bind(component, view, R.layout.item_community_attention_title);
  }
}
