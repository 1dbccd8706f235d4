/*
 * Fills the official-game row from its app variable: the icon from the logo, the watermark image
 * and its visibility from the watermark URL, and the name text. setApp records its change as a bit
 * in mDirtyFlags under the instance lock and asks for a rebind. executeBindings later takes and
 * clears those bits and pushes the stored app's values through the binding adapters.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

import presenter2.Marker;

public class ItemRvNewOfficialGameBindingImpl extends ItemRvNewOfficialGameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both tables are null because all four views are found by binding tags, none by plain id.
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public ItemRvNewOfficialGameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a four-slot array by tag number: 0 is the root layout, 1 the icon, 2 the
    // watermark and 3 the name.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemRvNewOfficialGameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.mitanor.common.widget.ShapedImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[0]
        );
    // Removes the binding tags that mapBindings used to find these views.
    this.iconView.setTag(null);
    this.watermarkView.setTag(null);
    this.nameText.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-refresh bit and setApp adds 0x2. executeBindings tests 0xa, so either
        // bit rewrites the icon, the watermark and the name.
        mDirtyFlags = 8L;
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
    // variable ids: 55 app, 56 number, 57 handler
    if (56 == variableId) {
      setNumber((Integer) variable);
    }
    else if (55 == variableId) {
      setApp((AppJson) variable);
    }
    else if (57 == variableId) {
      setHandler((Marker) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNumber(@Nullable Integer Number) {
    this.mNumber = Number;
  }

  @Override
  public void setApp(@Nullable AppJson App) {
    this.mApp = App;
    synchronized(this) {
      // The bit is set before requestRebind so the scheduled pass sees it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  public void setHandler(@Nullable Marker Handler) {
    this.mHandler = Handler;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags in one locked step lets a setter called during this pass leave
    // its bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean appWatermarkUrlNotEmpty = false;
    com.mitanor.market.repository.entry.AppJson app = mApp;
    java.lang.String appWatermarkUrl = null;
    java.lang.String appLogo = null;
    java.lang.String appName = null;

    if ((dirtyFlags & 0xaL) != 0) {
        // With app null the three strings stay null, so the name is cleared and loadImage gets a
        // null logo with icon_default as the fallback. isEmpty(null) is true, so setVisible gets
        // false for the watermark.
        if (app != null) {
            // read app.watermarkUrl
            appWatermarkUrl = app.getWatermarkUrl();
            // read app.logo
            appLogo = app.getLogo();
            // read app.name
            appName = app.getName();
        }

        // read !TextUtils.isEmpty(app.watermarkUrl)
        appWatermarkUrlNotEmpty = !TextUtils.isEmpty(appWatermarkUrl);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        CommonBindingAdapter.loadImage(this.iconView, appLogo, AppCompatResources.getDrawable(iconView.getContext(), R.drawable.icon_default));
        CommonBindingAdapter.setVisible(this.watermarkView, appWatermarkUrlNotEmpty);
        CommonBindingAdapter.loadImage(this.watermarkView, appWatermarkUrl, null);
        TextViewBindingAdapter.setText(this.nameText, appName);
    }
  }
}
