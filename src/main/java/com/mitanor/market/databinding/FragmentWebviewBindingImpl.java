/*
 * Implements the web view binding by finding the root FrameLayout and the WebView in one lookup
 * and handing them to the base constructor. The layout has no expressions, so the dirty-flag word
 * only tracks whether a rebind was requested: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it without touching a view.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class FragmentWebviewBindingImpl extends FragmentWebviewBinding {

  @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The WebView's id maps to slot 1; slot 0 is the root, hence the count of 2 given to
    // mapBindings.
    sViewsWithIds.put(R.id.bf_wx_web_view, 1);
  }

  public long mDirtyFlags = -1L;

  public FragmentWebviewBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public FragmentWebviewBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    super(
        bindingComponent,
        root,
        0,
        (android.webkit.WebView) bindings[1],
        (android.widget.FrameLayout) bindings[0]);
    // flWv is the root, so this clears the root view's plain tag before setRootTag records the
    // binding on it.
    this.flWv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag this class uses; the -1 start is replaced here during construction.
      mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
