/*
 * Shows a game activity in a row by putting its date text into a string resource and setting the
 * result on the time view. setActivity or setVariable stores the activity, sets the 0x1 dirty bit
 * and asks for a rebind. executeBindings reads and clears the flags under this object's lock and
 * then writes the view. The constructor sets the flags so the first pass runs even with no
 * activity. The root layout and the title are held as fields, but this class gives them no values.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRvHomeAttentionGameActivityBindingImpl extends ItemRvHomeAttentionGameActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title is registered by id so that mapBindings places it in slot 2, which the
        // constructor passes to super as activityTitle.
        sViewsWithIds.put(com.mitanor.market.R.id.activity_title, 2);
    }

    public ItemRvHomeAttentionGameActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRvHomeAttentionGameActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The title's tag is left alone here, because the title is found by id rather than through
        // the bindings.
        this.activityLayout.setTag(null);
        this.activityTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones initial value set by the field initializer, leaving
                // only the 0x2 bit, which is enough to pass the 0x3 mask.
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
        // 95 is the id of the bound item variable
        if (95 == variableId) {
            // A value of another type makes this cast throw ClassCastException instead of
            // returning false.
            setActivity((com.mitanor.market.repository.entry.AppActivities) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.mitanor.market.repository.entry.AppActivities Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Taken under the lock shared with executeBindings, so a set that arrives during a
            // pass marks the next pass instead of being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags before the views are touched lets a concurrent setActivity raise
            // a bit again and schedule another rebind.
            mDirtyFlags = 0;
        }
        java.lang.String activityTimeJavaLangObjectNullActivityGetDatesTextGetStringR1 = null;
        com.mitanor.market.repository.entry.AppActivities activity = mActivity;
        java.lang.String activityDatesText = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null activity leaves the date text null and does not throw.
                if (activity != null) {
                    // read activity.datesText
                    activityDatesText = activity.getDatesText();
                }

                // The date text is the only format argument; a null activity still produces a
                // formatted string, with null as that argument.
                activityTimeJavaLangObjectNullActivityGetDatesTextGetStringR1 = ((this.activityTime.getResources().getString(com.mitanor.market.R.string.attention_game_activity_time, activityDatesText)));
        }
        // This uses the same mask as the block above, so the text is set exactly when it was
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityTime, activityTimeJavaLangObjectNullActivityGetDatesTextGetStringR1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
