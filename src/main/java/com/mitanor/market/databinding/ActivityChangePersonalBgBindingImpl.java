/*
 * Loads the user's background image into topImage from the view model's observable user, and wires
 * the custom and submit buttons through debounced click listeners. Each PositionClickListener
 * carries a source id, 1 or 2, that _internalCallbackOnClick switches on to call reloadList or
 * submit. Dirty bits follow the mapping at the end: 0x1 user value, 0x2 view model, 0x4 full
 * invalidation. executeBindings clears the bits under a lock and re-reads only what they cover.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;
import app.callback.PositionClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalspace.ChangePersonalBgVM;

public class ActivityChangePersonalBgBindingImpl extends ActivityChangePersonalBgBinding implements PositionClickListener.ClickCallback {
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // No included layouts; the ids put views without expressions into slots 4 to 9, leaving slots
    // 0 to 3 for the root, topImage, customBtn and submitBtn.
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.idTl, 4);
    sViewsWithIds.put(R.id.idTvName, 5);
    sViewsWithIds.put(R.id.idTvTitleDesc, 6);
    sViewsWithIds.put(R.id.idRvBgApp, 7);
    sViewsWithIds.put(R.id.idSStart, 8);
    sViewsWithIds.put(R.id.idSEnd, 9);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Created once in the constructor with source id 1 and kept, so the same listener is reused on
   * every binding pass.
   */
  @Nullable
  public final android.view.View.OnClickListener mCallback73;
  @Nullable
  public final android.view.View.OnClickListener mCallback74;

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch (sourceId) {
      // Source id 1 comes from the custom button; a null view model makes the click do nothing.
      case 1: {
        // viewModel
        com.mitanor.market.viewmodel.activity.personalspace.ChangePersonalBgVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.reloadList();
        }
        break;
      }
      // Source id 2 comes from the submit button, with the same null check.
      case 2: {
        // viewModel
        com.mitanor.market.viewmodel.activity.personalspace.ChangePersonalBgVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.submit();
        }
        break;
      }
    }
  }

  public ActivityChangePersonalBgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots, matching the highest index 9 used in the map plus the root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public ActivityChangePersonalBgBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local observable, viewModel.user at local id 0, as handled in onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.Space) bindings[9]
        , (android.widget.Space) bindings[8]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        );
    // Views that carry binding expressions have their layout tags cleared once they are captured.
    this.topImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.customBtn.setTag(null);
    this.submitBtn.setTag(null);
    setRootTag(root);
    // Listeners must exist before invalidateAll, because the first pass (bit 0x4) attaches them
    // and would otherwise attach null.
    mCallback73 = new PositionClickListener(this, 1);
    mCallback74 = new PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is within both the 0x7 and 0x4 masks, so a full invalidation reloads the image and
        // reattaches the click listeners.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 40 is the variable id for viewModel; other ids return false.
    if (40 == variableId) {
      setViewModel((com.mitanor.market.viewmodel.activity.personalspace.ChangePersonalBgVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ChangePersonalBgVM ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onUserChanged((androidx.databinding.ObservableField<com.mitanor.base.repository.User>) object, fieldId);
    }
    return false;
  }
  public final boolean onUserChanged(androidx.databinding.ObservableField<com.mitanor.base.repository.User> User, int fieldId) {
    // Only field id 0, a replacement of the user value, sets bit 0x1 and asks for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.graphics.drawable.Drawable defaultBackImg = null;
    com.mitanor.market.viewmodel.activity.personalspace.ChangePersonalBgVM viewModel = this.viewModel;
    com.mitanor.base.repository.User viewModelUserGetValue = null;
    androidx.databinding.ObservableField<com.mitanor.base.repository.User> viewModelUser = null;
    java.lang.String viewModelUserGetValueBackImg = null;

    // Any of the three bits re-reads the user chain; a new user value (0x1) or a new view model
    // (0x2) both reach this block.
    if ((dirtyFlags & 0x7L) != 0) {

            // read viewModel.user
            viewModelUser = null;
        if (viewModel != null) {
            // read viewModel.user()
            viewModelUser = viewModel.getUser();
        }
        // Moves observation to the current user field; when the view model is swapped, the old
        // field is dropped and the new one is watched at local id 0.
        updateRegistration(0, viewModelUser);


        // Each step is null-checked, so a missing view model, field or user leaves the image URL
        // null.
        if (viewModelUser != null) {
            // read viewModel.user.get()
            viewModelUserGetValue = viewModelUser.get();
        }


        if (viewModelUserGetValue != null) {
            // read viewModel.user.get().backImg
            viewModelUserGetValueBackImg = viewModelUserGetValue.getBackImg();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // The fallback drawable is resolved on every pass that touches the image, and loadImage
        // receives it along with the possibly null URL.
        defaultBackImg = AppCompatResources.getDrawable(this.topImage.getContext(), R.drawable.bg_personal_space);
        CommonBindingAdapter.loadImage(this.topImage, viewModelUserGetValueBackImg, defaultBackImg);
    }
    // Listeners read this.viewModel at click time, so they are attached only on full invalidation;
    // for example setViewModel sets 0x2, and 0x2 & 0x4 is zero.
    if ((dirtyFlags & 0x4L) != 0) {
        CommonBindingAdapter.setDebouncingClickListener(this.customBtn, mCallback73);
        CommonBindingAdapter.setDebouncingClickListener(this.submitBtn, mCallback74);
    }
  }
  /**
   * All bits set initially, but the constructor's invalidateAll replaces this with 0x4 before the
   * first pass.
   */
  public long mDirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): viewModel.user
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flag mapping end*/
}
