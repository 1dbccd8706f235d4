/*
 * Concrete binding for fragment_net_pay_home. It maps the layout's views into a ten-slot array and
 * hands them to the base class. It has no variables and observes nothing, so its binding pass only
 * clears the dirty flag. invalidateAll and hasPendingBindings track that single flag.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class FragmentNetPayHomeBindingImpl extends FragmentNetPayHomeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot. For example, R.id.idIvBack maps to 1, so bindings[1]
        // becomes ivBack. Slot 0 is taken by the tagged root LinearLayoutCompat.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idIvBack, 1);
        sViewsWithIds.put(R.id.idTvTitle, 2);
        sViewsWithIds.put(R.id.btn_go_search, 3);
        sViewsWithIds.put(R.id.idFlAvatar, 4);
        sViewsWithIds.put(R.id.idIvLobbyAvatar, 5);
        sViewsWithIds.put(R.id.idVOnlineStatus, 6);
        sViewsWithIds.put(R.id.idTvAvatarBadge, 7);
        sViewsWithIds.put(R.id.idSivTitle, 8);
        sViewsWithIds.put(R.id.idVpContent, 9);
    }

    public FragmentNetPayHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FragmentNetPayHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
                , (com.shizhefei.view.indicator.ScrollIndicatorView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[2]
                , (android.view.View) bindings[6]
                , (androidx.viewpager.widget.ViewPager) bindings[9]
        );
        // Clears the tag that let mapping find the root in slot 0.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough: there is no variable to track separately.
            mDirtyFlags = 0x1L;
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
        // True only after invalidateAll and before the next executeBindings clears the flag.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observed change can arrive, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to push into views; the pass just resets the flag so hasPendingBindings turns
        // false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
