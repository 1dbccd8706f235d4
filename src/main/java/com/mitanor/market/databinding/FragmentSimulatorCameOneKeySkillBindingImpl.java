/*
 * Concrete binding for the one-key-skill layout; it finds its views and keeps the dirty-flag
 * bookkeeping ViewDataBinding expects. mapBindings fills a six-slot array, with slot 0 holding the
 * root and slots 1 to 5 the ids in sViewsWithIds. The second constructor casts those slots into
 * the parent's fields. With no observed fields and no bound expressions, executeBindings just
 * clears the flag set by invalidateAll.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public class FragmentSimulatorCameOneKeySkillBindingImpl extends FragmentSimulatorCameOneKeySkillBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * These slot numbers decide the casts below: idSwSkill maps to 3, so bindings[3] becomes the
   * Switch.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.idTvTitle, 1);
    sViewsWithIds.put(R.id.idTvReset, 2);
    sViewsWithIds.put(R.id.idSwSkill, 3);
    sViewsWithIds.put(R.id.idRvGameRole, 4);
    sViewsWithIds.put(R.id.idRvGameRoleSkills, 5);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public FragmentSimulatorCameOneKeySkillBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots: the root plus five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public FragmentSimulatorCameOneKeySkillBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Passes zero local fields since nothing in this layout is observed, which matches
    // onFieldChange always returning false.
    super(bindingComponent, root, 0, (RecyclerView) bindings[4], (RecyclerView) bindings[5], (Switch) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag then links this binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single dirty bit is enough here, because no expression depends on a particular variable.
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // no bound expressions; only the dirty flags are cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
