/*
 * Declares the view fields and the bindable PostsDetailsVM slot for the reply bar of the
 * posts-details screen, along with static factories that inflate or bind
 * layout_posts_details_remark_bottom. The plain factories pass the default DataBindingComponent to
 * the deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or bind with the
 * layout id and cast the result to this type. LayoutPostsDetailsRemarkBottomBindingImpl fills the
 * fields through the constructor and implements setViewModel.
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
import com.mitanor.market.viewmodel.activity.community.PostsDetailsVM;

/**
 * 评论回复区
 */
public abstract class LayoutPostsDetailsRemarkBottomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView replyIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView replyNum;

  @NonNull
  public final TextView shareNum;

  @NonNull
  public final View likeView;

  @NonNull
  public final View replyView;

  @NonNull
  public final View shareView;

  /**
   * getViewModel reads this field back. In LayoutPostsDetailsRemarkBottomBindingImpl, setViewModel
   * writes it and schedules a rebind.
   */
  @Bindable
  public PostsDetailsVM mViewModel;

  /**
   * The parameters are named after layout ids and map to fields in order. For example, idClReply
   * becomes replyLayout, idTvReplyContent becomes replyContent and idVShare becomes shareView.
   * _localFieldCount is the number of observables the subclass tracks, and the implementation
   * shown passes 3.
   */
  public LayoutPostsDetailsRemarkBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClReply, ImageView idIvLike, ImageView idIvReply,
      ImageView idIvShare, TextView idTvLikeNum, TextView idTvReplyContent, TextView idTvReplyNum,
      TextView idTvShareNum, View idVLike, View idVReply, View idVShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyLayout = idClReply;
    this.likeIcon = idIvLike;
    this.replyIcon = idIvReply;
    this.shareIcon = idIvShare;
    this.likeNum = idTvLikeNum;
    this.replyContent = idTvReplyContent;
    this.replyNum = idTvReplyNum;
    this.shareNum = idTvShareNum;
    this.likeView = idVLike;
    this.replyView = idVReply;
    this.shareView = idVShare;
  }

  /**
   * The implementation shown stores the model, sets its dirty bit, notifies the change and
   * requests a rebind, so the views update on the next executeBindings pass.
   */
  public abstract void setViewModel(@Nullable PostsDetailsVM viewModel);

  @Nullable
  public PostsDetailsVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutPostsDetailsRemarkBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPostsDetailsRemarkBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater semantics: root supplies layout parameters, and the view is added to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPostsDetailsRemarkBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding class to build
    // for it.
    return ViewDataBinding.<LayoutPostsDetailsRemarkBottomBinding>inflateInternal(inflater, R.layout.layout_posts_details_remark_bottom, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPostsDetailsRemarkBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<LayoutPostsDetailsRemarkBottomBinding>inflateInternal(inflater, R.layout.layout_posts_details_remark_bottom, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static LayoutPostsDetailsRemarkBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPostsDetailsRemarkBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from layout_posts_details_remark_bottom, because
    // the layout id decides which binding class the framework returns.
    return (LayoutPostsDetailsRemarkBottomBinding)bind(component, view, R.layout.layout_posts_details_remark_bottom);
  }
}
