/*
 * Shows one AppJson entry as a title row: the name goes into tvAppName, the logo into sivGameIcon
 * and the watermark url into ivGameMod, which is visible only when that url is non-empty. Nothing
 * is observed, so only setAppJson (bit 0x1) and invalidateAll (bit 0x2) schedule work.
 * executeBindings copies and clears the bits under the lock and rewrites all three views whenever
 * either bit is set.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

public class IncludeAttemtionItemTitleBindingImpl extends IncludeAttemtionItemTitleBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The summary and type views have no binding expressions, so they are found by id and placed
    // in slots 4 and 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_summary, 4);
    sViewsWithIds.put(R.id.item_type, 5);
  }
  @NonNull
  public final RelativeLayout rlRoot;

  public IncludeAttemtionItemTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public IncludeAttemtionItemTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 since no observable is watched; slots 0 to 3 hold rlRoot, the icon, the
    // watermark image and the name view.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (ImageView) bindings[2]
        , (ShapeableImageView) bindings[1]
        , (TextView) bindings[5]
        );
    this.tvAppName.setTag(null);
    this.ivGameMod.setTag(null);
    this.sivGameIcon.setTag(null);
    this.rlRoot = (RelativeLayout) bindings[0];
    this.rlRoot.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first pass runs, clearing the views even while appJson is null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // 11 is the id of the appJson variable
    if (11 == variableId) {
      setAppJson((AppJson) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAppJson(@Nullable AppJson AppJson) {
    this.appJson = AppJson;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    // Notifies listeners of the appJson property, then schedules executeBindings; setting the same
    // object again still triggers a full rebind.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With nothing observed, no field change ever marks this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AppJson appJson = this.appJson;
    String appJsonLogo = null;
    String appJsonName = null;
    boolean appJsonWatermarkUrlNotEmpty = false;
    String appJsonWatermarkUrl = null;

    // Either bit passes the 0x3 mask; after setAppJson only 0x1 is set, and 0x1 & 0x3 is 1, so the
    // values are read.
    if ((dirtyFlags & 0x3L) != 0) {

      if (appJson != null) {
        // read appJson.logo
        appJsonLogo = appJson.getLogo();
        // read appJson.name
        appJsonName = appJson.getName();
        // read appJson.watermarkUrl
        appJsonWatermarkUrl = appJson.getWatermarkUrl();
      }


      // the watermark is shown only when its url is set
      appJsonWatermarkUrlNotEmpty = !TextUtils.isEmpty(appJsonWatermarkUrl);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.tvAppName, appJsonName);
      // With a null appJson the name text is set to null and the watermark is hidden and loaded
      // with a null url.
      CommonBindingAdapter.setVisible(this.ivGameMod, appJsonWatermarkUrlNotEmpty);
      CommonBindingAdapter.loadImage(this.ivGameMod, appJsonWatermarkUrl, null);
      // The icon_default drawable is handed over as the placeholder for the logo; the watermark
      // gets none.
      CommonBindingAdapter.loadImage(this.sivGameIcon, appJsonLogo, AppCompatResources.getDrawable(sivGameIcon.getContext(), R.drawable.icon_default));
    }
  }
  /**
   * The initial all-ones value is replaced by 0x2 when the constructor calls invalidateAll.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): appJson
      flag 1 (0x2L): null
    flag mapping end*/
}
