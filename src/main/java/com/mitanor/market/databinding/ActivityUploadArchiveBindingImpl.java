/*
 * Binds the upload-archive screen layout to its views, with no data expressions at all. The static
 * id table tells mapBindings which array slot each view id lands in. The constructors hand the
 * found views up to ActivityUploadArchiveBinding. The dirty-flag methods only track whether a
 * rebind pass is still owed. A view model can be attached through setVariable or setArchiveVm, but
 * it is only stored, since nothing in this layout reads it.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ActivityUploadArchiveBindingImpl extends ActivityUploadArchiveBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to build for this screen.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root
        // ConstraintLayout, so the table runs from 1 to 14, which fits the 15-slot array requested
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idAppBar, 1);
        sViewsWithIds.put(R.id.idTl, 2);
        sViewsWithIds.put(R.id.idTvTitle, 3);
        sViewsWithIds.put(R.id.idTvSubmit, 4);
        sViewsWithIds.put(R.id.idVLine, 5);
        sViewsWithIds.put(R.id.prompt, 6);
        sViewsWithIds.put(R.id.archiveNameCl, 7);
        sViewsWithIds.put(R.id.archiveName, 8);
        sViewsWithIds.put(R.id.archiveNameNum, 9);
        sViewsWithIds.put(R.id.archiveDescriptionCl, 10);
        sViewsWithIds.put(R.id.archiveDescription, 11);
        sViewsWithIds.put(R.id.archiveDescriptionNum, 12);
        sViewsWithIds.put(R.id.idImageSie, 13);
        sViewsWithIds.put(R.id.pictures_choose_rv, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUploadArchiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 15 views indexed as in
        // sViewsWithIds. The second constructor then casts each slot to the type the base class
        // expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityUploadArchiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view, so it carries no binding
        // marker afterwards.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings is true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is used here, and any nonzero value counts as a pending pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 215 is the only variable id this binding accepts. Any other id changes nothing and
        // returns false.
        if (215 == variableId) {
            setArchiveVm((com.mitanor.market.viewmodel.activity.archive.MyArchiveVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArchiveVm(@Nullable com.mitanor.market.viewmodel.activity.archive.MyArchiveVM ArchiveVm) {
        // Only stores the reference. With no expressions to refresh, no dirty bit is set and no
        // rebind is requested.
        this.mArchiveVm = ArchiveVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // this layout binds no expressions, so only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
