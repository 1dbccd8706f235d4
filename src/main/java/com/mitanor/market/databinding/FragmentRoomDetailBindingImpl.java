/*
 * Binds the room-detail screen. It maps the inflated view tree into typed fields, holds a
 * RoomDetailVM, writes that model's title into tvTitle, and gives the four included player-slot
 * bindings fixed labels. Changes are tracked as bits in mDirtyFlags: setters and change callbacks
 * set bits and schedule a rebind, and executeBindings takes and clears the bits, then updates only
 * the views those bits cover. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings also forward to the drawer binding and the four slot bindings, so the children
 * stay in step with this one.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.simulator.netplay.RoomDetailVM;

public class FragmentRoomDetailBindingImpl extends FragmentRoomDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Tells mapBindings which layouts are merged in by include, out of 25 slots in total. The
        // drawer layout sits in slot 7 under the root in slot 0, and the four player slots take
        // slots 3 to 6 under the container in slot 2, all from the same slot layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // 被<include>引入的布局：侧滑抽屉和四个玩家位
        sIncludes.setIncludes(
            0,
            new String[] {"fragment_netplay_online_drawer"},
            new int[] {7},
            new int[] {R.layout.fragment_netplay_online_drawer});
        sIncludes.setIncludes(
            2,
            new String[] {"item_rv_simulator_room_player_slot", "item_rv_simulator_room_player_slot", "item_rv_simulator_room_player_slot", "item_rv_simulator_room_player_slot"},
            new int[] {3, 4, 5 ,6},
            new int[] {R.layout.item_rv_simulator_room_player_slot,R.layout.item_rv_simulator_room_player_slot, R.layout.item_rv_simulator_room_player_slot, R.layout.item_rv_simulator_room_player_slot});
        // Maps view ids that have no binding expression to slots 8 to 24, so mapBindings can place
        // those views in the array the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idLlContent, 8);
        sViewsWithIds.put(R.id.idTl, 9);
        sViewsWithIds.put(R.id.idClToolbar, 10);
        sViewsWithIds.put(R.id.idIvBack, 11);
        sViewsWithIds.put(R.id.idFlMine, 12);
        sViewsWithIds.put(R.id.idIvMine, 13);
        sViewsWithIds.put(R.id.idVMineOnlineStatus, 14);
        sViewsWithIds.put(R.id.idTvMineBadge, 15);
        sViewsWithIds.put(R.id.idClRoomInfo, 16);
        sViewsWithIds.put(R.id.idTvRoomStatus, 17);
        sViewsWithIds.put(R.id.idTvRoomId, 18);
        sViewsWithIds.put(R.id.idLlRoomShare, 19);
        sViewsWithIds.put(R.id.idIvRoomShare, 20);
        sViewsWithIds.put(R.id.idIvPwdType, 21);
        sViewsWithIds.put(R.id.idTvSpectatorNum, 22);
        sViewsWithIds.put(R.id.idTvPlayTime, 23);
        sViewsWithIds.put(R.id.idTvStart, 24);
    }

    /**
     * Walks the root once with mapBindings to collect the 25 views and included bindings into an
     * array, then hands that array to the main constructor.
     */
    public FragmentRoomDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to its view type and passes the slots to the base class in its field
     * order. The 6 is the number of observable local slots, which matches onFieldChange cases 0 to
     * 5.
     */
    public FragmentRoomDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.mitanor.market.databinding.FragmentNetplayOnlineDrawerBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[12]
            , (com.mitanor.market.databinding.ItemRvSimulatorRoomPlayerSlotBinding) bindings[3]
            , (com.mitanor.market.databinding.ItemRvSimulatorRoomPlayerSlotBinding) bindings[4]
            , (com.mitanor.market.databinding.ItemRvSimulatorRoomPlayerSlotBinding) bindings[5]
            , (com.mitanor.market.databinding.ItemRvSimulatorRoomPlayerSlotBinding) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Chronometer) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[24]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            , (android.view.View) bindings[14]

        );
        //玩家位的父布局
        this.clPlayers.setTag(null);
        //根布局
        this.drawerLayout.setTag(null);
        //联网游戏房间在线列表
        setContainedBinding(this.netplayOnlineDrawer);
        // Registers each included binding as a child, so the base class can route that child's
        // changes and rebinds through this binding.
        setContainedBinding(this.player01);
        setContainedBinding(this.player02);
        setContainedBinding(this.player03);
        setContainedBinding(this.player04);
        //联网房间title
        this.tvTitle.setTag(null);
        // Links the root view back to this binding. invalidateAll then forces the first full bind
        // and replaces the all-ones starting value of mDirtyFlags with 0x80.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 alone makes executeBindings run both the
                // player-name block and the title block, because the mask 0xc1 also contains 0x80,
                // so no finer bits are needed.
                mDirtyFlags = 0x80L;
        }
        // The children are invalidated too, because this binding only runs their work through
        // executeBindingsOn at the end of executeBindings.
        player01.invalidateAll();
        player02.invalidateAll();
        player03.invalidateAll();
        player04.invalidateAll();
        netplayOnlineDrawer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or if any child has pending
        // bindings. The lock guards reads of mDirtyFlags against setters on other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (player01.hasPendingBindings()) {
            return true;
        }
        if (player02.hasPendingBindings()) {
            return true;
        }
        if (player03.hasPendingBindings()) {
            return true;
        }
        if (player04.hasPendingBindings()) {
            return true;
        }
        if (netplayOnlineDrawer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 167 is accepted. Any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (167 == variableId) {
            setRoomDetailVM((RoomDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoomDetailVM(@Nullable com.mitanor.market.viewmodel.fragment.simulator.netplay.RoomDetailVM RoomDetailVM) {
        // Storing the model and setting bit 0x40 is enough to make the next executeBindings reread
        // the title, since 0x40 is part of the 0xc1 mask. notifyPropertyChanged(167) then tells
        // this binding's listeners that the variable changed.
        this.roomDetailVM = RoomDetailVM;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each child, so their lifecycle-aware observers follow it too.
        super.setLifecycleOwner(lifecycleOwner);
        player01.setLifecycleOwner(lifecycleOwner);
        player02.setLifecycleOwner(lifecycleOwner);
        player03.setLifecycleOwner(lifecycleOwner);
        player04.setLifecycleOwner(lifecycleOwner);
        netplayOnlineDrawer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot chosen at registration. Slot 0 is the title ObservableField
        // registered in executeBindings, and slots 1 to 5 are the included bindings; an unknown
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onRoomDetailTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onPlayerSlot3Changed((com.mitanor.market.databinding.ItemRvSimulatorRoomPlayerSlotBinding) object, fieldId);
            case 2 :
                return onPlayerSlot1Changed((com.mitanor.market.databinding.ItemRvSimulatorRoomPlayerSlotBinding) object, fieldId);
            case 3 :
                return onPlayerSlot4Changed((com.mitanor.market.databinding.ItemRvSimulatorRoomPlayerSlotBinding) object, fieldId);
            case 4 :
                return onPlayerSlot2Changed((com.mitanor.market.databinding.ItemRvSimulatorRoomPlayerSlotBinding) object, fieldId);
            case 5 :
                return onDrawerChanged((com.mitanor.market.databinding.FragmentNetplayOnlineDrawerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change signal that ObservableField sends when set. It sets bit
     * 0x1 and returns true so a rebind is scheduled; other field ids are ignored.
     */
    public final boolean onRoomDetailTitleChanged(ObservableField<String> RoomDetailVMTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The child callbacks follow the same pattern, each with its own bit: slot 3 sets 0x2, slot 1
     * sets 0x4, slot 4 sets 0x8, slot 2 sets 0x10 and the drawer sets 0x20. The set bit keeps
     * hasPendingBindings true until the next pass clears it.
     */
    public final boolean onPlayerSlot3Changed(com.mitanor.market.databinding.ItemRvSimulatorRoomPlayerSlotBinding IdIPlayer03, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPlayerSlot1Changed(com.mitanor.market.databinding.ItemRvSimulatorRoomPlayerSlotBinding IdIPlayer01, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPlayerSlot4Changed(com.mitanor.market.databinding.ItemRvSimulatorRoomPlayerSlotBinding IdIPlayer04, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPlayerSlot2Changed(com.mitanor.market.databinding.ItemRvSimulatorRoomPlayerSlotBinding IdIPlayer02, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDrawerChanged(com.mitanor.market.databinding.FragmentNetplayOnlineDrawerBinding IdFcvDrawer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. Any change that arrives while the views
        // are being updated then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field roomDetailVM
        com.mitanor.market.viewmodel.fragment.simulator.netplay.RoomDetailVM roomDetailVM = this.roomDetailVM;
        // field roomDetailVM.title
        androidx.databinding.ObservableField<java.lang.String> roomDetailVMTitle = null;
        // field roomDetailVM.title.get()
        java.lang.String roomDetailVMTitleGet = null;

        // The mask 0xc1 is 0x80 | 0x40 | 0x1, meaning a full invalidate, a new model or a title
        // change. For example, after setRoomDetailVM the flags are 0x40: 0x40 & 0xc1 is nonzero,
        // so the title is reread, but 0x40 & 0x80 is 0, so the player names are left alone.
        if ((dirtyFlags & 0xc1L) != 0) {

            if (roomDetailVM != null) {
                // read roomDetailVM.title
                roomDetailVMTitle = roomDetailVM.getTitle();
            }
            // Moves the slot-0 observer to the current title object, or drops it when the model or
            // the title is null. Later sets on that object then reach onRoomDetailTitleChanged.
            updateRegistration(0, roomDetailVMTitle);

            // With a null model or a null title, roomDetailVMTitleGet stays null, and that null is
            // what reaches tvTitle.
            if (roomDetailVMTitle != null) {
                // read roomDetailVM.title.get()
                roomDetailVMTitleGet = roomDetailVMTitle.get();
            }
        }
        // The slot labels are fixed strings, so they are written only on a full invalidate.
        if ((dirtyFlags & 0x80L) != 0) {

                //给四个玩家位设置名字
                this.player01.setPlayerName("1P");
                this.player02.setPlayerName("2P");
                this.player03.setPlayerName("3P");
                this.player04.setPlayerName("4P");
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                //tvTitle设置房间标题
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, roomDetailVMTitleGet);
        }
        // The child bindings run after this binding's own views, so the names just set on the
        // slots are applied in the same pass.
        executeBindingsOn(player01);
        executeBindingsOn(player02);
        executeBindingsOn(player03);
        executeBindingsOn(player04);
        executeBindingsOn(netplayOnlineDrawer);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): roomDetailVM.title
        flag 1 (0x2L): IdIPlayer03
        flag 2 (0x4L): IdIPlayer01
        flag 3 (0x8L): IdIPlayer04
        flag 4 (0x10L): IdIPlayer02
        flag 5 (0x20L): IdFcvDrawer
        flag 6 (0x40L): roomDetailVM
        flag 7 (0x80L): null
    flag mapping end*/
}
