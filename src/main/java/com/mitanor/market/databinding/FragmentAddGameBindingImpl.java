/*
 * Binds the add-game screen's search EditText, clear-button ImageView and included refresh-list
 * layout to an FgAddGameVM and a SrlCommonVM. Variable setters and observable callbacks set bits
 * in dirtyFlags and request a rebind. executeBindings takes those bits and clears them under the
 * lock, then pushes only the affected values into the views. Typed text flows back through
 * searchInverseListener into the view model's search keyword field, so the search box is bound in
 * both directions. The included binding receives the same lifecycle owner, invalidation and
 * pending-binding checks as this one.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.personalcenter.FgAddGameVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentAddGameBindingImpl extends FragmentAddGameBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(4);
        // The root (index 0) includes include_srl_common, whose binding is stored at index 3 of
        // the four-entry array built by the constructor.
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{3}, new int[]{R.layout.include_srl_common});
        // No views are looked up by id alone; all four come from the tagged bindings array.
        sViewsWithIds = null;
    }

    /**
     * Reverse half of the two-way text binding, called by the text watcher that executeBindings
     * installs on etSearch.
     */
    public InverseBindingListener searchInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String searchContentGetValue = TextViewBindingAdapter.getTextString(etSearch);
            // FgAddGameVM != null
            boolean fgAddGameVmJavaLangObjectNull = false;
            FgAddGameVM fgAddGameVm = mFgAddGameVm;

            // FgAddGameVM != null
            fgAddGameVmJavaLangObjectNull = (fgAddGameVm) != (null);
            // The typed value is dropped when either the view model or its keyword field is null.
            if (fgAddGameVmJavaLangObjectNull) {

                // fgAddGameVm.searchContent != null
                boolean fgAddGameVmSearchContentJavaLangObjectNull = false;
                // fgAddGameVm.searchContent
                ObservableField<String> fgAddGameVmSearchContent = null;
                fgAddGameVmSearchContent = fgAddGameVm.getSearchKeyword();

                fgAddGameVmSearchContentJavaLangObjectNull = (fgAddGameVmSearchContent) != (null);
                if (fgAddGameVmSearchContentJavaLangObjectNull) {

                    // When the value changes, the field notifies slot 0, which sets bit 0 and
                    // causes a rebind that updates the clear icon's visibility.
                    fgAddGameVmSearchContent.set(((String) (searchContentGetValue)));
                }
            }
        }
    };
    // bit 0: search content, bit 1: included layout, bit 2: srl VM, bit 3: add-game VM, bit 4: initial bind
    public long dirtyFlags = -1L;

    public FragmentAddGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 etSearch, 2 ivClear, 3 the included binding, matching the casts in
        // the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentAddGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the search keyword field and 1 for the included binding.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[0]
                , (EditText) bindings[1]
                , (IncludeSrlCommonBinding) bindings[3]
                , (ImageView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.etSearch.setTag(null);
        setContainedBinding(this.includeSrlCommon);
        this.ivClear.setTag(null);
        setRootTag(root);
        // Leaves only the initial-bind bit set; every update mask in executeBindings contains
        // 0x10, so the first pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough here, because the initial-bind bit already
            // selects every block.
            dirtyFlags = 0x10L;
        }
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding also counts, because this binding executes it.
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 185 and 6 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (185 == variableId) {
            setSrlCommonVm((SrlCommonVM) variable);
        } else if (6 == variableId) {
            setFgAddGameVm((FgAddGameVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlCommonVm(@Nullable SrlCommonVM SrlCommonVm) {

        this.mSrlCommonVm = SrlCommonVm;
        synchronized (this) {
            // Bit 2 reruns only the block that passes the VM to the include (mask 0x14).
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setFgAddGameVm(@Nullable FgAddGameVM FgAddGameVm) {

        this.mFgAddGameVm = FgAddGameVm;
        synchronized (this) {
            // Bit 3 rereads the keyword and moves the slot-0 registration to the new view model's
            // field (mask 0x19).
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSearchContentChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onIncludeSrlCommonChanged((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onSearchContentChanged(ObservableField<String> SearchContent, int fieldId) {
        // Only field id 0 marks the search content dirty; other ids return false and change
        // nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onIncludeSrlCommonChanged(IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a change that arrives during this pass sets fresh
        // bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SrlCommonVM srlCommonVm = mSrlCommonVm;
        FgAddGameVM fgAddGameVm = mFgAddGameVm;
        ObservableField<String> fgAddGameVmSearchContent = null;
        int fgAddGameVmSearchContentGetLength = 0;
        String fgAddGameVmSearchContentGet = null;
        boolean fgAddGameVmSearchContentGetLengthInt0 = false;

        // Mask 0x19 covers a keyword change, a new view model, or the initial bind; passing null
        // to updateRegistration drops the old observer.
        if ((dirtyFlags & 0x19l) != 0) {

            // read fgAddGameVm.searchContent
            fgAddGameVmSearchContent = fgAddGameVm != null ? fgAddGameVm.getSearchKeyword() : null;
            updateRegistration(0, fgAddGameVmSearchContent);

            if (fgAddGameVmSearchContent != null) {
                // read fgAddGameVm.searchContent.get()
                fgAddGameVmSearchContentGet = fgAddGameVmSearchContent.get();
            }

            // read fgAddGameVm.searchContent.get().length()
            fgAddGameVmSearchContentGetLength = fgAddGameVmSearchContentGet != null ? fgAddGameVmSearchContentGet.length() : 0;
            // read fgAddGameVm.searchContent.get().length() > 0
            fgAddGameVmSearchContentGetLengthInt0 = fgAddGameVmSearchContentGetLength > 0;
        }
        // Example: a null view model, field or text gives length 0 and hides ivClear, while "ab"
        // gives 2 and shows it.
        if ((dirtyFlags & 0x19l) != 0) {

            TextViewBindingAdapter.setText(this.etSearch, fgAddGameVmSearchContentGet);
            CommonBindingAdapter.setVisible(this.ivClear, fgAddGameVmSearchContentGetLengthInt0);
        }
        if ((dirtyFlags & 0x10l) != 0) {

            // Runs only on the initial bind, so a single watcher stays attached for the life of
            // the binding.
            TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, null, searchInverseListener);
        }
        if ((dirtyFlags & 0x14l) != 0) {

            this.includeSrlCommon.setVm(srlCommonVm);
        }
        // Runs after setVm so that the include binds the new view model in the same pass.
        executeBindingsOn(includeSrlCommon);
    }
}
