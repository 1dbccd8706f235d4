/*
 * Fills a brand ranking card from an item view model that exposes the brand detail as an
 * observable field. setViewModel sets flag 0x2, a change in the watched field sets 0x1 through
 * onFieldChange, and invalidateAll sets 0x4; any of these makes executeBindings reread the whole
 * detail. Each pass registers the current observable field again as local field 0, so the listener
 * follows whichever view model is set. Text goes to the name, score and app count views, and
 * images go to the logo and cover.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.CommonBindingAdapter;
import com.app.market.viewmodel.rv.item.ItemBrandRankVM;
import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.BrandRankDetail;

public class ItemBrandRankBindingImpl extends ItemBrandRankBinding {

  @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The nested list has only an id, so it is mapped to slot 6 after the six tagged views.
    sViewsWithIds.put(R.id.rv_brand_app, 6);
  }

  /**
   * Cover image at slot 1; the superclass has no field for it, so this class keeps it.
   */
  @NonNull public final ImageView mboundView1;
  // 0x1 brandRank field, 0x2 viewModel, 0x4 invalidate all
  public long mDirtyFlags = -1;

  public ItemBrandRankBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ItemBrandRankBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root,
        1,
        (TextView) bindings[4],
        (RecyclerView) bindings[6],
        (ShapedImageView) bindings[2],
        (TextView) bindings[3],
        (CardView) bindings[0],
        (TextView) bindings[5]);
    // Views matched by binding tag get their tags cleared; the nested list, found by id, is left
    // as it is.
    this.appCountText.setTag(null);
    this.logo.setTag(null);
    this.name.setTag(null);
    this.card.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.scoreText.setTag(null);
    setRootTag(root);
    // Replaces the -1 start value with 0x4 and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false, which tells the caller the variable does not belong to this
    // layout.
    if (41 == variableId) {
      setViewModel((ItemBrandRankVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ItemBrandRankVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Local field 0 is the brand detail field registered in executeBindings; no other local
        // field is watched.
        return onChangeViewModelBrandRank((ObservableField<BrandRankDetail>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeViewModelBrandRank(
      ObservableField<BrandRankDetail> viewModelBrandRank, int fieldId) {
    // Field id 0 sets flag 0x1 so the next pass rereads the detail; other ids return false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and reset under the lock so a change during binding queues another pass.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelBrandRankCover = null;
    float viewModelBrandRankScore = 0f;
    java.lang.String viewModelBrandRankLogo = null;
    java.lang.String viewModelBrandRankToString = null;
    ItemBrandRankVM viewModel = mViewModel;
    com.mitanor.market.repository.entry.BrandRankDetail viewModelBrandRankGetValue = null;
    java.lang.String viewModelBrandRankName = null;
    ObservableField<BrandRankDetail> viewModelBrandRank = null;
    int viewModelBrandRankAppCount = 0;
    java.lang.String appCountAndroidStringAppCountDescAppCountGetStringResourceValue = null;

    // Mask 0x7 covers all three flags, so any change rereads every value.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.brandRank
          viewModelBrandRank = viewModel.getBrandRank();
        }
        // Registers the field as local field 0; when it is null, as with a null view model, any
        // earlier listener is dropped.
        updateRegistration(0, viewModelBrandRank);

        if (viewModelBrandRank != null) {
          // read viewModel.brandRank.get()
          viewModelBrandRankGetValue = viewModelBrandRank.get();
        }

        // A missing detail leaves null strings, score 0 and app count 0, which are still written
        // to the views.
        if (viewModelBrandRankGetValue != null) {
          // read viewModel.brandRank.get().name
          viewModelBrandRankName = viewModelBrandRankGetValue.getName();
          // read viewModel.brandRank.get().cover
          viewModelBrandRankCover = viewModelBrandRankGetValue.getCover();
          // read viewModel.brandRank.get().logo
          viewModelBrandRankLogo = viewModelBrandRankGetValue.getLogo();
          // read viewModel.brandRank.get().score
          viewModelBrandRankScore = viewModelBrandRankGetValue.getScore();
          // read viewModel.brandRank.get().appCount
          viewModelBrandRankAppCount = viewModelBrandRankGetValue.getAppCount();
        }


        // read String.valueOf(viewModel.brandRank.get().score)
        viewModelBrandRankToString = java.lang.String.valueOf(viewModelBrandRankScore);
        // read the app count text
        android.content.res.Resources appCountAndroidStringAppCountDescAppCountResources = appCountText.getResources();
        // Formats the app count into a string resource taken from the app count view's resources;
        // with no detail the count passed is 0.
        appCountAndroidStringAppCountDescAppCountGetStringResourceValue = appCountAndroidStringAppCountDescAppCountResources.getString(2131820711, viewModelBrandRankAppCount);
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCountText, appCountAndroidStringAppCountDescAppCountGetStringResourceValue);
        // Logo and cover each go to the image loader with their own placeholder drawable, looked
        // up by resource id in that view's context.
        CommonBindingAdapter.loadImage(this.logo, viewModelBrandRankLogo, AppCompatResources.getDrawable(logo.getContext(), 2131230932));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelBrandRankName);
        CommonBindingAdapter.loadImage(this.mboundView1, viewModelBrandRankCover, AppCompatResources.getDrawable(mboundView1.getContext(), 2131230934));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, viewModelBrandRankToString);
    }
  }
}
