/*
 * Binds an ItemMyAttentionTopicTitleWithEdit to a title row, writing two ObservableField<String>
 * labels into tvMore and tvSubTitle and re-registering listeners on those fields on each pass. The
 * dirty bits are: 0x1 for an edit-label change, 0x2 for a count-label change, 0x4 for new item
 * data and 0x10 for full invalidation. setItemData and the field callbacks only set bits.
 * executeBindings reads and clears them, refetches only the label whose mask, 0x15 or 0x16, is
 * hit, and updates only that view. The item position is stored but not read by this class.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.community.ItemMyAttentionTopicTitleWithEdit;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ItemRvMyAttentionTopicTitleWithEditBindingImpl extends ItemRvMyAttentionTopicTitleWithEditBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title is located by id, at slot 3; the root and the two text views come from
        // binding tags that the constructor clears.
        sViewsWithIds.put(R.id.idTvTitle, 3);
    }

    public ItemRvMyAttentionTopicTitleWithEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemRvMyAttentionTopicTitleWithEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields: slot 0 holds the edit label and slot 1 the
        // count label, as registered in executeBindings.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (MediumBoldTextView) bindings[3]
            );
        this.clRootTitle.setTag(null);
        this.tvMore.setTag(null);
        this.tvSubTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, yet it lies in both masks 0x15 and 0x16, so one pass refreshes
                // both labels.
                mDirtyFlags = 0x10L;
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
            setItemData((ItemMyAttentionTopicTitleWithEdit) variable);
        }
        else if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable ItemMyAttentionTopicTitleWithEdit ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // 0x4 is also in both masks, so new item data refetches and re-registers both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // No bit is set and no rebind is requested; the position reaches no view here.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered ObservableField changes; returning true makes the framework
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onTitleMoreDescChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onTitleDescChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleMoreDescChanged(ObservableField<String> ItemDataTitleMoreDesc, int fieldId) {
        switch (fieldId) {
            // 0 is the id for a change of the whole field
            case 0: {
                synchronized(this) {
                        // Marks only the edit label, so the next pass touches tvMore and leaves
                        // tvSubTitle alone.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onTitleDescChanged(ObservableField<String> ItemDataTitleDesc, int fieldId) {
        switch (fieldId) {
            // 0 is the id for a change of the whole field
            case 0: {
                synchronized(this) {
                        // Marks only the count label, which limits the next pass to tvSubTitle.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock, so a change arriving mid-pass sets new bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemMyAttentionTopicTitleWithEdit itemData = mItemData;
        String elseItemDataEditLabelGet = null;
        ObservableField<String> itemDataEditLabel = null;
        String itemDataCountLabelGet = null;
        ObservableField<String> itemDataCountLabel = null;

        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 covers full invalidation, new item data or an edit-label change; for example,
            // flags 0x1 pass this test but fail the 0x16 test, so only tvMore updates.
            if ((dirtyFlags & 0x15L) != 0) {

                    // read itemData != null ? itemData.getEditLabel()
                    itemDataEditLabel = ((itemData) != (null)) ? (itemData.getCounEditLabel()) : (null);
                    // Registering at slot 0 routes later set() calls on this field to
                    // onFieldChange with localFieldId 0; passing a different field moves the
                    // listener to that field.
                    updateRegistration(0, itemDataEditLabel);
                // Null item data or a null label leaves the text null.
                if (itemDataEditLabel != null) {
                    // read itemData.getEditLabel().get()
                    elseItemDataEditLabelGet = itemDataEditLabel.get();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    // read itemData != null ? itemData.getCountLabel()
                    itemDataCountLabel = ((itemData) != (null)) ? (itemData.getCountLabel()) : (null);
                    // Same as slot 0, but for the count label, which is routed to
                    // onTitleDescChanged.
                    updateRegistration(1, itemDataCountLabel);
                if (itemDataCountLabel != null) {
                    // read itemData.getCountLabel().get()
                    itemDataCountLabelGet = itemDataCountLabel.get();
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.tvMore, elseItemDataEditLabelGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            TextViewBindingAdapter.setText(this.tvSubTitle, itemDataCountLabelGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
