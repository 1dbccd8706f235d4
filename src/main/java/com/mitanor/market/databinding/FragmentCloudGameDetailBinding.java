/*
 * Binds the cloud game detail fragment layout to a CloudGameDetailVM through AndroidX data
 * binding. Static inflate and bind methods turn R.layout.fragment_cloud_game_detail, or a view
 * already inflated from it, into an instance of this class via ViewDataBinding, and the
 * constructor stores the views it is given in final fields. The subclass supplies setViewModel,
 * which stores the model in the bindable viewModel field that getViewModel returns. Callers set
 * the model after inflating so that the pending rebind can fill the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import com.mitanor.market.viewmodel.activity.cloudgame.CloudGameDetailVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * Abstract: the concrete subclass does the dirty tracking and view updates, while code using the
 * layout works through this type's fields and static methods.
 */
public abstract class FragmentCloudGameDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView similarAppRv;

  @NonNull
  public final MediumBoldTextView appDescTitle;

  @NonNull
  public final TextView appDesc;

  @NonNull
  public final ConstraintLayout appDescLayout;

  @NonNull
  public final ImageView topActiveImage;

  @NonNull
  public final RecyclerView galleryList;

  @NonNull
  public final MediumBoldTextView officialTrendTitle;

  @NonNull
  public final RecyclerView appLabelList;

  @NonNull
  public final TextView appDescMore;

  @NonNull
  public final WebView appDetailInfoWebView;

  /**
   * Null until setViewModel runs; getViewModel returns it as it stands.
   */
  @Bindable
  public CloudGameDetailVM viewModel;

  /**
   * Each view argument is assigned to the field of matching role, and the subclass passes them in
   * from its bindings array, so any change to the argument order here must be matched there;
   * _localFieldCount is how many observables the binding can watch.
   */
  public FragmentCloudGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appDetailSimilarRv, MediumBoldTextView idAppDesTitle, TextView idAppDesc,
      ConstraintLayout idClAppDesc, ImageView idIvTopActive, RecyclerView idListGallery,
      MediumBoldTextView idOfficialTrendTitle, RecyclerView idRvAppLable, TextView idTvAppDescMore,
      WebView idWvAppDetailInfoRedact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.similarAppRv = appDetailSimilarRv;
    this.appDescTitle = idAppDesTitle;
    this.appDesc = idAppDesc;
    this.appDescLayout = idClAppDesc;
    this.topActiveImage = idIvTopActive;
    this.galleryList = idListGallery;
    this.officialTrendTitle = idOfficialTrendTitle;
    this.appLabelList = idRvAppLable;
    this.appDescMore = idTvAppDescMore;
    this.appDetailInfoWebView = idWvAppDetailInfoRedact;
  }

  /**
   * Implementations record the model, mark it dirty and request a rebind rather than updating the
   * views at once.
   */
  public abstract void setViewModel(@Nullable CloudGameDetailVM viewModel);

  @NonNull
  public static FragmentCloudGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default DataBindingComponent and yields a view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCloudGameDetailBinding bind(@NonNull View view) {
    // Wraps an existing view, which must come from fragment_cloud_game_detail, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCloudGameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloudGameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal inflates the layout into root, attaching only if attachToRoot is true, and
    // returns the binding object, cast here to this type.
    return (FragmentCloudGameDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cloud_game_detail, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentCloudGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Same as the root overload with a null root and no attaching, so the caller adds the returned
    // root view itself.
    return (FragmentCloudGameDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cloud_game_detail, null, false, _bindingComponent);
  }

  @Deprecated
  public static FragmentCloudGameDetailBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Checks the view against fragment_cloud_game_detail and returns its binding.
    return (FragmentCloudGameDetailBinding)bind(_bindingComponent, view, R.layout.fragment_cloud_game_detail);
  }

  @Nullable
  public CloudGameDetailVM getViewModel() {
    return viewModel;
  }
}
