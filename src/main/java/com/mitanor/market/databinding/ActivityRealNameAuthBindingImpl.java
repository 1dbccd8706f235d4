/*
 * Binds a real-name verification screen to a RealNameAuthVM in both directions. The vm's realName
 * and idCard observable fields are pushed into two EditTexts, and text edits flow back into those
 * fields through two inverse listeners. Each source of change sets a bit in mDirtyFlags: setVm,
 * invalidateAll and the observable callbacks routed through onFieldChange. executeBindings
 * consumes the bits in one pass and rereads only what they require. Two position-tagged click
 * listeners feed onItemClick, which dispatches to the vm; with no vm set, typed text and clicks
 * are dropped.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

/**
 * Implements ClickCallback so that both click listeners can call back into this same object with
 * their source ids.
 */
public class ActivityRealNameAuthBindingImpl extends ActivityRealNameAuthBinding implements PositionClickListener.ClickCallback {

    /**
     * Null because this layout pulls in no included layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views found by resource id to slots 5 to 13 of the bindings array. Slots 0 to 4
        // hold the root, the two EditTexts, mtvSubmit and submitText, which the constructor reads
        // directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.idTvTitle, 6);
        sViewsWithIds.put(R.id.idVLine, 7);
        sViewsWithIds.put(R.id.idTvRealName, 8);
        sViewsWithIds.put(R.id.idTvIDNumber, 9);
        sViewsWithIds.put(R.id.idTvIDImage, 10);
        sViewsWithIds.put(R.id.idIvIDImage, 11);
        sViewsWithIds.put(R.id.idTvIDDesc01, 12);
        sViewsWithIds.put(R.id.idTvIDDesc02, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Filled from slot 4. Its clicks carry source id 2, which onItemClick turns into
     * vm.openHelpWebView().
     */
    @NonNull
    public final android.widget.TextView submitText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener firstClickListener;
    @Nullable
    public final android.view.View.OnClickListener secondClickListener;
    // Inverse Binding Event Handlers
        public androidx.databinding.InverseBindingListener realNameChangedListener = new androidx.databinding.InverseBindingListener() {
            // Installed as etIdNumber's after-change watcher in executeBindings. Each edit stores
            // the text in idCard, and that store re-enters this binding through onIdNumberChanged
            // as flag 0x2.
            @Override
            public void onChange() {
                // Writes the text of etIdNumber back to vm.idCard
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etIdNumber);
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.mitanor.market.viewmodel.activity.personalcenter.RealNameAuthVM vm = ActivityRealNameAuthBindingImpl.this.vm;
                // vm.idCard != null
                boolean vmIdCardJavaLangObjectNull = false;
                // vm.idCard
                androidx.databinding.ObservableField<java.lang.String> vmIdCard = null;

                // If vm or its field is null, the typed text is discarded rather than stored
                // anywhere.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vmIdCard = vm.getIdCard();

                    vmIdCardJavaLangObjectNull = (vmIdCard) != (null);
                    if (vmIdCardJavaLangObjectNull) {
                        vmIdCard.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
        public androidx.databinding.InverseBindingListener idNumberChangedListener = new androidx.databinding.InverseBindingListener() {
            // Installed on etRealName the same way, and it feeds realName, which comes back as
            // flag 0x1 through onRealNameChanged.
            @Override
            public void onChange() {
                // Writes the text of etRealName back to vm.realName
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRealName);
                // vm.realName
                androidx.databinding.ObservableField<java.lang.String> vmRealName = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.realName != null
                boolean vmRealNameJavaLangObjectNull = false;
                // vm
                com.mitanor.market.viewmodel.activity.personalcenter.RealNameAuthVM vm = ActivityRealNameAuthBindingImpl.this.vm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vmRealName = vm.getRealName();

                    vmRealNameJavaLangObjectNull = (vmRealName) != (null);
                    if (vmRealNameJavaLangObjectNull) {
                        vmRealName.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };

    // statefields
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects 14 view slots, indices 0 to 13, from the inflated tree before the constructor below
     * runs.
     */
    public ActivityRealNameAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityRealNameAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class to reserve two observable registration slots: 0 for realName
        // and 1 for idCard, as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[10]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[9]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[8]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views, leaving the tag free for
        // other use.
        this.etIdNumber.setTag(null);
        this.etRealName.setTag(null);
        this.mtvSubmit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitText = (android.widget.TextView) bindings[4];
        this.submitText.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new PositionClickListener(this, 1);
        secondClickListener = new PositionClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with 0x8 and schedules the first
        // full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. It is still a full refresh because 0x8 is part
                // of both the 0xd and 0xe masks, so a single pass rereads both fields and
                // reattaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including one that is still pending from before the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 144 is accepted and routed to setVm. Any other id leaves the binding
        // unchanged and returns false, so the caller can tell the variable was not applied.
        if (144 == variableId) {
            setVm((com.mitanor.market.viewmodel.activity.personalcenter.RealNameAuthVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.mitanor.market.viewmodel.activity.personalcenter.RealNameAuthVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x4 matches both the 0xd and 0xe masks, so a new vm rereads both fields but does
            // not reattach the listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(144);
        // Schedules executeBindings rather than running it, so several changes in a row collapse
        // into one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are the registration slots passed to updateRegistration: 0 is
        // realName and 1 is idCard.
        switch (localFieldId) {
            case 0 :
                return onRealNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onIdNumberChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onRealNameChanged(androidx.databinding.ObservableField<java.lang.String> vmRealName, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the field dirty. Any other property id returns false and
            // triggers no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onIdNumberChanged(androidx.databinding.ObservableField<java.lang.String> vmIdCard, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during this pass sets fresh bits and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm.idCard.get()
        java.lang.String vmIdCardGet = null;
        // vm.realName.get()
        java.lang.String vmRealNameGet = null;
        // vm
        com.mitanor.market.viewmodel.activity.personalcenter.RealNameAuthVM vm = this.vm;
        // vm.idCard
        androidx.databinding.ObservableField<java.lang.String> vmIdCard = null;
        // vm.idCard != null
        boolean vmIdCardJavaLangObjectNull = false;
        // vm.realName != null
        boolean vmRealNameJavaLangObjectNull = false;
        // vm.realName
        androidx.databinding.ObservableField<java.lang.String> vmRealName = null;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // Mask 0xf covers every flag. Any pending change needs the vm null check computed below.
        if ((dirtyFlags & 0xfL) != 0) {
            vmJavaLangObjectNull = (vm) != (null);

            // 0xd is 0x1|0x4|0x8. For example, dirtyFlags 0x1 (realName changed) enters here but
            // not the 0xe branch, so idCard is neither reread nor re-set.
            if ((dirtyFlags & 0xdL) != 0) {
                if (vmJavaLangObjectNull) {
                    // read vm.realName
                    vmRealName = vm.getRealName();
                }
                // Runs even when vmRealName is null, so switching to a null vm drops the observer
                // on the previous field.
                updateRegistration(0, vmRealName);

                // read vm.realName != null
                vmRealNameJavaLangObjectNull = (vmRealName) != (null);
                if (vmRealNameJavaLangObjectNull) {
                    vmRealNameGet = (vmRealName.get());
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (vmJavaLangObjectNull) {
                    // read vm.idCard
                    vmIdCard = vm.getIdCard();
                }
                updateRegistration(1, vmIdCard);

                // read vm.idCard != null
                vmIdCardJavaLangObjectNull = (vmIdCard) != (null);
                if (vmIdCardJavaLangObjectNull) {
                    vmIdCardGet = (vmIdCard.get());
                }
            }
        }
        // When vm or idCard is null, vmIdCardGet stays null and the field is set to null text.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIdNumber, vmIdCardGet);
        }
        // Only invalidateAll sets 0x8. The watchers and debounced click listeners are therefore
        // installed on the first pass and after each full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIdNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, realNameChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRealName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idNumberChangedListener);
            CommonBindingAdapter.setDebouncingClickListener(this.mtvSubmit, firstClickListener);
            CommonBindingAdapter.setDebouncingClickListener(this.submitText, secondClickListener);
        }
        // Runs after the 0x8 block, so etRealName already has its watcher when its text is
        // replaced.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRealName, vmRealNameGet);
        }
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // vm
        com.mitanor.market.viewmodel.activity.personalcenter.RealNameAuthVM vm = this.vm;
        boolean vmJavaLangObjectNull = false;

        // The source ids match the numbers given to the PositionClickListeners in the constructor:
        // 1 submits the form and 2 opens help. Any other id is ignored.
        switch(sourceId) {
            case 1: {

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.submitRealName();
                }
                break;
            }
            case 2: {

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.openHelpWebView();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.realName
        flag 1 (0x2L): vm.idCard
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
