/*
 * Binds the question-publishing screen's views to a QuestionPublishVM. Values flow from the view
 * model into the views: a draft count, two string observables, a description and an invite flag.
 * Edits in the two edit texts flow back through inverse listeners. Each observable change or
 * setter sets a bit in mDirtyFlags and asks for a rebind. executeBindings later snapshots those
 * bits, re-reads and re-registers only the observables whose bits, or the view-model or
 * full-rebind bits, are set, then pushes the values to the views. The included image-adding layout
 * is a child binding whose invalidation, pending state, lifecycle owner and execution follow this
 * one's.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.QuestionPublishVM;
import com.mitanor.market.widget.MediumBoldEditText;
import com.mitanor.market.widget.PLEditText;

import viewmodel.BaseVM;
import binding.CommonBindingAdapter;

/**
 * Implements the click callback so the drafts label's PositionClickListener can route taps back to
 * onItemClick on this binding.
 */
public class ActivityQuestionPublishBindingImpl extends ActivityQuestionPublishBinding implements PositionClickListener.ClickCallback {

    /**
     * Include table over the 32 binding slots, consumed by mapBindings in the first constructor.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The slot count 32 must match the count passed to mapBindings and cover the highest slot
        // index cast in the constructor (31).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        // Slot 5, the container view, hosts the part_add_imgs layout, whose binding is placed in
        // slot 8 and later cast to PartAddImgsBinding.
        sIncludes.setIncludes(5, new String[]{"part_add_imgs"}, new int[]{8}, new int[]{R.layout.part_add_imgs});
        // Views that have ids but no binding expressions get slots 9 to 31, so the constructor can
        // hand them to the base class by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 9);
        sViewsWithIds.put(R.id.idTvPublish, 10);
        sViewsWithIds.put(R.id.idVLine, 11);
        sViewsWithIds.put(R.id.idFlContent, 12);
        sViewsWithIds.put(R.id.idClLoading, 13);
        sViewsWithIds.put(R.id.idSvContent, 14);
        sViewsWithIds.put(R.id.idClContent, 15);
        sViewsWithIds.put(R.id.idSivTopicLogo, 16);
        sViewsWithIds.put(R.id.idTvTopicName, 17);
        sViewsWithIds.put(R.id.idIvArrow, 18);
        sViewsWithIds.put(R.id.idGSelectTopic, 19);
        sViewsWithIds.put(R.id.idIvSelectTopic, 20);
        sViewsWithIds.put(R.id.idTvSelectedTopicName, 21);
        sViewsWithIds.put(R.id.idClTop, 22);
        sViewsWithIds.put(R.id.idClApp, 23);
        sViewsWithIds.put(R.id.idTvAppDesc, 24);
        sViewsWithIds.put(R.id.idTvApp, 25);
        sViewsWithIds.put(R.id.idIvAppArrow, 26);
        sViewsWithIds.put(R.id.idSQuestInvite, 27);
        sViewsWithIds.put(R.id.idTvInviteDesc, 28);
        sViewsWithIds.put(R.id.idVInvite, 29);
        sViewsWithIds.put(R.id.idTvInviteDesc02, 30);
        sViewsWithIds.put(R.id.idSBottom, 31);
    }

    /**
     * Created once in the constructor with source id 1. It is attached to the drafts label only on
     * a full rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Installed as the after-change hook of etQuestDesc during a full rebind (bit 0x200). It reads
     * questionPublishVM when it fires, so it does nothing while no view model is set or while the
     * description observable is null.
     */
    public InverseBindingListener titleListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // writes the edited description text back into the view model
            String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etQuestDesc);
            QuestionPublishVM vm = questionPublishVM;
            if (vm != null) {
                ObservableField<String> vmTitle = vm.getDescription();
                if (vmTitle != null) {
                    vmTitle.set(callbackArg0);
                }
            }
        }
    };
    /**
     * Installed as the after-change hook of etQuestTitle during a full rebind. It writes into the
     * getTitle observable, which is also the one that fills etQuestTitle, tvTitle and the length
     * label. It does nothing while no view model is set.
     */
    public InverseBindingListener descListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // writes the edited question title back into the view model
            String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etQuestTitle);
            QuestionPublishVM vm = questionPublishVM;
            if (vm != null) {
                ObservableField<String> vmQuestTitle = vm.getTitle();
                if (vmQuestTitle != null) {
                    vmQuestTitle.set(callbackArg0);
                }
            }
        }
    };

    /**
     * Maps the inflated view tree into 32 slots using the include and id tables, then delegates to
     * the array constructor.
     */
    public ActivityQuestionPublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 6 covers registration slots 0 to 4 for the view-model observables and
     * slot 5 for the included binding. The casts below must follow the base class's parameter
     * order and the slot indices set in the static tables.
     */
    public ActivityQuestionPublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (PLEditText) bindings[6]
                , (MediumBoldEditText) bindings[3]
                , (android.widget.FrameLayout) bindings[12]
                , (androidx.constraintlayout.widget.Group) bindings[19]
                , (PartAddImgsBinding) bindings[8]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.Space) bindings[31]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (SwitchCompat) bindings[7]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[16]
                , (androidx.core.widget.NestedScrollView) bindings[14]
                , (androidx.appcompat.widget.Toolbar) bindings[9]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[21]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[17]
                , (android.view.View) bindings[29]
                , (android.view.View) bindings[11]
        );
        // Clears the binding tags that layout mapping left on the views this class updates.
        this.clRootLayout.setTag(null);
        this.etQuestDesc.setTag(null);
        this.etQuestTitle.setTag(null);
        // Registers the image list as a contained binding so it is tied to this binding as its
        // parent.
        setContainedBinding(this.includeAddImgList);
        this.sQuestDesc.setTag(null);
        this.scInvite.setTag(null);
        this.tvDrafts.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleLen.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with just the full-rebind bit and
        // schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Reached only through mCallback1, so sourceId is always 1 and is not checked. A tap does
     * nothing while no view model is set.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        QuestionPublishVM presenter = questionPublishVM;
        if (presenter != null) {
            presenter.openDrafts();
        }
    }

    @Override
    public void setPresenter(@Nullable BaseVM presenter) {
        this.presenter = presenter;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Any finer bits can be dropped because every branch mask in
        // executeBindings includes 0x200.
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        // Invalidates the included binding too, so its own bindings run when executeBindingsOn
        // reaches it.
        includeAddImgList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only the read of mDirtyFlags. The included binding is asked separately,
        // and a pending change there counts as pending here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeAddImgList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else if (143 == variableId) {
            setQuestionPublishVM((QuestionPublishVM) variable);
        } else if (28 == variableId) {
            setPresenter((BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        this.srlCommonVM = SrlCommonVM;
    }

    @Override
    public void setQuestionPublishVM(@Nullable QuestionPublishVM QuestPublishVM) {
        this.questionPublishVM = QuestPublishVM;
        synchronized (this) {
            // Bit 0x80 is part of every view-model branch mask, so a new view model makes
            // executeBindings re-read and re-register all five observables.
            mDirtyFlags |= 0x80L;
        }
        // Uses id 143, the same id setVariable maps to this setter.
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDraftNumChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onTitleChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onQuestTitleChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3:
                return onQuestDescChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4:
                return onIsInviteChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onPartAddImgsChanged((PartAddImgsBinding) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the whole observable changed, which is the only case these handlers react
     * to. Each handler sets the single bit that executeBindings tests for its views. Here bit 0x1
     * refreshes the drafts label.
     */
    public final boolean onDraftNumChanged(androidx.databinding.ObservableInt DraftNum, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 refreshes tvTitle.
     */
    public final boolean onTitleChanged(androidx.databinding.ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 refreshes etQuestTitle and the length label.
     */
    public final boolean onQuestTitleChanged(androidx.databinding.ObservableField<String> QuestTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 refreshes etQuestDesc.
     */
    public final boolean onQuestDescChanged(androidx.databinding.ObservableField<String> QuestDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 refreshes the invite switch.
     */
    public final boolean onIsInviteChanged(androidx.databinding.ObservableBoolean IsInvite, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 makes mDirtyFlags nonzero, so a rebind pass runs and ends in executeBindingsOn for
     * the included layout.
     */
    public final boolean onPartAddImgsChanged(PartAddImgsBinding PartAddImgs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so both bindings observe under the same lifecycle.
        includeAddImgList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. Changes that arrive during this pass then
        // set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every branch below works on the same view model reference.
        QuestionPublishVM questionPublishVM = this.questionPublishVM;
        // questionPublishVM.draftNum.get()
        int questionPublishVMDraftNumGet = 0;
        // questionPublishVM.draftNum.get() == 0
        boolean questionPublishVMDraftNumGetIsZero = false;
        // questionPublishVM.title.get()
        String questionPublishVMTitleGet = null;
        // questionPublishVM.questTitle.get()
        String questionPublishVMQuestTitleGet = null;
        // title length text
        String noop = null;
        // questionPublishVM.questDesc.get()
        String questionPublishVMQuestDescGet = null;
        // questionPublishVM.isInvite.get()
        boolean questionPublishVMIsInviteGet = false;
        // text of the drafts label
        String draftNumState = null;

        // Entered when any field bit 0x1 to 0x10, the view-model bit 0x80 or the full-rebind bit
        // 0x200 is set. Each inner mask is 0x280 plus one field bit. With no view model, the
        // locals keep their defaults: a count of 0, null strings and false.
        if ((dirtyFlags & 0x29fL) != 0) {
            if ((dirtyFlags & 0x281L) != 0) {
                ObservableInt questionPublishVMDraftNum = null;
                if (questionPublishVM != null) {
                    questionPublishVMDraftNum = questionPublishVM.getDraftCount();
                }
                // Moves the slot 0 observer to the current observable, or drops it when the
                // observable is null. Later count changes then arrive as onFieldChange(0, ...).
                updateRegistration(0, questionPublishVMDraftNum);
                if (questionPublishVMDraftNum != null) {
                    questionPublishVMDraftNumGet = questionPublishVMDraftNum.get();
                }
                // A missing view model or observable counts as zero drafts.
                questionPublishVMDraftNumGetIsZero = questionPublishVMDraftNumGet == 0;
                // Records the outcome only in the local copy: 0x800 for zero and 0x400 otherwise.
                // For example, a count of 3 sets 0x400, and the label is later formatted from
                // str_draft_num with 3.
                if ((dirtyFlags & 0x281L) != 0) {
                    if (questionPublishVMDraftNumGetIsZero) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x282L) != 0) {
                ObservableField<String> questionPublishVMTitle = null;
                if (questionPublishVM != null) {
                    questionPublishVMTitle = questionPublishVM.getTitle();
                }
                updateRegistration(1, questionPublishVMTitle);
                if (questionPublishVMTitle != null) {
                    questionPublishVMTitleGet = questionPublishVMTitle.get();
                }
            }
            if ((dirtyFlags & 0x284L) != 0) {
                ObservableField<String> questionPublishVMQuestTitle = null;
                if (questionPublishVM != null) {
                    // This is the same getTitle observable read in the block above, registered
                    // again in slot 2. A title change therefore sets both bit 0x2 and bit 0x4.
                    questionPublishVMQuestTitle = questionPublishVM.getTitle();
                }
                updateRegistration(2, questionPublishVMQuestTitle);
                if (questionPublishVMQuestTitle != null) {
                    questionPublishVMQuestTitleGet = questionPublishVMQuestTitle.get();
                }
                // Length falls back to 0 for a null title. For example, "abc" gives 3, which is
                // formatted into str_question_title_len for tvTitleLen.
                int questionPublishVMQuestTitleGetLength = questionPublishVMQuestTitleGet != null ? questionPublishVMQuestTitleGet.length() : 0;
                noop = tvTitleLen.getResources().getString(R.string.str_question_title_len, questionPublishVMQuestTitleGetLength);
            }
            if ((dirtyFlags & 0x288L) != 0) {
                ObservableField<String> questionPublishVMQuestDesc = null;
                if (questionPublishVM != null) {
                    questionPublishVMQuestDesc = questionPublishVM.getDescription();
                }
                updateRegistration(3, questionPublishVMQuestDesc);
                if (questionPublishVMQuestDesc != null) {
                    questionPublishVMQuestDescGet = questionPublishVMQuestDesc.get();
                }
            }
            if ((dirtyFlags & 0x290L) != 0) {
                ObservableBoolean questionPublishVMIsInvite = null;
                if (questionPublishVM != null) {
                    questionPublishVMIsInvite = questionPublishVM.getInviteEnabled();
                }
                // Slot 4 tracks the invite flag. The switch shows false while no view model or
                // observable is present.
                updateRegistration(4, questionPublishVMIsInvite);
                if (questionPublishVMIsInvite != null) {
                    questionPublishVMIsInviteGet = questionPublishVMIsInvite.get();
                }
            }
        }
        // the draft count is only formatted when there are drafts
        if ((dirtyFlags & 0x400L) != 0) {
            draftNumState = tvDrafts.getResources().getString(R.string.str_draft_num, questionPublishVMDraftNumGet);
        }
        // With drafts present, the formatted text from above stays. With zero drafts, a fixed
        // literal label replaces it. Outside a draft refresh the value is never shown, because
        // tvDrafts is set only under the same mask.
        if ((dirtyFlags & 0x281L) != 0) {
            if (questionPublishVMDraftNumGetIsZero) {
                draftNumState = "草稿箱";
            }
        } else {
            draftNumState = null;
        }
        if ((dirtyFlags & 0x288L) != 0) {
            // TextViewBindingAdapter.setText does nothing when the text already matches, so a
            // value just written back by titleListener does not rewrite the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etQuestDesc, questionPublishVMQuestDescGet);
        }
        // Listeners are attached only on a full rebind. They come after the setText calls of the
        // same pass, so loading the initial text does not fire the write-back listeners.
        if ((dirtyFlags & 0x200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etQuestDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, titleListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etQuestTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, descListener);
            // Routes taps on the drafts label through the debouncing adapter to mCallback1 and
            // then onItemClick.
            CommonBindingAdapter.setDebouncingClickListener(this.tvDrafts, (android.view.View.OnClickListener) mCallback1);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            // etQuestTitle and tvTitleLen are updated together, since both derive from the slot 2
            // title value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etQuestTitle, questionPublishVMQuestTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleLen, noop);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.scInvite, questionPublishVMIsInviteGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDrafts, draftNumState);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            // tvTitle shows the same getTitle value, but it is refreshed under bit 0x2 rather than
            // 0x4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, questionPublishVMTitleGet);
        }
        // Runs the included binding's pending bindings last, after this binding's own views are
        // set.
        executeBindingsOn(includeAddImgList);
    }
    // dirty flags: 0x1 draftNum, 0x2 title, 0x4 questTitle, 0x8 questDesc, 0x10 isInvite,
    // 0x20 includeAddImgList, 0x80 questionPublishVM, 0x200 full rebind,
    // 0x400 drafts present, 0x800 no drafts
    public long mDirtyFlags = 0xffffffffffffffffL;
}
