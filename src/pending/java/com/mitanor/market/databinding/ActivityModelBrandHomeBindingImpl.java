/*
 * Keeps tvTitle's text in step with the view model's title ObservableField, and drives the
 * included tab binding together with its own views. Bits in mDirtyFlags record why a rebind is
 * needed: 0x1 when the included binding reports field 0, 0x2 when the title field changes, 0x4
 * when a new model is set and 0x8 from invalidateAll. executeBindings takes and clears those bits
 * under the lock. When any of 0x2, 0x4 or 0x8 is set, it re-reads and re-registers the title; it
 * then runs the included binding. Invalidation, pending checks and the lifecycle owner are all
 * passed on to the included binding.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.model.ModelBrandHomeVM;

public class ActivityModelBrandHomeBindingImpl extends ActivityModelBrandHomeBinding {

  /**
   * The bindings array has six slots, and only the view in slot 2 contains an include.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The view in slot 2 (rootLayout) includes part_tablayout_viewpager, and mapBindings places
    // that layout's binding in slot 3.
    sIncludes.setIncludes(2, new String[]{"part_tablayout_viewpager"}, new int[]{3},
        new int[]{R.layout.part_tablayout_viewpager});
    sViewsWithIds = new SparseIntArray();
    // idTl fills slot 4 (toolbar) and idIvSearch fills slot 5 (ivSearch).
    sViewsWithIds.put(R.id.idTl, 4);
    sViewsWithIds.put(R.id.idIvSearch, 5);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x8.
   */
  public long mDirtyFlags = -1L;
  public ActivityModelBrandHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ActivityModelBrandHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A count of 2 gives slot 0 to the included binding and slot 1 to the title field, matching
    // the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (ConstraintLayout) bindings[2]
        , (PartTablayoutViewpagerBinding) bindings[3]
        , (ImageView) bindings[5]
        , (Toolbar) bindings[4]
        , (TextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    // Makes this binding the container of the included one, so that binding's rebind requests go
    // through this binding.
    setContainedBinding(this.tablayoutViewpagerPart);
    this.tvTitle.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // Invalidates the included binding as well, so a full rebind also refreshes its views.
    tablayoutViewpagerPart.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here too.
    if (tablayoutViewpagerPart.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet;
    if (95 == variableId) {
        setViewModel((ModelBrandHomeVM) variable);
        variableSet = true;
    } else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ModelBrandHomeVM ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // 0x4 falls inside the 0xe mask, so the next pass reads the title from the new model even
        // if no title field has fired.
        mDirtyFlags |= 0x4L;
    }
    // Notifies observers of the viewModel property, then schedules executeBindings.
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.tablayoutViewpagerPart.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration; executeBindings registers the title in
    // slot 1.
    switch (localFieldId) {
      case 0 :
        return onTablayoutChanged((PartTablayoutViewpagerBinding) object, fieldId);
      case 1 :
        return onTitleChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  public final boolean onTablayoutChanged(PartTablayoutViewpagerBinding Tablayout, int fieldId) {
    // Only fieldId 0 sets a bit; returning true tells ViewDataBinding to schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
    // A change to the title field sets 0x2 and returns true, so a rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing the flags under the lock means a change that arrives later in this
        // method sets fresh bits for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String viewModelTitleGet = null;
    ModelBrandHomeVM viewModel = this.viewModel;
    ObservableField<String> viewModelTitle = null;

    // 0xe is 0x2 | 0x4 | 0x8, that is, a title change, a new model or invalidateAll; bit 0x1 on
    // its own skips this block.
    if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            // Called even with null, so a previous title field stops being observed once the model
            // or its title is gone.
            updateRegistration(1, viewModelTitle);

            // With no model or no title field, viewModelTitleGet stays null and setText receives
            // null.
            if (viewModelTitle != null) {
                // read viewModel.title.get()
                viewModelTitleGet = viewModelTitle.get();
            }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
    }
    // Runs the included binding's pending bindings on every pass, after the title update.
    executeBindingsOn(tablayoutViewpagerPart);
  }
}
