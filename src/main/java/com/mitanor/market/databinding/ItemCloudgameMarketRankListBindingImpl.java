/*
 * Concrete binding for item_cloudgame_market_rank_list. It maps five view ids to slots in a
 * bindings array and puts the root ConstraintLayout in slot 0. It casts each slot to its view type
 * in the order the base constructor expects. No variables or observed fields exist, so the dirty
 * flag only records that a rebind is pending. executeBindings only clears it.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemCloudgameMarketRankListBindingImpl extends ItemCloudgameMarketRankListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.idTvRank, 1);
    sViewsWithIds.put(R.id.idSivAvatar, 2);
    sViewsWithIds.put(R.id.idTvNickname, 3);
    sViewsWithIds.put(R.id.idTvDuration, 4);
    sViewsWithIds.put(R.id.idVLineBottom, 5);
  }

  public ItemCloudgameMarketRankListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root plus the five mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ItemCloudgameMarketRankListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments go in the base constructor's order, so the slots jump: duration is bindings[4] and
    // rank is bindings[1]; editing sViewsWithIds means editing these indices too.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ShapeableImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (View) bindings[5]
        );
    // rootLayout is slot 0, the root itself, so clearing its tag frees it for setRootTag to store
    // this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit in use, since there are no variables.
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
    // Accepts every id and keeps nothing; the layout has no variables.
    boolean variableSet = true;
    return variableSet;
  }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since none is observed, so no rebind follows.
        return false;
    }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view values are set; the rebind consists only of clearing the flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
