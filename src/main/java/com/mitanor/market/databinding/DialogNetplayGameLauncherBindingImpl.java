/*
 * Concrete binding for the game launcher dialog: its constructor locates the root ConstraintLayout
 * and ten id views in one pass, passes the ten to the base class, stores this binding on the root
 * and marks it dirty. No variables or expressions are bound, so executeBindings only clears the
 * dirty flag that invalidateAll sets.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class DialogNetplayGameLauncherBindingImpl extends DialogNetplayGameLauncherBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 belongs to the root, so ids take slots 1 (idIvBack) through 10 (idFlLoading) in the
   * order listed here.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.idIvBack, 1);
    sViewsWithIds.put(R.id.idTvTitle, 2);
    sViewsWithIds.put(R.id.idClLobby, 3);
    sViewsWithIds.put(R.id.idTvRoomCount, 4);
    sViewsWithIds.put(R.id.idClLocalBattle, 5);
    sViewsWithIds.put(R.id.idTvLocalBattleTitle, 6);
    sViewsWithIds.put(R.id.idClCreateRoom, 7);
    sViewsWithIds.put(R.id.idTvCreateRoomTitle, 8);
    sViewsWithIds.put(R.id.idBtnStart, 9);
    sViewsWithIds.put(R.id.idFlLoading, 10);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogNetplayGameLauncherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 11 is the root plus the ten id views, one more than the highest slot 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public DialogNetplayGameLauncherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the base constructor's parameter order, so slot 9 (idBtnStart) is first and
    // slot 2 (idTvTitle) last; each cast must match the view type at that slot or construction
    // throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Slot 0 is the root, so its tag is cleared first and setRootTag then stores this binding
    // there; swapping the calls would erase the stored binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The lone bit 0x1 marks the entire layout dirty; requestRebind schedules executeBindings
        // to clear it.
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
    // Reports success for every id without storing the value, because nothing here reads bound
    // variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
