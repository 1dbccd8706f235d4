/*
 * Implements the lobby binding with no views driven by data. The constructor maps three slots: the
 * DrawerLayout root at index 0 and the two fragment containers at 1 and 2. setViewModel only
 * stores the reference; it sets no dirty bit, sends no notification and requests no rebind.
 * executeBindings just clears the flags, so the view model reaches no view.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.simulator.netplay.NetplayGameLobbyVM;

public class ActivityNetplayGameLobbyBindingImpl extends ActivityNetplayGameLobbyBinding {
  @Nullable
  public static final IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewIndexById;

  static {
    includedLayouts = null;
    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.idFcv, 1);
    viewIndexById.put(R.id.idFcvDrawer, 2);
  }

  public long mDirtyFlags = -1L;

  public ActivityNetplayGameLobbyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root, plus the two ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIndexById));
  }

  public ActivityNetplayGameLobbyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, so nothing is observed and onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (androidx.fragment.app.FragmentContainerView) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        );
    // Clearing the root's tag and then tagging root lets this binding be looked up from the view.
    this.drawerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 keeps hasPendingBindings true until the scheduled executeBindings zeroes it.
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
    // Only id 121 is accepted; any other id returns false, and a value of the wrong type fails the
    // cast.
    if (121 == variableId) {
      setViewModel((com.mitanor.market.viewmodel.activity.simulator.netplay.NetplayGameLobbyVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable NetplayGameLobbyVM ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
