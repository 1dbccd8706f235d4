/*
 * Maps the friend detail layout's views into a twelve-element array and hands them to the
 * superclass, with no includes, no variables and no observed fields. Its dirty flag only records
 * that a first pass is due, and executeBindings clears it without touching any view.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class FragmentNetplayDrawerFriendDetailBindingImpl extends FragmentNetplayDrawerFriendDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings fills every slot from sViewsWithIds and
        // the root.
        sIncludes = null;
        // Ids go to slots 1 to 11; slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idIvPageBack, 1);
        sViewsWithIds.put(R.id.idTvPageTitle, 2);
        sViewsWithIds.put(R.id.idLlFriendInfo, 3);
        sViewsWithIds.put(R.id.idIvFriendAvatar, 4);
        sViewsWithIds.put(R.id.idTvFriendName, 5);
        sViewsWithIds.put(R.id.idViewStatusDot, 6);
        sViewsWithIds.put(R.id.idTvFriendStatus, 7);
        sViewsWithIds.put(R.id.idTvAddFight, 8);
        sViewsWithIds.put(R.id.idSrlFriendGames, 9);
        sViewsWithIds.put(R.id.idRvFriendGames, 10);
        sViewsWithIds.put(R.id.idTvEmpty, 11);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentNetplayDrawerFriendDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentNetplayDrawerFriendDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x1 over the all-ones initial value and schedules a pass that will only clear it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // There is no included binding, so this binding's own flag is the whole answer.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set while storing nothing, as this binding has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass; hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
