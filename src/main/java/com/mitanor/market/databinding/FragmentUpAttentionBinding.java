/*
 * Declares the view handles and one bindable view-model variable for the fragment_up_attention
 * layout. Its views include a coordinator root, a collapsing app bar, a recommendation list and a
 * scrolling fragment container. The constructor stores twelve views passed in a fixed order; a
 * subclass supplies them and implements setViewModel. Each inflate and bind overload routes to the
 * library with this layout id, and the shorter ones fill in the default binding component and, for
 * the one-argument inflate, no parent.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.upShare.UpAttentionVM;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class FragmentUpAttentionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FragmentContainerView contentContainer;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final TextView recommendMoreText;

  @NonNull
  public final CheckedTextView resText;

  /**
   * These two text views are typed as MediumBoldTextView from the com.luck.picture.lib package
   * rather than as platform widgets.
   */
  @NonNull
  public final MediumBoldTextView followedDescText;

  @NonNull
  public final MediumBoldTextView recommendDescText;

  @NonNull
  public final CheckedTextView uploaderText;

  @Bindable
  public UpAttentionVM viewModel;

  /**
   * idClRoot is stored as coordinatorRoot, the layout root; the other parameters go to renamed
   * fields in declaration order.
   */
  public FragmentUpAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout idAbl, ConstraintLayout idClContent, CoordinatorLayout idClRoot,
      CollapsingToolbarLayout idCtl, FragmentContainerView idFcvContent, NestedScrollView idNsvContent,
      RecyclerView idRvUpRecommend, TextView idTvRecommendMore, CheckedTextView idTvRes,
      MediumBoldTextView idTvUpFollowedDesc, MediumBoldTextView idTvUpRecommendDesc,
      CheckedTextView idTvUploader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = idAbl;
    this.contentLayout = idClContent;
    this.coordinatorRoot = idClRoot;
    this.collapsingToolbar = idCtl;
    this.contentContainer = idFcvContent;
    this.contentScroll = idNsvContent;
    this.recommendList = idRvUpRecommend;
    this.recommendMoreText = idTvRecommendMore;
    this.resText = idTvRes;
    this.followedDescText = idTvUpFollowedDesc;
    this.recommendDescText = idTvUpRecommendDesc;
    this.uploaderText = idTvUploader;
  }

  /**
   * Abstract, so the concrete binding decides what setting the model triggers beyond storing it.
   */
  public abstract void setViewModel(@Nullable UpAttentionVM viewModel);

  @Nullable
  public UpAttentionVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentUpAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentUpAttentionBinding>inflateInternal(inflater, R.layout.fragment_up_attention, null, false, component);
  }

  @NonNull
  public static FragmentUpAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent root supplies layout parameters, and attachToRoot decides whether the tree is
    // added to it.
    return ViewDataBinding.<FragmentUpAttentionBinding>inflateInternal(inflater, R.layout.fragment_up_attention, root, attachToRoot, component);
  }

  public static FragmentUpAttentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpAttentionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a fragment_up_attention layout for this cast to hold.
    return (FragmentUpAttentionBinding)bind(component, view, R.layout.fragment_up_attention);
  }
}
