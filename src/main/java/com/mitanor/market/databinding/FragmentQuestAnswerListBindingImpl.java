/*
 * Concrete binding for the quest answer list layout. The static tables give the five views with
 * ids slots 1 to 5 in the array that mapBindings fills, and slot 0 holds the root
 * ConstraintLayout. The dirty-flag cycle is minimal: invalidateAll sets one bit and requests a
 * rebind, executeBindings only clears the flags without writing to any view, and onFieldChange
 * never reports a change.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.question.QuestAnswerListVM;

public class FragmentQuestAnswerListBindingImpl extends FragmentQuestAnswerListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are registered for mapBindings.
        sIncludes = null;
        // Maps each view id to its index in the bindings array, and the second constructor casts
        // views by those indexes, e.g. idFlContent maps to 5 and becomes flContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idRgQuestAnswer, 1);
        sViewsWithIds.put(R.id.idRbQuest, 2);
        sViewsWithIds.put(R.id.idRbAnswer, 3);
        sViewsWithIds.put(R.id.idTvMyAnswer, 4);
        sViewsWithIds.put(R.id.idFlContent, 5);
    }
    /**
     * -1 sets every bit, so the binding counts as pending from creation on; the constructor's
     * invalidateAll then replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public FragmentQuestAnswerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: the root in slot 0 plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentQuestAnswerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is ever registered and onFieldChange has nothing to
        // track.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[2]
            , (RadioGroup) bindings[1]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this binding has no such
        // variable.
        if (109 == variableId) {
            setViewModel((QuestAnswerListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable QuestAnswerListVM ViewModel) {
        // Only stores the reference that getViewModel returns; executeBindings does not read it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags turns hasPendingBindings false; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
