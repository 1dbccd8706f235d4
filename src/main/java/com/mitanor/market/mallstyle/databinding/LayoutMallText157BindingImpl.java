/*
 * Shows the title field of a MallTitle in the one text view of the layout_mall_text157 layout. The
 * constructor maps the root and the text view, clears their tags and marks all bindings dirty.
 * setTitle or setVariable records the new title with bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and writes the text. Bit 0x2 in
 * mDirtyFlags stands for a full refresh.
 */
package com.mitanor.market.mallstyle.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitanor.market.mallstyle.BR;
import com.mitanor.market.mallstyle.mall.MallTitle;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class LayoutMallText157BindingImpl extends LayoutMallText157Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    /**
     * Initially all ones, then replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Null because no view needs an id-only slot in the bindings array.
        sViewsWithIds = null;
    }

    public LayoutMallText157BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 2 slots: slot 0 for the LinearLayout root and slot 1 for the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutMallText157BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag used only to find this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Without this, the text would stay unset until the first setTitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-refresh bit instead of adding to them.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Handles only the title id; for other ids it returns false and changes nothing.
        if (BR.title == variableId) {
            setTitle((MallTitle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable MallTitle Title) {
        this.mTitle = Title;
        synchronized (this) {
            // The flag change is locked; the title field itself was assigned before the lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together means an update that arrives while this runs
            // triggers its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MallTitle Title = mTitle;
        java.lang.String MallTitleTitle = null;

        // Proceeds when either bit in 0x3 is set: the title changed or all bindings were
        // invalidated.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null MallTitle the text stays null, so the view shows nothing.
                if (Title != null) {
                    // read Title.title
                    MallTitleTitle = Title.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Written under the same mask test, so the view is left as is when no relevant bit was
            // set.
            TextViewBindingAdapter.setText(this.mboundView1, MallTitleTitle);
        }
    }
}
