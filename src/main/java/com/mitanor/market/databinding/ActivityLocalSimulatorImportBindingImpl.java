/*
 * Implements the local simulator import binding and keeps the title text view in step with
 * BaseVM's title. It locates all twenty-two views of the layout in one pass and hands them to the
 * parent constructor. Each change is recorded as a bit in mDirtyFlags under the object's lock, and
 * a rebind is requested. The bit 0x1 means the observed title field changed, 0x2 means a new
 * BaseVM was set, and 0x4 means everything was invalidated. executeBindings later takes and clears
 * the bits and applies them. The constructor ends with invalidateAll, so the first pass always
 * reads the title.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import viewmodel.BaseVM;

public class ActivityLocalSimulatorImportBindingImpl extends ActivityLocalSimulatorImportBinding {

    /**
     * There are no included layouts here, so this stays null.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any binding pass runs.
     */
    public long mDirtyFlags = -1L;

    static {
        final ViewDataBinding.IncludedLayouts includes = null;
        // Maps each layout id to its slot in the array that mapBindings fills. Slot 0 (the root)
        // and slot 1 (the title view) are not listed here; their tags are cleared in the
        // constructor.
        final SparseIntArray viewIds = new SparseIntArray();
        sIncludes = includes;
        sViewIds = viewIds;
        viewIds.put(R.id.idTl, 2);
        viewIds.put(R.id.idTvImportCourse, 3);
        viewIds.put(R.id.idHit, 4);
        viewIds.put(R.id.idNsContent, 5);
        viewIds.put(R.id.idVMidBg, 6);
        viewIds.put(R.id.idSCoreTop, 7);
        viewIds.put(R.id.idTvCoreTypeHit, 8);
        viewIds.put(R.id.idTvCoreType, 9);
        viewIds.put(R.id.idTvCoreTypeLine, 10);
        viewIds.put(R.id.idTvGameFilePathHit, 11);
        viewIds.put(R.id.idTvGameFilePath, 12);
        viewIds.put(R.id.idTvGameFilePathDesc, 13);
        viewIds.put(R.id.idSCoreBottom, 14);
        viewIds.put(R.id.idVGameTitleBg, 15);
        viewIds.put(R.id.idEtGameTitle, 16);
        viewIds.put(R.id.idTvGameTitleNum, 17);
        viewIds.put(R.id.idImageSie, 18);
        viewIds.put(R.id.idTvImageHit, 19);
        viewIds.put(R.id.idRvPicturesChoose, 20);
        viewIds.put(R.id.idTvImport, 21);
    }


    public ActivityLocalSimulatorImportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the number of slots: the highest index in sViewIds is 21, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewIds));
    }
    public ActivityLocalSimulatorImportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; only field 0, the title ObservableField, is ever
        // registered. Each cast index must match the slot given in sViewIds. For example,
        // idEtGameTitle maps to 16, so bindings[16] is cast to EditText.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.Space) bindings[14]
            , (android.widget.Space) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[6]
            );
        // Clears the tags the layout used to mark bound views, now that those views have been
        // located.
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any narrower bits are dropped. The value 0x4 alone
                // still passes the 0x7 test in executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only one variable id is accepted. Any other id returns false without changing state,
        // which tells the caller this layout has no such variable.
        if (28 == variableId) {
            setBaseVM((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseVM(@Nullable BaseVM BaseVM) {
        this.baseVM = BaseVM;
        synchronized(this) {
            // The bit is set before the rebind request, so the scheduled pass sees the change.
            // notifyPropertyChanged(28) tells listeners that the baseVM property changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> BaseVMTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty. Any other id returns false and leaves the flags
        // unchanged.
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
        // The flags are copied and cleared inside the lock. A change that arrives while bindings
        // run then sets a fresh bit and triggers another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingObservableFieldGetBaseVMTitle = null;
        BaseVM baseVM = this.baseVM;
        androidx.databinding.ObservableField<java.lang.String> BaseVMTitle = null;

        // Any of the three bits triggers the read. For example, after only setBaseVM the flags are
        // 0x2, and 0x2 & 0x7 is 2, so the title is read again from the new BaseVM.
        if ((dirtyFlags & 0x7L) != 0) {



                if (baseVM != null) {
                    // read BaseVM.Title
                    BaseVMTitle = baseVM.getTitle();
                }
                // Re-registers local field 0 on whichever title field is now current. When baseVM
                // or its title is null, this passes null, which stops listening to the previous
                // field.
                updateRegistration(0, BaseVMTitle);


                if (BaseVMTitle != null) {
                    // read BaseVM.Title.get()
                    androidxDatabindingObservableFieldGetBaseVMTitle = BaseVMTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same mask as the read above. A null BaseVM or a null title therefore sets
            // the text to null rather than leaving the old text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, androidxDatabindingObservableFieldGetBaseVMTitle);
        }
    }
}
