/*
 * Binds the remark-reply screen's views to an UpResRemarkReplyVM, a SrlCommonVM and a BaseVM click
 * handler, and runs three included layouts as child bindings. Setters and observable callbacks
 * only set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the object lock, re-reads only the values whose bits are set, re-registers the
 * observables it read, and pushes the results into views before binding the children. The reply
 * EditText is two-way: its text watcher writes edits back into vm.replyInput through
 * inputInverseListener.
 */
package com.mitanor.market.databinding;

import com.mitanor.market.utils.AppHelper;
import binding.CommonBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.DiscussionRemark;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.viewmodel.activity.upShare.UpResRemarkReplyVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;


import viewmodel.BaseVM;


public class ActivityUpResRemarkReplyBindingImpl extends ActivityUpResRemarkReplyBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The bindings array has 26 slots. The views at index 1, 8 and 9 each host one included
    // layout, whose bindings land at 11, 12 and 13.
    sIncludes = new ViewDataBinding.IncludedLayouts(26);
    sIncludes.setIncludes(1, new String[] {"item_rv_up_res_detail_remark_item"},
        new int[] {11}, new int[] {R.layout.item_rv_up_res_detail_remark_item});
    sIncludes.setIncludes(8, new String[] {
            "include_srl_common"}, new int[] {12},
        new int[] {R.layout.include_srl_common});
    sIncludes
        .setIncludes(9, new String[] {"part_add_imgs"}, new int[] {13},
            new int[] {R.layout.part_add_imgs});
    // Views with ids but no binding expressions take the remaining indices 14 to 25, so the
    // constructor can cast them by position.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idAbl, 14);
    sViewsWithIds.put(R.id.idCtl, 15);
    sViewsWithIds.put(R.id.idVLineVersion, 16);
    sViewsWithIds.put(R.id.idVLineMid, 17);
    sViewsWithIds.put(R.id.idClTl, 18);
    sViewsWithIds.put(R.id.idTl, 19);
    sViewsWithIds.put(R.id.idVLine, 20);
    sViewsWithIds.put(R.id.idTvAllReply, 21);
    sViewsWithIds.put(R.id.idNsvContent, 22);
    sViewsWithIds.put(R.id.idVLineSrl, 23);
    sViewsWithIds.put(R.id.idIvImage, 24);
    sViewsWithIds.put(R.id.idTvReplySend, 25);
  }

  // views
  @NonNull
  public final ConstraintLayout srlCommonContainer;
  @NonNull
  public final ConstraintLayout partAddImgsContainer;
  // Inverse Binding Event Handlers
  public InverseBindingListener inputInverseListener = new InverseBindingListener() {
    // Called by the text watcher that executeBindings installs on etContent. It copies the current
    // text into vm.replyInput, and the edit is dropped when vm or that field is null.
    @Override
    public void onChange() {
      // Inverse of vm.replyInput.get()
      //         is vm.replyInput.set((java.lang.String) callbackArg_0)
      String callbackArg0 = TextViewBindingAdapter.getTextString(ActivityUpResRemarkReplyBindingImpl.this.etContent);
      // localize variables for thread safety
      // vm.replyInput
      ObservableField<String> vmReplyInput = null;
      // vm
      UpResRemarkReplyVM vm = ActivityUpResRemarkReplyBindingImpl.this.mVm;
      // vm.replyInput != null
      boolean vmReplyInputJavaLangObjectNull = false;

      if ((vm) != (null)) {
        vmReplyInput = vm.getReplyInput();

        vmReplyInputJavaLangObjectNull = (vmReplyInput) != (null);
        if (vmReplyInputJavaLangObjectNull) {
          vmReplyInput.set(((String) callbackArg0));
        }
      }
    }
  };
  // Take note of which properties have changed to fire a dirty event for listeners
  public long dirtyFlags = -1L;

  /**
   * Maps the inflated view tree into 26 slots using the include and id tables above, then hands
   * the array to the second constructor.
   */
  public ActivityUpResRemarkReplyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  public ActivityUpResRemarkReplyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 8 is the number of local observable slots and matches localFieldId cases 0 to 7 in
    // onFieldChange. Every array index used here must agree with sIncludes and sViewsWithIds.
    super(bindingComponent, root, 8
        , (com.google.android.material.appbar.AppBarLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[15]
        , (android.widget.EditText) bindings[10]
        , (com.mitanor.market.databinding.ItemRvUpResDetailRemarkItemBinding) bindings[11]
        , (com.mitanor.market.databinding.PartAddImgsBinding) bindings[13]
        , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[12]
        , (android.widget.ImageView) bindings[24]
        , (com.mitanor.market.widget.scrollview.InterceptNestedScrollView) bindings[22]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[19]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[21]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[25]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[7]
        , (android.view.View) bindings[20]
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[23]
        , (android.view.View) bindings[16]
    );
    this.clRoot.setTag(null);
    this.coordinator.setTag(null);
    this.etContent.setTag(null);
    // Links each included binding to this one as its container.
    setContainedBinding(this.itemRemark);
    setContainedBinding(this.partAddImgs);
    setContainedBinding(this.includeSrl);
    this.ivShape.setTag(null);
    this.tvTopic.setTag(null);
    this.tvTime.setTag(null);
    this.tvTitle.setTag(null);
    this.tvDesc.setTag(null);
    this.vLineLabel.setTag(null);
    this.srlCommonContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
    this.srlCommonContainer.setTag(null);
    this.partAddImgsContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
    this.partAddImgsContainer.setTag(null);
    setRootTag(root);
    // Replaces the initial all-ones dirtyFlags with the full-rebind bit and schedules the first
    // bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs. 0x1000 alone makes every branch of executeBindings run, because
      // every mask tested there includes it.
      dirtyFlags = 0x1000L;
    }
    itemRemark.invalidateAll();
    includeSrl.invalidateAll();
    partAddImgs.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if this binding or any child still has dirty bits.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (itemRemark.hasPendingBindings()) {
      return true;
    }
    if (includeSrl.hasPendingBindings()) {
      return true;
    }
    if (partAddImgs.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns false for any id not handled here, telling the caller the variable is not part of
    // this layout.
    if (170 == variableId) {
      setSrlVm((SrlCommonVM) variable);
    } else if (153 == variableId) {
      setVm((UpResRemarkReplyVM) variable);
    } else if (147 == variableId) {
      setRemark((Remark) variable);
    } else if (26 == variableId) {
      setClickHandler((BaseVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSrlVm(@Nullable SrlCommonVM srlVm) {
    // Bit 0x100 is used only by the 0x1100 test in executeBindings, which pushes srlVm into the
    // included refresh layout.
    this.mSrlVm = srlVm;
    synchronized (this) {
      dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(170);
    super.requestRebind();
  }

  @Override
  public void setVm(@Nullable UpResRemarkReplyVM vm) {
    // Bit 0x200 is in every vm-derived mask (0x1202, 0x1204, 0x1208, 0x1210), so a new vm re-reads
    // all four of its observables and re-registers them.
    this.mVm = vm;
    synchronized (this) {
      dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(153);
    super.requestRebind();
  }

  @Override
  public void setRemark(@Nullable Remark remark) {
    // Only stores the value: no dirty bit is set and no rebind is requested, and executeBindings
    // takes remark data from vm.remark rather than from this field.
    this.mRemark = remark;
  }

  @Override
  public void setClickHandler(@Nullable BaseVM clickHandler) {
    // Bit 0x800 triggers the 0x1801 block, which re-reads clickHandler.replyContent.
    this.mClickHandler = clickHandler;
    synchronized (this) {
      dirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration slot. Slots 0 to 4 are replyContent, replyInput, favorite,
    // remark and replyPrefix; slots 5 to 7 carry the included bindings. A true return asks
    // ViewDataBinding for a rebind.
    switch (localFieldId) {
      case 0:
        return onReplyContentChanged((androidx.databinding.ObservableField<java.lang.String>) object,
            fieldId);
      case 1:
        return onInputTextChanged((androidx.databinding.ObservableField<java.lang.String>) object,
            fieldId);
      case 2:
        return onFollowChanged(
            (androidx.databinding.ObservableBoolean) object, fieldId);
      case 3:
        return onRemarkChanged((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.DiscussionRemark>) object,
            fieldId);
      case 4:
        return onReplyPrefixChanged((androidx.databinding.ObservableField<java.lang.String>) object,
            fieldId);
      case 5:
        return onSrlCommonChanged(
            (com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
      case 6:
        return onRemarkItemChanged(
            (com.mitanor.market.databinding.ItemRvUpResDetailRemarkItemBinding) object, fieldId);
      case 7:
        return onAddImgsChanged((PartAddImgsBinding) object, fieldId);
    }
    return false;
  }

  public final boolean onReplyContentChanged(
      androidx.databinding.ObservableField<String> ObservableReplyContent, int fieldId) {
    // Field id 0 is the whole-object change sent by ObservableField.set and ObservableBoolean.set,
    // and other ids are ignored. Bit 0x1 belongs to clickHandler.replyContent.
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    return true;
  }

  public final boolean onInputTextChanged(androidx.databinding.ObservableField<String> ObservableInputText,
      int fieldId) {
    // Bit 0x2 reruns the vm.replyInput read and the etContent text.
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    return true;
  }

  public final boolean onFollowChanged(
      androidx.databinding.ObservableBoolean ObservableFollow, int fieldId) {
    // Bit 0x4 recomputes the follow label, its colour and its background.
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    return true;
  }

  public final boolean onRemarkChanged(
      androidx.databinding.ObservableField<com.mitanor.market.repository.entry.DiscussionRemark> ObservableRemark,
      int fieldId) {
    // Bit 0x8 reruns the remark block that fills itemRemark, the logo and the three info texts.
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    return true;
  }

  public final boolean onReplyPrefixChanged(androidx.databinding.ObservableField<String> ObservableReplyPrefix,
      int fieldId) {
    // Bit 0x10 recomputes the etContent hint.
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    return true;
  }

  public final boolean onSrlCommonChanged(
      com.mitanor.market.databinding.IncludeSrlCommonBinding IndludeSrlCommon, int fieldId) {
    // No branch of executeBindings tests bit 0x20. It still makes hasPendingBindings true until
    // the next pass clears the flags; the same holds for 0x40 and 0x80 below.
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 0x20L;
    }
    return true;
  }

  public final boolean onRemarkItemChanged(
      com.mitanor.market.databinding.ItemRvUpResDetailRemarkItemBinding IndludeRemarkItem, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 0x40L;
    }
    return true;
  }

  public final boolean onAddImgsChanged(PartAddImgsBinding IndludePartAddImgs,
      int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 0x80L;
    }
    return true;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copies and zeroes the flags under the lock. A change that arrives during this pass
      // therefore sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // vm.favorite.get() ? "已关注" : "+关注"
    String vmDescJavaLangStringVmColorJavaLangStringVmCountString1 = null;
    // vm.replyInput.get()
    String vmReplyInputGet = null;
    // remark.upResInfo
    UpResInfo remarkUpResInfo = null;
    // remark.upResInfo.logo
    String remarkUpResInfoLogo = null;
    // remark.upResInfo.bytes
    long remarkUpResInfoBytes = 0;
    SrlCommonVM srlVm = this.mSrlVm;
    // clickHandler.replyContent.get()
    String clickHandlerReplyContentGetJavaLangStringNull = null;
    // vm.remark.get()
    DiscussionRemark vmRemarkGet = null;
    // clickHandler
    BaseVM clickHandler = this.mClickHandler;
    // remark.upResInfo.name
    String remarkUpResInfoName = null;
    // vm.favorite.get() ? followed background : unfollowed background
    Drawable vmDescJavaLangStringVmColor = null;
    // "V" + remark.upResInfo.version
    String javaLangStringVRemarkUpResInfoVersion = null;
    // formatted remark.upResInfo.bytes
    String remarkUpResInfoSize = null;
    // vm.replyPrefix
    ObservableField<String> vmReplyPrefix = null;
    // vm.favorite
    ObservableBoolean vmFavorite = null;
    // clickHandler.replyContent
    ObservableField<String> clickHandlerReplyContent = null;
    // vm
    UpResRemarkReplyVM vm = this.mVm;
    // "回复 " + vm.replyPrefix.get()
    String vmReplyPrefixGetJavaLangStringNull = null;
    // vm.remark
    ObservableField<DiscussionRemark> vmRemark = null;
    // vm.favorite.get() ? black_9 : green_31BC63
    int vmDescJavaLangStringVmColorInt0xFF9999991 = 0;
    // vm.favorite.get()
    boolean vmFavorite1 = false;
    // vm.replyInput
    ObservableField<String> vmReplyInput = null;

    // 0x121e combines the full-rebind bit, the vm bit and the four vm field bits. Each inner block
    // then tests its own field bit together with those same two.
    if ((dirtyFlags & 0x121eL) != 0) {
      if ((dirtyFlags & 0x1202L) != 0) {
        if (vm != null) {
          // read vm.replyInput
          vmReplyInput = vm.getReplyInput();
        }
        // Puts the current replyInput in slot 1 and drops whatever observable held that slot
        // before, so later set() calls arrive as onInputTextChanged. With null, the slot is only
        // cleared.
        updateRegistration(1, vmReplyInput);


        if (vmReplyInput != null) {
          // read vm.replyInput.get()
          vmReplyInputGet = vmReplyInput.get();
        }
      }
      if ((dirtyFlags & 0x1204L) != 0) {
        if (vm != null) {
          // read vm.favorite
          vmFavorite = vm.getFavorite();
        }
        updateRegistration(2, vmFavorite);


        if (vmFavorite != null) {
          // read vm.favorite.get()
          vmFavorite1 = vmFavorite.get();
        }
        // Bits 0x2000 to 0x40000 record which favorite branch was taken; no later test in this
        // method reads them.
        if ((dirtyFlags & 0x1204L) != 0) {
          // Example: when favorite is true, the view gets the followed drawable, black_9 text and
          // the first label; when false, it gets the unfollowed drawable, green_31BC63 text and
          // the second label.
          if (vmFavorite1) {
            dirtyFlags |= 0x4000L;
            dirtyFlags |= 0x10000L;
            dirtyFlags |= 0x40000L;
          } else {
            dirtyFlags |= 0x2000L;
            dirtyFlags |= 0x8000L;
            dirtyFlags |= 0x20000L;
          }
        }


        // read vm.favorite.get() ? ("已关注") : ("+关注")
        vmDescJavaLangStringVmColorJavaLangStringVmCountString1 = ((vmFavorite1) ? ("已关注") : ("+关注"));
        // read vm.favorite.get() ? @color/black_9 : @color/green_31BC63
        vmDescJavaLangStringVmColorInt0xFF9999991 = ((vmFavorite1) ? (getColorFromResource(tvDesc, R.color.black_9)) : (getColorFromResource(tvDesc, R.color.green_31BC63)));
        // read vm.favorite.get() ? @drawable/shape_bg_recommend_followed : @drawable/shape_bg_recommend_unfollowed
        vmDescJavaLangStringVmColor = ((vmFavorite1) ? (AppCompatResources.getDrawable(tvDesc.getContext(), R.drawable.shape_bg_recommend_followed)) : (AppCompatResources.getDrawable(tvDesc.getContext(), R.drawable.shape_bg_recommend_unfollowed)));
      }
      if ((dirtyFlags & 0x1208L) != 0) {
        if (vm != null) {
          // read vm.remark
          vmRemark = vm.getRemark();
        }
        updateRegistration(3, vmRemark);


        if (vmRemark != null) {
          // read vm.remark.get()
          vmRemarkGet = vmRemark.get();
        }


        // read remark.upResInfo
        remarkUpResInfo = ((vmRemarkGet != null) ? (vmRemarkGet.getUpResInfo()) : (null));


        // When vm.remark or its upResInfo is null, name, logo and version stay null and bytes
        // stays 0, so string concatenation turns the version text into "Vnull".
        if (remarkUpResInfo != null) {
          // read remark.upResInfo.name
          remarkUpResInfoName = remarkUpResInfo.getName();
          // read remark.upResInfo.logo
          remarkUpResInfoLogo = remarkUpResInfo.getLogo();
          // read remark.upResInfo.version
          javaLangStringVRemarkUpResInfoVersion = remarkUpResInfo.getVersion();
          // read remark.upResInfo.bytes
          remarkUpResInfoBytes = remarkUpResInfo.getBytes();
        }


        // read "V" + remark.upResInfo.version
        javaLangStringVRemarkUpResInfoVersion = "V" + javaLangStringVRemarkUpResInfoVersion;

        // read formatted remark.upResInfo.bytes
        remarkUpResInfoSize = AppHelper.formatFileSize(remarkUpResInfoBytes);
      }
      // When replyPrefix is null, the hint becomes the prefix text followed by "null".
      if ((dirtyFlags & 0x1210L) != 0) {
        if (vm != null) {
          // read vm.replyPrefix
          vmReplyPrefix = vm.getReplyPrefix();
        }
        updateRegistration(4, vmReplyPrefix);


        // read "回复 " + vm.replyPrefix.get()
        vmReplyPrefixGetJavaLangStringNull = "回复 " + (vmReplyPrefix != null ? vmReplyPrefix.get() : null);
      }
    }
    // 0x1801 combines the full-rebind bit, the clickHandler bit 0x800 and the replyContent bit
    // 0x1.
    if ((dirtyFlags & 0x1801L) != 0) {
      if (clickHandler != null) {
        // read clickHandler.replyContent
        clickHandlerReplyContent = clickHandler.getReplyContent();
      }
      // Slot 0 tracks replyContent, so its set() calls come back through onReplyContentChanged.
      updateRegistration(0, clickHandlerReplyContent);


      if (clickHandlerReplyContent != null) {
        // read clickHandler.replyContent.get()
        clickHandlerReplyContentGetJavaLangStringNull = clickHandlerReplyContent.get();
      }
    }

    // Each view write reuses the mask that produced its value, so a view is touched only when one
    // of its inputs changed.
    if ((dirtyFlags & 0x1210L) != 0) {
      this.etContent.setHint(vmReplyPrefixGetJavaLangStringNull);
    }
    if ((dirtyFlags & 0x1202L) != 0) {
      // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, which
      // keeps the write-back from inputInverseListener from looping.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, vmReplyInputGet);
    }
    // The watcher is installed only on a full rebind; it calls inputInverseListener after each
    // edit.
    if ((dirtyFlags & 0x1000L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter
          .setTextWatcher(this.etContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
              (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
              (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null,
              inputInverseListener);
    }
    if ((dirtyFlags & 0x1208L) != 0) {
      // The included remark item receives the whole DiscussionRemark. ivShape receives the logo,
      // with icon_default passed along as the extra drawable.
      this.itemRemark.setRemark(vmRemarkGet);
      CommonBindingAdapter.loadImage(this.ivShape, remarkUpResInfoLogo,
          AppCompatResources.getDrawable(this.ivShape.getContext(), R.drawable.icon_default));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopic, remarkUpResInfoName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime,
          remarkUpResInfoSize);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle,
          javaLangStringVRemarkUpResInfoVersion);
    }
    if ((dirtyFlags & 0x1100L) != 0) {
      this.includeSrl.setVm(srlVm);
    }
    if ((dirtyFlags & 0x1204L) != 0) {
      ViewBindingAdapter.setBackground(this.tvDesc, vmDescJavaLangStringVmColor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc,
          vmDescJavaLangStringVmColorJavaLangStringVmCountString1);
      this.tvDesc.setTextColor(vmDescJavaLangStringVmColorInt0xFF9999991);
    }
    // The clickHandler's reply content is shown in vLineLabel.
    if ((dirtyFlags & 0x1801L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vLineLabel,
          clickHandlerReplyContentGetJavaLangStringNull);
    }
    // Children bind last, after this pass has handed them their variables through
    // itemRemark.setRemark and includeSrl.setVm.
    executeBindingsOn(itemRemark);
    executeBindingsOn(includeSrl);
    executeBindingsOn(partAddImgs);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the owner to every included binding so that all of them observe under the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    itemRemark.setLifecycleOwner(lifecycleOwner);
    includeSrl.setLifecycleOwner(lifecycleOwner);
    partAddImgs.setLifecycleOwner(lifecycleOwner);
  }
}
