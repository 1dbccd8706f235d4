/*
 * Declares the binding for the bottom dialog that lists app collections: a root layout, a close
 * icon, a RecyclerView for content, texts for creating a collection, the empty state and
 * confirmation, and a title. It also holds an AppCollectionVM in a bindable field, and the
 * subclass decides how setViewModel stores it. Every static inflate and bind overload ends at
 * R.layout.dialog_bottom_app_collection_list, using the default component or one the caller passes
 * in.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.dialog.AppCollectionVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogBottomAppCollectionListBinding extends ViewDataBinding {
  /**
   * rootLayout is the layout's root view itself, not a child of it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Only the RecyclerView reference is held here; this class sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final TextView createCollectionText;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final MediumBoldTextView titleText;

  /**
   * The subclass writes this field in setViewModel; it stays null until a view model is set.
   */
  @Bindable
  public  AppCollectionVM mViewModel;

  /**
   * The views are stored in the order given, and the subclass must pass them in exactly this
   * order.
   */
  public DialogBottomAppCollectionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout idClRoot, ImageView idIvClose, RecyclerView idRvContent,
      TextView idTvCreateCollection, TextView idTvNoData, TextView idTvOk,
      MediumBoldTextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.closeIcon = idIvClose;
    this.contentRecycler = idRvContent;
    this.createCollectionText = idTvCreateCollection;
    this.noDataText = idTvNoData;
    this.okText = idTvOk;
    this.titleText = idTvTitle;
  }

  /**
   * Abstract, so each concrete binding decides whether setting the view model also schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable AppCollectionVM viewModel);

  @Nullable
  public  AppCollectionVM getViewModel() {
    // Returns the current field value, which may be null.
    return mViewModel;
  }

  @NonNull
  public static DialogBottomAppCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses DataBindingUtil's default component and keeps the caller's parent and
    // attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBottomAppCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomAppCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component as Object and pass it through with this layout's
    // id.
    return ViewDataBinding.<DialogBottomAppCollectionListBinding>inflateInternal(inflater, R.layout.dialog_bottom_app_collection_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogBottomAppCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller must add the returned root view to a
    // parent.
    return ViewDataBinding.<DialogBottomAppCollectionListBinding>inflateInternal(inflater, R.layout.dialog_bottom_app_collection_list, null, false, component);
  }

  public static DialogBottomAppCollectionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomAppCollectionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding bind the existing view against this layout before the
    // result is cast.
    return (DialogBottomAppCollectionListBinding)bind(component, view, R.layout.dialog_bottom_app_collection_list);
  }
}
