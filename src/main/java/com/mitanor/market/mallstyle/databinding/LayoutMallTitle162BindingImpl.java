/*
 * Concrete binding that copies MallTitle.title into the layout's TextView. mDirtyFlags records
 * pending work: bit 0x1 means the title was set, and bit 0x2 means everything must refresh.
 * setTitle and invalidateAll set bits and request a rebind. executeBindings then takes and clears
 * the flags under the lock and pushes the text. The constructor finds the two views, clears their
 * tags and invalidates everything, so the first pass always runs.
 */
package com.mitanor.market.mallstyle.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.mitanor.market.mallstyle.BR;
import com.mitanor.market.mallstyle.mall.MallTitle;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutMallTitle162BindingImpl extends LayoutMallTitle162Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Starts with all bits set, so the binding already counts as pending before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutMallTitle162BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects the two bound views, the LinearLayout at index 0
        // and the TextView at index 1; this layout has no includes and no extra view ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutMallTitle162BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that data binding used to locate the views, once they are held in
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 marks a full refresh; the mask 0x3 in executeBindings covers this
                // bit as well as the title bit 0x1.
                mDirtyFlags = 0x2L;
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
        // Any id other than BR.title returns false, which tells the caller this layout has no such
        // variable.
        if (BR.title == variableId) {
            setTitle((MallTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable MallTitle Title) {
        this.mTitle = Title;
        synchronized(this) {
            // OR keeps any full-invalidation bit that is already pending instead of overwriting
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags together means a setTitle made during binding sets a
            // fresh bit and triggers another pass rather than being lost.
            mDirtyFlags = 0;
        }
        MallTitle Title = mTitle;
        java.lang.String titleTitle = null;

        // After only setTitle, dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the text is refreshed; a
        // null MallTitle leaves titleTitle null and the TextView is given null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Title != null) {
                    // read Title.title
                    titleTitle = Title.title;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, titleTitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (localFieldCount is 0), so it never reports a change.
        return false;
    }

}
