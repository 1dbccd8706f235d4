/*
 * Concrete binding for main_activity_for_file_picker that finds the layout's views by id and keeps
 * a dirty-flag word. The layout declares no variables or observables, so binding only sets the
 * flag on invalidation and clears it on execution. Construction maps the views, tags the root, and
 * schedules a first rebind.
 */
package me.renranex.filepicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.renranex.filepicker.R;

public class MainActivityForFilePickerBindingImpl extends MainActivityForFilePickerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.idToolbar, 1);
        sViewsWithIds.put(R.id.idClTlParent, 2);
        sViewsWithIds.put(R.id.tv_toolbar_title_file_picker, 3);
        sViewsWithIds.put(R.id.btn_selected_all_file_picker, 4);
        sViewsWithIds.put(R.id.btn_confirm_file_picker, 5);
        sViewsWithIds.put(R.id.idVLine, 6);
        sViewsWithIds.put(R.id.rv_nav_file_picker, 7);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 8);
        sViewsWithIds.put(R.id.rv_list_file_picker, 9);
    }

    public MainActivityForFilePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and fills 10 slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public MainActivityForFilePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in super-constructor order, and slot numbers follow sViewsWithIds. For
        // example, slot 5 (btn_confirm_file_picker) becomes btnConfirm and slot 4
        // (btn_selected_all_file_picker) becomes btnSelectAll.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.view.View) bindings[6]
            , (me.renranex.filepicker.widget.RecyclerViewFilePicker) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tag the mapper checked; setRootTag then stores this binding on the
        // root.
        this.rvScvParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks that everything needs rebinding.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Built with a local field count of 0, so no observed field can change.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }



    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
