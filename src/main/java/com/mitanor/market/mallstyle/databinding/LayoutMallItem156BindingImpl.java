/*
 * Binds a MallTaskItem into the item156 row. setTask stores the item, sets dirty bit 1 and
 * requests a rebind; executeBindings later reads and clears the flags under the object lock and
 * pushes title, subtitle, status text and enabled state into the views. Bit 2 is the
 * invalidate-all flag, which the constructor sets through invalidateAll, so a fresh binding runs
 * one pass even before any task is set. With a null task every text is cleared and the button is
 * enabled.
 */
package com.mitanor.market.mallstyle.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitanor.market.mallstyle.BR;
import com.mitanor.market.mallstyle.R;
import com.mitanor.market.mallstyle.mall.MallTaskItem;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class LayoutMallItem156BindingImpl extends LayoutMallItem156Binding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    static {
        // The icon has no binding expression, so mapBindings finds it by R.id.icon and stores it
        // in slot 4 of the 5-slot array the constructor reads.
        sViewsWithIds.put(R.id.icon, 4);
    }

    public LayoutMallItem156BindingImpl(@Nullable DataBindingComponent localx, @NonNull View root) {
        this(localx, root, mapBindings(localx, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutMallItem156BindingImpl(DataBindingComponent localx, View root, Object[] bindings) {
        // Slots 3, 4 and 1 feed btnDo, icon and txtTitle in the base class; slots 0 and 2 are kept
        // here because only this class binds them.
        super(localx, root, 0, (TextView) bindings[3], (ImageView) bindings[4], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        // Setting the tag to null removes the marker mapBindings used to locate this view.
        this.btnDo.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 2 alone already makes (3 & flags) nonzero, so every view is
            // rewritten on the next pass.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.task is accepted; returning false tells the caller this layout has no variable
        // with that id.
        if (BR.task != variableId) {
            return false;
        }
        setTask((MallTaskItem) variable);
        return true;
    }

    @Override
    public void setTask(@Nullable MallTaskItem Task) {
        this.mTask = Task;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.task);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String statusText;
        String title;
        String subTitle;
        boolean enabled = false;
        synchronized (this) {
            // Snapshot and reset under the lock, so a setTask arriving during this pass sets a new
            // bit and triggers another rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MallTaskItem task = this.mTask;
        if ((3 & dirtyFlags) != 0) {
            boolean status;
            if (task != null) {
                statusText = task.statusText;
                status = task.status;
                title = task.title;
                subTitle = task.subTitle;
            } else {
                statusText = null;
                status = false;
                title = null;
                subTitle = null;
            }
            // the button is only enabled while the task is not yet done
            enabled = !status;
        } else {
            statusText = null;
            title = null;
            subTitle = null;
        }
        if ((3 & dirtyFlags) != 0) {
            this.btnDo.setEnabled(enabled);
            TextViewBindingAdapter.setText(this.btnDo, statusText);
            TextViewBindingAdapter.setText(this.mboundView2, subTitle);
            TextViewBindingAdapter.setText(this.txtTitle, title);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object value, int fieldId) {
        return false;
    }
}
