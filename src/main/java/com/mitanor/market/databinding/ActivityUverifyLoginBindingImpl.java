/*
 * Copies the login layout's ten-slot bindings array into the typed fields, registers the included
 * toolbar as a child binding, and forwards the LoginAtyVM to the toolbar as its base view model.
 * Dirty bits record a toolbar change, a new view model, or a full invalidation. executeBindings
 * takes and clears these bits under the lock. It pushes the view model only when the second or
 * third bit is set, then lets the toolbar run its own pending bindings.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.login.LoginAtyVM;
import com.google.android.material.textview.MaterialTextView;

public class ActivityUverifyLoginBindingImpl extends ActivityUverifyLoginBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The include sits inside the view at slot 0, the root LinearLayout, and its binding goes in
    // slot 1.
    sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common"},
            new int[] {1},
            new int[] {R.layout.include_app_toolbar_common});
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 9 hold the views with ids. Together with the root and the include, that makes the
    // 10 slots passed to mapBindings.
    sViewsWithIds.put(R.id.idTvOperator, 2);
    sViewsWithIds.put(R.id.idTvSecurityPhone, 3);
    sViewsWithIds.put(R.id.idMtvLogin, 4);
    sViewsWithIds.put(R.id.idTvAuthCodeLogin, 5);
    sViewsWithIds.put(R.id.idIbWxLogin, 6);
    sViewsWithIds.put(R.id.idIbQQLogin, 7);
    sViewsWithIds.put(R.id.idCbAgreementPolicy, 8);
    sViewsWithIds.put(R.id.idTvAgreementPolicy, 9);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public ActivityUverifyLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public ActivityUverifyLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
      , (CheckBox) bindings[8]
      , (IncludeAppToolbarCommonBinding) bindings[1]
      , (ImageButton) bindings[7]
      , (ImageButton) bindings[6]
      , (MaterialTextView) bindings[4]
      , (TextView) bindings[9]
      , (TextView) bindings[5]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      );
    // Makes this binding the toolbar's container, so the toolbar's rebind requests go through this
    // binding.
    setContainedBinding(this.toolbarBinding);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The toolbar is invalidated too, so a full refresh also reaches the included layout.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (100 == variableId) {
      // Id 100 is the only variable id accepted; any other id returns false and stores nothing.
      setLoginVM((LoginAtyVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoginVM(@Nullable LoginAtyVM LoginVM) {
    this.mLoginVM = LoginVM;
    synchronized(this) {
      // The field is set before the bit, so executeBindings, which reads mLoginVM after taking the
      // flags, sees the new value.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(100);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarBinding((IncludeAppToolbarCommonBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeToolbarBinding(
      IncludeAppToolbarCommonBinding ToolbarBinding, int fieldId) {
    // 0 is BR._all
    if (fieldId == 0) {
      synchronized(this) {
          // Sets only 0x1, which the 0x6 mask in executeBindings ignores, so a toolbar change
          // alone does not re-send the view model.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing in one locked step means bits set while bindings run are kept for the
      // next pass instead of being lost.
      mDirtyFlags = 0;
    }
    LoginAtyVM loginVM = mLoginVM;
    // After setLoginVM the flags are 0x2, and 0x2 & 0x6 = 2, so the view model is sent. After
    // invalidateAll, 0x4 & 0x6 = 4 also sends it, even when it is null.
    if ((dirtyFlags & 0x6L) != 0) {
        this.toolbarBinding.setBaseVM(loginVM);
    }
    executeBindingsOn(toolbarBinding);
  }
  // dirty flag
  public long mDirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): loginVM
      flag 2 (0x4L): null
  flag mapping end*/
}
