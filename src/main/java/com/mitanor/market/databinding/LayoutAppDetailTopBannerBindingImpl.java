/*
 * Concrete binding for the top banner layout. The public constructor runs mapBindings over six
 * slots: slot 0 is the root FrameLayout and slots 1 to 5 come from sViewsWithIds. It then hands
 * those views to the abstract parent. With no variables to bind, the dirty flag only records a
 * requested rebind: invalidateAll sets bit 0, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mitanor.market.R;

public class LayoutAppDetailTopBannerBindingImpl extends LayoutAppDetailTopBannerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.idPagerMedia, 1);
    sViewsWithIds.put(R.id.idLlTab, 2);
    sViewsWithIds.put(R.id.idTvTabVideo, 3);
    sViewsWithIds.put(R.id.idTvTabPromo, 4);
    sViewsWithIds.put(R.id.idTvTabGallery, 5);
  }
  // views
  @NonNull
  public final FrameLayout rootLayout;

  public LayoutAppDetailTopBannerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 6 sizes the array: one root slot plus the five ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public LayoutAppDetailTopBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (ViewPager2) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the marker tag that mapBindings used to find the root. setRootTag then stores this
    // binding on root so it can be looked up from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // No variable exists here, so the value is dropped and every id returns true.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
