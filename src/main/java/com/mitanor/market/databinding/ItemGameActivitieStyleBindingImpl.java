/*
 * Turns an ItemGameActivitieStyle into view state: it reads the item's observable activityInfo,
 * fills the title and content TextViews and loads the app logo into the icon. Setters and
 * field-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots those bits and, if any is set, walks the null-guarded chain itemData, activityInfo,
 * GameActivitieInfo, AppJson and writes all three views. The activityInfo field is observed in
 * slot 0, so replacing the GameActivitieInfo inside it refreshes the row without a new setItemData
 * call.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.GameActivitieInfo;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemGameActivitieStyle;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemGameActivitieStyleBindingImpl extends ItemGameActivitieStyleBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public ItemGameActivitieStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 4 views into the array: slot 0 is the root layout, 1 the icon, 2 the
    // title and 3 the content, matching the casts in the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ItemGameActivitieStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable fields watched; its only slot, 0, is
    // itemData.activityInfo.
    super(bindingComponent, root, 1
        , (TextView) bindings[3]
        , (ShapeableImageView) bindings[1]
        , (TextView) bindings[2]
        );
    // Clears the tags mapBindings used to find these views; setRootTag then tags the root with
    // this binding so later lookups return it.
    this.contentText.setTag(null);
    this.gameIcon.setTag(null);
    this.titleText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills the views even before any item is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the all bit from the flag mapping, and on its own it satisfies the 0x7 mask in
        // executeBindings.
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
    // Only variable id 95 is accepted and it routes to setItemData; any other id returns false,
    // telling the caller the variable is not part of this layout.
    if (95 == variableId) {
      setItemData((ItemGameActivitieStyle) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable ItemGameActivitieStyle ItemData) {
    // The field is written before the dirty bit is set, so the rebind pass reads the new item.
    // notifyPropertyChanged then tells observers of this binding that the item property changed.
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the activityInfo field registered in executeBindings, which is what makes this
        // cast hold.
        return onStyleInfoChanged((ObservableField<GameActivitieInfo>) object, fieldId);
    }
    return false;
  }
  public final boolean onStyleInfoChanged(ObservableField<GameActivitieInfo> StyleInfo, int fieldId) {
    // Only fieldId 0 sets bit 0x1. Returning true asks ViewDataBinding to schedule a rebind, while
    // false ignores the change.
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
      // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits and
      // schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemDataActivityInfoContent = null;
    AppJson itemDataActivityInfoApp = null;
    String itemDataActivityInfoLogo = null;
    GameActivitieInfo itemDataActivityInfo = null;
    ItemGameActivitieStyle itemData = mItemData;
    String itemDataActivityInfoTitle = null;
    ObservableField<GameActivitieInfo> itemDataActivityInfoJavaLangObjectNull = null;

    // Mask 0x7 covers all three flags, so any change redoes the whole chain. For example,
    // setItemData leaves 0x2, and 0x2 & 0x7 = 2 triggers the reads.
    if ((dirtyFlags & 0x7L) != 0) {


      if (itemData != null) {
        // read itemData.activityInfo
        itemDataActivityInfoJavaLangObjectNull = itemData.getActivityInfo();
      }
      // Called even with null, so the listener moves to the current item's activityInfo and drops
      // the one on any previous item's field.
      updateRegistration(0, itemDataActivityInfoJavaLangObjectNull);


      if (itemDataActivityInfoJavaLangObjectNull != null) {
        // read itemData.activityInfo.get()
        itemDataActivityInfo = itemDataActivityInfoJavaLangObjectNull.get();
      }


      if (itemDataActivityInfo != null) {
        // read itemData.activityInfo.get().content
        itemDataActivityInfoContent = itemDataActivityInfo.getContent();
        // read itemData.activityInfo.get().app
        itemDataActivityInfoApp = itemDataActivityInfo.getApp();
        // read itemData.activityInfo.get().title
        itemDataActivityInfoTitle = itemDataActivityInfo.getTitle();
      }


      // A missing app leaves the logo null, and so does any earlier null in the chain.
      if (itemDataActivityInfoApp != null) {
        // read itemData.activityInfo.get().app.logo
        itemDataActivityInfoLogo = itemDataActivityInfoApp.getLogo();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

      TextViewBindingAdapter.setText(this.contentText, itemDataActivityInfoContent);
      // The icon_default drawable is passed alongside the logo on every pass, including when the
      // logo is null.
      CommonBindingAdapter.loadImage(this.gameIcon, itemDataActivityInfoLogo, AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
      TextViewBindingAdapter.setText(this.titleText, itemDataActivityInfoTitle);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemData.activityInfo
      flag 1 (0x2L): itemData
      flag 2 (0x4L): all
    flag mapping end*/
}
