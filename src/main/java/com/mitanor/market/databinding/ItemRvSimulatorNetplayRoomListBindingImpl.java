/*
 * Binds one room entry in the netplay room list to a SimulatorCreateRoomInfo. setItemData stores
 * the room, sets dirty bit 0x1 and asks for a rebind; invalidateAll sets bit 0x4. executeBindings
 * copies and clears the bits, reads the room's fields and writes them to the shown views. It sets
 * the game name, room title, a "房间ID: " label, a spectator count ending in "观战", the password
 * icon's visibility and the four-seat group's visibility. The player image and name views, the
 * owner type icon and the play time view are only held here. No code in this class writes to them.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

// 联机房间item
public class ItemRvSimulatorNetplayRoomListBindingImpl extends ItemRvSimulatorNetplayRoomListBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings reserves no include slots.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array: the id'd views take slots 7 to 16, while
        // slots 0 to 6 hold the views located without ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idIvPlayer01, 7);
        sViewsWithIds.put(R.id.idTvPlayerName01, 8);
        sViewsWithIds.put(R.id.idIvPlayer02, 9);
        sViewsWithIds.put(R.id.idTvPlayerName02, 10);
        sViewsWithIds.put(R.id.idIvPlayer03, 11);
        sViewsWithIds.put(R.id.idTvPlayerName03, 12);
        sViewsWithIds.put(R.id.idIvPlayer04, 13);
        sViewsWithIds.put(R.id.idTvPlayerName04, 14);
        sViewsWithIds.put(R.id.idIvOwnerType, 15);
        sViewsWithIds.put(R.id.idTvPlayTime, 16);
    }
    // shown only for rooms with four seats
    @NonNull
    public final androidx.constraintlayout.widget.Group fourSeatGroup;

    public ItemRvSimulatorNetplayRoomListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the length of the bindings array, covering slots 0 to 16 as read by the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ItemRvSimulatorNetplayRoomListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is watched, which is why onFieldChange
        // always returns false; each slot is cast to the view type the superclass constructor
        // expects at that position.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Chronometer) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags on the views mapped without ids, now that they are stored as fields.
        this.rootLayout.setTag(null);
        this.pwdTypeIcon.setTag(null);
        this.gameTitleText.setTag(null);
        this.roomIdText.setTag(null);
        this.roomTitleText.setTag(null);
        this.spectatorNumText.setTag(null);
        // fourSeatGroup is a field of this class, not of the superclass, so it is filled from slot
        // 4 here.
        this.fourSeatGroup = (androidx.constraintlayout.widget.Group) bindings[4];
        this.fourSeatGroup.setTag(null);
        // invalidateAll runs last so the first binding pass sees every view already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means "rebind everything"; executeBindings tests it together with 0x1
                // through the mask 0x5.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 96 goes to the position setter and 95 to the item data setter; any other id returns
        // false, telling the caller this layout has no such variable.
        if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer ItemPosition) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.position = ItemPosition;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            // Bit 0x1 marks the item data as changed, so the next executeBindings rewrites the
            // views.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of id 95, then schedules the bind pass.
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
        // Reading and clearing the flags under the lock means a setter called during binding sets
        // new bits and triggers a further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataGameName = null;
        boolean itemDataHasPassword = false;
        com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo itemData = this.itemData;
        java.lang.String itemDataName = null;
        boolean itemDataSeatCountIntEq4 = false;
        int itemDataSeatCount = 0;
        int itemDataRoomId = 0;
        java.lang.String roomIdTextJavaLangStringRoomId = null;
        int itemDataSpectatorCount2 = 0;
        java.lang.String spectatorCountText = null;

        // Example: roomId 123, spectatorCount 3 and seatCount 4 give "房间ID: 123", "3观战" and a
        // visible four-seat group; seatCount 2 hides the group.
        if ((dirtyFlags & 0x5L) != 0) {



                // With null item data the defaults stay: "房间ID: 0", "0观战", password icon hidden
                // and four-seat group hidden.
                if (itemData != null) {
                    // read itemData.gameName
                    itemDataGameName = itemData.getGameName();
                    // read itemData.roomId
                    itemDataRoomId = itemData.getRoomId();
                    // read itemData.spectatorCount
                    itemDataSpectatorCount2 = itemData.getSpectatorCount();
                    // read itemData.name
                    itemDataName = itemData.getName();
                    // read itemData.hasPassword
                    itemDataHasPassword = itemData.isHasPassword();
                    // read itemData.seatCount
                    itemDataSeatCount = itemData.getSeatCount();
                }


                // read ("房间ID: ") + (itemData.roomId)
                roomIdTextJavaLangStringRoomId = ("房间ID: ") + (itemDataRoomId);
                // read ((itemData.spectatorCount) + ("")) + (("观战"))
                spectatorCountText = ((itemDataSpectatorCount2) + (""))
                + (("观战"));
                // read itemData.seatCount == 4
                itemDataSeatCountIntEq4 = (itemDataSeatCount) == (4);
        }
        // Uses the same mask as the block above, so every value it writes has been computed in
        // this pass.
        if ((dirtyFlags & 0x5L) != 0) {

                // read binding.CommonBindingAdapter.setVisible(pwdTypeIcon, itemData.hasPassword);
                binding.CommonBindingAdapter.setVisible(this.pwdTypeIcon, itemDataHasPassword);
                // read com.mitanor.market.databinding.ItemRvSimulatorNetplayRoomListBinding.gameTitleText
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameTitleText, itemDataGameName);
                // read com.mitanor.market.databinding.ItemRvSimulatorNetplayRoomListBinding.roomIdText
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomIdText, roomIdTextJavaLangStringRoomId);
                // read com.mitanor.market.databinding.ItemRvSimulatorNetplayRoomListBinding.roomTitleText
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomTitleText, itemDataName);
                // read com.mitanor.market.databinding.ItemRvSimulatorNetplayRoomListBinding.spectatorNumText
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spectatorNumText, spectatorCountText);
                // read binding.CommonBindingAdapter.setVisible(fourSeatGroup, itemDataSeatCountIntEq4);
                binding.CommonBindingAdapter.setVisible(this.fourSeatGroup, itemDataSeatCountIntEq4);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
