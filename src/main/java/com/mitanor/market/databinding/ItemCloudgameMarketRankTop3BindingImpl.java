/*
 * Concrete binding for item_cloudgame_market_rank_top3. It assigns each of fifteen view ids a slot
 * in a bindings array, with the root ConstraintLayout in slot 0. It casts every slot into the base
 * constructor in that constructor's parameter order. There are no variables or observed fields.
 * invalidateAll just marks a pending rebind, and executeBindings just clears the mark.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemCloudgameMarketRankTop3BindingImpl extends ItemCloudgameMarketRankTop3Binding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers follow this table's order, not the numbering in the names: bg02 is slot 4 and
   * bg01 slot 5, while the avatar, name and duration of each set are consecutive (7, 8, 9 for set
   * 01).
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.idS01, 1);
    sViewsWithIds.put(R.id.idS02, 2);
    sViewsWithIds.put(R.id.idS03, 3);
    sViewsWithIds.put(R.id.idIvBg02, 4);
    sViewsWithIds.put(R.id.idIvBg01, 5);
    sViewsWithIds.put(R.id.idIvBg03, 6);
    sViewsWithIds.put(R.id.idSivAvatar01, 7);
    sViewsWithIds.put(R.id.idTvName01, 8);
    sViewsWithIds.put(R.id.idTvDuration01, 9);
    sViewsWithIds.put(R.id.idSivAvatar02, 10);
    sViewsWithIds.put(R.id.idTvName02, 11);
    sViewsWithIds.put(R.id.idTvDuration02, 12);
    sViewsWithIds.put(R.id.idSivAvatar03, 13);
    sViewsWithIds.put(R.id.idTvName03, 14);
    sViewsWithIds.put(R.id.idTvDuration03, 15);
  }

  public ItemCloudgameMarketRankTop3BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Sixteen slots: the root plus fifteen mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  public ItemCloudgameMarketRankTop3BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indices follow sViewsWithIds, so they jump. bg01 is bindings[5] and bg02 is bindings[4]. The
    // durations come from slots 9, 12 and 15 and the names from slots 8, 11 and 14. A slot change
    // in the table must be repeated here.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[5]
        , (ImageView) bindings[4]
        , (ImageView) bindings[6]
        , (Space) bindings[1]
        , (Space) bindings[2]
        , (Space) bindings[3]
        , (ShapeableImageView) bindings[7]
        , (ShapeableImageView) bindings[10]
        , (ShapeableImageView) bindings[13]
        , (TextView) bindings[9]
        , (TextView) bindings[12]
        , (TextView) bindings[15]
        , (TextView) bindings[8]
        , (TextView) bindings[11]
        , (TextView) bindings[14]
        );
    // rootLayout is slot 0, the root view; its tag is cleared before setRootTag stores this
    // binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With no variables only bit 0x1 is used, and any non-zero value keeps hasPendingBindings
        // true.
        mDirtyFlags = 0x1L;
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
    // Returns true for any id without storing the value, as the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this always reports that nothing needs a rebind.
        return false;
    }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view values are written; clearing the flag completes the rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
