/*
 * Keeps the publish screen's views in step with UpResRemarkPublishVM in both directions. setVm and
 * observable changes set bits in mDirtyFlags and request a rebind. executeBindings then copies and
 * clears those bits under the lock, reads only the view model fields whose bits are set,
 * re-registers observers on them and writes the values into the views. User edits flow back
 * through the two InverseBindingListener fields, and taps on four views go through
 * PositionClickListener into handleClick, which uses a position number to pick a view model
 * action; the included add-images binding is invalidated, rebound and given the lifecycle owner
 * along with this one.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.upShare.UpResRemarkPublishVM;

import app.callback.PositionClickListener;

/**
 * Implements ClickCallback so a single handleClick serves every PositionClickListener built in the
 * constructor.
 */
public class ActivityUpResRemarkPublishBindingImpl extends ActivityUpResRemarkPublishBinding implements PositionClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // 22 is the total number of binding slots in the layout and matches the count passed to
    // mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(22);
    // The part_add_imgs include sits inside the view at slot 4, and its binding is stored at slot
    // 10, which the constructor later casts to PartAddImgsBinding.
    sIncludes.setIncludes(4, 
            new String[] {"part_add_imgs"},
            new int[] {10},
            new int[] {R.layout.part_add_imgs});
    // Views that have an id but no binding expression are mapped from resource id to slots 11
    // through 21, so mapBindings can still place them in the array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idTl, 11);
    sViewsWithIds.put(R.id.idVLine, 12);
    sViewsWithIds.put(R.id.idFlContent, 13);
    sViewsWithIds.put(R.id.idClLoading, 14);
    sViewsWithIds.put(R.id.idSvContent, 15);
    sViewsWithIds.put(R.id.idClContent, 16);
    sViewsWithIds.put(R.id.idSBottom, 17);
    sViewsWithIds.put(R.id.idVLineLabel, 18);
    sViewsWithIds.put(R.id.idVLabelBg, 19);
    sViewsWithIds.put(R.id.idTvUseTimeDesc, 20);
    sViewsWithIds.put(R.id.idIvAddImg, 21);
  }
  /**
   * The four click listeners are created once in the constructor and attached in executeBindings
   * only on a full rebind.
   */
  @Nullable
  public final android.view.View.OnClickListener mCallback16;
  @Nullable
  public final android.view.View.OnClickListener mCallback14;
  @Nullable
  public final android.view.View.OnClickListener mCallback13;
  @Nullable
  public final android.view.View.OnClickListener mCallback15;
  /**
   * Holds slot 9, a view with no field in the base class, kept so the submit click listener can be
   * attached to it.
   */
  @NonNull
  public final android.view.View mboundView9;
  // Two-way binding: pushes the checkbox state back into the view model
  public InverseBindingListener cbAnonymousandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The checked state is read first; if the model or its getIsAnonymous observable is
            // null, the change is dropped without error.
            boolean isAnonymousCbAnonymousIsChecked = cbAnonymous.isChecked();
            UpResRemarkPublishVM vm = mVm;
            androidx.databinding.ObservableBoolean vmIsAnonymous = null;
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmIsAnonymous = vm.getIsAnonymous();

                if (vmIsAnonymous != null) {
                    vmIsAnonymous.set(isAnonymousCbAnonymousIsChecked);
                }
            }
        }
    };
    // Two-way binding: pushes the edited text back into the view model
    public InverseBindingListener etContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Called by the text watcher attached in executeBindings after each edit of etContent.
            java.lang.String etContentStringJavaLangStringEtContentGetTextString = null;
            java.lang.CharSequence etContentGetText = null;
            UpResRemarkPublishVM vm = mVm;
            androidx.databinding.ObservableField<java.lang.String> vmX = null;
            boolean vmJavaLangObjectNull = false;

            etContentGetText = etContent.getText();

            // A null text becomes a null String rather than the text "null" before it is written
            // into the model's getContent field; a null model or field drops the edit.
            etContentStringJavaLangStringEtContentGetTextString = ((etContentGetText)!= null)?(etContentGetText.toString()):(null);

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmX = vm.getContent();

                if (vmX != null) {
                    vmX.set(((java.lang.String) (etContentStringJavaLangStringEtContentGetTextString)));
                }
            }
    }
    };
    public ActivityUpResRemarkPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 22-element array using sIncludes and
        // sViewsWithIds; the second constructor only reads from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ActivityUpResRemarkPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots onFieldChange handles, 0 through 5. Views are
        // taken from the array by slot, and slot 0 is the root ConstraintLayout.
        super(bindingComponent, root, 6
            , (android.widget.CheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.widget.PLEditText) bindings[5]
            , (android.widget.FrameLayout) bindings[13]
            , (com.mitanor.market.databinding.PartAddImgsBinding) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.Space) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[18]
            );
        // Views that take binding expressions have their layout tags cleared once mapping is done.
        this.cbAnonymous.setTag(null);
        this.clRoot.setTag(null);
        this.etContent.setTag(null);
        // Registers partAddImgs as a child binding of this one.
        setContainedBinding(this.partAddImgs);
        this.clBottom.setTag(null);
        this.switchDraft.setTag(null);
        this.tvDraft.setTag(null);
        this.tvTopic.setTag(null);
        this.tvUseTime.setTag(null);
        this.tvTitle.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // The position numbers are the sourceId values handleClick switches on: 1 for tvDraft, 2
        // for tvTopic, 3 for tvUseTime and 4 for mboundView9, going by the listeners attached in
        // executeBindings.
        mCallback16 = new PositionClickListener(this, 4);
        mCallback14 = new PositionClickListener(this, 2);
        mCallback15 = new PositionClickListener(this, 3);
        mCallback13 = new PositionClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass fills every view and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 replaces any pending bits; every block in executeBindings also
                // tests 0x80, so this one bit refreshes all views and sets the listeners again.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too, or its views would stay stale after a full
        // refresh.
        partAddImgs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this binding or the included one has changes that
            // have not been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (partAddImgs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 188 is recognised; any other id returns false, which tells the caller
        // the variable does not belong to this layout.
        if (188 == variableId) {
            setVm((com.mitanor.market.viewmodel.activity.upShare.UpResRemarkPublishVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable UpResRemarkPublishVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 is part of every property mask in executeBindings, so a new model causes
            // all of its observable fields to be read again and the observers to move to the new
            // objects.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners with the same id that setVariable accepts.
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout follows the same lifecycle as this one.
        partAddImgs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateRegistration in executeBindings: 0 getTitle, 1
        // getIsPublishing, 2 getContent, 3 getIsAnonymous and 4 getRemarkCount, with slot 5 for
        // the included binding. Each case sets bit 1 shifted left by the slot number, and an
        // unknown slot returns false so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsAnonymous((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmTopic((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmIsPublishingFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmDraftCount((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangePartAddImgs((com.mitanor.market.databinding.PartAddImgsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole observable value, marks bit 0x1; any other property id
     * returns false.
     */
    public final boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which makes executeBindings read the getIsPublishing value registered at slot 1
     * again and update switchDraft.
     */
    public final boolean onChangeVmIsAnonymous(androidx.databinding.ObservableBoolean VmIsAnonymous, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which refreshes etContent from the getContent field registered at slot 2.
     */
    public final boolean onChangeVmTopic(androidx.databinding.ObservableField<java.lang.String> VmTopic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which refreshes cbAnonymous from the getIsAnonymous flag registered at slot 3.
     */
    public final boolean onChangeVmIsPublishingFlag(androidx.databinding.ObservableBoolean VmIsPublishingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which recomputes the tvDraft label from getRemarkCount.
     */
    public final boolean onChangeVmDraftCount(androidx.databinding.ObservableInt VmDraftCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20; the included binding is also rebound through executeBindingsOn at the end of
     * every pass.
     */
    public final boolean onChangePartAddImgs(com.mitanor.market.databinding.PartAddImgsBinding PartAddImgs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleGet = null;
        com.mitanor.market.viewmodel.activity.upShare.UpResRemarkPublishVM vm = mVm;
        boolean vmIsAnonymousGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmX = null;
        java.lang.String tvDraftAndroidStringStrDraftNumVmDraftCount = null;
        boolean vmIsPublishingFlagGet = false;
        int vmDraftCountGet = 0;
        boolean vmDraftCountGetInt0 = false;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        int vmDraftCountGetInt0TvDraftAndroidStringStrDraftNumVmDraftCount = 0;
        androidx.databinding.ObservableBoolean vmIsAnonymous = null;
        androidx.databinding.ObservableBoolean vmIsPublishingFlag = null;
        java.lang.String vmXGet = null;
        androidx.databinding.ObservableInt vmDraftCount = null;

        // 0xdf covers bits 0 to 4 plus the vm and full-rebind bits; when none of them is set, no
        // view model value is read.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Each block tests its own bit together with 0x40 and 0x80, so a field is read when it
            // changed, when the model was replaced or when everything was invalidated. A null
            // model leaves the local null, and updateRegistration with null stops observing the
            // old object.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        vmTitle = vm.getTitle();
                    }
                    updateRegistration(0, vmTitle);


                    if (vmTitle != null) {
                        vmTitleGet = vmTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        vmIsPublishingFlag = vm.getIsPublishing();
                    }
                    updateRegistration(1, vmIsPublishingFlag);


                    if (vmIsPublishingFlag != null) {
                        vmIsPublishingFlagGet = vmIsPublishingFlag.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        vmX = vm.getContent();
                    }
                    updateRegistration(2, vmX);


                    if (vmX != null) {
                        vmXGet = vmX.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        vmIsAnonymous = vm.getIsAnonymous();
                    }
                    updateRegistration(3, vmIsAnonymous);


                    if (vmIsAnonymous != null) {
                        vmIsAnonymousGet = vmIsAnonymous.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        vmDraftCount = vm.getRemarkCount();
                    }
                    updateRegistration(4, vmDraftCount);


                    if (vmDraftCount != null) {
                        vmDraftCountGet = vmDraftCount.get();
                    }


                    // Example: a count of 0 sets 0x200 and selects the fixed literal label; a
                    // count of 3 sets 0x100 and formats str_draft_num with 3.
                    vmDraftCountGetInt0 = (vmDraftCountGet) == (0);
                // 0x200: no drafts, plain label; 0x100: label with the draft count
                if((dirtyFlags & 0xd0L) != 0) {
                    if(vmDraftCountGetInt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }

                // The formatted string is built only on the non-zero path, so the resource lookup
                // is skipped when there are no drafts.
                if ((dirtyFlags & 0x100L) != 0) {
                    vmDraftCountGetInt0TvDraftAndroidStringStrDraftNumVmDraftCount = vmDraftCountGet;
                        tvDraftAndroidStringStrDraftNumVmDraftCount = tvDraft.getResources().getString(R.string.str_draft_num, vmDraftCountGetInt0TvDraftAndroidStringStrDraftNumVmDraftCount);
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    // The zero check picks the final text even when the formatted branch did not
                    // run.
                    tvDraftAndroidStringStrDraftNumVmDraftCount = ((vmDraftCountGetInt0) ? ("草稿箱") : (tvDraftAndroidStringStrDraftNumVmDraftCount));
                }
        }
        // View writes come after all reads and use the same masks, so a view is touched only when
        // its source value was just recomputed.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAnonymous, vmIsAnonymousGet);
        }
        // Listeners are attached only on a full rebind; they read mVm when they fire, so a later
        // setVm does not require attaching them again.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAnonymous, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbAnonymousandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
            // Each of these views goes through the project's debouncing adapter with the callback
            // for its position.
            CommonBindingAdapter.setDebouncingClickListener(this.tvDraft, mCallback13);
            CommonBindingAdapter.setDebouncingClickListener(this.tvTopic, mCallback14);
            CommonBindingAdapter.setDebouncingClickListener(this.tvUseTime, mCallback15);
            CommonBindingAdapter.setDebouncingClickListener(this.mboundView9, mCallback16);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The adapter leaves the text alone when it already matches, which keeps the two-way
            // text watcher from echoing the same value back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, vmXGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // switchDraft shows the getIsPublishing value but has no inverse listener here, so
            // toggling it does not write back to the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchDraft, vmIsPublishingFlagGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDraft, tvDraftAndroidStringStrDraftNumVmDraftCount);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitleGet);
        }
        // The included binding applies its own pending bindings after this binding's views are
        // written.
        executeBindingsOn(partAddImgs);
    }
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        boolean vmJavaLangObjectNull = false;
        com.mitanor.market.viewmodel.activity.upShare.UpResRemarkPublishVM vm = mVm;



        switch(sourceId) {
            case 1: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.openDraftList();
                }
                break;
            }
            case 2: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.showRules();
                }
                break;
            }
            case 3: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.saveDraft();
                }
                break;
            }
            case 4: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.submit();
                }
                break;
            }
        }
    }
    // bits 0-5: observed fields, 6: vm, 7: full rebind, 8/9: draft label variant
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
