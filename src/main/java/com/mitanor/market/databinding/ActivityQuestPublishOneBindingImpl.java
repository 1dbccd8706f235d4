/*
 * Keeps the quest search screen's views in step with QuestPublishOneVM and SrlCommonVM. Setters,
 * observable-field callbacks and invalidateAll only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits and updates only the views whose bits are
 * set. Text typed into etSearch flows back into vm.searchContent through an inverse listener, and
 * a click on the clear icon calls vm.resetSearch(). The included SRL layout is a child binding:
 * invalidation, pending checks, the lifecycle owner and execution are all passed on to it.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

/**
 * The class implements ClickCallback itself, so mCallback1 can reach the view model without a
 * separate listener class.
 */
public class ActivityQuestPublishOneBindingImpl extends ActivityQuestPublishOneBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine view slots. Slot 5 is filled by include_srl_common, inflated inside the
        // root at slot 0, and slots 6 to 8 are views looked up by id. The constructor casts each
        // slot to its field type.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] {5},
            new int[] {com.mitanor.market.R.layout.include_srl_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idTl, 6);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvNext, 7);
        sViewsWithIds.put(com.mitanor.market.R.id.idSBottom, 8);
    }
    // variables
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies etSearch's current text into vm.searchContent. The text is dropped if the view
        // model or its field is null. Once executeBindings has registered the field in slot 3,
        // this write reaches onChangeSearchContent and schedules a rebind.
        @Override
        public void onChange() {
            // Inverse of vm.searchContent
            //         is vm.searchContent.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // vm.searchContent
            androidx.databinding.ObservableField<java.lang.String> vmSearchContent = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.searchContent != null
            boolean vmSetSearchContentJavaLangObjectNull = false;
            // vm
            com.mitanor.market.viewmodel.activity.community.QuestPublishOneVM vm = questPublishOneVM;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmSearchContent = vm.getSearchContent();

                vmSetSearchContentJavaLangObjectNull = (vmSearchContent) != (null);
                if (vmSetSearchContentJavaLangObjectNull) {
                    vmSearchContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityQuestPublishOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the nine views into an array whose indexes follow the tables in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityQuestPublishOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots that onFieldChange handles: 0 for the included
        // binding, 1 for the title, 2 for hasResults and 3 for searchContent.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Space) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            );
        this.clRoot.setTag(null);
        this.etSearch.setTag(null);
        // Links the include to this binding, so the child's rebinds are driven from this binding.
        setContainedBinding(this.includeSrlCommon);
        this.ivClear.setTag(null);
        this.tvNote.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Must come last, because it needs includeSrlCommon and mCallback1 to be set already, and
        // it schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x40 is the full-rebind bit, and every mask tested in
                // executeBindings except the derived 0x80 contains it, so any older bits add
                // nothing.
                mDirtyFlags = 0x40L;
        }
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is pending work if this binding has dirty bits or the included binding does.
            // The child is asked only after this binding's lock has been released.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Compares variableId with the two ids that the setters pass to notifyPropertyChanged. Any
        // other id returns false and changes nothing.
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else if (142 == variableId) {
            setQuestPublishOneVM((com.mitanor.market.viewmodel.activity.community.QuestPublishOneVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        this.srlCommonVM = SrlCommonVM;
        synchronized(this) {
            // 0x10 is tested only in the 0x50 branch, which hands the model to the included
            // binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setQuestPublishOneVM(@Nullable com.mitanor.market.viewmodel.activity.community.QuestPublishOneVM QuestPublishOneVM) {
        this.questPublishOneVM = QuestPublishOneVM;
        synchronized(this) {
            // 0x20 is part of every mask derived from the view model (0x62, 0x64, 0x68 and 0x6c).
            // Swapping the model therefore refreshes the title, search text, clear icon, note and
            // list visibility together.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included layout binds against the same owner.
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each handler sets one dirty bit
        // and returns true only for fieldId 0, so a change reported with any other property id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeSrl((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeQuestVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSearchContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeSrl(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludeSrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeQuestVisible(androidx.databinding.ObservableBoolean QuestVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchContent(androidx.databinding.ObservableField<java.lang.String> SearchContent, int fieldId) {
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
        // Bit map: 0x1 included binding, 0x2 vm.title, 0x4 vm hasResults, 0x8 vm.searchContent,
        // 0x10 srlCommonVM, 0x20 questPublishOneVM, 0x40 full rebind. 0x80 and 0x100 are set only
        // on the local copy, to record search text that is non-empty or empty.
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives while the views
        // are updated sets fresh bits for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleGet = null;
        boolean vmQuestVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        androidx.databinding.ObservableField<java.lang.String> vmSearchContent = null;
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.srlCommonVM;
        com.mitanor.market.viewmodel.activity.community.QuestPublishOneVM questPublishOneVM = this.questPublishOneVM;
        boolean vmSearchContentStringGetInt00 = false;
        int vmSearchContentStringGetLength = 0;
        java.lang.String vmSearchContentStringGet = null;
        boolean vmSearchContentStringGetInt0 = false;
        androidx.databinding.ObservableBoolean vmQuestVisible = null;
        boolean tvNoteVisible = false;

        if ((dirtyFlags & 0x6eL) != 0) {


            if ((dirtyFlags & 0x62L) != 0) {

                    if (questPublishOneVM != null) {
                        // read vm.title
                        vmTitle = questPublishOneVM.getTitle();
                    }
                    // Registering in slot 1 lets later title.set calls reach onChangeTitle. With a
                    // null model vmTitle stays null, and the library drops the previous listener.
                    updateRegistration(1, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (questPublishOneVM != null) {
                        // read vm.questVisible
                        vmQuestVisible = questPublishOneVM.getHasResults();
                    }
                    updateRegistration(2, vmQuestVisible);


                    if (vmQuestVisible != null) {
                        // read vm.questVisible.get()
                        vmQuestVisibleGet = vmQuestVisible.get();
                    }
            }
            if ((dirtyFlags & 0x6cL) != 0) {

                    if (questPublishOneVM != null) {
                        // read vm.searchContent
                        vmSearchContent = questPublishOneVM.getSearchContent();
                    }
                    // This registration lets the inverse listener's writes trigger
                    // onChangeSearchContent.
                    updateRegistration(3, vmSearchContent);


                    if (vmSearchContent != null) {
                        // read vm.searchContent.get()
                        vmSearchContentStringGet = vmSearchContent.get();
                    }


                    // read vm.searchContent.get().length()
                    vmSearchContentStringGetLength = ((vmSearchContentStringGet) != null) ? (vmSearchContentStringGet.length()) : (0);

                // Null text counts as length 0, so null and "" both hide the clear icon. "abc"
                // gives length 3 and shows it.
                if ((dirtyFlags & 0x68L) != 0) {
                    // read vm.searchContent.get().length() > 0
                    vmSearchContentStringGetInt00 = (vmSearchContentStringGetLength) > (0);
                }


                // read vm.searchContent.get().length() == 0
                vmSearchContentStringGetInt0 = (vmSearchContentStringGetLength) == (0);
                // Empty text sets 0x100 and skips the hasResults read. Non-empty text sets 0x80,
                // so tvNote then depends on the results.
                if(vmSearchContentStringGetInt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // vm.questVisible is only read when the search content is not empty
        if ((dirtyFlags & 0x80L) != 0) {

                // For "abc" with hasResults false, tvNoteVisible ends up true. With hasResults
                // true it ends up false.
                if (questPublishOneVM != null) {
                    // read vm.questVisible
                    vmQuestVisible = questPublishOneVM.getHasResults();
                }
                updateRegistration(2, vmQuestVisible);


                if (vmQuestVisible != null) {
                    // read vm.questVisible.get()
                    vmQuestVisibleGet = vmQuestVisible.get();
                }


                // read !vm.questVisible.get()
                tvNoteVisible = !vmQuestVisibleGet;
        }

        // Empty text forces the note to show whatever the results are. For example, "" with
        // hasResults true still shows tvNote.
        if ((dirtyFlags & 0x6cL) != 0) {
            // read vm.searchContent.get().length() == 0 || !vm.questVisible.get()
            if (vmSearchContentStringGetInt0) {
                tvNoteVisible = true;
            }
        }
        // The search text and the clear icon depend only on searchContent, a model swap or a full
        // rebind, never on the results.
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, vmSearchContentStringGet);
            CommonBindingAdapter.setVisible(this.ivClear, vmSearchContentStringGetInt00);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Installed only on a full rebind. The watcher routes every edit to
            // etSearchandroidTextAttrChanged, and the clear icon gets mCallback1 through
            // CommonBindingAdapter.setDebouncingClickListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            CommonBindingAdapter.setDebouncingClickListener(this.ivClear, mCallback1);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The included list shows only when hasResults is true. With a null model
            // vmQuestVisibleGet stays false and the list is hidden.
            CommonBindingAdapter.setVisible(this.includeSrlCommon.getRoot(), vmQuestVisibleGet);
        }
        if ((dirtyFlags & 0x50L) != 0) {
                this.includeSrlCommon.setVm(srlCommonVM);
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            CommonBindingAdapter.setVisible(this.tvNote, tvNoteVisible);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitleGet);
        }
        // Runs the child's pending bindings after this binding's own views have been set.
        executeBindingsOn(includeSrlCommon);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.mitanor.market.viewmodel.activity.community.QuestPublishOneVM vm = questPublishOneVM;


        // vm != null
        boolean vmJavaLangObjectNull = (vm) != (null);
        // A click before the model is set does nothing. sourceId and the view are ignored because
        // ivClear is the only view given this callback.
        if (vmJavaLangObjectNull) {


            vm.resetSearch();
        }
    }
}
