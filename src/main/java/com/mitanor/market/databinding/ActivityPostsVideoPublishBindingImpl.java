/*
 * Connects the publish screen's views to PostsVideoPublishVM. It observes the view model's title,
 * attachment count and draft count, records which of them changed as bits in mDirtyFlags, and on
 * executeBindings rewrites only the views those bits affect. Bits 0x1, 0x2 and 0x8 mark the title,
 * attachment count and draft count; 0x4 marks the included rich-video binding, 0x10 a new view
 * model and 0x20 a full refresh. Edits in the title field flow back into the view model through
 * titleWatcher, and a click on the draft label reaches openDraftList through onCallbackClick.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.PostsVideoPublishVM;

import binding.CommonBindingAdapter;
import app.callback.PositionClickListener;

/**
 * Implements the click callback itself so the single draft-label listener can route straight to
 * the view model.
 */
public class ActivityPostsVideoPublishBindingImpl extends ActivityPostsVideoPublishBinding implements PositionClickListener.ClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views that have an id but no binding expression, mapped from id to their slot, 7 through 24,
   * in the bindings array.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Created once in the constructor and attached to the draft label only during a full refresh.
   */
  @Nullable
  public final View.OnClickListener mCallback1;

  // Writes the edited title text back into the view model
  public InverseBindingListener titleWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // The write below happens only when both the view model and its title field exist; otherwise
      // the edit is dropped.
      String vmTitleGet = TextViewBindingAdapter.getTextString(etTitle);
      // vm != null
      boolean vmJavaLangObjectNull = false;
      // vm title != null
      boolean vmTitleJavaLangObjectNull = false;
      PostsVideoPublishVM vm = mVm;
      androidx.databinding.ObservableField<java.lang.String> vmTitle = null;

      vmJavaLangObjectNull = (vm) != (null);
      if (vmJavaLangObjectNull) {
        vmTitle = vm.getTitle();

        vmTitleJavaLangObjectNull = (vmTitle) != (null);
        if (vmTitleJavaLangObjectNull) {
          // Setting the field notifies onTitleChanged, which schedules etTitle to be set again;
          // the text adapter leaves the view alone when the text is unchanged, so the round trip
          // does not loop.
          vmTitle.set(((java.lang.String) vmTitleGet));
        }
      }
    }
  };
  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to the full-refresh bit 0x20.
   */
  public long mDirtyFlags = -1L;

  static {
    // The 25 is the total slot count of the bindings array, matching the mapBindings call; slot 2,
    // the content container, hosts the rich-video layout, whose binding lands in slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(25);
    sIncludes.setIncludes(2, new String[] {"item_rv_rich_video"}, new int[] {6}, new int[] {R.layout.item_rv_rich_video});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idTl, 7);
    sViewsWithIds.put(R.id.idTvTitle, 8);
    sViewsWithIds.put(R.id.idTvPublish, 9);
    sViewsWithIds.put(R.id.idVLine, 10);
    sViewsWithIds.put(R.id.idSvContent, 11);
    sViewsWithIds.put(R.id.idVLineTitle, 12);
    sViewsWithIds.put(R.id.idRvPostsContent, 13);
    sViewsWithIds.put(R.id.idTvDesc, 14);
    sViewsWithIds.put(R.id.idClBottom, 15);
    sViewsWithIds.put(R.id.idVAppBg, 16);
    sViewsWithIds.put(R.id.idIvAppLogo, 17);
    sViewsWithIds.put(R.id.idTvApp, 18);
    sViewsWithIds.put(R.id.idVAppDel, 19);
    sViewsWithIds.put(R.id.idVLineBottom, 20);
    sViewsWithIds.put(R.id.idIvTextType, 21);
    sViewsWithIds.put(R.id.idIvAddVideo, 22);
    sViewsWithIds.put(R.id.idIvAddLink, 23);
    sViewsWithIds.put(R.id.idIvAddTopic, 24);
  }

  public ActivityPostsVideoPublishBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and fills 25 slots: tagged bound views by their index,
    // the include at slot 6 and id-only views at the slots listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  public ActivityPostsVideoPublishBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 4 gives observer slots 0 to 3, matching the cases in onFieldChange;
    // each cast picks the slot recorded for that view.
    super(bindingComponent, root, 4
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.mitanor.market.widget.MediumBoldEditText) bindings[3]
        , (androidx.constraintlayout.widget.Group) bindings[5]
        , (com.mitanor.market.databinding.ItemRvRichVideoBinding) bindings[6]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[22]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[17]
        , (android.widget.ImageView) bindings[21]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (com.mitanor.market.widget.scrollview.InterceptNestedScrollView) bindings[11]
        , (androidx.appcompat.widget.Toolbar) bindings[7]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[19]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[20]
        , (android.view.View) bindings[12]
        );
    // Clears the tags used to locate these bound views now that they are stored in fields.
    this.clContent.setTag(null);
    this.clRoot.setTag(null);
    this.etTitle.setTag(null);
    this.groupAddon.setTag(null);
    // Registers the include as a child binding so it is driven together with this one.
    setContainedBinding(this.includeRichVideo);
    this.tvDraft.setTag(null);
    this.tvTitleCount.setTag(null);
    setRootTag(root);
    mCallback1 = new PositionClickListener(this, 1);
    // Schedules the first full bind; views show view model values only after that rebind runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x20 alone is enough: every mask in executeBindings
      // contains it.
      mDirtyFlags = 0x20L;
    }
    includeRichVideo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if any bit is set here or if the include has pending work of its own.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includeRichVideo.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The id checked here is the same one setVm announces; any other id returns false, so callers
    // can tell the variable was not accepted.
    if (124 == variableId) {
      setVm((PostsVideoPublishVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable PostsVideoPublishVM Vm) {
    // The field is written before the flag and the rebind request, so the next executeBindings
    // reads the new view model and re-derives every view that depends on it.
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(124);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeRichVideo.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the observer slot given to updateRegistration: 0 for the title, 1 for the
    // attachment count, 2 for the rich-video include and 3 for the draft count; unknown slots
    // report no change.
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onAttachCountChanged((androidx.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onRichVideoChanged((com.mitanor.market.databinding.ItemRvRichVideoBinding) object, fieldId);
      case 3 :
        return onEmptyStateChanged((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
    // fieldId 0 is the library's whole-object change, which is how ObservableField.set reports;
    // other property ids are ignored and return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onAttachCountChanged(androidx.databinding.ObservableInt VmAttachCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onRichVideoChanged(com.mitanor.market.databinding.ItemRvRichVideoBinding RichVideo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onEmptyStateChanged(androidx.databinding.ObservableInt VmEmptyState, int fieldId) {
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
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a change arriving while views are being
    // written sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String vmTitleGet = null;
    String titleLenText = null;
    ObservableField<String> vmTitle = null;
    int vmTitleLength = 0;
    boolean vmEmptyStateGetEqualsVmEmptyStateGetZero = false;
    int vmAttachCountGet = 0;
    ObservableInt vmAttachCount = null;
    boolean vmAttachCountGetInteger0 = false;
    String draftNumText = null;
    String draftText = null;
    ObservableInt vmEmptyState = null;
    PostsVideoPublishVM vm = mVm;
    int vmEmptyStateGet = 0;

    // Mask 0x3b covers the title, attachment count, draft count, new view model and full refresh;
    // values are read from the view model only then.
    if ((dirtyFlags & 0x3bL) != 0) {

        // Mask 0x31 means the block runs on a title change, a new view model or a full refresh.
        if ((dirtyFlags & 0x31L) != 0) {
              if (vm != null) {
                vmTitle = vm.getTitle();
              }
              // Re-registering slot 0 moves observation to the current title field, or drops it
              // when the view model or field is null.
              updateRegistration(0, vmTitle);

              if (vmTitle != null) {
                vmTitleGet = vmTitle.get();
              }

              // A null title counts as length 0; for example, "Hello" gives 5, which is formatted
              // into the title count string.
              vmTitleLength = ((vmTitleGet) != null) ? vmTitleGet.length() : 0;
            titleLenText = tvTitleCount.getResources().getString(R.string.str_question_title_len, vmTitleLength);
        }
        if ((dirtyFlags & 0x32L) != 0) {
              if (vm != null) {
                vmAttachCount = vm.getAttachCount();
              }
              updateRegistration(1, vmAttachCount);

              if (vmAttachCount != null) {
                vmAttachCountGet = vmAttachCount.get();
              }

              // Only a positive count shows the add-on group, so a count of 0 or a missing view
              // model hides it.
              vmAttachCountGetInteger0 = (vmAttachCountGet) > (0);
        }
        if ((dirtyFlags & 0x38L) != 0) {
              if (vm != null) {
                // The draft count is held in vmEmptyState and observed in slot 3; a null view
                // model leaves the value at 0.
                vmEmptyState = vm.getDraftCount();
              }
              updateRegistration(3, vmEmptyState);

              if (vmEmptyState != null) {
                vmEmptyStateGet = vmEmptyState.get();
              }

              vmEmptyStateGetEqualsVmEmptyStateGetZero = (vmEmptyStateGet) == (0);
            // The branch bits 0x80 (zero drafts) and 0x40 (some drafts) exist only in this local
            // copy and pick which label is built below; they are never stored back into
            // mDirtyFlags.
            if((dirtyFlags & 0x38L) != 0) {
              if(vmEmptyStateGetEqualsVmEmptyStateGetZero) {
                    dirtyFlags |= 0x80L;
              }
              else {
                    dirtyFlags |= 0x40L;
              }
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // Only the non-zero branch formats the count; for example, a count of 3 is passed into
            // the draft number string, while at zero draftNumText stays null and goes unused.
            draftNumText = tvDraft.getResources().getString(R.string.str_draft_num, vmEmptyStateGet);
        }
          if ((dirtyFlags & 0x38L) != 0) {
            // plain label when the count is zero, otherwise the formatted count
            draftText = ((vmEmptyStateGetEqualsVmEmptyStateGetZero)) ? ("\u8349\u7a3f\u7bb1") : (draftNumText);
          }
    }

    if ((dirtyFlags & 0x31L) != 0) {
      // Title text and its counter are written in the same block from the same value.
      TextViewBindingAdapter.setText(this.etTitle, vmTitleGet);
      TextViewBindingAdapter.setText(this.tvTitleCount, titleLenText);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // The text watcher and click handler are attached only on a full refresh, since they do not
      // depend on view model values.
      TextViewBindingAdapter.setTextWatcher(this.etTitle, null, null, null, titleWatcher);
      CommonBindingAdapter.setDebouncingClickListener(this.tvDraft, mCallback1);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      CommonBindingAdapter.setVisible(this.groupAddon, vmAttachCountGetInteger0);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      TextViewBindingAdapter.setText(this.tvDraft, draftText);
    }
    // Runs the include's pending bindings in the same pass, even when none of this binding's bits
    // were set.
    executeBindingsOn(includeRichVideo);
  }

  @Override
  public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is not checked because mCallback1 is the only callback; with no view model, the
    // click does nothing.
    PostsVideoPublishVM vm = mVm;
    // vm != null
    boolean vmJavaLangObjectNull = false;

    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {
      vm.openDraftList();
    }
  }
}
