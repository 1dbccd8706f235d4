/*
 * Builds the concrete binding for the birthday welfare dialog. It walks the inflated tree once,
 * sorting views into numbered slots by id, then casts each slot into the matching field of the
 * abstract parent. The layout has no variables and no observed fields. Its dirty flag therefore
 * only records whether a full refresh is pending, and executeBindings has nothing to write into
 * the views beyond clearing that flag.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public class DialogUserBirthdayWelfareBindingImpl extends DialogUserBirthdayWelfareBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 means a full refresh is pending. The starting value -1 is replaced by invalidateAll
     * in the constructor, and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootConstraintLayout;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so ids take
        // slots 1 to 8, which is why mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvTop, 1);
        sViewsWithIds.put(R.id.idSMid, 2);
        sViewsWithIds.put(R.id.idGAndroid, 3);
        sViewsWithIds.put(R.id.idRv, 4);
        sViewsWithIds.put(R.id.idTvGet, 5);
        sViewsWithIds.put(R.id.idTvDetail, 6);
        sViewsWithIds.put(R.id.idFcvWv, 7);
        sViewsWithIds.put(R.id.idIvClose, 8);
    }

    public DialogUserBirthdayWelfareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings returns an array indexed by the slots in sViewsWithIds. For example, the
        // view with id idFcvWv lands at index 7, which the other constructor casts to
        // FragmentContainerView.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    public DialogUserBirthdayWelfareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing in this layout is observed. The arguments follow
        // the parent constructor's order, not the slot order.
        super(bindingComponent, root, 0
                , (FragmentContainerView) bindings[7]
                , (Group) bindings[3]
                , (ImageView) bindings[8]
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[4]
                , (View) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );
        this.rootConstraintLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root view. setRootTag then stores this binding on the root,
        // so a later lookup from that view finds it.
        this.rootConstraintLayout.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags is only read and written under the lock on this, the same lock that
        // hasPendingBindings and executeBindings take.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings clears the flag.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no bound expressions, a pending refresh ends by simply clearing the flag.
            this.dirtyFlags = 0;
        }
    }
}
