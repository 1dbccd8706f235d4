/*
 * Binds the answer reward list screen to an AnswerRewardListVM and a SrlCommonVM. The view model's
 * title and summary count are turned into two text views' contents, and the SrlCommonVM is handed
 * to the included swipe-refresh binding. Observers and setters only OR bits into mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears those bits, updates only the views whose
 * masks match, and ends with the included binding's own pass.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ActivityAnswerRewardListBindingImpl extends ActivityAnswerRewardListBinding  {

    /**
     * The root view at index 0 hosts include_srl_common, and its binding is placed in slot 3 of
     * the 5-slot array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{3}, new int[]{R.layout.include_srl_common});
        // The toolbar is the only view with an id but no expression, and it gets slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 4);
    }

    public ActivityAnswerRewardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityAnswerRewardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observables tracked are: local id 0 for the included binding, 1 for the summary
        // count and 2 for the title.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        // Registers the included binding so its changes arrive as local field 0.
        setContainedBinding(this.includeSrlCommon);
        this.praiseSummaryView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-rebind bit, and every mask in executeBindings (0x32, 0x34, 0x28)
            // includes it.
            mDirtyFlags = 0x20L;
        }
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local ids to dirty bits: 0→0x1, 1→0x2, 2→0x4. An unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onIncludeSrlCommonChange((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
            case 1:
                return onSummaryChange((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onTitleChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onIncludeSrlCommonChange(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
        // Only a change reported under BR._all sets a bit; any other property id returns false.
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSummaryChange(androidx.databinding.ObservableInt Summary, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTitleChange(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 185 and 9 are the generated ids for the two variables, and they match the ids passed to
        // notifyPropertyChanged. Any other id returns false.
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else if (9 == variableId) {
            setAnswerRewardListVM((com.mitanor.market.viewmodel.activity.community.AnswerRewardListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVm) {
        this.srlCommonVM = SrlCommonVm;
        synchronized(this) {
            // Bit 0x8 is tested only by mask 0x28, so replacing this view model re-passes it to
            // the included binding and leaves both text views untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setAnswerRewardListVM(@Nullable com.mitanor.market.viewmodel.activity.community.AnswerRewardListVM AnswerRewardListVm) {
        this.answerRewardListVM = AnswerRewardListVm;
        synchronized(this) {
            // Bit 0x10 is in both 0x32 and 0x34, so a new view model causes both the summary and
            // the title to be re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made during the pass sets new bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.activity.community.AnswerRewardListVM answerRewardListVm = answerRewardListVM;
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVm = srlCommonVM;
        java.lang.String titleField = null;
        androidx.databinding.ObservableInt answerRewardListVmSummary = null;
        java.lang.String praiseSummaryReward = null;
        androidx.databinding.ObservableField<java.lang.String> answerRewardListVmTitle = null;
        int answerRewardListVmSummaryGet = 0;

        // The summary is formatted even when the view model or the field is null, with the count
        // then 0. For example, a count of 5 is formatted into str_answer_praise_summary as 5.
        if ((dirtyFlags & 0x32L) != 0) {

                if (answerRewardListVm != null) {
                    // read answerRewardListVM.summary
                    answerRewardListVmSummary = answerRewardListVm.getSummaryCount();
                }
                // Registering under local id 1 routes later count changes to onSummaryChange, and
                // a null value drops the old registration.
                updateRegistration(1, answerRewardListVmSummary);

                if (answerRewardListVmSummary != null) {
                    // read answerRewardListVM.summary.get()
                    answerRewardListVmSummaryGet = answerRewardListVmSummary.get();
                }

                // read @string/str_answer_praise_summary
                praiseSummaryReward = praiseSummaryView.getResources().getString(R.string.str_answer_praise_summary, answerRewardListVmSummaryGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (answerRewardListVm != null) {
                    // read answerRewardListVM.title
                    answerRewardListVmTitle = answerRewardListVm.getTitle();
                }
                // Registering under local id 2 routes title changes to onTitleChange.
                updateRegistration(2, answerRewardListVmTitle);

                if (answerRewardListVmTitle != null) {
                    // read answerRewardListVM.title.get()
                    titleField = answerRewardListVmTitle.get();
                }
        }
        // 0x28 means the SrlCommonVM was replaced (0x8) or a full rebind (0x20) was requested.
        if ((dirtyFlags & 0x28L) != 0) {
                this.includeSrlCommon.setVm(srlCommonVm);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.praiseSummaryView, praiseSummaryReward);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleField);
        }
        // The included binding runs its pending bindings, including the view model just set on it.
        executeBindingsOn(includeSrlCommon);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
