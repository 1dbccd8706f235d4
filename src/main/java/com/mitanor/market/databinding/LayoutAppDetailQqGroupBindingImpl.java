/*
 * Implements the chat-group binding. The container is shown only when the info has a qqGroup whose
 * value is non-empty. The middle text is set to a fixed prefix followed by the group name, or by
 * nothing when the group is missing or its value is empty. Besides the two stored bits (0x1 for
 * the variable, 0x2 for a full rebind), executeBindings sets extra bits in its local copy to
 * record which branch of each conditional applies. A later step reads getValue only when one of
 * those bits says it is needed, and getName only when the name will actually be displayed.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;

public class LayoutAppDetailQqGroupBindingImpl extends LayoutAppDetailQqGroupBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the desc and end views get id slots. Slot 1, tvChatDescMid, and slot 0, the
        // container, are found through their layout tags, which is why the constructor clears
        // exactly those two tags.
        sViewsWithIds.put(R.id.idTvChatDesc, 2);
        sViewsWithIds.put(R.id.idTvChatEnd, 3);
    }

    public LayoutAppDetailQqGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 covers the container plus slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutAppDetailQqGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the marker tags that mapBindings used to find these two views, because the
        // bindings write to them directly.
        this.clChatGroup.setTag(null);
        this.tvChatDescMid.setTag(null);
        setRootTag(root);
        // The first pass with a null info hides the container and sets the middle text to the bare
        // prefix.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. executeBindings treats it the same as a new info
                // through the 0x3 mask.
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
        // Only variable id 15 is recognized. Any other id is reported back as unset.
        if (15 == variableId) {
            setAppDetailInfo((AppDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppDetailInfo(@Nullable AppDetailInfo AppDetailInfo) {
        this.mAppDetailInfo = AppDetailInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners, then schedules the rebind. No view changes until
        // executeBindings runs.
        notifyPropertyChanged(15);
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
            // Copies and clears under the lock, so extra bits set later in this method go only
            // into the local copy and never persist.
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.AppDetailInfo appDetailInfo = mAppDetailInfo;
        java.lang.String appDetailInfoQqGroupValue = null;
        com.mitanor.market.repository.entry.AppQQGroup qqGroup = null;
        boolean qqGroupIsNull = false;
        boolean qqGroupNotNull = false;
        boolean qqGroupValueIsEmpty = false;
        boolean qqGroupValueNotEmpty = false;
        boolean visibleChatGroup = false;
        boolean hideQqGroupName = false;
        java.lang.String tvChatDescMidText = null;
        java.lang.String appDetailInfoQqGroupName = null;

        // The group is looked up only when the info changed or a full rebind is due. Otherwise
        // every local keeps its default and nothing below is applied.
        if ((dirtyFlags & 0x3L) != 0) {



                if (appDetailInfo != null) {
                    // read appDetailInfo.qqGroup
                    qqGroup = appDetailInfo.getQqGroup();
                }


                // read appDetailInfo.qqGroup == null
                qqGroupIsNull = (qqGroup) == (null);
                // read appDetailInfo.qqGroup != null
                qqGroupNotNull = (qqGroup) != (null);
            // 0x20 and 0x10 record which branch hideQqGroupName will take. 0x10 means the group
            // exists, so its value is needed.
            if((dirtyFlags & 0x3L) != 0) {
                if(qqGroupIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // 0x8 and 0x4 record which branch visibleChatGroup will take. 0x8 means the group
            // exists, so its value is needed.
            if((dirtyFlags & 0x3L) != 0) {
                if(qqGroupNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // The value is read only if either group-present bit is set. With a null group, both
        // booleans stay false and are never consulted.
        if ((dirtyFlags & 0x18L) != 0) {

                if (qqGroup != null) {
                    // read appDetailInfo.qqGroup.value
                    appDetailInfoQqGroupValue = qqGroup.getValue();
                }


                // read TextUtils.isEmpty(appDetailInfo.qqGroup.value)
                qqGroupValueIsEmpty = android.text.TextUtils.isEmpty(appDetailInfoQqGroupValue);
                // The negation is computed only when visibleChatGroup will actually use it.
                if((dirtyFlags & 0x8L) != 0) {
                    qqGroupValueNotEmpty = !qqGroupValueIsEmpty;
                }
        }

        // Example: a group whose value is "123" gives visible true and hide false. A group whose
        // value is empty gives visible false and hide true. A null group gives visible false and
        // hide true.
        if ((dirtyFlags & 0x3L) != 0) {

                // read appDetailInfo.qqGroup != null ? !TextUtils.isEmpty(appDetailInfo.qqGroup.value) : false
                visibleChatGroup = ((qqGroupNotNull) ? (qqGroupValueNotEmpty) : (false));
                // read appDetailInfo.qqGroup == null ? true : TextUtils.isEmpty(appDetailInfo.qqGroup.value)
                hideQqGroupName = ((qqGroupIsNull) ? (true) : (qqGroupValueIsEmpty));
            // 0x40 means the name will be shown and must be read. 0x80 means it will be replaced
            // by an empty string.
            if((dirtyFlags & 0x3L) != 0) {
                if(hideQqGroupName) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Reads the name only on the shown branch, so a hidden name is never fetched.
        if ((dirtyFlags & 0x40L) != 0) {

                if (qqGroup != null) {
                    // read appDetailInfo.qqGroup.name
                    appDetailInfoQqGroupName = qqGroup.getName();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // Joins the fixed prefix and the name. If the name is read but null, Java string
                // concatenation appends the literal text null.
                tvChatDescMidText = "\u73a9\u5bb6\u4ea4\u6d41\u7fa4: " + ((hideQqGroupName) ? ("") : (appDetailInfoQqGroupName));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Applies both results together. The text is set even when the container is hidden, so
            // it is already up to date if a later info shows it.
            CommonBindingAdapter.setVisible(this.clChatGroup, visibleChatGroup);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChatDescMid, tvChatDescMidText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appDetailInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
