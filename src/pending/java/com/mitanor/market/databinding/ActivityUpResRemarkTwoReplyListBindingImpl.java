/*
 * Binds the reply screen: a root and an input ConstraintLayout, an EditText for the reply, and
 * three included layouts for the toolbar, the refresh list and the image picker. Three variables,
 * set through setVariable or their setters, each set a dirty bit and request a rebind.
 * executeBindings then reads the flags once, reloads only the view-model fields whose bits are
 * set, writes text and hint to the EditText, passes the other view models into the included
 * bindings and runs those bindings last. Text typed into the EditText flows back through
 * inverseListener into replyVM's inputText, so the text moves both ways.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

import viewmodel.BaseVM;

public class ActivityUpResRemarkTwoReplyListBindingImpl extends ActivityUpResRemarkTwoReplyListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots cover the root at 0, the input layout at 1, the EditText at 2, the three
        // includes at 3 to 5 and the four id-only views at 6 to 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The first argument is the slot of the parent view, so the toolbar and refresh-list
        // layouts sit inside the root and the image picker sits inside the input layout.
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common", "include_srl_common"},
            new int[] {3, 4},
            new int[] {R.layout.include_app_toolbar_common,
                R.layout.include_srl_common});
        sIncludes.setIncludes(1, 
            new String[] {"part_add_imgs"},
            new int[] {5},
            new int[] {R.layout.part_add_imgs});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idVLine, 6);
        sViewsWithIds.put(R.id.idVLineSrl, 7);
        sViewsWithIds.put(R.id.idIvImage, 8);
        sViewsWithIds.put(R.id.idTvReplySend, 9);
    }
    // Writes the edited text back into the view model's input field
    public androidx.databinding.InverseBindingListener inverseListener = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher attached in executeBindings; it stores the current text only
        // when both replyVM and its inputText are present, so an edit made with no view model is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of vm.inputText.get()
            //         is vm.inputText.set(text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(replyEditText);
            // localize variables for thread safety
            // vm.inputText
            androidx.databinding.ObservableField<java.lang.String> vmInputText = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.mitanor.market.viewmodel.activity.upShare.UpResRemarkTwoReplyVM vm = replyVM;
            // vm.inputText != null
            boolean vmInputTextJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmInputText = vm.getInputText();

                vmInputTextJavaLangObjectNull = (vmInputText) != (null);
                if (vmInputTextJavaLangObjectNull) {

                    // Setting the field notifies its observers, which can bring onFieldChange with
                    // local id 2 back to this binding and mark bit 0x4 for the next pass.
                    vmInputText.set(text);
                }
            }
        }
    };

    /**
     * Starts fully set so the binding counts as pending until the constructor's invalidateAll
     * replaces it with the 0x100 bit alone.
     */
    public long mDirtyFlags = -1L;

    public ActivityUpResRemarkTwoReplyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityUpResRemarkTwoReplyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots match the local ids 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.mitanor.market.databinding.PartAddImgsBinding) bindings[5]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[4]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.containerLayout.setTag(null);
        this.inputLayout.setTag(null);
        this.replyEditText.setTag(null);
        // Marking the included bindings as contained routes a rebind that one of them requests
        // through this binding.
        setContainedBinding(this.partAddImgsBinding);
        setContainedBinding(this.includeSrlCommonBinding);
        setContainedBinding(this.includeToolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 alone is enough, because every mask tested in executeBindings includes
                // it; the next pass therefore refreshes every view and attaches the text watcher.
                mDirtyFlags = 0x100L;
        }
        // The includes keep separate dirty flags that this binding's bit does not reach, so each
        // one is invalidated on its own.
        includeToolbarBinding.invalidateAll();
        includeSrlCommonBinding.invalidateAll();
        partAddImgsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, or any included binding with work left, means a pass is
            // outstanding; the includes are checked only after this binding's own flags come back
            // clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (includeSrlCommonBinding.hasPendingBindings()) {
            return true;
        }
        if (partAddImgsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave the binding unchanged and return false, so the caller can tell that
        // the variable does not belong to this layout.
        if (26 == variableId) {
            setReplyContentHolder((BaseVM) variable);
        }
        else if (170 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else if (178 == variableId) {
            setReplyVM((com.mitanor.market.viewmodel.activity.upShare.UpResRemarkTwoReplyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReplyContentHolder(@Nullable BaseVM BaseVM) {
        this.replyContentHolder = BaseVM;
        synchronized(this) {
            // Only bit 0x20 is set, and it falls only in mask 0x120, so the next pass updates just
            // the toolbar's BaseVM and leaves the EditText untouched.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM) {
        this.srlCommonVM = srlCommonVM;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public void setReplyVM(@Nullable com.mitanor.market.viewmodel.activity.upShare.UpResRemarkTwoReplyVM ReplyVM) {
        this.replyVM = ReplyVM;
        synchronized(this) {
            // Bit 0x80 is in both the text mask 0x184 and the hint mask 0x188, so a new replyVM
            // makes the next pass re-read both fields and re-register their listeners under local
            // ids 2 and 3.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner to each include keeps observers inside the included layouts tied to
        // the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbarBinding.setLifecycleOwner(lifecycleOwner);
        includeSrlCommonBinding.setLifecycleOwner(lifecycleOwner);
        partAddImgsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the local ids given to updateRegistration; for example, ids 2 and 3
        // come from registering inputText and quoteHint in executeBindings. Returning true tells
        // the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInclToolbar((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
            case 1 :
                return onChangeInclSrl((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
            case 2 :
                return onChangeReplyVMInputText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeReplyVMQuoteHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeIncludeImage((com.mitanor.market.databinding.PartAddImgsBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    public final boolean onChangeInclToolbar(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding InclToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInclSrl(com.mitanor.market.databinding.IncludeSrlCommonBinding InclSrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeReplyVMInputText(androidx.databinding.ObservableField<java.lang.String> ReplyVMInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, an inputText change sets 0x4, which falls in 0x184 but not in
                    // 0x188, so the next pass re-reads the text and calls setText while leaving
                    // the hint alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeReplyVMQuoteHint(androidx.databinding.ObservableField<java.lang.String> ReplyVMQuoteHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 falls only in the hint mask 0x188 and the outer mask 0x18c, so only
                    // the hint is rewritten.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeImage(com.mitanor.market.databinding.PartAddImgsBinding IncludeImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseVM replyContentHolder = this.replyContentHolder;
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.srlCommonVM;
        java.lang.String replyVMInputTextReplyVMQuoteHintGet = null;
        com.mitanor.market.viewmodel.activity.upShare.UpResRemarkTwoReplyVM replyVM = this.replyVM;
        java.lang.String replyVMInputTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> replyVMQuoteHint = null;
        androidx.databinding.ObservableField<java.lang.String> replyVMInputText = null;

        // The outer mask 0x18c is the union of the text and hint masks, so the view-model reads
        // are skipped entirely when neither can have changed.
        if ((dirtyFlags & 0x18cL) != 0) {
                if ((dirtyFlags & 0x184L) != 0) {
                        if (replyVM != null) {
                            // read vm.inputText
                            replyVMInputText = replyVM.getInputText();
                        }
                        // Registering even when the field is null drops the listener on any
                        // previous inputText, so only the current field can trigger onFieldChange
                        // with id 2.
                        updateRegistration(2, replyVMInputText);


                        if (replyVMInputText != null) {
                            // read vm.inputText.get()
                            replyVMInputTextGet = replyVMInputText.get();
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                        if (replyVM != null) {
                            // read vm.quoteHint
                            replyVMQuoteHint = replyVM.getQuoteHint();
                        }
                        // Like the text field above, this keeps local id 3 bound only to the
                        // current quoteHint, or to nothing when replyVM is null.
                        updateRegistration(3, replyVMQuoteHint);


                        if (replyVMQuoteHint != null) {
                            // read vm.quoteHint.get()
                            replyVMInputTextReplyVMQuoteHintGet = replyVMQuoteHint.get();
                        }
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // When replyVM or quoteHint is null the hint is set to null, which clears it.
            this.replyEditText.setHint(replyVMInputTextReplyVMQuoteHintGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The adapter returns without writing when the new text equals the current one, so a
            // value that inverseListener has just pushed into inputText does not loop back as a
            // fresh edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyEditText, replyVMInputTextGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // This runs only on the 0x100 pass, so the watcher carrying inverseListener is
            // attached once after construction or invalidateAll rather than on every change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.replyEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inverseListener);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.includeSrlCommonBinding.setVm(srlCommonVM);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.includeToolbarBinding.setBaseVM(replyContentHolder);
        }
        // The toolbar and refresh-list bindings run after their variables are assigned above, so
        // they render the values from this same pass.
        executeBindingsOn(includeToolbarBinding);
        executeBindingsOn(includeSrlCommonBinding);
        executeBindingsOn(partAddImgsBinding);
    }
    /* flag mapping
        flag 0 (0x1L): inclToolbar
        flag 1 (0x2L): inclSrl
        flag 2 (0x4L): replyVM.inputText
        flag 3 (0x8L): replyVM.quoteHint
        flag 4 (0x10L): includeImage
        flag 5 (0x20L): replyContentHolder
        flag 6 (0x40L): srlCommonVM
        flag 7 (0x80L): replyVM
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
