/*
 * Binds one GameActivitieInfo to the row: the icon is loaded from its icon string with a default
 * drawable, and the title text comes from its title. setActivitieInfo stores the value, sets bit
 * 0, notifies listeners and requests a rebind. executeBindings later takes a snapshot of the
 * flags, clears them and, when bit 0 or bit 1 is set, writes both values into the views. The
 * participation text view is mapped but not written here.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.GameActivitieInfo;

public class ItemAppDetailActivitieBindingImpl extends ItemAppDetailActivitieBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the participation view is found by id and goes to slot 3; the icon, title and root
        // fill slots 1, 2 and 0 without entries here.
        sViewsWithIds.put(R.id.idParticipation, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemAppDetailActivitieBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemAppDetailActivitieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.title.setTag(null);
        // The root view has no field in the base class, so this class keeps it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 alone; executeBindings tests the mask 0x3, so this still writes both
                // views.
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
        if (95 == variableId) {
            setActivitieInfo((GameActivitieInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivitieInfo(@Nullable GameActivitieInfo ActivitieInfo) {
        // The value is stored before the dirty bit is set, so a rebind started by that bit reads
        // the new object.
        this.mActivitieInfo = ActivitieInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 95 to listeners on this binding, then schedules executeBindings.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setActivitieInfo call that races with
            // this pass sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameActivitieInfo activitieInfo = mActivitieInfo;
        String activitieInfoTitle = null;
        String activitieInfoIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null activitieInfo leaves both strings null, so loadImage receives a null url
                // together with the default drawable, and the title is set to null.
                if (activitieInfo != null) {
                    // read activitieInfo.icon
                    activitieInfoIcon = activitieInfo.getIcon();
                    // read activitieInfo.title
                    activitieInfoTitle = activitieInfo.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: the constructor sets 0x2 and one setActivitieInfo adds 0x1, giving flags of
            // 0x3; 0x3 & 0x3 is nonzero, so both views update in a single pass.
            CommonBindingAdapter.loadImage(this.icon, activitieInfoIcon, AppCompatResources.getDrawable(icon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.title, activitieInfoTitle);
        }
    }
    // bit 0: activitieInfo changed; bit 1 is set by invalidateAll() to force a rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
