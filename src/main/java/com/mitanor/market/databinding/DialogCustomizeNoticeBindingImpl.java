/*
 * Copies a view-model's notice title and content into the dialog's two text views, and rebinds
 * when the view-model or its notice value changes. Three bits in mDirtyFlags record what changed.
 * setVm and the notice observer raise these bits and request a rebind, and executeBindings later
 * reads and clears them under the same lock. Reregistering the observer in every pass keeps it
 * attached to whichever notice field the current view-model holds.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class DialogCustomizeNoticeBindingImpl extends DialogCustomizeNoticeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two buttons are looked up by id. Slots 0 to 2, which are the root container,
        // the title and the content, are found through their layout binding tags.
        sViewsWithIds.put(R.id.hint_btn, 3);
        sViewsWithIds.put(R.id.close_btn, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout container;

    public DialogCustomizeNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are filled: 0 container, 1 title, 2 noticeContent, 3 hintBtn, 4 closeBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogCustomizeNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves observable slot 0, which holds the view-model's notice field. The
        // casts pick the array slots in the superclass parameter order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.container.setTag(null);
        this.noticeContent.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the text views are filled even if setVm is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full refresh already covers the other two
                // bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 214 is the only one routed to setVm. setVm's cast throws if the value is not a
        // CustomizeNoticeDialogVM, and any other id returns false.
        if (214 == variableId) {
            setVm((com.mitanor.market.viewmodel.dialog.CustomizeNoticeDialogVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.mitanor.market.viewmodel.dialog.CustomizeNoticeDialogVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 records that the view-model reference itself was replaced.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable accepts, so observers of this binding see the change.
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, registered in executeBindings.
                return onChangeVmNotice((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.NoticeJson>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmNotice(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.NoticeJson> Vmnotice, int fieldId) {
        // Field id 0 is a whole-value change, which ObservableField.set reports. Other ids leave
        // the flags untouched and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmNoticeGetContent = null;
        java.lang.String vmNoticeGetTitle = null;
        com.mitanor.market.repository.entry.NoticeJson vmNoticeGet = null;
        com.mitanor.market.viewmodel.dialog.CustomizeNoticeDialogVM vm = mVm;
        androidx.databinding.ObservableField<com.mitanor.market.repository.entry.NoticeJson> vmNotice = null;

        // 0x7 spans all three bits, so any pending change rereads the whole chain. For example,
        // after only setVm, dirtyFlags is 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.getNotice()
                    vmNotice = vm.getNotice();
                }
                // Places the current notice field in slot 0 and replaces any earlier registration.
                // With a null view-model the field is null and nothing is observed.
                updateRegistration(0, vmNotice);


                if (vmNotice != null) {
                    // read vm.getNotice().get()
                    vmNoticeGet = vmNotice.get();
                }


                // A null view-model, notice field or notice value leaves both strings null, and
                // null is then passed to both text views.
                if (vmNoticeGet != null) {
                    // read vm.getNotice().get().getContent()
                    vmNoticeGetContent = vmNoticeGet.getContent();
                    // read vm.getNotice().get().getTitle()
                    vmNoticeGetTitle = vmNoticeGet.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeContent, vmNoticeGetContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, vmNoticeGetTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.notice
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
