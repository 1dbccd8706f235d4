/*
 * Binds the room-list screen. It collects the views and the included pull-to-refresh binding,
 * stores a RoomListVM and a SrlCommonVM, writes the list title into idTvTitle, and passes the
 * SrlCommonVM on to the included layout. Setters and change callbacks set bits in mDirtyFlags;
 * executeBindings clears the bits, updates only the parts they cover, then runs the included
 * binding's own pending work.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.simulator.netplay.RoomListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentRoomListBindingImpl extends FragmentRoomListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total. The refresh layout is included in slot 3 under the container in
        // slot 2, and the ids below fill slots 4 to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // 被<include>引入的下拉刷新布局
        sIncludes.setIncludes(
            2,
            new String[] {"include_srl_common"},
            new int[] {3},
            new int[] {R.layout.include_srl_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 4);
        sViewsWithIds.put(R.id.idLlToolbar, 5);
        sViewsWithIds.put(R.id.idIvBack, 6);
        sViewsWithIds.put(R.id.btn_go_search, 7);
        sViewsWithIds.put(R.id.idAibCreateRoom, 8);
    }

    public FragmentRoomListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentRoomListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 for the title field and slot 1 for the included binding,
        // which matches the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]

        );
        this.idClList.setTag(null);
        //根布局
        this.idClRoot.setTag(null);
        // Makes the refresh binding a child, so its changes and rebinds run through this binding.
        setContainedBinding(this.includeSrl);
        //联网游戏房间列表标题
        this.idTvTitle.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting value of mDirtyFlags with 0x10 before the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in both the title mask 0x15 and the refresh mask 0x18, so a full
                // invalidate rewrites both parts.
                mDirtyFlags = 0x10L;
        }
        includeSrl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeSrl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 185 goes to the refresh model and id 168 to the list model. Any other id returns
        // false.
        if (185 == variableId) {
            setSrlCommonVM((SrlCommonVM) variable);
        }
        else if (168 == variableId) {
            setRoomListVM((RoomListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable SrlCommonVM SrlCommonVM) {
        // The model is kept in mSrlAchievementVM, which getSrlCommonVM returns and executeBindings
        // reads. Bit 0x8 selects the block that hands the model to includeSrl.
        this.mSrlAchievementVM = SrlCommonVM;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setRoomListVM(@Nullable RoomListVM RoomListVM) {
        // Bit 0x4 selects the title block, which rereads the title from the new model.
        this.mRoomListVM = RoomListVM;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeSrl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRoomListTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onIncludeSrlCommonChanged((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change, counts. It sets bit 0x1 so the next pass rereads
     * the title text.
     */
    public final boolean onRoomListTitleChanged(ObservableField<String> RoomListVMTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIncludeSrlCommonChanged(com.mitanor.market.databinding.IncludeSrlCommonBinding IdISrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes made during binding are kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field roomListVM
        com.mitanor.market.viewmodel.fragment.simulator.netplay.RoomListVM roomListVM = this.mRoomListVM;
        // field roomListVM.title
        androidx.databinding.ObservableField<java.lang.String> roomListVMTitle = null;
        // field srlCommonVM
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.mSrlAchievementVM;
        // field roomListVM.title.get()
        java.lang.String roomListVMTitleGet = null;

        // The mask 0x15 is 0x10 | 0x4 | 0x1. For example, a title change alone gives flags 0x1, so
        // the title is reread; 0x1 & 0x18 is 0, so includeSrl keeps its model.
        if ((dirtyFlags & 0x15L) != 0) {

            if (roomListVM != null) {
                // read roomListVM.title
                roomListVMTitle = roomListVM.getTitle();
            }
            // Moves the slot-0 observer to the current title object, or drops it when the model or
            // the title is null. With a null model or title, null text reaches idTvTitle.
            updateRegistration(0, roomListVMTitle);

            if (roomListVMTitle != null) {
                // read roomListVM.title.get()
                roomListVMTitleGet = roomListVMTitle.get();
            }
        }
        // The mask 0x18 is 0x10 | 0x8, meaning a full invalidate or a new SrlCommonVM. A null
        // model is passed through as it is.
        if ((dirtyFlags & 0x18L) != 0) {

                //把srlCommonVM交给被引入的下拉刷新布局
                this.includeSrl.setVm(srlCommonVM);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                //idTvTitle设置房间列表标题
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idTvTitle, roomListVMTitleGet);
        }
        // Runs the refresh binding's pending work after its model has been set above.
        executeBindingsOn(includeSrl);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): roomListVM.title
        flag 1 (0x2L): IdISrl
        flag 2 (0x4L): roomListVM
        flag 3 (0x8L): srlCommonVM
        flag 4 (0x10L): null
    flag mapping end*/
}
