/*
 * Concrete binding for the week game item: a WeekGameInfo passed to setGameInfo or setVariable is
 * stored in mGameInfo, marks a dirty bit and schedules a rebind, and executeBindings later loads
 * its logo into the icon. Bit 0x1 means the game info changed and 0x2 means a full invalidate; the
 * 0x3 mask makes either one trigger the image load.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.choiceness.WeekGameInfo;

public class ItemRvWeekGameStyleBindingImpl extends ItemRvWeekGameStyleBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with all bits set; invalidateAll in the constructor replaces this with 0x2.
   */
  public  long mDirtyFlags = -1L;

  public ItemRvWeekGameStyleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public ItemRvWeekGameStyleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[0]
    );
    this.icon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    // Only id 95 is accepted and cast to WeekGameInfo; any other id leaves the binding untouched
    // and returns false.
    if (95 == variableId) {
      setGameInfo((WeekGameInfo)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGameInfo(@Nullable WeekGameInfo GameInfo) {
    this.mGameInfo = GameInfo;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means a setter running during this pass sets a
    // fresh bit and gets its own later pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String gameInfoLogo = null;
    com.mitanor.market.repository.entry.choiceness.WeekGameInfo gameInfo = mGameInfo;

    if ((dirtyFlags & 0x3L) != 0) {

      // With a null game info the logo stays null, and loadImage is still called with a null URL
      // and the default drawable.
      if (gameInfo != null) {
        // read gameInfo.logo
        gameInfoLogo = gameInfo.getLogo();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        CommonBindingAdapter.loadImage(this.icon, gameInfoLogo, AppCompatResources.getDrawable(icon.getContext(), R.drawable.icon_default_third));
      }
    }
  }
}
