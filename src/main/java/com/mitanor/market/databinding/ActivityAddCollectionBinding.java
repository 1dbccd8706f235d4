/*
 * Gives the add-collection screen typed access to every view in its layout, and to the view model
 * bound to it, without any view lookups. The concrete subclass finds each view once and passes it
 * to the constructor, which stores it in a final field. The static inflate and bind methods all
 * pass the same layout resource to the data binding runtime. Overloads without a component
 * argument forward to the ones that take it, using the default component. setViewModel is abstract
 * because storing a view model must also mark the binding dirty and schedule a rebind, which only
 * the subclass can do.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.collection.AddCollectionVM;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityAddCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText collectionDescEdit;

  @NonNull
  public final EditText collectionNameEdit;

  @NonNull
  public final ImageView addCoverImage;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final SwitchCompat publicSwitch;

  @NonNull
  public final ShapeableImageView collectionIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView addGameDescText;

  @NonNull
  public final TextView coverDescText;

  @NonNull
  public final TextView desc01Text;

  @NonNull
  public final TextView descNumText;

  @NonNull
  public final TextView nameNumText;

  @NonNull
  public final TextView publishText;

  @NonNull
  public final MediumBoldTextView titleText;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View descView;

  @NonNull
  public final View nameView;

  /**
   * Written only through setViewModel in the subclass and read again on each rebind; it stays null
   * until a view model is set, and the subclass then skips every view-model read.
   */
  @Bindable
  public AddCollectionVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers listeners on; each
   * view argument is stored unchanged in its field, for example idScState becomes publicSwitch and
   * idTvTitle becomes titleText.
   */
  public ActivityAddCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClContent, EditText idEtCollectionDesc, EditText idEtCollectionName,
      ImageView idIvAddCover, NestedScrollView idNsvContent, RecyclerView idRvApp,
      SwitchCompat idScState, ShapeableImageView idSivCollectionIcon, Toolbar idTl,
      TextView idTvAddGameDesc, TextView idTvCoverDesc, TextView idTvDesc01, TextView idTvDescNum,
      TextView idTvNameNum, TextView idTvPublish, MediumBoldTextView idTvTitle, View idVBg,
      View idVDesc, View idVName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = idClContent;
    this.collectionDescEdit = idEtCollectionDesc;
    this.collectionNameEdit = idEtCollectionName;
    this.addCoverImage = idIvAddCover;
    this.contentScroll = idNsvContent;
    this.appList = idRvApp;
    this.publicSwitch = idScState;
    this.collectionIcon = idSivCollectionIcon;
    this.toolbar = idTl;
    this.addGameDescText = idTvAddGameDesc;
    this.coverDescText = idTvCoverDesc;
    this.desc01Text = idTvDesc01;
    this.descNumText = idTvDescNum;
    this.nameNumText = idTvNameNum;
    this.publishText = idTvPublish;
    this.titleText = idTvTitle;
    this.backgroundView = idVBg;
    this.descView = idVDesc;
    this.nameView = idVName;
  }

  public abstract void setViewModel(@Nullable AddCollectionVM viewModel);

  @Nullable
  public AddCollectionVM getViewModel() {
    // Returns whatever setViewModel last stored, so it is null before the first call or after a
    // null was set.
    return mViewModel;
  }

  @Deprecated
  @NonNull
  public static ActivityAddCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against any container; the caller must add the view itself.
    return ViewDataBinding.<ActivityAddCollectionBinding>inflateInternal(inflater, R.layout.activity_add_collection, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root at once; with false, root is
    // used only to build layout parameters.
    return ViewDataBinding.<ActivityAddCollectionBinding>inflateInternal(inflater, R.layout.activity_add_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument deprecated overload, but the component comes from DataBindingUtil's
    // global default rather than from the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and supplies the default component, so callers
    // never handle the component directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be inflated from activity_add_collection, because the runtime binds
    // against that layout id; the cast narrows the generic result to this type.
    return (ActivityAddCollectionBinding)bind(component, view, R.layout.activity_add_collection);
  }

  public static ActivityAddCollectionBinding bind(@NonNull View view) {
    // Used when the layout was inflated elsewhere, such as by setContentView, and a binding is
    // needed for its existing views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
