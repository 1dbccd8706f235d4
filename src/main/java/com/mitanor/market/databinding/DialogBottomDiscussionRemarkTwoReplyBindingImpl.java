/*
 * Implements the reply dialog binding by tracking pending work in a bit mask and applying it in
 * executeBindings. Setters and observable-field callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears the mask, reads the model's top-reply, header-title
 * and header-hint fields, and re-registers observers on them. It then writes the title, the reply
 * text and hint, and the nested list model. A text watcher on the reply box feeds edits back into
 * the header-title field, which closes a two-way loop. The two included bindings are invalidated,
 * checked and executed together with this one.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

public class DialogBottomDiscussionRemarkTwoReplyBindingImpl extends DialogBottomDiscussionRemarkTwoReplyBinding {

    /**
     * Maps layout positions 2 and 3 to the include tag each holds and to the binding slots their
     * nested bindings take.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have no binding expression but still need a field, keyed by id to their slot in
     * the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Containers that hold the two included layouts. They are kept so their tags can be reset
     * after lookup.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    // Writes the edited text back into the view model's reply content field
    public InverseBindingListener etReplyContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String and then writes it into the model's header-title
            // field. That set fires onFieldChange for slot 2, so a rebind follows, and the text
            // adapter compares before writing the same value back.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etReplyContent);
            com.mitanor.market.viewmodel.dialog.DiscussionRemarkTwoReplyVM vm = mRemarkTwoReplyVM;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> vmHeaderTitle = null;

            vmJavaLangObjectNull = (vm) != (null);
            // With no model, or with a model whose field is null, the edit is dropped and nothing
            // is stored.
            if (vmJavaLangObjectNull) {
                vmHeaderTitle = vm.getHeaderTitleField();

                if (vmHeaderTitle != null) {
                    vmHeaderTitle.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x80. The
     * bits are 0x1 top reply, 0x2 and 0x10 nested-binding callbacks, 0x4 header title, 0x8 header
     * hint, 0x20 list model, 0x40 dialog model, and 0x80 full pass.
     */
    public long mDirtyFlags = -1L;

    static {
        // Eleven slots: 0 is the root, 1 the title, 2 and 3 the include containers, 4 the reply
        // box, 5 and 6 the nested bindings, and 7 to 10 the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, new String[]{"include_srl_common"}, new int[]{5}, new int[]{R.layout.include_srl_common});
        sIncludes.setIncludes(3, new String[]{"part_add_imgs"}, new int[]{6}, new int[]{R.layout.part_add_imgs});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idIvClose, 7);
        sViewsWithIds.put(R.id.idVLineSrl, 8);
        sViewsWithIds.put(R.id.idIvImage, 9);
        sViewsWithIds.put(R.id.idTvReplySend, 10);
    }

    public DialogBottomDiscussionRemarkTwoReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 11-slot array, which the next
        // constructor unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public DialogBottomDiscussionRemarkTwoReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 local observable fields match cases 0 to 4 in onFieldChange. Each slot cast below
        // must match the index given in the static tables.
        super(bindingComponent, root, 5
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.EditText) bindings[4]
                , (com.mitanor.market.databinding.PartAddImgsBinding) bindings[6]
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
                , (android.view.View) bindings[8]
        );
        // Once a view has been located, its tag is reset to null.
        this.clRoot.setTag(null);
        this.etReplyContent.setTag(null);
        // Registering the nested bindings as contained lets them rebind as part of this binding.
        setContainedBinding(this.remarkAddImgs);
        setContainedBinding(this.srlCommonBinding);
        this.tvTitle.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views get values before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed, because 0x80 is part of every mask that
            // executeBindings tests, so the other bits add nothing.
            mDirtyFlags = 0x80L;
        }
        // The nested bindings are invalidated too, so a full pass also refreshes the included
        // layouts.
        srlCommonBinding.invalidateAll();
        remarkAddImgs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work counts whether it is here or in either nested binding. The binding's
            // own flags are read under the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (srlCommonBinding.hasPendingBindings()) {
            return true;
        }
        if (remarkAddImgs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that lifecycle-aware values in the included layouts observe the same
        // owner.
        srlCommonBinding.setLifecycleOwner(lifecycleOwner);
        remarkAddImgs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 185 selects the list model and id 193 the dialog model. Any other id returns false,
        // so a caller that sets variables generically can tell this layout does not declare it.
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else if (193 == variableId) {
            setRemarkTwoReplyVM((com.mitanor.market.viewmodel.dialog.DiscussionRemarkTwoReplyVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        this.mSrlCommonVM = SrlCommonVM;
        synchronized (this) {
            // Bit 0x20 is tested only by mask 0xa0, so the next pass just re-sends this model to
            // the nested list binding.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setRemarkTwoReplyVM(@Nullable com.mitanor.market.viewmodel.dialog.DiscussionRemarkTwoReplyVM RemarkTwoReplyVM) {
        this.mRemarkTwoReplyVM = RemarkTwoReplyVM;
        synchronized (this) {
            // Bit 0x40 is in masks 0xc1, 0xc4 and 0xc8. A new model therefore rereads all three of
            // its fields and re-registers their observers.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. Returning true tells the
        // base class that the change needs a rebind.
        switch (localFieldId) {
            case 0:
                return onRemarkReplyChanged((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.RemarkReply>) object, fieldId);
            case 1:
                return onSrlCommonChanged((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
            case 2:
                return onReplyContentChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onReplyHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onRemarkAddImgsChanged((com.mitanor.market.databinding.PartAddImgsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onRemarkReplyChanged(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.RemarkReply> RemarkReply, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, which means the whole observable changed, marks the binding dirty.
            // Other property ids are ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSrlCommonChanged(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlCommon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * In executeBindings, slot 2 is registered on the model's header-title field. This fires both
     * for changes made on the model side and for edits written back by the text watcher.
     */
    public final boolean onReplyContentChanged(androidx.databinding.ObservableField<java.lang.String> ReplyContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 is registered on the header-hint field. Bit 0x8 makes the next pass reread it and
     * update the hint.
     */
    public final boolean onReplyHintChanged(androidx.databinding.ObservableField<java.lang.String> ReplyHint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onRemarkAddImgsChanged(com.mitanor.market.databinding.PartAddImgsBinding RemarkAddImgs, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock. A change that arrives mid-pass
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String remarkReplyGetHeaderText = null;
        int vmRemarkReplyGetReplyNum = 0;
        java.lang.String remarkReplyGetHeaderTextVmRemarkReplyGetReplyNum = null;
        java.lang.String vmHeaderTitleGet = null;
        java.lang.String vmHeaderTitleGet1 = null;
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = mSrlCommonVM;
        com.mitanor.market.viewmodel.dialog.DiscussionRemarkTwoReplyVM vm = mRemarkTwoReplyVM;
        com.mitanor.market.repository.entry.RemarkReply vmRemarkReplyGet = null;
        androidx.databinding.ObservableField<com.mitanor.market.repository.entry.RemarkReply> vmRemarkReply = null;
        androidx.databinding.ObservableField<java.lang.String> vmHeaderTitle = null;
        androidx.databinding.ObservableField<java.lang.String> vmHeaderTitle1 = null;

        // 0xcd is the union of the three field masks below, so the model's fields are read only
        // when one of those masks matches.
        if ((dirtyFlags & 0xcdL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        vmRemarkReply = vm.getTopReplyField();
                    }
                    // This runs even when vm is null, which drops the observer on any previous
                    // top-reply field.
                    updateRegistration(0, vmRemarkReply);


                if (vmRemarkReply != null) {
                    vmRemarkReplyGet = vmRemarkReply.get();
                }


                // With no model, no reply, or a null field, the count stays 0 and the title ends
                // in (0). A reply with 12 replies gives a title ending in (12).
                if (vmRemarkReplyGet != null) {
                    vmRemarkReplyGetReplyNum = vmRemarkReplyGet.getReplyNum();
                }


                // title text: "全部回复(" + reply count + ")"
                remarkReplyGetHeaderText = ("全部回复(") + (vmRemarkReplyGetReplyNum);


                remarkReplyGetHeaderTextVmRemarkReplyGetReplyNum = (remarkReplyGetHeaderText) + (")");
            }
            // Mask 0xc4 matches a full pass, a new model, or a header-title change.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        vmHeaderTitle1 = vm.getHeaderTitleField();
                    }
                    updateRegistration(2, vmHeaderTitle1);


                if (vmHeaderTitle1 != null) {
                    vmHeaderTitleGet1 = vmHeaderTitle1.get();
                }
            }
            // Mask 0xc8 matches a full pass, a new model, or a header-hint change.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        vmHeaderTitle = vm.getHeaderHintField();
                    }
                    updateRegistration(3, vmHeaderTitle);


                if (vmHeaderTitle != null) {
                    vmHeaderTitleGet = vmHeaderTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The hint comes from getHeaderHintField, while the text comes from getHeaderTitleField.
            this.etReplyContent.setHint(vmHeaderTitleGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReplyContent, vmHeaderTitleGet1);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The watcher is installed only on a full pass. Its callback reads mRemarkTwoReplyVM
            // each time it fires, so it needs no reattaching when the model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etReplyContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etReplyContentandroidTextAttrChanged);
        }
        // Mask 0xa0 matches a full pass or a new list model.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.srlCommonBinding.setVm(srlCommonVM);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, remarkReplyGetHeaderTextVmRemarkReplyGetReplyNum);
        }
        // The nested bindings run after the list model is passed on, so they bind with the value
        // set above in the same pass.
        executeBindingsOn(srlCommonBinding);
        executeBindingsOn(remarkAddImgs);
    }
}
