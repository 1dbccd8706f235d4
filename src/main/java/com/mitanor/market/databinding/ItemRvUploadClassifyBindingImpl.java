/*
 * Concrete classification group binding. The constructor maps three slots, keeps the root
 * ConstraintLayout as mboundView0 and calls invalidateAll. setClassify marks bit 0x1 and requests
 * a rebind, while invalidateAll marks 0x2. executeBindings rebuilds the group title whenever
 * either bit is set, appending a fixed suffix to the classify name.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ItemRvUploadClassifyBindingImpl extends ItemRvUploadClassifyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by id, in slot 2. Slots 0 and 1 are the tagged root and
        // title.
        sViewsWithIds.put(R.id.idRvClassifyChild, 2);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Every bit stays set until invalidateAll sets 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRvUploadClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemRvUploadClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes classifyChildList and slot 1 becomes groupNameText.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (MediumBoldTextView) bindings[1]
        );
        this.groupNameText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies inside the 0x3 mask, forcing the title to be rewritten.
            mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 95 is handled. Any other id returns false.
        if (95 == variableId) {
            setClassify((WelfareOnlineGameClassify) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClassify(@Nullable WelfareOnlineGameClassify Classify) {
        this.classifyData = Classify;
        synchronized (this) {
            // Marks the classify bit so the next pass rebuilds the title.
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
        // The snapshot and clear happen under the lock, so a setter racing with this pass sets its
        // bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WelfareOnlineGameClassify classify = this.classifyData;
        String groupName = null;
        String classifyName = null;

        // Example: a classify named "RPG" yields "RPG" followed by the fixed suffix.
        if ((dirtyFlags & 0x3L) != 0) {
            if (classify != null) {
                // read classify.name
                classifyName = classify.getName();
            }

            // read (classify.name) + ("分类")
            groupName = (classifyName) + ("分类");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.groupNameText, groupName);
        }
    }
}
