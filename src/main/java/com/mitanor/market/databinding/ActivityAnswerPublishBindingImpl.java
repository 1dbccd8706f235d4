/*
 * Binds the answer-publishing screen's views to an AnswerPublishVM. Observable fields of the view
 * model are read into the answer editor, two title text views and a drafts label. Edits in the
 * editor flow back to the view model through an inverse listener. Change notifications and setter
 * calls only set bits in mDirtyFlags and ask for a rebind; executeBindings later snapshots and
 * clears those bits and writes just the views whose bits are set. The included add-images binding
 * is invalidated, rebound and given the lifecycle owner together with this one, and a click on the
 * drafts label reaches the view model's openDraftList.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

/**
 * Implements ClickCallback so that mCallback1, created with this binding and source id 1, can
 * route draft-label clicks back into _internalCallbackOnItemClick.
 */
public class ActivityAnswerPublishBindingImpl extends ActivityAnswerPublishBinding implements PositionClickListener.ClickCallback {

    /**
     * The view at index 4 (the answer container) hosts the part_add_imgs layout, and its binding
     * is placed in slot 6 of the 12-slot bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    static {
        sIncludes.setIncludes(4, new String[]{"part_add_imgs"}, new int[]{6}, new int[]{R.layout.part_add_imgs});
        // Views that carry an id but no binding expression get fixed slots 7 to 11, so mapBindings
        // can put the toolbar, publish text, divider, loading frame and bottom space into known
        // positions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 7);
        sViewsWithIds.put(R.id.idTvPublish, 8);
        sViewsWithIds.put(R.id.idVLine, 9);
        sViewsWithIds.put(R.id.idClLoading, 10);
        sViewsWithIds.put(R.id.idSBottom, 11);
    }

    public ActivityAnswerPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 12-slot array using the two static
        // tables; the second constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivityAnswerPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observables this binding tracks: local ids 0 to 3 for the view
        // model's fields and 4 for the included binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.widget.PLEditText) bindings[5]
                , (com.mitanor.market.databinding.PartAddImgsBinding) bindings[6]
                , (android.widget.Space) bindings[11]
                , (androidx.appcompat.widget.Toolbar) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
                , (android.view.View) bindings[9]
        );
        // Tags used only to locate these views while mapping are cleared now that the views sit in
        // their fields.
        this.answerContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.answerEditText.setTag(null);
        // Registering the included binding lets its changes reach this one as local field 4.
        setContainedBinding(this.addImgsPart);
        this.draftsText.setTag(null);
        this.questTitleText.setTag(null);
        this.titleText.setTag(null);
        // Ties this binding to the root view so a later lookup on that view returns this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // mCallback1 already exists at this point, because the full pass that invalidateAll
        // schedules attaches it to the drafts label.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any of this binding's bits are set, or if the included binding has
        // pending work of its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addImgsPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-rebind bit, and every mask that writes a view in executeBindings
            // includes it. It replaces any other bits rather than being OR'd in, and it is also
            // the only bit that attaches the text watcher and the click listener.
            mDirtyFlags = 0x40L;
        }
        addImgsPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local ids registered through updateRegistration (plus 4 for the included
        // binding) to dirty bits: 0→0x1, 1→0x2, 2→0x4, 3→0x8, 4→0x10. An unknown id returns false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onAnswerContentChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onTitleChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onQuestTitleChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onDraftNumChange((androidx.databinding.ObservableInt) object, fieldId);
            case 4:
                return onPartAddImgsChange((com.mitanor.market.databinding.PartAddImgsBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onAnswerContentChange(androidx.databinding.ObservableField<java.lang.String> AnswerContent, int fieldId) {
        // Only a change reported under BR._all marks the field dirty; any other property id is
        // ignored and returns false.
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The included part's own views are refreshed by executeBindingsOn at the end of
     * executeBindings, not by a view write keyed on this bit.
     */
    public final boolean onPartAddImgsChange(com.mitanor.market.databinding.PartAddImgsBinding PartAddImgs, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTitleChange(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onQuestTitleChange(androidx.databinding.ObservableField<java.lang.String> QuestTitle, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDraftNumChange(androidx.databinding.ObservableInt DraftNum, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included binding observe with the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        this.addImgsPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the generated id for answerPublishVm, the same id passed to notifyPropertyChanged.
        // Any other id returns false so the caller knows the variable does not belong to this
        // layout.
        if (8 == variableId) {
            setAnswerPublishVm((com.mitanor.market.viewmodel.activity.community.AnswerPublishVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnswerPublishVm(@Nullable com.mitanor.market.viewmodel.activity.community.AnswerPublishVM AnswerPublishVm) {
        // Bit 0x20 marks the view model as replaced, and all four field masks include it, so every
        // field is re-read and re-registered against the new instance.
        this.answerPublishVm = AnswerPublishVm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        // Only schedules executeBindings; nothing is written to the views during this call.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String answerPublishVmAnswerContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> answerPublishVmAnswerContent = null;
        java.lang.String answerPublishVmTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> answerPublishVmTitle = null;
        java.lang.String answerPublishVmQuestTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> answerPublishVmQuestTitle = null;
        androidx.databinding.ObservableInt answerPublishVmDraftNum = null;
        int answerPublishVmDraftNumGet = 0;
        boolean answerPublishVmDraftNumIsZero = false;
        java.lang.String drafts = null;
        com.mitanor.market.viewmodel.activity.community.AnswerPublishVM answerPublishVm = this.answerPublishVm;

        // 0x6f is the union of the four field masks. All derived values are computed first, and
        // views are written only afterwards.
        if ((dirtyFlags & 0x6fL) != 0) {
            // 0x61 means the answer content changed (0x1), the view model was replaced (0x20), or
            // a full rebind (0x40) was requested.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (answerPublishVm != null) {
                        // read answerPublishVm.answerContent
                        answerPublishVmAnswerContent = answerPublishVm.getStatusText();
                    }
                    // Runs even when the observable is null, so the previous field is
                    // unregistered. Changes to the new field come back as local id 0 and reach
                    // onAnswerContentChange.
                    updateRegistration(0, answerPublishVmAnswerContent);

                    if (answerPublishVmAnswerContent != null) {
                        // read answerPublishVm.answerContent.get()
                        answerPublishVmAnswerContentGet = answerPublishVmAnswerContent.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (answerPublishVm != null) {
                        // read answerPublishVm.title
                        answerPublishVmTitle = answerPublishVm.getTitle();
                    }
                    updateRegistration(1, answerPublishVmTitle);

                    if (answerPublishVmTitle != null) {
                        // read answerPublishVm.title.get()
                        answerPublishVmTitleGet = answerPublishVmTitle.get();
                    }
            }
            // Mask 0x64 covers bit 0x4, and the observable read here is registered under local id
            // 2.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (answerPublishVm != null) {
                        // read answerPublishVm.questTitle
                        answerPublishVmQuestTitle = answerPublishVm.getTitle();
                    }
                    updateRegistration(2, answerPublishVmQuestTitle);

                    if (answerPublishVmQuestTitle != null) {
                        // read answerPublishVm.questTitle.get()
                        answerPublishVmQuestTitleGet = answerPublishVmQuestTitle.get();
                    }
            }
            // With a null view model or a null field, the count stays 0, so the label takes the
            // no-drafts branch.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (answerPublishVm != null) {
                        // read answerPublishVm.draftNum
                        answerPublishVmDraftNum = answerPublishVm.getDraftCount();
                    }
                    updateRegistration(3, answerPublishVmDraftNum);

                    if (answerPublishVmDraftNum != null) {
                        // read answerPublishVm.draftNum.get()
                        answerPublishVmDraftNumGet = answerPublishVmDraftNum.get();
                    }

                    // With a count of 3 the check is false and bit 0x80 is set, giving the
                    // formatted label; with a count of 0, bit 0x100 is set instead.
                    answerPublishVmDraftNumIsZero = answerPublishVmDraftNumGet == 0;
                if((dirtyFlags & 0x68L) != 0) {
                    // 0x100: no drafts, 0x80: label with the draft count
                    if(answerPublishVmDraftNumIsZero) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }

        // Bit 0x80 is set only earlier in this same pass, when the count is nonzero. The count is
        // then formatted into the str_draft_num resource.
        if ((dirtyFlags & 0x80L) != 0) {
                // read @string/str_draft_num
                drafts = draftsText.getResources().getString(R.string.str_draft_num, answerPublishVmDraftNumGet);
        }
        // A zero count replaces the text with a fixed literal label. When the draft bits are not
        // dirty, drafts is null, but the setText below is guarded by the same mask, so it is never
        // applied.
        if ((dirtyFlags & 0x68L) != 0) {
            if (answerPublishVmDraftNumIsZero) {
                drafts = "草稿箱";
            }
        } else {
            drafts = null;
        }

        if ((dirtyFlags & 0x61L) != 0) {
            // The library's setText adapter leaves the editor alone when the text is already
            // equal, so writing the value back from answerTextListener does not keep looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerEditText, answerPublishVmAnswerContentGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full pass, because the listener reads answerPublishVm when it
            // fires rather than capturing it here.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.answerEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, answerTextListener);
            // The drafts label's clicks go through the project's setDebouncingClickListener
            // adapter to mCallback1.
            CommonBindingAdapter.setDebouncingClickListener(this.draftsText, this.mCallback1);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.draftsText, drafts);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questTitleText, answerPublishVmQuestTitleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, answerPublishVmTitleGet);
        }
        // The included binding runs its own pending bindings after this binding's views have been
        // written.
        executeBindingsOn(addImgsPart);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean answerPublishVmJavaLangObjectNull = false;
        // The view model is read into a local once. sourceId is not checked because mCallback1 is
        // the only callback created here, and with a null view model the click does nothing.
        com.mitanor.market.viewmodel.activity.community.AnswerPublishVM answerPublishVm = this.answerPublishVm;

        answerPublishVmJavaLangObjectNull = (answerPublishVm) != (null);
        if (answerPublishVmJavaLangObjectNull) {
            answerPublishVm.openDraftList();
        }
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener answerTextListener = new androidx.databinding.InverseBindingListener() {
        // Copies the editor's current text into the view model's answer-content field. It does
        // nothing when the view model or the field is null. Setting the field sets bit 0x1 through
        // onAnswerContentChange, so the editor is written again on the next pass.
        @Override
        public void onChange() {
            // Inverse of answerPublishVm.answerContent.get()
            // is answerPublishVm.answerContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(answerEditText);
            // localize variables for thread safety
            com.mitanor.market.viewmodel.activity.community.AnswerPublishVM answerPublishVm = ActivityAnswerPublishBindingImpl.this.answerPublishVm;
            boolean answerPublishVmAnswerContentJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> answerPublishVmAnswerContent = null;

            if ((answerPublishVm) != null) {
                // read answerPublishVm.answerContent
                answerPublishVmAnswerContent = answerPublishVm.getStatusText();

                answerPublishVmAnswerContentJavaLangObjectNull = (answerPublishVmAnswerContent) != (null);
                if (answerPublishVmAnswerContentJavaLangObjectNull) {
                    answerPublishVmAnswerContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
