/*
 * Declares the typed binding for item_rv_community_topic_search_title. It exposes a root
 * ConstraintLayout, a plain TextView and a MediumBoldTextView as final fields, and it keeps an
 * ItemRvCommunityTopicSearchTitle in mItemData. The static bind and inflate overloads all fix that
 * layout id and cast the base class's result to this type. A concrete subclass must implement
 * setItemData, while getItemData returns the stored value.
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
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityTopicSearchTitle;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvCommunityTopicSearchTitleBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Null until setItemData stores an item, and read back unchanged by getItemData.
   */
  @Bindable
  public ItemRvCommunityTopicSearchTitle mItemData;

  /**
   * Stores the three views in the order given. The root is passed explicitly here, unlike a layout
   * whose root is kept only by its subclass.
   */
  public ItemRvCommunityTopicSearchTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, TextView tvMore, MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract: whether setting the item refreshes any view depends on the subclass.
   */
  public abstract void setItemData(
      @Nullable com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityTopicSearchTitle itemData);

  @Nullable
  public com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityTopicSearchTitle getItemData(
      ) {
    return mItemData;
  }

  @Deprecated
  public static ItemRvCommunityTopicSearchTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component passes through unchanged, and the binding the base class returns for this view
    // is cast to this type.
    return (ItemRvCommunityTopicSearchTitleBinding)bind(component, view, R.layout.item_rv_community_topic_search_title);
  }

  public static ItemRvCommunityTopicSearchTitleBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, so this matches the deprecated overload called
    // with that value.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCommunityTopicSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false mean the row is returned unattached and carries no parent
    // layout params.
    return (ItemRvCommunityTopicSearchTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_community_topic_search_title, null, false, component);
  }

  @NonNull
  public static ItemRvCommunityTopicSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and calls the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCommunityTopicSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflateInternal. When attachToRoot is true, the row is
    // added to root during inflation.
    return (ItemRvCommunityTopicSearchTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_community_topic_search_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvCommunityTopicSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
