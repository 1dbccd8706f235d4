/*
 * Gives typed access to the views of the activity_local_resource layout: a search box, a content
 * list, an empty-state image and text, a divider, a content layout and the included toolbar's
 * binding. It also holds one bindable LocalResourceVM that the layout's expressions read. The
 * inflate and bind overloads all end in ViewDataBinding calls keyed on
 * R.layout.activity_local_resource. setViewModel is abstract, and the subclass must store into
 * mViewModel and schedule the rebind. getViewModel then returns that stored value unchanged.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.upShare.LocalResourceVM;

public abstract class ActivityLocalResourceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView noDataImage;

  @NonNull
  public final TextView noDataText;

  /**
   * This is the included toolbar's own binding object rather than a View. Its views are reached
   * through its fields.
   */
  @NonNull
  public final IncludeAppToolbarCommonBinding toolbar;

  /**
   * Written by the subclass's setViewModel and read on each binding pass. A null value leaves the
   * search box text empty and passes null on to the toolbar.
   */
  @Bindable
  public LocalResourceVM mViewModel;

  /**
   * Parameters follow the order of their layout ids, and each is saved under a renamed field:
   * idEtSearch goes to searchInput and idITl goes to toolbar. Subclasses must keep this order when
   * passing views.
   */
  public ActivityLocalResourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClContent, EditText idEtSearch, IncludeAppToolbarCommonBinding idITl,
      ImageView idIvNoData, RecyclerView idRvContent, TextView idTvNoData, View idVLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = idClContent;
    this.searchInput = idEtSearch;
    this.toolbar = idITl;
    this.noDataImage = idIvNoData;
    this.contentList = idRvContent;
    this.noDataText = idTvNoData;
    this.lineView = idVLine;
  }

  @NonNull
  public static ActivityLocalResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component and keeps root and attachToRoot exactly as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLocalResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent. Attaching it is left to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocalResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLocalResourceBinding>inflateInternal(inflater, R.layout.activity_local_resource, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLocalResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocalResourceBinding>inflateInternal(inflater, R.layout.activity_local_resource, root, attachToRoot, component);
  }

  public static ActivityLocalResourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocalResourceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_local_resource, because the lookup is keyed on
    // that layout id.
    return (ActivityLocalResourceBinding)bind(component, view, R.layout.activity_local_resource);
  }

  @Nullable
  public LocalResourceVM getViewModel() {
    // Reads the field directly, so it shows the last value stored, including null.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable LocalResourceVM viewModel);
}
