/*
 * Copies the title and summary of a SettingInfo.StringSetting into tvName and tvSummary.
 * setSetting and invalidateAll mark mDirtyFlags under this object's lock and request a rebind, and
 * executeBindings takes and clears the flags, then rewrites both texts when either bit is set. The
 * constructor's closing invalidateAll ensures an initial pass even before any setting is assigned.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.emulation.setting.SettingInfo;

public class ItemRvEmulationGameSummaryBindingImpl extends ItemRvEmulationGameSummaryBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // bit 0: setting changed, bit 1: everything invalidated
  public long mDirtyFlags = -1L;

  public ItemRvEmulationGameSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots are collected: the root and the two TextViews.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ItemRvEmulationGameSummaryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from field order: slot 2 becomes tvName and slot 1 tvSummary, so these
    // indices must change together with the layout's bound views.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Removing the binding tags and then tagging the root lets a later bind of the root view find
    // this same binding.
    this.clRoot.setTag(null);
    this.tvName.setTag(null);
    this.tvSummary.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites pending bits with the full-refresh bit, which the 0x3 mask in executeBindings
      // accepts like bit 0.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any change is still waiting for executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 95 is accepted and cast to StringSetting; other ids return false and change nothing.
    if (95 == variableId) {
      setSetting((com.mitanor.market.emulation.setting.SettingInfo.StringSetting) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSetting(@Nullable SettingInfo.StringSetting Setting) {
    this.mSetting = Setting;
    synchronized(this) {
      // Bit 0 is set under the lock executeBindings also takes, then property callbacks are
      // notified before the rebind is requested.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never trigger work here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing in one locked block means a setSetting made during this pass stays
      // pending for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String settingSummary = null;
    com.mitanor.market.emulation.setting.SettingInfo.StringSetting setting = mSetting;
    java.lang.String settingTitle = null;

    // Example: the constructor leaves 0x2 and setSetting adds 0x1, giving 0x3; 0x3 & 0x3 is
    // nonzero, so both texts are read.
    if ((dirtyFlags & 0x3L) != 0) {



      // Both texts come from the same setting; a null setting leaves both null, so both views are
      // cleared together.
      if (setting != null) {
        // read setting.title
        settingTitle = setting.getTitle();
        // read setting.summary
        settingSummary = setting.getSummary();
      }
    }
    // Both setText calls share one mask test, so a pass never updates one view without the other.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, settingTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, settingSummary);
    }
  }
}
