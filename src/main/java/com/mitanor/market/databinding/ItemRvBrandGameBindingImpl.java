/*
 * Fills a brand game row from an app entry: setApp stores the entry, sets flag 0x1 and requests a
 * rebind, and executeBindings reads the logo and name and pushes them to the icon and text views.
 * invalidateAll sets flag 0x8, so the first bind after construction updates every view. Position
 * and click handler are accepted through setVariable but take no part in binding.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import presenter2.Marker;
import binding.CommonBindingAdapter;

public class ItemRvBrandGameBindingImpl extends ItemRvBrandGameBinding{

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // No includes and no id-only views: all three views are found by binding tag.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // 绑定的监控 Flags
  public long mDirtyFlags = -1L;

  public ItemRvBrandGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has three slots: 0 container, 1 icon, 2 name.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemRvBrandGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.mitanor.common.widget.ShapedImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    this.icon.setTag(null);
    this.container.setTag(null);
    this.name.setTag(null);
    setRootTag(root);
    // Replaces the -1 start value with 0x8 so the first pass refreshes the icon and name.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
      if (41 == variableId) {
        setApp((com.mitanor.market.repository.entry.AppJson) variable);
      }
      else if (42 == variableId) {
        setPosition((java.lang.Integer) variable);
      }
      else if (43 == variableId) {
        setClickHandler((Marker) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setClickHandler(@Nullable Marker ClickHandler) {
    // Only stores the handler; no flag is set and no rebind is requested.
    this.mClickHandler = ClickHandler;
  }
  public void setApp(@Nullable com.mitanor.market.repository.entry.AppJson App) {
    this.mApp = App;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }
  /**
   * Accepts the position so setVariable can report success, and keeps nothing.
   */
  public void setPosition(@Nullable java.lang.Integer Position) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and reset under the lock so an app set during binding queues another pass.
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // app
    com.mitanor.market.repository.entry.AppJson app = mApp;
    // app.logo
    java.lang.String appLogo = null;
    // app.name
    java.lang.String appName = null;

    // Mask 0x9 covers both a new app (0x1) and full invalidation (0x8); with a null app the logo
    // and name stay null and are still applied.
    if ((dirtyFlags & 0x9L) != 0) {


        if (app != null) {
          // read app.logo
          appLogo = app.getLogo();
          // read app.name
          appName = app.getName();
        }
    }
    // batch finished

    if ((dirtyFlags & 0x9L) != 0) {

        // The logo string goes to the image loader together with a placeholder drawable looked up
        // by resource id in the icon's context.
        CommonBindingAdapter.loadImage(this.icon, appLogo, AppCompatResources.getDrawable(icon.getContext(), 2131230932));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, appName);
    }
  }
}
