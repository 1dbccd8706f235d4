/*
 * Describes the views of the reply item layout item_rv_posts_discussion_reply_multi as final
 * fields, plus two bindable values: the item position and the reply item data. Callers get an
 * instance through the static bind or inflate methods. Those pass the layout id to
 * ViewDataBinding, which builds the subclass instance and hands every view to the constructor. The
 * abstract setters leave it to the subclass to store each value and to decide whether a change
 * schedules a rebind. The getters only read the public fields back.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvPostsDiscussionReply;
import com.mitanor.market.widget.SelectableFixedTextView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvPostsDiscussionReplyMultiBinding extends ViewDataBinding {
  /**
   * The constructor assigns each view field exactly once from its matching argument, and none is
   * reassigned afterwards, so a reference taken here stays valid for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ConstraintLayout remarkContent;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Group hiddenGroup;

  @NonNull
  public final ImageView hiddenMoreImage;

  /**
   * The avatar is a Material ShapeableImageView rather than a plain ImageView, so shape and corner
   * styling come from that widget.
   */
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final RecyclerView imagesList;

  @NonNull
  public final Space endDescSpace;

  @NonNull
  public final Space placeSpace;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView hiddenText;

  @NonNull
  public final TextView ipRegionText;

  @NonNull
  public final TextView likeNumText;

  /**
   * The reply body uses the app's SelectableFixedTextView type, so code reaching this field gets
   * that widget's API, not just TextView's.
   */
  @NonNull
  public final SelectableFixedTextView remarkContentText;

  @NonNull
  public final TextView remarkDateText;

  @NonNull
  public final TextView remarkUserText;

  @NonNull
  public final TextView twoReplyContentText;

  @NonNull
  public final TextView twoReplyHiddenReasonText;

  @NonNull
  public final View hiddenView;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineMidView;

  /**
   * These public fields are what the getters return, but writing them directly skips whatever the
   * subclass setters do (dirty flags, change notification), so assign through the setters.
   */
  @Bindable
  public Integer mItemPosition;

  @Bindable
  public ItemRvPostsDiscussionReply mItemData;

  /**
   * The view arguments arrive in a fixed order, and each is stored in the field of the same
   * position. _localFieldCount goes straight to ViewDataBinding and sets how many observable
   * fields the binding tracks.
   */
  public ItemRvPostsDiscussionReplyMultiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClContentRoot, ConstraintLayout idClRemarkContent,
      ConstraintLayout idClRoot, Group idGHidden, ImageView idIvHiddenMore,
      ShapeableImageView idIvImg, ImageView idIvMore, RecyclerView idRvImages, Space idSEndDesc,
      Space idSPlace, TextView idTvDeviceName, TextView idTvHidden, TextView idTvIpRegion,
      TextView idTvLikeNum, SelectableFixedTextView idTvRemarkContent, TextView idTvRemarkDate,
      TextView idTvRemarkUser, TextView idTvTwoReplyContent, TextView idTvTwoReplyHiddenReason,
      View idVHidden, View idVLine, View idVLineMid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRoot = idClContentRoot;
    this.remarkContent = idClRemarkContent;
    this.root = idClRoot;
    this.hiddenGroup = idGHidden;
    this.hiddenMoreImage = idIvHiddenMore;
    this.avatarImage = idIvImg;
    this.moreImage = idIvMore;
    this.imagesList = idRvImages;
    this.endDescSpace = idSEndDesc;
    this.placeSpace = idSPlace;
    this.deviceNameText = idTvDeviceName;
    this.hiddenText = idTvHidden;
    this.ipRegionText = idTvIpRegion;
    this.likeNumText = idTvLikeNum;
    this.remarkContentText = idTvRemarkContent;
    this.remarkDateText = idTvRemarkDate;
    this.remarkUserText = idTvRemarkUser;
    this.twoReplyContentText = idTvTwoReplyContent;
    this.twoReplyHiddenReasonText = idTvTwoReplyHiddenReason;
    this.hiddenView = idVHidden;
    this.lineView = idVLine;
    this.lineMidView = idVLineMid;
  }

  /**
   * Both setters accept null. What a null value shows depends on the subclass's binding logic.
   */
  public abstract void setItemPosition(@Nullable Integer itemPosition);

  public abstract void setItemData(@Nullable ItemRvPostsDiscussionReply itemData);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  @Nullable
  public ItemRvPostsDiscussionReply getItemData() {
    return mItemData;
  }

  /**
   * Binds an already inflated view of this layout through ViewDataBinding.bind and casts the
   * result to this type.
   */
  @Deprecated
  public static ItemRvPostsDiscussionReplyMultiBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvPostsDiscussionReplyMultiBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_posts_discussion_reply_multi);
  }

  /**
   * Uses the process-wide default component from DataBindingUtil, so custom binding adapters
   * registered there apply to this binding.
   */
  public static ItemRvPostsDiscussionReplyMultiBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot go through unchanged to the inflation, as with LayoutInflater.inflate:
   * root supplies layout params, and attachToRoot decides whether the view is added to it.
   */
  @Deprecated
  @NonNull
  public static ItemRvPostsDiscussionReplyMultiBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemRvPostsDiscussionReplyMultiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_posts_discussion_reply_multi, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout params from a
   * container until something adds it.
   */
  @Deprecated
  @NonNull
  public static ItemRvPostsDiscussionReplyMultiBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemRvPostsDiscussionReplyMultiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_posts_discussion_reply_multi, null, false, component);
  }

  /**
   * The recommended entry point for adapters: pass the RecyclerView as root with attachToRoot
   * false so item layout params resolve correctly.
   */
  @NonNull
  public static ItemRvPostsDiscussionReplyMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless shortcut that delegates to the two-argument inflateWithComponent with the default
   * component.
   */
  @NonNull
  public static ItemRvPostsDiscussionReplyMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
