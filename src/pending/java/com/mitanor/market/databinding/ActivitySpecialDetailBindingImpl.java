/*
 * Pushes values from a SpecialDetailVM into the special-detail views and reacts when the vm's
 * observables change. Each change source owns one bit in mDirtyFlags. setVm, invalidateAll and the
 * four onChange handlers set bits and ask for a rebind. executeBindings later takes and clears the
 * bits, recomputes only the groups of values whose mask overlaps them, and then writes those
 * values into their views. Recomputing a group registers its observable in slots 0 to 3, which is
 * how onFieldChange later knows which one fired. Clicks on the user avatar arrive through
 * mCallback1 at _internalCallbackOnClick, which calls vm.openUserSpace when a vm is set.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

import app.callback.PositionClickListener;
import binding.CommonBindingAdapter;

/**
 * Implements the click callback itself, so one listener object can forward avatar clicks back here
 * with a source id.
 */
public class ActivitySpecialDetailBindingImpl extends ActivitySpecialDetailBinding implements PositionClickListener.ClickCallback {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots 12 to 36 of the bindings array. Slots 0 to 11 hold the root and the
   * views that receive bound values; the views here are only referenced, never written to.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.idAbl, 12);
    sViewsWithIds.put(R.id.idCtl, 13);
    sViewsWithIds.put(R.id.idClContent, 14);
    sViewsWithIds.put(R.id.idTl, 15);
    sViewsWithIds.put(R.id.idClContentTl, 16);
    sViewsWithIds.put(R.id.idTvMore, 17);
    sViewsWithIds.put(R.id.idVLineTl, 18);
    sViewsWithIds.put(R.id.idNsvContent, 19);
    sViewsWithIds.put(R.id.idClDetail, 20);
    sViewsWithIds.put(R.id.idRvApps, 21);
    sViewsWithIds.put(R.id.idVLine03, 22);
    sViewsWithIds.put(R.id.idVLine04, 23);
    sViewsWithIds.put(R.id.idVBottomFollow, 24);
    sViewsWithIds.put(R.id.idVBottomComment, 25);
    sViewsWithIds.put(R.id.idTvComment, 26);
    sViewsWithIds.put(R.id.idVBottomShare, 27);
    sViewsWithIds.put(R.id.idVLine05, 28);
    sViewsWithIds.put(R.id.idTvAllReplyDesc, 29);
    sViewsWithIds.put(R.id.idTvReplyMore, 30);
    sViewsWithIds.put(R.id.idRvReplyList, 31);
    sViewsWithIds.put(R.id.idTvRemarkMore, 32);
    sViewsWithIds.put(R.id.idTvPreviousTitle, 33);
    sViewsWithIds.put(R.id.idTvPreviousMore, 34);
    sViewsWithIds.put(R.id.idRvPreviousSpecial, 35);
    sViewsWithIds.put(R.id.idIvCollectionPublish, 36);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public ActivitySpecialDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 37 is the array size needed for slots 0 to 36.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
  }
  private ActivitySpecialDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 reserves observable slots 0 to 3, matching the four updateRegistration slots used in
    // executeBindings and the four cases in onFieldChange.
    super(bindingComponent, root, 4
      , (com.google.android.material.appbar.AppBarLayout) bindings[12]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
      , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[13]
      , (android.widget.ImageView) bindings[36]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[10]
      , (com.mitanor.market.widget.scrollview.InterceptNestedScrollView) bindings[19]
      , (androidx.recyclerview.widget.RecyclerView) bindings[21]
      , (androidx.recyclerview.widget.RecyclerView) bindings[35]
      , (androidx.recyclerview.widget.RecyclerView) bindings[31]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
      , (androidx.appcompat.widget.Toolbar) bindings[15]
      , (android.widget.TextView) bindings[29]
      , (android.widget.TextView) bindings[26]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[4]
      , (android.widget.ImageView) bindings[17]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[34]
      , (android.widget.TextView) bindings[33]
      , (android.widget.TextView) bindings[32]
      , (android.widget.TextView) bindings[30]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[3]
      , (android.view.View) bindings[25]
      , (android.view.View) bindings[24]
      , (android.view.View) bindings[27]
      , (android.view.View) bindings[22]
      , (android.view.View) bindings[23]
      , (android.view.View) bindings[28]
      , (android.view.View) bindings[18]
      );
    // Clears the tags that located these views during mapping, leaving the tags free for other
    // use.
    this.coverImage.setTag(null);
    this.noDataImage.setTag(null);
    this.bannerImage.setTag(null);
    this.userAvatar.setTag(null);
    this.descText.setTag(null);
    this.followText.setTag(null);
    this.followNumText.setTag(null);
    this.followedNumText.setTag(null);
    this.noDataText.setTag(null);
    this.titleText.setTag(null);
    this.userNameText.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the root view back to this binding so a later bind on the same root can find it.
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
    // Sets only the invalidate-all bit, so the first executeBindings recomputes every group and
    // also attaches the avatar click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x20 alone is enough because every group mask below includes
        // it. This also replaces the all-ones start value of mDirtyFlags.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts, including a vm change that has not yet been executed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 129 is the variable id for vm here; setVm sends the same id to notifyPropertyChanged. Other
    // ids are rejected by returning false.
    if (129 == variableId) {
      setVm((com.mitanor.market.viewmodel.activity.special.SpecialDetailVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.mitanor.market.viewmodel.activity.special.SpecialDetailVM Vm) {
    // The field is written before the flag, so executeBindings, which reads this.vm after taking
    // the flags, sees the new vm.
    this.vm = Vm;
    synchronized(this) {
      // Bit 0x10 is part of the masks 0x31, 0x32, 0x34 and 0x38, so a new vm re-reads all four
      // observables. It is not part of 0x20, so the click listener is not attached again.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(129);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration: 0 followedNum, 1 the empty-state
    // flag, 2 the detail field, 3 the followed flag. Returning true asks for a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeFollowedNum((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeNoDataVisible((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeSpecialDetail((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.collection.CollectionDetail>) object, fieldId);
      case 3 :
        return onChangeIsFollowed((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFollowedNum(androidx.databinding.ObservableInt ObservableFollowedNum, int fieldId) {
    // fieldId 0 is the whole-value change id that observable primitives and ObservableField send
    // on set. Only that id marks the slot dirty.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNoDataVisible(androidx.databinding.ObservableBoolean ObservableNoDataVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSpecialDetail(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.collection.CollectionDetail> ObservableSpecialDetail, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIsFollowed(androidx.databinding.ObservableBoolean ObservableIsFollowed, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are copied and cleared under the lock, so a change that arrives during this pass sets
    // fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.viewmodel.activity.special.SpecialDetailVM vm = this.vm;
    java.lang.String vmFollowedNumGetResourcesGetStringRStringStrCollectionFollowFollowedNum = null;
    boolean vmNoDataVisibleGet = false;
    java.lang.String followedNumTextString = null;
    com.mitanor.market.repository.entry.CollectionInfo vmSpecialDetailThread = null;
    java.lang.String vmSpecialDetailThreadDesc = null;
    java.lang.String vmSpecialDetailThreadCover = null;
    java.lang.String vmSpecialDetailThreadTitle = null;
    java.lang.String vmSpecialDetailThreadTitleReplaceAll = null;
    boolean vmSpecialDetailThreadTabIsOne = false;
    boolean vmIsFollowedGet = false;
    java.lang.String textFollowText = null;
    android.graphics.drawable.Drawable followTextAndroidViewViewGetContextGetDrawableRDrawableIcAttentionUn = null;
    java.lang.String vmSpecialDetailThreadUserAvatar = null;
    java.lang.String vmSpecialDetailThreadUserName = null;
    java.lang.String userAvatarImageUrl = null;
    java.lang.String userNameTextString = null;

    // 0x3f covers bits 0 to 5. If none is set, only the derived-bit checks below remain, and they
    // cannot match without one of these groups.
    if ((dirtyFlags & 0x3fL) != 0) {


        // Runs on a followedNum change, a vm change or invalidate-all. Example: the observable
        // goes from 5 to 6, so onChangeFollowedNum sets 0x1, only this group runs, and only
        // followNumText is rewritten.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.ObservableInt vmFollowedNum = null;
            if (vm != null) {
                    // read vm.followedNum
                    vmFollowedNum = vm.getFollowedNum();
                }
            // Registering in slot 0 replaces any observable previously watched there, so after a
            // vm swap only the new vm's followedNum triggers case 0.
            updateRegistration(0, vmFollowedNum);

                int vmFollowedNumGet = 0;
                if (vmFollowedNum != null) {
                    // read vm.followedNum.get()
                    vmFollowedNumGet = vmFollowedNum.get();
                }
                // read followNumText.resources.getString(R.string.str_collection_follow, vm.followedNum.get())
                vmFollowedNumGetResourcesGetStringRStringStrCollectionFollowFollowedNum = this.followNumText.getResources().getString(R.string.str_collection_follow, vmFollowedNumGet);
        }


        // Reads the vm's getShowEmpty; a null vm or null observable leaves the value false.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.ObservableBoolean vmNoDataVisible = null;
            if (vm != null) {
                    // read vm.noDataVisible
                    vmNoDataVisible = vm.getShowEmpty();
                }
            updateRegistration(1, vmNoDataVisible);


                if (vmNoDataVisible != null) {
                    // read vm.noDataVisible.get()
                    vmNoDataVisibleGet = vmNoDataVisible.get();
                }
        }


        // One group derives everything that comes from the detail object. A null vm, field, detail
        // or thread leaves strings null and numbers 0.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.ObservableField<com.mitanor.market.repository.entry.collection.CollectionDetail> vmSpecialDetail = null;
            if (vm != null) {
                    // read vm.specialDetail
                    vmSpecialDetail = vm.getCollectionDetail();
                }
            updateRegistration(2, vmSpecialDetail);

                com.mitanor.market.repository.entry.collection.CollectionDetail vmSpecialDetailGet = null;
                if (vmSpecialDetail != null) {
                    // read vm.specialDetail.get()
                    vmSpecialDetailGet = vmSpecialDetail.get();
                }

                java.util.List<com.mitanor.market.repository.entry.AppJsonSimulator> vmSpecialDetailCollectionAppList = null;
                if (vmSpecialDetailGet != null) {
                    // read vm.specialDetail.get().collectionAppList
                    vmSpecialDetailCollectionAppList = vmSpecialDetailGet.getCollectionAppList();
                    // read vm.specialDetail.get().thread
                    vmSpecialDetailThread = vmSpecialDetailGet.getThread();
                }

                // A missing app list counts as 0 apps in the followed-number text.
                int vmSpecialDetailCollectionAppListSize = 0;
                if (vmSpecialDetailCollectionAppList != null) {
                    // read vm.specialDetail.get().collectionAppList.size()
                    vmSpecialDetailCollectionAppListSize = vmSpecialDetailCollectionAppList.size();
                }

                // With no thread, tab stays 0, so the not-1 branch is taken; the user is then null
                // too, so the avatar URL and name stay null.
                int vmSpecialDetailThreadFavNum = 0;
                int vmSpecialDetailThreadTab = 0;
                if (vmSpecialDetailThread != null) {
                    // read vm.specialDetail.get().thread.desc
                    vmSpecialDetailThreadDesc = vmSpecialDetailThread.getDesc();
                    // read vm.specialDetail.get().thread.cover
                    vmSpecialDetailThreadCover = vmSpecialDetailThread.getCover();
                    // read vm.specialDetail.get().thread.favNum
                    vmSpecialDetailThreadFavNum = vmSpecialDetailThread.getFavNum();
                    // read vm.specialDetail.get().thread.tab
                    vmSpecialDetailThreadTab = vmSpecialDetailThread.getTab();
                    // read vm.specialDetail.get().thread.title
                    vmSpecialDetailThreadTitle = vmSpecialDetailThread.getTitle();
                }
                // read followedNumText.resources.getString(R.string.str_collection_followed_num, vm.specialDetail.get().collectionAppList.size(), vm.specialDetail.get().thread.favNum)
                followedNumTextString = this.followedNumText.getResources().getString(R.string.str_collection_followed_num, vmSpecialDetailCollectionAppListSize, vmSpecialDetailThreadFavNum);
                // read vm.specialDetail.get().thread.tab == 1
                vmSpecialDetailThreadTabIsOne = (vmSpecialDetailThreadTab) == (1);
            // The bits are set only in the local copy and choose which of the user reads below
            // run. Example: tab 1 sets 0x80 and 0x200, so the 0x140 block is skipped. Tab 2 sets
            // 0x40 and 0x100, so the user's avatar and name are read.
            if((dirtyFlags & 0x34L) != 0) {
                if(vmSpecialDetailThreadTabIsOne) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // Strips line breaks for the title view, so "Top\nApps" shows as "TopApps". The
                // unstripped title is still used for the user-name slot when tab is 1.
                if (vmSpecialDetailThreadTitle != null) {
                    // read vm.specialDetail.get().thread.title.replaceAll("\n","")
                    vmSpecialDetailThreadTitleReplaceAll = vmSpecialDetailThreadTitle.replaceAll("\n","");
                }
        }


        // Runs on a followed-state change, a vm change or invalidate-all. A null vm or observable
        // counts as not followed.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.ObservableBoolean vmIsFollowed = null;
            if (vm != null) {
                    // read vm.isFollowed
                    vmIsFollowed = vm.getFollowed();
                }
            updateRegistration(3, vmIsFollowed);


                if (vmIsFollowed != null) {
                    // read vm.isFollowed.get()
                    vmIsFollowedGet = vmIsFollowed.get();
                }
            if((dirtyFlags & 0x38L) != 0) {
                if(vmIsFollowedGet) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }


            // read vmIsFollowed ? "已关注" : "关注"
            textFollowText = ((vmIsFollowedGet) ? ("已关注") : ("关注"));


            // read vmIsFollowed ? @drawable/ic_attention : @drawable/ic_attention_un
            followTextAndroidViewViewGetContextGetDrawableRDrawableIcAttentionUn = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.followText.getContext(), vmIsFollowedGet ? R.drawable.ic_attention : R.drawable.ic_attention_un);
        }
    }
    // 0x40L / 0x100L are set when thread.tab != 1: the publisher's avatar and name are shown
    if ((dirtyFlags & 0x140L) != 0) {
        // The user is looked up once, then each field is read only if its derived bit is set and
        // the user exists.
        com.mitanor.base.repository.User vmSpecialDetailThreadUser = null;
        if (vmSpecialDetailThread != null) {
            // read vm.specialDetail.get().thread.user
            vmSpecialDetailThreadUser = vmSpecialDetailThread.getUser();
        }
        if ((dirtyFlags & 0x40L) != 0 && vmSpecialDetailThreadUser != null) {
            // read vm.specialDetail.get().thread.user.avatar
            vmSpecialDetailThreadUserAvatar = vmSpecialDetailThreadUser.getAvatar();
        }
        if ((dirtyFlags & 0x100L) != 0 && vmSpecialDetailThreadUser != null) {
            // read vm.specialDetail.get().thread.user.name
            vmSpecialDetailThreadUserName = vmSpecialDetailThreadUser.getName();
        }
    }
    // Example: tab 1 with cover "c.png" and title "Weekly" puts "c.png" in the avatar and "Weekly"
    // in the name. Any other tab uses the user's avatar and name, and these are null if the user
    // is missing.
    if ((dirtyFlags & 0x34L) != 0) {
        // read vm.specialDetail.get().thread.tab == 1 ? vm.specialDetail.get().thread.cover : vm.specialDetail.get().thread.user.avatar
        userAvatarImageUrl = ((vmSpecialDetailThreadTabIsOne) ? (vmSpecialDetailThreadCover) : (vmSpecialDetailThreadUserAvatar));
        // read vm.specialDetail.get().thread.tab == 1 ? vm.specialDetail.get().thread.title : vm.specialDetail.get().thread.user.name
        userNameTextString = ((vmSpecialDetailThreadTabIsOne) ? (vmSpecialDetailThreadTitle) : (vmSpecialDetailThreadUserName));
    }
    // Each write block uses the same mask as the group that computed its values, so views are
    // written only when their inputs may have changed.
    if ((dirtyFlags & 0x31L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followNumText, vmFollowedNumGetResourcesGetStringRStringStrCollectionFollowFollowedNum);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        // The image and the text share one flag, so they appear and disappear together.
        CommonBindingAdapter.setVisible(this.noDataImage, vmNoDataVisibleGet);
        CommonBindingAdapter.setVisible(this.noDataText, vmNoDataVisibleGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        // Each loadImage call passes a placeholder drawable. The cover view uses
        // icon_default_third; the banner and avatar use icon_default.
        CommonBindingAdapter.loadImage(this.coverImage, vmSpecialDetailThreadCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.icon_default_third));
        CommonBindingAdapter.loadImage(this.bannerImage, vmSpecialDetailThreadCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.bannerImage.getContext(), R.drawable.icon_default));
        CommonBindingAdapter.loadImage(this.userAvatar, userAvatarImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.userAvatar.getContext(), R.drawable.icon_default));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, vmSpecialDetailThreadDesc);
        // The formatted string takes two numbers in order: the app-list size, then favNum.
        // Example: 3 apps and 12 favourites give getString(str_collection_followed_num, 3, 12).
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followedNumText, followedNumTextString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, vmSpecialDetailThreadTitleReplaceAll);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, userNameTextString);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.followText, followTextAndroidViewViewGetContextGetDrawableRDrawableIcAttentionUn);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followText, textFollowText);
    }
    // Only invalidate-all attaches the listener. It does not depend on the vm, because the
    // callback reads this.vm at click time.
    if ((dirtyFlags & 0x20L) != 0) {
        CommonBindingAdapter.setDebouncingClickListener(this.userAvatar, mCallback1);
    }
  }
  /**
   * sourceId is not checked; mCallback1, created with id 1, is the only listener routed here.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
      // localize variables for thread safety
      // vm != null
      boolean vmJavaLangObjectNull = false;
      // vm
      com.mitanor.market.viewmodel.activity.special.SpecialDetailVM vm = this.vm;



      // The vm is read once into a local variable and checked, so a click before setVm, or after
      // setVm(null), does nothing.
      vmJavaLangObjectNull = (vm) != (null);
      if (vmJavaLangObjectNull) {




          vm.openUserSpace();
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.followedNum
      flag 1 (0x2L): vm.noDataVisible
      flag 2 (0x4L): vm.specialDetail
      flag 3 (0x8L): vm.isFollowed
      flag 4 (0x10L): vm
      flag 5 (0x20L): invalidate all
  flag mapping end*/
}
