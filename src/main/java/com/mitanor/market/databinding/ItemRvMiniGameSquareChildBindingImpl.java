/*
 * Concrete binding for the mini-game square cell: it finds the four views, records which inputs
 * changed in the mDirtyFlags bitmask, and in executeBindings pushes appInfo's icon and name into
 * the icon view and the name text. The constructor maps the views, clears their lookup tags and
 * calls invalidateAll, so the first pass fills every bound view. setAppInfo sets its bit and
 * requests a rebind, and setVariable routes ids 95 and 96 to the two setters. Each method reads or
 * changes mDirtyFlags inside a block synchronized on the instance.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemRvMiniGameSquareChildBindingImpl extends ItemRvMiniGameSquareChildBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The play text has no bound value, so mapBindings finds it by its view id and stores it in
    // slot 3, which the constructor casts to TextView.
    sViewsWithIds.put(R.id.idTvToPlay, 3);
  }

  // bit 0x1: appInfo changed, bit 0x4: full rebind
  public long mDirtyFlags = -1L;

  public ItemRvMiniGameSquareChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four is the number of slots mapBindings fills: root, icon, name and play text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ItemRvMiniGameSquareChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
    // Clears the tags mapBindings used to find the bound views; the play text was found by id, so
    // it is not in this list.
    this.rootLayout.setTag(null);
    this.gameIcon.setTag(null);
    this.appNameText.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit so the first executeBindings fills the views before any setter has
    // run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because the full-rebind bit 0x4 by itself satisfies the 0x5
        // mask that executeBindings tests.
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
    if (95 == variableId) {
      setAppInfo((MiniGameAppInfo) variable);
    }
    else if (96 == variableId) {
      setPosition((Integer) variable);
    }
    else {
      // For any other id the method returns false, so the caller can tell the variable is not part
      // of this layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAppInfo(@Nullable MiniGameAppInfo ItemData) {
    this.appInfo = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer ItemPosition) {
    // Only stores the value: no bit is set, no rebind is requested, and executeBindings never
    // reads position.
    this.position = ItemPosition;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // The base was given a local field count of 0, so no observable field is registered and
        // every change report returns false.
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under the lock means a setter that runs during this pass
      // sets a fresh bit and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String appInfoName = null;
    String appInfoIcon = null;
    MiniGameAppInfo appInfo = this.appInfo;

    // 0x5 combines the appInfo bit 0x1 and the full-rebind bit 0x4. For example, after setAppInfo
    // the flags are 0x1, 0x1 & 0x5 is nonzero, and both views update.
    if ((dirtyFlags & 0x5L) != 0) {
            // With a null appInfo both strings stay null, and the views are still updated with
            // those nulls.
            if (appInfo != null) {
                // read appInfo.icon and appInfo.name
                appInfoIcon = appInfo.getIcon();
                appInfoName = appInfo.getName();
            }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // Passes the icon string to the shared loadImage adapter together with the icon_default
        // drawable.
        CommonBindingAdapter.loadImage(this.gameIcon, appInfoIcon, AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.icon_default));
        TextViewBindingAdapter.setText(this.appNameText, appInfoName);
    }
  }
}
