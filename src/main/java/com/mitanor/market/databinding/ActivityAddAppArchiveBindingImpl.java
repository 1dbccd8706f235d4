/*
 * Implements the add-app-archive binding. It pushes a search keyword from ArchiveSelectedVM into
 * the search box, shows the clear icon only while that keyword is non-empty, and writes edits in
 * the box back to the keyword. It also forwards BaseVM to the included toolbar binding and
 * SrlCommonVM to the included refresh-list binding. Setters and observable changes set bits in
 * mDirtyFlags; executeBindings consumes them, updates only the parts whose bits are set, and then
 * runs both included bindings.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.archive.ArchiveSelectedVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public class ActivityAddAppArchiveBindingImpl extends ActivityAddAppArchiveBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all. The root at slot 0 contains two includes, the toolbar layout at slot 3
        // and the refresh-list layout at slot 4, and mapBindings stores their bindings there.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0, 
            new String[] {"include_app_toolbar_common", "include_srl_common"},
            new int[] {3, 4},
            new int[] {R.layout.include_app_toolbar_common, R.layout.include_srl_common});
        sViewsWithIds = new SparseIntArray();
        // The divider has an id but no expression, so it is mapped by id into slot 5.
        sViewsWithIds.put(R.id.idVLine, 5);
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener searchEtBindingLayoutClearImageViewAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of archiveSelectedVM.searchContent.get()
            //         is archiveSelectedVM.searchContent.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEditText);
            // localize variables for thread safety
            // archiveSelectedVM.searchContent
            ObservableField<String> archiveSelectedVMSearchContent = null;
            // archiveSelectedVM
            ArchiveSelectedVM archiveSelectedVM = ActivityAddAppArchiveBindingImpl.this.archiveSelectedVM;
            // archiveSelectedVM.searchContent != null
            boolean archiveSelectedVMSearchContentJavaLangObjectNull = false;
            // archiveSelectedVM != null
            boolean archiveSelectedVMJavaLangObjectNull = false;

            // If the view model or its keyword field is null, the typed text is dropped and
            // nothing is written back.
            archiveSelectedVMJavaLangObjectNull = (archiveSelectedVM) != (null);
            if (archiveSelectedVMJavaLangObjectNull) {

                archiveSelectedVMSearchContent = archiveSelectedVM.getSearchKeyword();

                archiveSelectedVMSearchContentJavaLangObjectNull = (archiveSelectedVMSearchContent) != (null);
                if (archiveSelectedVMSearchContentJavaLangObjectNull) {

                    // set notifies the field's listeners, which come back through slot 2 and set
                    // bit 0x4, so the next pass redraws the text and the clear icon from the
                    // stored keyword.
                    archiveSelectedVMSearchContent.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityAddAppArchiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indexes 0 to 5, which the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, sViewsWithIds));
    }
    public ActivityAddAppArchiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the toolbar include, 1 for the refresh-list include and 2
        // for the keyword field.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[1]
            , (IncludeSrlCommonBinding) bindings[4]
            , (IncludeAppToolbarCommonBinding) bindings[3]
            , (ImageView) bindings[2]
            , (View) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.searchEditText.setTag(null);
        // Makes this binding the container of each include, so rebind requests from an include are
        // passed up to this binding.
        setContainedBinding(this.srlCommonBinding);
        setContainedBinding(this.appToolbarBinding);
        this.clearImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. Every mask in executeBindings includes it, so the
                // next pass rewrites each part and attaches the text watcher.
                mDirtyFlags = 0x40L;
        }
        // The includes are invalidated as well, because this binding's executeBindings runs their
        // bindings.
        appToolbarBinding.invalidateAll();
        srlCommonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding.
        if (appToolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (srlCommonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches the generated variable ids 28, 185 and 22 to their setters. Any other id
        // returns false, meaning this layout has no such variable.
        if (28 == variableId) {
            setBaseVM((BaseVM) variable);
        }
        else if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else if (22 == variableId) {
            setArchiveSelectedVM((com.mitanor.market.viewmodel.activity.archive.ArchiveSelectedVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArchiveSelectedVM(@Nullable ArchiveSelectedVM ArchiveSelectedVM) {
        this.archiveSelectedVM = ArchiveSelectedVM;
        synchronized(this) {
            // Bit 0x20 marks a new ArchiveSelectedVM. It is part of the 0x64 mask, so the keyword
            // field is read and registered again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included bindings follow the same lifecycle.
        appToolbarBinding.setLifecycleOwner(lifecycleOwner);
        srlCommonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdITl((IncludeAppToolbarCommonBinding) object, fieldId);
            case 1 :
                return onChangeIdISrl((IncludeSrlCommonBinding) object, fieldId);
            case 2 :
                return onChangeArchiveSelectedVMSearchContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeArchiveSelectedVMSearchContent(ObservableField<String> ArchiveSelectedVMSearchContent, int fieldId) {
        // fieldId 0 is the catch-all change id that ObservableField.set sends. Bit 0x4 makes the
        // next pass re-read the keyword.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIdISrl(IncludeSrlCommonBinding IdISrl, int fieldId) {
        // Returning true schedules a rebind of this binding, whose executeBindings runs the
        // include's pending bindings through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIdITl(IncludeAppToolbarCommonBinding IdITl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setBaseVM(@Nullable BaseVM BaseVM) {
        this.baseVM = BaseVM;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        this.srlCommonVM = SrlCommonVM;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so changes made during this pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseVM baseVM = this.baseVM;
        boolean searchContentNotEmpty = false;
        ObservableField<String> archiveSelectedVMSearchContent = null;
        SrlCommonVM srlCommonVM = this.srlCommonVM;
        String archiveSelectedVMSearchContentGet = null;
        ArchiveSelectedVM archiveSelectedVM = this.archiveSelectedVM;

        // 0x64 is 0x40 (full refresh), 0x20 (new ArchiveSelectedVM) or 0x4 (keyword changed). Any
        // of them re-reads the keyword and updates both the text and the clear icon.
        if ((dirtyFlags & 0x64L) != 0) {

                if (archiveSelectedVM != null) {
                    // read archiveSelectedVM.searchContent
                    archiveSelectedVMSearchContent = archiveSelectedVM.getSearchKeyword();
                }
                // Registers the keyword field in slot 2; if the view model or its field is null,
                // null is passed and the earlier listener in that slot is removed.
                updateRegistration(2, archiveSelectedVMSearchContent);

                if (archiveSelectedVMSearchContent != null) {
                    // read archiveSelectedVM.searchContent.get()
                    archiveSelectedVMSearchContentGet = archiveSelectedVMSearchContent.get();
                }

                // A null keyword counts as length 0, which hides the clear icon; "ab" has length
                // 2, which shows it.
                searchContentNotEmpty = (archiveSelectedVMSearchContentGet != null ? archiveSelectedVMSearchContentGet.length() : 0) > 0;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.searchEditText, archiveSelectedVMSearchContentGet);
            CommonBindingAdapter.setVisible(this.clearImageView, searchContentNotEmpty);
        }
        // Runs only on a full refresh, because the listener instance never changes and needs
        // attaching just once.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)searchEtBindingLayoutClearImageViewAndroidTextAttrChanged);
        }
        // 0x50 is a full refresh or a new SrlCommonVM. The current value, which may be null, is
        // handed to the include.
        if ((dirtyFlags & 0x50L) != 0) {
            this.srlCommonBinding.setVm(srlCommonVM);
        }
        // 0x48 is a full refresh or a new BaseVM, which is handed to the toolbar include.
        if ((dirtyFlags & 0x48L) != 0) {
            this.appToolbarBinding.setBaseVM(baseVM);
        }
        // Runs the includes' pending bindings after their view models are pushed, so they bind to
        // the values just set.
        executeBindingsOn(appToolbarBinding);
        executeBindingsOn(srlCommonBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
