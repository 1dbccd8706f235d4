/*
 * Concrete binding for the task item layout. It copies the task's title, subtitle and status text
 * into three text views, and enables the button according to the task's status. setTask stores the
 * task, sets dirty bit 0x1 and requests a rebind. executeBindings later takes the flags under the
 * lock, reads the task's fields once and writes all four view properties whenever bit 0x1 or 0x2
 * is set.
 */
package com.mitanor.market.mallstyle.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.mitanor.market.mallstyle.BR;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class LayoutMallItem153BindingImpl extends LayoutMallItem153Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon is found by id, at index 4. Indices 1 to 3 are the views that receive
        // bound values, and with the root at 0 the array holds 5 entries.
        sViewsWithIds.put(com.mitanor.market.mallstyle.R.id.icon, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public LayoutMallItem153BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutMallItem153BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (TextView) bindings[1]
            );
        // Clears the tags of views found through bindings so they are not processed as binding
        // markers again.
        this.btnDo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and 0x1 is the task bit; executeBindings tests the
                // mask 0x3, so either one triggers a full refresh.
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
        if (BR.task == variableId) {
            setTask((com.mitanor.market.mallstyle.mall.MallTaskItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable com.mitanor.market.mallstyle.mall.MallTaskItem Task) {
        this.mTask = Task;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags on another
            // pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the task variable changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.task);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean taskStatus = false;
        java.lang.String taskSubTitle = null;
        java.lang.String taskTitle = null;
        java.lang.String taskStatusText = null;

        if ((dirtyFlags & 0x3L) != 0) {
        com.mitanor.market.mallstyle.mall.MallTaskItem task = mTask;


        if ((dirtyFlags & 0x3L) != 0) {

                // With a null task the locals keep their defaults: the texts stay null and status
                // stays false.
                if (task != null) {
                    // read task.status
                    taskStatus = task.status;
                    // read task.subTitle
                    taskSubTitle = task.subTitle;
                    // read task.title
                    taskTitle = task.title;
                    // read task.statusText
                    taskStatusText = task.statusText;
                }


                // read !task.status
                taskStatus = !taskStatus;
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnDo.setEnabled(taskStatus);
            TextViewBindingAdapter.setText(this.btnDo, taskStatusText);
            TextViewBindingAdapter.setText(this.mboundView2, taskSubTitle);
            TextViewBindingAdapter.setText(this.txtTitle, taskTitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since localFieldCount is 0, so no field change can
        // trigger a rebind.
        return false;
    }
}
