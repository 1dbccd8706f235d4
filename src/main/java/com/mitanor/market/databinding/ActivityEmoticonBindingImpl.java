/*
 * Binds the emoticon screen's layout to an EmoticonVM: three ObservableFields from the view model
 * (from getSelectMode, getDeleteText and getTitle) drive the visibility of bottomGroup and the
 * text of handleText and titleText. Setting the view model, or a change in any watched field, sets
 * a bit in mDirtyFlags and schedules a rebind. executeBindings later takes and clears those bits
 * under the lock, re-reads only the values whose bits are set, re-registers listeners on the
 * current fields and pushes the values to the views. Bits 3 and 4, the view model itself and a
 * full invalidation, make all three views refresh.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ActivityEmoticonBindingImpl extends ActivityEmoticonBinding {

    /**
     * There are no included layouts, so mapBindings has nothing to expand beyond this layout's own
     * views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 7 of the bindings array. These views are found by id, while
     * slots 0 to 3 are the views the layout tags for binding, whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.idTl, 4);
        sViewsWithIds.put(R.id.idRvGif, 5);
        sViewsWithIds.put(R.id.idVBottom, 6);
        sViewsWithIds.put(R.id.idVBottom02, 7);
    }

    /**
     * The root ConstraintLayout from slot 0 of the bindings array, held so its binding tag can be
     * cleared.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Collects the layout's views into an 8-slot array (4 tagged plus 4 found through
     * sViewsWithIds) and hands it to the array constructor.
     */
    public ActivityEmoticonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its view type and passes it to the superclass with a count of 3 watched
     * observable fields. That count matches local field ids 0 to 2, which updateRegistration and
     * onFieldChange use.
     */
    public ActivityEmoticonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.Group) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
        );
        // Clearing the tags the layout used to mark bound views leaves those views untagged once
        // the binding has found them.
        this.bottomGroup.setTag(null);
        this.handleText.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll marks everything dirty
        // so the first executeBindings fills all three views.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 4 (0x10), which is part of every mask tested in executeBindings, so this one
     * bit refreshes all three views. It replaces any pending bits rather than adding to them.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a change and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 78 is accepted, and its value must be an EmoticonVM or null, or the cast
     * throws ClassCastException. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (78 == variableId) {
            setEmoticonVm((com.mitanor.market.viewmodel.activity.emoji.EmoticonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model, sets bit 3 (0x8) so executeBindings re-reads all three fields from
     * the new instance, notifies listeners of property 78 and schedules a rebind. With null, the
     * next pass hands false and null text to the view adapters.
     */
    @Override
    public void setEmoticonVm(@Nullable com.mitanor.market.viewmodel.activity.emoji.EmoticonVM EmoticonVM) {
        this.mEmoticonVm = EmoticonVM;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    /**
     * Routes a change from a watched field to its handler by the local field id given to
     * updateRegistration: 0 for the getSelectMode field, 1 for the getDeleteText field and 2 for
     * the title. Other ids report no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIsShowMultiSelectedChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onHandleValChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onTitleChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * An ObservableField reports a change of its own value with field id 0. That case sets bit 0
     * (0x1) and returns true so a rebind is requested; any other field id is ignored.
     */
    public final boolean onIsShowMultiSelectedChange(androidx.databinding.ObservableField<java.lang.Boolean> IsShowMultiSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern for the getDeleteText field, setting bit 1 (0x2).
     */
    public final boolean onHandleValChange(androidx.databinding.ObservableField<java.lang.String> HandleVal, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern for the title field, setting bit 2 (0x4).
     */
    public final boolean onTitleChange(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the pending updates. Example: if only the title field changed, dirtyFlags is 0x4. Then
     * 0x4 & 0x1c is non-zero while 0x4 & 0x19 and 0x4 & 0x1a are zero, so only titleText is read
     * and set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change arriving while the
        // views are being set adds fresh bits and another pass, instead of being erased.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String handleValGet = null;
        androidx.databinding.ObservableField<java.lang.String> titleObservableField = null;
        androidx.databinding.ObservableField<java.lang.Boolean> isShowMultiSelectedObservableField = null;
        java.lang.Boolean isShowMultiSelectedGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowMultiSelectedGet = false;
        androidx.databinding.ObservableField<java.lang.String> handleValObservableField = null;
        // The view model is read once, so a setEmoticonVm call during this pass cannot mix fields
        // from two instances.
        com.mitanor.market.viewmodel.activity.emoji.EmoticonVM emoticonVm = mEmoticonVm;
        java.lang.String titleGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 covers bits 0, 3 and 4: the select-mode value changed, the view model
            // changed, or everything was invalidated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (emoticonVm != null) {
                        // read EmoticonVM.isShowMultiSelected
                        isShowMultiSelectedObservableField = emoticonVm.getSelectMode();
                    }
                    // Registers a listener on the current field under local id 0, replacing the
                    // one on any earlier field. With null, the old listener is dropped.
                    updateRegistration(0, isShowMultiSelectedObservableField);


                    if (isShowMultiSelectedObservableField != null) {
                        // read EmoticonVM.isShowMultiSelected.get()
                        isShowMultiSelectedGet = isShowMultiSelectedObservableField.get();
                    }

                    // safeUnbox turns a null Boolean, from a missing view model, field or value,
                    // into false.
                    androidxDatabindingViewDataBindingSafeUnboxIsShowMultiSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(isShowMultiSelectedGet);
            }
            // Mask 0x1a covers bits 1, 3 and 4.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (emoticonVm != null) {
                        // read EmoticonVM.handleVal
                        handleValObservableField = emoticonVm.getDeleteText();
                    }
                    updateRegistration(1, handleValObservableField);


                    if (handleValObservableField != null) {
                        // read EmoticonVM.handleVal.get()
                        handleValGet = handleValObservableField.get();
                    }
            }
            // Mask 0x1c covers bits 2, 3 and 4.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (emoticonVm != null) {
                        // read EmoticonVM.title
                        titleObservableField = emoticonVm.getTitle();
                    }
                    updateRegistration(2, titleObservableField);


                    if (titleObservableField != null) {
                        // read EmoticonVM.title.get()
                        titleGet = titleObservableField.get();
                    }
            }
        }
        // The same masks gate the view updates, so each view is touched only in a pass that also
        // read its value.
        if ((dirtyFlags & 0x19L) != 0) {

            CommonBindingAdapter.setVisible(this.bottomGroup, androidxDatabindingViewDataBindingSafeUnboxIsShowMultiSelectedGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.handleText, handleValGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emoticonVm.isShowMultiSelected
        flag 1 (0x2L): emoticonVm.handleVal
        flag 2 (0x4L): emoticonVm.title
        flag 3 (0x8L): emoticonVm
        flag 4 (0x10L): null
    flag mapping end*/
}
