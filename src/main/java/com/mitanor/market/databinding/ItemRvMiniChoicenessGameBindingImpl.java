/*
 * Fills the choiceness mini game row from a ChoicenessMiniGameInfo and keeps its included game
 * label binding in step. setGameInfo and invalidateAll set dirty bits and request a rebind;
 * executeBindings then copies the square logo, brief intro and app name into the views, and always
 * finishes by running the label's pending bindings. Invalidation, the pending check and the
 * lifecycle owner are each forwarded to the label so parent and child refresh together. Position
 * is only stored here and never read.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.minigame.ChoicenessMiniGameInfo;

public class ItemRvMiniChoicenessGameBindingImpl extends ItemRvMiniChoicenessGameBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Dirty bits: 0x1 means a label change, 0x4 new game info and 0x8 full invalidation; only 0x4
   * and 0x8 make executeBindings rewrite this row's views.
   */
  public long mDirtyFlags = -1L;

  static {
    // Seven binding slots; the label layout is included under the root at slot 0, and its binding
    // is placed at slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"layout_game_label"},
        new int[] {4},
        new int[] {R.layout.layout_game_label});
    // toPlay and the bottom line have ids but no expressions, so they only take slots 5 and 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idTvToPlay, 5);
    sViewsWithIds.put(R.id.idVLineBottom, 6);
  }

  public ItemRvMiniChoicenessGameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ItemRvMiniChoicenessGameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[4]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[6]
        );
    this.rootLayout.setTag(null);
    // Links the label to this binding as its container, so the label's rebind requests are routed
    // through this binding.
    setContainedBinding(this.gameLabel);
    this.appIcon.setTag(null);
    this.appDesc.setTag(null);
    this.appName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies inside the 0xc mask, so the whole row is rewritten; the label is invalidated
        // too because its views are bound separately.
        mDirtyFlags = 0x8L;
    }
    gameLabel.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The row counts as pending while its label still has work, even when it has no dirty bits of
    // its own.
    if (gameLabel.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (96 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else if (95 == variableId) {
      setGameInfo((com.mitanor.market.repository.entry.minigame.ChoicenessMiniGameInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.position = Position;
  }
  @Override
  public void setGameInfo(@Nullable ChoicenessMiniGameInfo ItemData) {
    this.gameInfo = ItemData;
    synchronized(this) {
      // Flags of 0 become 0x4, and 0x4 & 0xc = 0x4, so the next bind reloads the icon, intro and
      // name.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the label uses the same lifecycle owner as the row.
    gameLabel.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeGameLabel((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeGameLabel(LayoutGameLabelBinding GameLabel, int fieldId) {
    // Field id 0 means the whole label changed; this sets 0x1, which lies outside the 0xc mask, so
    // the row's own views are not rewritten for it.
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
    // Reading and clearing under the lock means a change that arrives mid-bind triggers another
    // pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.repository.entry.minigame.ChoicenessMiniGameInfo gameInfo = this.gameInfo;
    java.lang.String gameInfoAppName = null;
    java.lang.String gameInfoLogoSquare = null;
    java.lang.String gameInfoBriefIntro = null;

    if ((dirtyFlags & 0xcL) != 0) {



                // With null game info all three strings stay null, which clears the icon URL and
                // both texts.
                if (gameInfo != null) {
                    // read gameInfo.logoSquare
                    gameInfoLogoSquare = gameInfo.getLogoSquare();
                    // read gameInfo.briefIntro
                    gameInfoBriefIntro = gameInfo.getBriefIntro();
                    // read gameInfo.appName
                    gameInfoAppName = gameInfo.getAppName();
                }
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // Passes the icon_default drawable along with the square logo URL.
        binding.CommonBindingAdapter.loadImage(this.appIcon, gameInfoLogoSquare, androidx.appcompat.content.res.AppCompatResources.getDrawable(appIcon.getContext(), R.drawable.icon_default));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appDesc, gameInfoBriefIntro);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appName, gameInfoAppName);
    }
    // Runs on every pass, even when this row's mask check fails, so the label's own pending
    // changes are still applied.
    executeBindingsOn(gameLabel);
  }
}
