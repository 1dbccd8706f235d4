/*
 * Binds the game demand note dialog layout to a DialogGameDemandNoteVM. It shows the notice title
 * and content, picks a selected or unselected start icon for tvIsVisi from the VM's visible flag,
 * and sends taps on three views back to the VM. Changes reach the views through the bit set
 * retroView: setGameDemandNoteVM sets 0x4, invalidateAll sets 0x8, and onFieldChange sets 0x1 for
 * the visible observable and 0x2 for the notice observable. executeBindings takes and clears those
 * bits, then refreshes only the views whose mask overlaps them. Each tap goes through a
 * PositionClickListener carrying an id from 1 to 3, and onItemClick calls the VM method for that
 * id.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.viewmodel.dialog.DialogGameDemandNoteVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class FragmentGameDemandNoteDialogBindingImpl extends FragmentGameDemandNoteDialogBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts rootView = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views without a binding expression get fixed slots after the bound ones: idClContent at
        // index 7 and idVLine at index 8, matching the casts passed to super below.
        sViewsWithIds.put(R.id.idClContent, 7);
        sViewsWithIds.put(R.id.idVLine, 8);
    }

    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final ImageView ivClose;

    public long retroView;

    public FragmentGameDemandNoteDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 9-slot array; slots 0 to 6 hold the tagged
        // views and slots 7 and 8 hold the ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, rootView, sViewsWithIds));
    }

    public FragmentGameDemandNoteDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields: index 0 for visible and index 1 for
        // notice, the same indexes that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (MediumBoldTextView) bindings[6]
                , (TextView) bindings[1]
                , (View) bindings[8]
        );
        // -1 marks everything dirty while the fields are still being set; invalidateAll at the end
        // replaces it with 0x8.
        this.retroView = -1;
        // Clears the binding tags each bound view carries from the layout.
        this.tvIsVisi.setTag(null);
        this.tvNoteContent.setTag(null);
        this.tvOk.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleEmpty.setTag(null);
        this.flRoot = (FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.ivClose = (ImageView) bindings[2];
        this.ivClose.setTag(null);
        setRootTag(root);
        // listeners
        mSecondNoticeListener = new PositionClickListener(this, 3);
        // Each listener carries the source id that onItemClick switches on: 3 for tvOk, 1 for
        // ivClose and 2 for tvIsVisi, as wired in executeBindings. They exist before invalidateAll
        // so the first pass, flagged 0x8, can attach them.
        mFirstNoticeListener = new PositionClickListener(this, 1);
        retroViewData = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit; it falls inside both the 0xd and 0xe masks and is the
            // only bit that attaches the click listeners.
            retroView = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (retroView != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 59 is the variable id for gameDemandNoteVM; any other id is left unset and reported with
        // false.
        if (59 == variableId) {
            setGameDemandNoteVM((DialogGameDemandNoteVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGameDemandNoteVM(@Nullable DialogGameDemandNoteVM GameDemandNoteVM) {
        // The new VM only reaches the views on the next pass, where bit 0x4 reruns both the
        // visible and the notice branch and re-registers on the new VM's observables.
        this.gameDemandNoteVM = GameDemandNoteVM;
        synchronized (this) {
            retroView |= 0x4L;
        }
        // Tells observers of this binding that the bound VM changed before the rebind is
        // requested.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 for the visible
        // ObservableBoolean, 1 for the notice ObservableField; unknown indexes return false.
        switch (localFieldId) {
            case 0:
                return onVisibleChange((ObservableBoolean) object, fieldId);
            case 1:
                return onNoticeChange((ObservableField<BfConfig.BbsBean.BbsappAddNoticeBean>) object, fieldId);
        }
        return false;
    }

    public final boolean onVisibleChange(ObservableBoolean notice, int fieldId) {
        // Only a fieldId of 0 marks bit 0x1, and returning true tells the binding framework a
        // rebind is needed; other ids return false and leave the views alone.
        if (fieldId == 0) {
            synchronized (this) {
                retroView |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onNoticeChange(ObservableField<BfConfig.BbsBean.BbsappAddNoticeBean> notice, int fieldId) {
        // Same rule as onVisibleChange, but for the notice field and bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                retroView |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = retroView;
            retroView = 0;
        }
        ObservableBoolean visible = null;
        String content = null;
        Drawable drawableStart = null;
        DialogGameDemandNoteVM gameDemandNoteVM = this.gameDemandNoteVM;
        boolean visibleGet = false;
        ObservableField<BfConfig.BbsBean.BbsappAddNoticeBean> notice = null;
        BfConfig.BbsBean.BbsappAddNoticeBean noticeBean = null;
        String title = null;

        // 0xf is any of the four input bits; with none of them set, no value is read.
        if ((0xfL & dirtyFlags) != 0) {


            // 0xd combines 0x1 (visible changed), 0x4 (new VM) and 0x8 (full rebind). Example:
            // after toggleVisible fires onVisibleChange the bits are 0x1; 0x1 & 0xd is non-zero so
            // the icon is refreshed, while 0x1 & 0xe is zero so the texts are not touched.
            if ((dirtyFlags & 0xdL) != 0) {

                if (gameDemandNoteVM != null) {
                    // read DialogGameDemandNoteVM.visible
                    visible = gameDemandNoteVM.getVisible();
                }
                // Registering even a null value drops the listener on any earlier visible
                // observable, so an old VM no longer triggers rebinds.
                updateRegistration(0, visible);


                // With no VM or no observable, visibleGet stays false and the unselected icon is
                // shown.
                if (visible != null) {
                    // read DialogGameDemandNoteVM.visible.get()
                    visibleGet = visible.get();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (visibleGet) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // selected or unselected remark icon depending on visibleGet
                drawableStart = AppCompatResources.getDrawable(tvIsVisi.getContext(), visibleGet ? R.drawable.ic_selected_remark : R.drawable.ic_unselected_remark);
            }
            // 0xe combines 0x2 (notice changed), 0x4 (new VM) and 0x8 (full rebind).
            if ((dirtyFlags & 0xeL) != 0) {


                if (gameDemandNoteVM != null) {
                    // read DialogGameDemandNoteVM.notice
                    notice = gameDemandNoteVM.getNotice();
                }
                updateRegistration(1, notice);


                if (notice != null) {
                    // read DialogGameDemandNoteVM.notice.get()
                    noticeBean = notice.get();


                    // If the VM, its notice field or the bean is null, title and content stay null
                    // and null is passed to all three text views.
                    if (noticeBean != null) {
                        // read notice.getTitle()
                        title = noticeBean.getTitle();
                        // read notice.getContent()
                        content = noticeBean.getContent();
                    }
                }
            }
        }
        // Listeners are attached only on a full rebind; they read the current VM at tap time, so a
        // VM change does not need to re-attach them.
        if ((dirtyFlags & 0x8L) != 0) {

            CommonBindingAdapter.setDebouncingClickListener(this.tvIsVisi, retroViewData);
            CommonBindingAdapter.setDebouncingClickListener(this.tvOk, mSecondNoticeListener);
            CommonBindingAdapter.setDebouncingClickListener(this.ivClose, mFirstNoticeListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setDrawableStart(this.tvIsVisi, drawableStart);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.tvNoteContent, content);
            TextViewBindingAdapter.setText(this.tvTitle, title);
            // tvTitle and tvTitleEmpty both receive the same title.
            TextViewBindingAdapter.setText(this.tvTitleEmpty, title);
        }
    }

    /**
     * Attached to tvOk; its id 3 makes onItemClick call showFirstNotice.
     */
    @Nullable
    public final View.OnClickListener mSecondNoticeListener;
    /**
     * Attached to ivClose; its id 1 makes onItemClick call showSecondNotice.
     */
    @Nullable
    public final View.OnClickListener mFirstNoticeListener;
    /**
     * Attached to tvIsVisi; its id 2 makes onItemClick call toggleVisible.
     */
    @Nullable
    public final View.OnClickListener retroViewData;

    @Override
    public final void onItemClick(int sourceId, View v) {
        // The VM is read at tap time, so a tap before any VM is set, or after it is set to null,
        // does nothing.
        switch (sourceId) {
            case 3: {
                DialogGameDemandNoteVM gameDemandNoteVM = this.gameDemandNoteVM;
                boolean gameDemandNoteVMJavaLangObjectNull = false;


                gameDemandNoteVMJavaLangObjectNull = (gameDemandNoteVM) != (null);
                if (gameDemandNoteVMJavaLangObjectNull) {


                    gameDemandNoteVM.showFirstNotice();
                }
                break;
            }
            case 1: {
                DialogGameDemandNoteVM gameDemandNoteVM = this.gameDemandNoteVM;
                boolean gameDemandNoteVMJavaLangObjectNull = false;


                gameDemandNoteVMJavaLangObjectNull = (gameDemandNoteVM) != (null);
                if (gameDemandNoteVMJavaLangObjectNull) {


                    gameDemandNoteVM.showSecondNotice();
                }
                break;
            }
            case 2: {
                DialogGameDemandNoteVM gameDemandNoteVM = this.gameDemandNoteVM;
                boolean gameDemandNoteVMJavaLangObjectNull = false;


                gameDemandNoteVMJavaLangObjectNull = (gameDemandNoteVM) != (null);
                if (gameDemandNoteVMJavaLangObjectNull) {


                    gameDemandNoteVM.toggleVisible();
                }
                break;
            }
        }
    }
}
