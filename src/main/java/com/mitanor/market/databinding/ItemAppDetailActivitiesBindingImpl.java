package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppActivities;

public class ItemAppDetailActivitiesBindingImpl extends ItemAppDetailActivitiesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root (id root); slots 1 to 4 are the four texts in layout order.
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.timeText, 2);
        sViewsWithIds.put(R.id.contentText, 3);
        sViewsWithIds.put(R.id.statusText, 4);
    }

    public long dirtyFlags = -1L;

    public ItemAppDetailActivitiesBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemAppDetailActivitiesBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout binds no expressions, so no variable id belongs to it.
        return false;
    }

    @Override
    public void setActivities(@Nullable AppActivities activities) {
        this.activities = activities;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // the notice's title, and its dates as 截止时间：dates_text
        if ((flags & 0x3L) != 0 && activities != null) {
            titleText.setText(activities.getTitle());
            timeText.setText(timeText.getResources().getString(R.string.detail_activities_over_time, activities.getDatesText()));
        }
    }
}
