/*
 * Binds the two-reply bottom dialog layout to an UpResTwoReplyVM and a SrlCommonVM. It sets the
 * title text from the VM's reply count and the hint of tvReplyContent from the VM's header text,
 * and it hands the SrlCommonVM to the included binding. Setters and observable change callbacks
 * only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views whose mask matches. Invalidation, pending checks,
 * the lifecycle owner and execution are all passed on to the included binding as well.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

public class DialogBottomUpResTwoReplyBindingImpl extends DialogBottomUpResTwoReplyBinding  {

    /**
     * 8 is the total number of binding slots. Slot 2, the view later held as rootConstraint, hosts
     * the include_srl_common layout, and the binding of that layout is placed in slot 4.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"include_srl_common"},
            new int[] {4},
            new int[] {R.layout.include_srl_common});
        // These views are found by id, and their matching slots are 5, 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idClReply, 5);
        sViewsWithIds.put(R.id.idVLineSrl, 6);
        sViewsWithIds.put(R.id.idTvReplySend, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootConstraint;

    /**
     * mapBindings walks the inflated tree and fills all 8 slots, then the array constructor takes
     * over.
     */
    public DialogBottomUpResTwoReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogBottomUpResTwoReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local slots, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // The tags that located these views during mapping are cleared now that the views are held
        // in fields.
        this.clRoot.setTag(null);
        // Makes this binding the container of the include, so the include's rebinds are driven
        // from this binding.
        setContainedBinding(this.includeSrl);
        this.tvReplyContent.setTag(null);
        this.tvTitle.setTag(null);
        this.rootConstraint = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.rootConstraint.setTag(null);
        setRootTag(root);
        // The field starts with all bits set, and invalidateAll narrows it to the single
        // full-rebind bit before scheduling the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 (flag 5) is part of every mask tested in executeBindings, so the next pass
                // refreshes every view and the include's vm.
                mDirtyFlags = 0x20L;
        }
        includeSrl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts even when this binding's own flags are clear.
        if (includeSrl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 185 and 193 are the same ids the two setters pass to notifyPropertyChanged. Any other id
        // leaves both variables untouched and returns false.
        boolean variableSet = true;
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else if (193 == variableId) {
            setTwoReplyVM((com.mitanor.market.viewmodel.dialog.UpResTwoReplyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        // Bit 0x8 appears only in mask 0x28, so a new SrlCommonVM redoes only the include's vm.
        this.mSrlCommonVM = SrlCommonVM;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setTwoReplyVM(@Nullable com.mitanor.market.viewmodel.dialog.UpResTwoReplyVM TwoReplyVM) {
        // Bit 0x10 is in masks 0x31 and 0x34, so replacing the VM re-reads both the reply count
        // and the header text and moves the listeners to the new VM's observables.
        this.mTwoReplyVM = TwoReplyVM;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes under the same owner as this one.
        includeSrl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered under. Returning true means a dirty
        // bit was set and a rebind is wanted, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeReplyNum((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeIncludeSrl((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
            case 2 :
                return onChangeReplyHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeReplyNum(androidx.databinding.ObservableInt ReplyNum, int fieldId) {
        // fieldId 0 means the whole observable changed, which is how ObservableInt and
        // ObservableField report set(). Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeSrl(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludeSrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeReplyHint(androidx.databinding.ObservableField<java.lang.String> ReplyHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String idTvTitleJavaLangStringReplyCount = null;
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = mSrlCommonVM;
        com.mitanor.market.viewmodel.dialog.UpResTwoReplyVM twoReplyVM = mTwoReplyVM;
        int replyCount = 0;
        androidx.databinding.ObservableInt replyNum = null;
        androidx.databinding.ObservableField<java.lang.String> headerText = null;
        java.lang.String replyHint = null;

        // 0x35 joins the reply count, header text, VM and full-invalidation bits, so neither
        // observable is read when only the SrlCommonVM changed.
        if ((dirtyFlags & 0x35L) != 0) {
            if((dirtyFlags & 0x31L) != 0) {

                    if (twoReplyVM != null) {
                        // read vm.replyCount
                        replyNum = twoReplyVM.getReplyCount();
                    }
                    // Registering even when replyNum is null drops the listener on the previous
                    // observable. With no VM the count stays 0, so the title still shows 0.
                    updateRegistration(0, replyNum);

                    if (replyNum != null) {
                        // read vm.replyCount.get()
                        replyCount = replyNum.get();
                    }

                    // title text: "全部回复(" + count + ")"
                    idTvTitleJavaLangStringReplyCount = ("全部回复(") + (replyCount);
                    // With a reply count of 3, the title becomes the prefix literal followed by
                    // "3)".
                    idTvTitleJavaLangStringReplyCount = idTvTitleJavaLangStringReplyCount + (")");
            }
            if((dirtyFlags & 0x34L) != 0) {

                    if (twoReplyVM != null) {
                        // read vm.headerText
                        headerText = twoReplyVM.getHeaderText();
                    }
                    // Slot 2 is re-registered on the current header observable. A null VM or a
                    // null value gives a null hint.
                    updateRegistration(2, headerText);

                    if (headerText != null) {
                        // read vm.headerText.get()
                        replyHint = headerText.get();
                    }
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The include only receives its vm when the SrlCommonVM bit or the full-rebind bit is
            // set.
            this.includeSrl.setVm(srlCommonVM);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.tvReplyContent.setHint(replyHint);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, idTvTitleJavaLangStringReplyCount);
        }
        // Runs the include's own pending bindings last, after its vm may have been updated above.
        executeBindingsOn(includeSrl);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): twoReplyVM.replyCount
        flag 1 (0x2L): includeSrl
        flag 2 (0x4L): twoReplyVM.headerText
        flag 3 (0x8L): srlCommonVM
        flag 4 (0x10L): twoReplyVM
        flag 5 (0x20L): null
    flag mapping end*/
}
