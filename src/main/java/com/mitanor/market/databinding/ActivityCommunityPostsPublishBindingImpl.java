/*
 * Fills the posts publish binding and keeps its title in sync. sViewsWithIds puts the id-bearing
 * views at indexes 2 to 7 of an 8-slot array, while the root (0) and title (1) sit in the first
 * two slots, and the constructor casts each entry into its superclass field. Setting the view
 * model, or a change in its observed title, sets dirty bits and requests a rebind. executeBindings
 * reads the title field, re-registers it as local slot 0 and writes its value to tvTitle.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.CommunityPostsPublishVM;

public class ActivityCommunityPostsPublishBindingImpl extends ActivityCommunityPostsPublishBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // This layout has no includes.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idTl, 2);
    sViewsWithIds.put(R.id.idClTl, 3);
    sViewsWithIds.put(R.id.idSMid, 4);
    sViewsWithIds.put(R.id.idTvPublish, 5);
    sViewsWithIds.put(R.id.idSivTitle, 6);
    sViewsWithIds.put(R.id.idVpContent, 7);
  }

  public ActivityCommunityPostsPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 must equal the highest index used below plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ActivityCommunityPostsPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.Space) bindings[4]
        , (com.shizhefei.view.indicator.ScrollIndicatorView) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        , (com.mitanor.market.widget.viewpager.NoScrollViewPager) bindings[7]
        );
    // Root and title are the two views without ids; their lookup tags are cleared here.
    this.clRoot.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed; 0x4 falls inside the 0x7 mask, so it alone triggers a full
        // pass.
        mDirtyFlags = 0x4L;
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
    // Any other id returns false, so a caller can tell this layout lacks that variable.
    if (49 == variableId) {
      setPostsVM((CommunityPostsPublishVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPostsVM(@Nullable CommunityPostsPublishVM PostsVM) {
    // Order is store, set bit 0x2 under the lock, notify observers, then schedule the rebind.
    this.mPostsVM = PostsVM;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTitleChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Fires for the title field registered in slot 0; only fieldId 0 sets 0x1, which the 0x7 mask
   * picks up.
   */
  public final boolean onTitleChange(androidx.databinding.ObservableField<java.lang.String> PostsVMTitleField, int fieldId) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copies and clears under the lock so changes arriving mid-pass are kept for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String postsVMTitleGet = null;
    androidx.databinding.ObservableField<java.lang.String> postsVMTitleField = null;
    com.mitanor.market.viewmodel.activity.community.CommunityPostsPublishVM postsVM = mPostsVM;

    // 0x7 covers a title change, a new view model and invalidate-all; after only setPostsVM the
    // mask is 0x2 and the title is re-read.
    if ((dirtyFlags & 0x7L) != 0) {



        // A null view model leaves the field null, and the title text ends up null.
        if (postsVM != null) {
            // read postsVM.title
            postsVMTitleField = postsVM.getTitle();
        }
        // Moves the listener from any previous title field to this one, or drops it when null, so
        // an old view model's title stops triggering rebinds.
        updateRegistration(0, postsVMTitleField);


        if (postsVMTitleField != null) {
            // read postsVM.title.get()
            postsVMTitleGet = postsVMTitleField.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Same condition as above; postsVMTitleGet is still null here when the view model or its
        // field is null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, postsVMTitleGet);
    }
  }
  // dirty flags: 0x1 postsVM.title, 0x2 postsVM, 0x4 invalidate all
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
