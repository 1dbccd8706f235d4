/*
 * Drives the question-publish screen. It maps the inflated view tree into fields, watches the
 * title, description and invite observables of QuestionPublishVM, and pushes their values into the
 * two edit texts, the title-length counter and the invite switch. Changes arrive through
 * onFieldChange, which sets bits in mDirtyFlags; requestRebind then leads to executeBindings,
 * which takes and clears those bits and updates only the views whose bits are set. Text the user
 * types flows back through two InverseBindingListeners into the view model's title and description
 * fields. The included add-images binding is invalidated, checked and executed together with this
 * one.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.QuestionPublishVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.MediumBoldEditText;
import com.mitanor.market.widget.PLEditText;
import com.google.android.material.imageview.ShapeableImageView;

import viewmodel.BaseVM;
public class FragmentQuestionPublishBindingImpl extends FragmentQuestionPublishBinding  {

    /**
     * The size 26 matches the bindings array. Slot 1, the sQuestDesc container, hosts the
     * part_add_imgs include, and that include's binding lands in slot 6.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, 
            new String[] {"part_add_imgs"},
            new int[] {6},
            new int[] {R.layout.part_add_imgs});
        // Maps each view id to its slot in the bindings array; for example idVOne goes to slot 7,
        // which the constructor casts to vOne. Slots 0 to 5 are the views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idVOne, 7);
        sViewsWithIds.put(R.id.idSvContent, 8);
        sViewsWithIds.put(R.id.idClContent, 9);
        sViewsWithIds.put(R.id.idSivTopicLogo, 10);
        sViewsWithIds.put(R.id.idTvTopicName, 11);
        sViewsWithIds.put(R.id.idIvArrow, 12);
        sViewsWithIds.put(R.id.idGSelectTopic, 13);
        sViewsWithIds.put(R.id.idIvSelectTopic, 14);
        sViewsWithIds.put(R.id.idTvSelectedTopicName, 15);
        sViewsWithIds.put(R.id.idVLineTitle, 16);
        sViewsWithIds.put(R.id.idClApp, 17);
        sViewsWithIds.put(R.id.idTvAppDesc, 18);
        sViewsWithIds.put(R.id.idTvApp, 19);
        sViewsWithIds.put(R.id.idIvAppArrow, 20);
        sViewsWithIds.put(R.id.idSQuestInvite, 21);
        sViewsWithIds.put(R.id.idTvInviteDesc, 22);
        sViewsWithIds.put(R.id.idVInvite, 23);
        sViewsWithIds.put(R.id.idTvInviteDesc02, 24);
        sViewsWithIds.put(R.id.idSBottom, 25);
    }
    /**
     * The text watcher that executeBindings installs on etQuestDesc calls this listener. It copies
     * the current text into vm.getDescription() and does nothing when the view model or that field
     * is null. The write fires onQuestDescFieldChange, and the rebind that follows sets the same
     * text back on the view.
     */
    public InverseBindingListener etQuestDescandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.questDesc.get()
            //         is vm.questDesc.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etQuestDesc);
            // localize variables for thread safety
            // vm
            QuestionPublishVM vm = mQuestionPublishVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.questDesc
            ObservableField<String> vmQuestDesc = null;
            // vm.questDesc != null
            boolean vmQuestDescJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmQuestDesc = vm.getDescription();

                vmQuestDescJavaLangObjectNull = (vmQuestDesc) != (null);
                if (vmQuestDescJavaLangObjectNull) {




                    vmQuestDesc.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Follows the same pattern for etQuestTitle, writing into vm.getTitle(). The flag 0x1 this
     * raises also refreshes the title-length counter.
     */
    public InverseBindingListener etQuestTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.questTitle.get()
            //         is vm.questTitle.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etQuestTitle);
            // localize variables for thread safety
            // vm.questTitle
            ObservableField<String> vmQuestTitle = null;
            // vm
            QuestionPublishVM vm = mQuestionPublishVm;
            // vm.questTitle != null
            boolean vmQuestTitleJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmQuestTitle = vm.getTitle();

                vmQuestTitleJavaLangObjectNull = (vmQuestTitle) != (null);
                if (vmQuestTitleJavaLangObjectNull) {




                    vmQuestTitle.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 26-slot array using sIncludes and sViewsWithIds; the
     * second constructor then casts each slot to its field.
     */
    public FragmentQuestionPublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public FragmentQuestionPublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 4 is the number of observable slots used by updateRegistration and
        // onFieldChange, matching cases 0 to 3.
        super(bindingComponent, root, 4
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (PLEditText) bindings[4]
            , (MediumBoldEditText) bindings[2]
            , (Group) bindings[13]
            , (PartAddImgsBinding) bindings[6]
            , (ImageView) bindings[20]
            , (ImageView) bindings[12]
            , (ImageView) bindings[14]
            , (Space) bindings[25]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[21]
            , (SwitchCompat) bindings[5]
            , (ShapeableImageView) bindings[10]
            , (NestedScrollView) bindings[8]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[3]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (View) bindings[23]
            , (View) bindings[16]
            , (View) bindings[7]
            );
        // Clears the tags that mapBindings used to locate these views, so they no longer carry
        // binding markers.
        this.clRoot.setTag(null);
        this.etQuestDesc.setTag(null);
        this.etQuestTitle.setTag(null);
        // Registers the included binding as a child of this one, so it is executed as part of this
        // binding.
        setContainedBinding(this.questAddImgList);
        this.sQuestDesc.setTag(null);
        this.scInvite.setTag(null);
        this.tvInputWordsNum.setTag(null);
        // Links the root view to this binding so that later lookups on the root find it.
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings pass fills every view and
        // installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x80 replaces any earlier bits rather than being ORed in. It is part
                // of every mask checked in executeBindings (0xa1, 0xa2, 0xa4 and 0xa7), and on its
                // own it gates installing the text watchers.
                mDirtyFlags = 0x80L;
        }
        questAddImgList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x8 from the included binding's slot. When
            // no bit is set, the answer comes from the included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (questAddImgList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes each data-binding variable id to its setter. For example, id 143 with a
        // QuestionPublishVM stores the view model and returns true. Ids this layout does not
        // handle return false, so the caller can tell the variable was ignored.
        if (185 == variableId) {
            setSrlCommonVm((SrlCommonVM) variable);
        }
        else if (143 == variableId) {
            setQuestionPublishVm((QuestionPublishVM) variable);
        }
        else if (28 == variableId) {
            setBaseVm((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: it sets no dirty bit and requests no rebind, and executeBindings
     * never reads mSrlCommonVm. setBaseVm below behaves the same way for mBaseVm.
     */
    @Override
    public void setSrlCommonVm(@Nullable SrlCommonVM SrlCommonVm) {
        this.mSrlCommonVm = SrlCommonVm;
    }
    @Override
    public void setQuestionPublishVm(@Nullable QuestionPublishVM QuestionPublishVm) {
        this.mQuestionPublishVm = QuestionPublishVm;
        synchronized(this) {
            // Bit 0x20 is in the 0xa1, 0xa2 and 0xa4 masks, so replacing the view model re-reads
            // the title, description and invite state in a single pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setBaseVm(@Nullable BaseVM BaseVm) {
        this.mBaseVm = BaseVm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner on to the included layout so both bindings observe under
        // one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        questAddImgList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the title, 1 the description,
        // 2 the invite flag and 3 the included binding. A true result makes the base class request
        // a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onQuestTitleFieldChange((ObservableField<String>) object, fieldId);
            case 1 :
                return onQuestDescFieldChange((ObservableField<String>) object, fieldId);
            case 2 :
                return onIsInviteFieldChange((ObservableBoolean) object, fieldId);
            case 3 :
                return onAddImgsFieldChange((PartAddImgsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onQuestTitleFieldChange(ObservableField<String> QuestPublishVmQuestTitle, int fieldId) {
        // fieldId 0 is the catch-all property id that ObservableField.set reports; changes
        // reported under any other id are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onQuestDescFieldChange(ObservableField<String> QuestPublishVmQuestDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIsInviteFieldChange(ObservableBoolean QuestPublishVmIsInvite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAddImgsFieldChange(PartAddImgsBinding AddImgsAddImgs, int fieldId) {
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
        // Copies and resets the flags under the lock, so changes that arrive during this pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmQuestDescGet = null;
        QuestionPublishVM vm = mQuestionPublishVm;
        boolean vmIsInvite = false;
        int vmQuestTitleJavaLangStringLength = 0;
        String vmQuestTitleGet = null;
        String strTitleLength = null;
        ObservableField<String> vmQuestTitle1 = null;
        ObservableBoolean vmIsInvite1 = null;
        ObservableField<String> vmQuestDesc1 = null;


        // 0xa7 combines the title (0x1), description (0x2), invite (0x4), view-model (0x20) and
        // invalidate-all (0x80) bits. If none of them is set, no view-model reads happen.
        if ((dirtyFlags & 0xa7L) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {

                    if (vm != null) {
                        // read vm.questTitle
                        vmQuestTitle1 = vm.getTitle();
                    }
                    // Re-registers slot 0 against the current title field, or drops the
                    // registration when it is null. Swapping view models therefore moves the
                    // listener to the new field.
                    updateRegistration(0, vmQuestTitle1);


                    if (vmQuestTitle1 != null) {
                        // read vm.questTitle.get()
                        vmQuestTitleGet = vmQuestTitle1.get();
                    }


                    // A null title leaves the length at 0, so the counter shows 0.
                    if (vmQuestTitleGet != null) {
                        // read vm.questTitle.get().length()
                        vmQuestTitleJavaLangStringLength = vmQuestTitleGet.length();
                    }


                // Example: the title "Hello" gives length 5, which is formatted into
                // str_question_title_len. A title edit sets only 0x1, which matches 0xa1 but
                // neither 0xa2 nor 0xa4, so only the title and the counter are recomputed.
                strTitleLength = tvInputWordsNum.getResources().getString(R.string.str_question_title_len, vmQuestTitleJavaLangStringLength);
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (vm != null) {
                        // read vm.questDesc
                        vmQuestDesc1 = vm.getDescription();
                    }
                    // Slot 1 follows the description field, so edits to it come back through
                    // onQuestDescFieldChange.
                    updateRegistration(1, vmQuestDesc1);


                    if (vmQuestDesc1 != null) {
                        // read vm.questDesc.get()
                        vmQuestDescGet = vmQuestDesc1.get();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (vm != null) {
                        // read vm.isInvite
                        vmIsInvite1 = vm.getInviteEnabled();
                    }
                    // Slot 2 follows the invite flag; if it is null, the switch is set to
                    // unchecked.
                    updateRegistration(2, vmIsInvite1);


                    if (vmIsInvite1 != null) {
                        // read vm.isInvite.get()
                        vmIsInvite = vmIsInvite1.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa2L) != 0) {
            // read vm.questDesc.get()
            TextViewBindingAdapter.setText(this.etQuestDesc, vmQuestDescGet);
        }
        // The watchers are installed only when the invalidate-all bit is set, not on every rebind,
        // so each edit text keeps a single watcher.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etQuestDesc, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etQuestDescandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etQuestTitle, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etQuestTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // read vm.questTitle.get()
            TextViewBindingAdapter.setText(this.etQuestTitle, vmQuestTitleGet);
            // title length text from str_question_title_len
            TextViewBindingAdapter.setText(this.tvInputWordsNum, strTitleLength);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // Sets the switch from vm.getInviteEnabled(). A null view model or field yields false.
            CompoundButtonBindingAdapter.setChecked(this.scInvite, vmIsInvite);
        }
        // Runs the included add-images binding after this binding's own views have been updated.
        executeBindingsOn(questAddImgList);
    }
    /* flag mapping
        flag 0 (0x1L): vm.questTitle
        flag 1 (0x2L): vm.questDesc
        flag 2 (0x4L): vm.isInvite
        flag 3 (0x8L): questAddImgList
        flag 5 (0x20L): questionPublishVm
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
