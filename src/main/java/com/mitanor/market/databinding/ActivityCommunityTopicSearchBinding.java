/*
 * Declares the typed handle for the community topic search layout: one final field for each view
 * with an id, plus a bindable SearchVM slot. The static bindView and inflate helpers pass the
 * layout id activity_community_topic_search to ViewDataBinding and cast the result to this type.
 * setViewModel is left abstract, so the concrete subclass decides how a new view model reaches the
 * views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.SearchVM;

public abstract class ActivityCommunityTopicSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appBarSearch;

  @NonNull
  public final EditText btnGoSearch;

  @NonNull
  public final ImageView btnMenuLeft;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final RelativeLayout idRlRoot;

  @NonNull
  public final Toolbar idTl;

  @NonNull
  public final TextView idTvSearch;

  /**
   * Holds the last view model given to setViewModel; getViewModel reads it back and returns null
   * if none was set.
   */
  @Bindable
  public SearchVM viewModel;

  /**
   * The views arrive already resolved from the inflated tree; the subclass constructor passes them
   * in this positional order, so adding a view means changing this parameter list and that call
   * together.
   */
  public ActivityCommunityTopicSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout appBarSearch, EditText btnGoSearch, ImageView btnMenuLeft,
      ImageView btnSearch, FragmentContainerView container, RelativeLayout idRlRoot,
      Toolbar idTl, TextView idTvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarSearch = appBarSearch;
    this.btnGoSearch = btnGoSearch;
    this.btnMenuLeft = btnMenuLeft;
    this.btnSearch = btnSearch;
    this.container = container;
    this.idRlRoot = idRlRoot;
    this.idTl = idTl;
    this.idTvSearch = idTvSearch;
  }

  public abstract void setViewModel(@Nullable SearchVM viewModel);

  @Nullable
  public SearchVM getViewModel() {
    return viewModel;
  }

  @Deprecated
  public static ActivityCommunityTopicSearchBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the view against activity_community_topic_search, and the cast relies on that
    // layout mapping to this binding type.
    return (ActivityCommunityTopicSearchBinding)bind(component, view, R.layout.activity_community_topic_search);
  }

  public static ActivityCommunityTopicSearchBinding bindView(@NonNull View view) {
    // Fills in the app-wide default binding component, which is null unless one was registered.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommunityTopicSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityTopicSearchBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller must add it to a hierarchy itself.
    return (ActivityCommunityTopicSearchBinding)inflateInternal(inflater, R.layout.activity_community_topic_search, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityTopicSearchBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityCommunityTopicSearchBinding)inflateInternal(inflater, R.layout.activity_community_topic_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommunityTopicSearchBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; as with LayoutInflater,
    // attachToRoot only has an effect when root is non-null.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
