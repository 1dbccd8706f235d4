/*
 * Binds the remark-reply screen's layout to its view models. A 31-slot view array is mapped once,
 * and three included layouts (a remark item, a refresh container and a reply item) are attached as
 * child bindings. Variable setters and observable callbacks only set bits in a dirty-flag mask and
 * ask for a rebind. executeBindings then reads the flags once, re-reads just the affected
 * RemarkReplyVM and BaseVM observables, and pushes the values into the views and the child
 * bindings. Last, it runs the children's own pending bindings, and every read or write of the
 * flags happens under the instance lock.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import binding.CommonBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.viewmodel.activity.other.RemarkReplyVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;
/**
 * 评价回复
 */
public class ActivityRemarkReplyBindingImpl extends ActivityRemarkReplyBinding {

    /**
     * Shared by every instance, filled once in the static block and handed to mapBindings so each
     * included layout lands in its own slot.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 12 to 30 for views that have an id but no binding expression.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 7 view, which hosts the included refresh layout; it is not among the base-class views,
     * so this class keeps it itself.
     */
    @NonNull
    public final ConstraintLayout constraintRoot;

    static {
        // Each setIncludes call reads as parent slot, layout name, child binding slot, layout
        // resource; for example the view at slot 7 receives include_srl_common, whose binding is
        // stored at slot 10 and later cast to IncludeSrlCommonBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, new String[]{"item_rv_remark"}, new int[]{9}, new int[]{R.layout.item_rv_remark});
        sIncludes.setIncludes(7, new String[]{"include_srl_common"}, new int[]{10}, new int[]{R.layout.include_srl_common});
        sIncludes.setIncludes(8, new String[]{"item_remark_reply"}, new int[]{11}, new int[]{R.layout.item_remark_reply});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idAbl, 12);
        sViewsWithIds.put(R.id.idCtl, 13);
        sViewsWithIds.put(R.id.idIvAppBg, 14);
        sViewsWithIds.put(R.id.idMtvGameTitle, 15);
        sViewsWithIds.put(R.id.idSTitleEnd, 16);
        sViewsWithIds.put(R.id.idRvGameLabel, 17);
        sViewsWithIds.put(R.id.idVLineMid, 18);
        sViewsWithIds.put(R.id.idVLineRemark, 19);
        sViewsWithIds.put(R.id.idClTl, 20);
        sViewsWithIds.put(R.id.idTl, 21);
        sViewsWithIds.put(R.id.idVLine, 22);
        sViewsWithIds.put(R.id.idTvAllReply, 23);
        sViewsWithIds.put(R.id.idNsvContent, 24);
        sViewsWithIds.put(R.id.idVLineSrl, 25);
        sViewsWithIds.put(R.id.idNlEmoji, 26);
        sViewsWithIds.put(R.id.idTvRecentlyEmojiTitle, 27);
        sViewsWithIds.put(R.id.idRvRecentlyEmoji, 28);
        sViewsWithIds.put(R.id.idRvEmoji, 29);
        sViewsWithIds.put(R.id.idIvEmojiDelete, 30);
    }

    /**
     * Bit 0x1000 is tested only through the 0x3002 mask, so a new handler re-reads its title
     * observable and updates the title text, and no other view changes.
     */
    @Override
    public void setEmojiHandler(@Nullable BaseVM value) {
        this.mEmojiHandler = value;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Bit layout: 0x1 reply visibility, 0x2 title, 0x4 remark, 0x8 reply content, 0x10 reply user,
     * 0x40 remark text, 0x20, 0x80 and 0x100 the three child bindings, 0x200 refresh VM, 0x400
     * reply VM, 0x1000 emoji handler, 0x2000 full rebind. It starts with every bit set, and the
     * constructor's invalidateAll narrows it to 0x2000, which every mask in executeBindings
     * includes.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root once and fills a 31-element array using sIncludes and
     * sViewsWithIds; the array constructor then picks views out by slot.
     */
    public ActivityRemarkReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    public ActivityRemarkReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 9 as the local observable count, matching localFieldIds 0 to 8 in onFieldChange;
        // each cast must match the view type found at that slot in the layout.
        super(bindingComponent, root, 9
                , (AppBarLayout) bindings[12]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[1]
                , (CoordinatorLayout) bindings[0]
                , (ConstraintLayout) bindings[20]
                , (CollapsingToolbarLayout) bindings[13]
                , (Group) bindings[2]
                , (ItemRvRemarkBinding) bindings[9]
                , (ItemRemarkReplyBinding) bindings[11]
                , (IncludeSrlCommonBinding) bindings[10]
                , (ImageView) bindings[14]
                , (ImageView) bindings[30]
                , (ImageView) bindings[4]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[15]
                , (InterceptNestedScrollView) bindings[26]
                , (InterceptNestedScrollView) bindings[24]
                , (RecyclerView) bindings[29]
                , (RecyclerView) bindings[17]
                , (RecyclerView) bindings[28]
                , (Space) bindings[16]
                , (ShapeableImageView) bindings[3]
                , (Toolbar) bindings[21]
                , (MediumBoldTextView) bindings[23]
                , (MediumBoldTextView) bindings[27]
                , (MediumBoldTextView) bindings[6]
                , (View) bindings[22]
                , (View) bindings[18]
                , (View) bindings[19]
                , (View) bindings[25]
        );
        // Clears the layout-time tags that mapBindings used to find these views, leaving getTag()
        // null for the app.
        this.bottomLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.appGroup.setTag(null);
        // Links each included binding to this one, so a rebind request from a child is routed
        // through this parent.
        this.setContainedBinding(this.remarkItem);
        setContainedBinding(this.remarkReplyItem);
        this.setContainedBinding(this.srlCommon);
        this.gameModImage.setTag(null);
        this.gameNameText.setTag(null);
        this.gameIconImage.setTag(null);
        this.titleText.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[7];
        this.constraintRoot.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding on the root returns it.
        setRootTag(root);
        // Schedules the first full bind; without it the views would keep their layout defaults
        // until some variable is set.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2000 rather than ORing, since that bit alone satisfies every mask
     * in executeBindings; the children are invalidated as well so their views are rebound too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2000L;
        }
        remarkItem.invalidateAll();
        srlCommon.invalidateAll();
        remarkReplyItem.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or any child has unapplied changes; only the check of this binding's
     * own flags holds the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (remarkItem.hasPendingBindings()) {
            return true;
        }
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        if (remarkReplyItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter; ids 185, 160 and 28 match those the setters pass
     * to notifyPropertyChanged. Any other id returns false, and a value of the wrong type fails
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (185 == variableId) {
            setSrlCommonVm((SrlCommonVM) variable);
        } else if (160 == variableId) {
            setRemarkReplyVm((RemarkReplyVM) variable);
        } else if (154 == variableId) {
            setRemark((Remark) variable);
        } else if (28 == variableId) {
            setEmojiHandler((BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x200 feeds only the 0x2200 mask, which hands the VM to the included refresh layout.
     */
    @Override
    public void setSrlCommonVm(@Nullable SrlCommonVM value) {
        this.mSrlCommonVm = value;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    /**
     * Bit 0x400 is in every RemarkReplyVM mask, so a new VM re-reads and re-registers all five of
     * its observables and refreshes every view they feed.
     */
    @Override
    public void setRemarkReplyVm(@Nullable RemarkReplyVM value) {
        this.mRemarkReplyVm = value;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public void setRemark(@Nullable Remark value) {
        this.mRemark = value;
    }

    /**
     * Passes the owner on to all three children so any LiveData they observe follows the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.remarkItem.setLifecycleOwner(lifecycleOwner);
        this.srlCommon.setLifecycleOwner(lifecycleOwner);
        this.remarkReplyItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable fires, where localFieldId is the slot given to
     * updateRegistration. Each handler turns a whole-object change (fieldId 0) into one dirty bit
     * and returns true, which schedules a rebind; false means the change is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAppVisible((ObservableInt) object, fieldId);
            case 1:
                return onChangeVmTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeRemarkReplyRemark((ObservableField<Remark>) object, fieldId);
            case 3:
                return onChangeRemarkReplyContent((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeRemarkReplyUser((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeIncludeSrlCommon((IncludeSrlCommonBinding) object, fieldId);
            case 6:
                return onChangeRemarkContent((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeItemRvRemark((ItemRvRemarkBinding) object, fieldId);
            case 8:
                return onChangeItemRemarkReply((ItemRemarkReplyBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 is registered on the reply VM's replyVisibility; a change to any other property id
     * returns false without marking anything, as in every handler below.
     */
    public final boolean onChangeAppVisible(ObservableInt AppVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 is tested by no mask in executeBindings, so it only makes hasPendingBindings report
     * true until the next pass clears the flags; bits 0x80 and 0x100 below behave the same way.
     */
    public final boolean onChangeIncludeSrlCommon(IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Title bit 0x2 is tested only by the 0x3002 mask, apart from the reply-VM block.
     */
    public final boolean onChangeVmTitle(ObservableField<String> VmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 re-reads the remark and its app, so a new Remark swaps the game name, icon and
     * watermark in one pass.
     */
    public final boolean onChangeRemarkReplyRemark(ObservableField<Remark> RemarkReplyRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeRemarkReplyContent(ObservableField<String> RemarkReplyContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeRemarkContent(ObservableField<String> RemarkContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeRemarkReplyUser(ObservableField<String> RemarkReplyUser, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItemRvRemark(ItemRvRemarkBinding ItemRvRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItemRemarkReply(ItemRemarkReplyBinding ItemRemarkReply, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change arriving mid-pass sets fresh
     * bits and triggers another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, 0 or false, and the views receive those when the VM or an
        // observable is null; appVisible's 0 equals View.VISIBLE, so a missing VM leaves the game
        // group shown.
        SrlCommonVM srlCommonVm = this.mSrlCommonVm;
        RemarkReplyVM remarkReplyVm = this.mRemarkReplyVm;
        ObservableField<String> vmTitle = null;
        AppJson app = null;
        int appVisible = 0;
        String remarkReplyContent = null;
        ObservableField<String> remarkReplyContent1 = null;
        Remark remarkReplyRemark = null;
        String remarkContent = null;
        String appName = null;
        String remarkReplyUser = null;
        String appIcon = null;
        boolean hasWatermark = false;
        String appUrl = null;
        ObservableField<String> remarkReplyUser1 = null;
        ObservableField<String> remarkContent1 = null;
        ObservableInt remarkReplyVisibility1 = null;
        String title = null;
        ObservableField<Remark> remarkReplyRemark1 = null;
        BaseVM emojiHandler = this.mEmojiHandler;

        // 0x245d is the union of the five RemarkReplyVM masks below, so one test can skip the
        // whole block. For example, if only bit 0x8 is set, 0x8 & 0x245d = 0x8, and then only the
        // 0x2408 branch runs.
        if ((dirtyFlags & 0x245dL) != 0) {


            if ((dirtyFlags & 0x2401L) != 0) {

                    if (remarkReplyVm != null) {
                        // read remarkReplyVm.replyVisibility
                        remarkReplyVisibility1 = remarkReplyVm.getReplyVisibility();
                    }
                    // Moves the slot 0 listener onto the current observable, unhooking any
                    // previous one; with a null VM it registers null, which only unhooks.
                    updateRegistration(0, remarkReplyVisibility1);


                if (remarkReplyVisibility1 != null) {
                    // read remarkReplyVm.replyVisibility.get()
                    appVisible = remarkReplyVisibility1.get();
                }
            }
            if ((dirtyFlags & 0x2404L) != 0) {


                    if (remarkReplyVm != null) {
                        // read remarkReplyVm.remark
                        remarkReplyRemark1 = remarkReplyVm.getRemark();
                    }
                    updateRegistration(2, remarkReplyRemark1);


                if (remarkReplyRemark1 != null) {
                    // read remarkReplyVm.remark.get()
                    remarkReplyRemark = remarkReplyRemark1.get();
                }


                // A null remark or app leaves name, logo and watermark URL null.
                if (remarkReplyRemark != null) {
                    // read remarkReplyVm.remark.get().getApp()
                    app = remarkReplyRemark.getApp();
                }


                // TextUtils.isEmpty treats null and empty alike, so hasWatermark is false whenever
                // there is no app or its watermark URL is null or empty.
                if (app != null) {
                    // read remarkReplyVm.remark.get().getApp().getLogo()
                    appIcon = app.getLogo();
                    // read remarkReplyVm.remark.get().getApp().getName()
                    appName = app.getName();
                    // read remarkReplyVm.remark.get().getApp().getWatermarkUrl()
                    appUrl = app.getWatermarkUrl();
                }


                // read !TextUtils.isEmpty(remarkReplyVm.remark.get().getApp().getWatermarkUrl())
                hasWatermark = !TextUtils.isEmpty(appUrl);
            }
            if ((dirtyFlags & 0x2408L) != 0) {


                    if (remarkReplyVm != null) {
                        // read remarkReplyVm.replyContent
                        remarkReplyContent1 = remarkReplyVm.getReplyContent();
                    }
                    updateRegistration(3, remarkReplyContent1);


                if (remarkReplyContent1 != null) {
                    // read remarkReplyVm.replyContent.get()
                    remarkReplyContent = remarkReplyContent1.get();
                }
            }
            if ((dirtyFlags & 0x2410L) != 0) {


                    if (remarkReplyVm != null) {
                        // read remarkReplyVm.remarkReplyUser
                        remarkReplyUser1 = remarkReplyVm.getRemarkReplyUser();
                    }
                    updateRegistration(4, remarkReplyUser1);


                if (remarkReplyUser1 != null) {
                    // read remarkReplyVm.remarkReplyUser.get()
                    remarkReplyUser = remarkReplyUser1.get();
                }
            }
            if ((dirtyFlags & 0x2440L) != 0) {


                    if (remarkReplyVm != null) {
                        // read remarkReplyVm.remarkContent
                        remarkContent1 = remarkReplyVm.getRemarkText();
                    }
                    updateRegistration(6, remarkContent1);


                if (remarkContent1 != null) {
                    // read remarkReplyVm.remarkContent.get()
                    remarkContent = remarkContent1.get();
                }
            }
        }
        // Sits outside the 0x245d block because the title comes from the emoji handler, not the
        // reply VM, and bits 0x1000 and 0x2 are not in 0x245d.
        if ((dirtyFlags & 0x3002L) != 0) {

                // read emojiHandler.title
                if(emojiHandler != null ) {
                    vmTitle = emojiHandler.getTitle();
                }
                updateRegistration(1, vmTitle);

            if (vmTitle != null) {
                // read emojiHandler.title.get()
                title = vmTitle.get();
            }
        }

        // View updates use the same masks as the reads above, so each view is touched only when
        // its source changed or on a full rebind.
        if ((dirtyFlags & 0x2401L) != 0) {

            this.appGroup.setVisibility(appVisible);
            // The child receives the ObservableInt itself rather than the int read above.
            this.remarkReplyItem.setStatusFlag(remarkReplyVisibility1);
        }
        if ((dirtyFlags & 0x2404L) != 0) {

            this.remarkItem.setRemark(remarkReplyRemark);
            CommonBindingAdapter.setVisible(this.gameModImage, hasWatermark);
            // The watermark image gets a null placeholder, while the icon below falls back to
            // icon_default.
            CommonBindingAdapter.loadImage(this.gameModImage, appUrl, null);
            TextViewBindingAdapter.setText(this.gameNameText, appName);
            CommonBindingAdapter.loadImage(this.gameIconImage, appIcon, AppCompatResources.getDrawable(gameIconImage.getContext(), R.drawable.icon_default));
        }
        if ((dirtyFlags & 0x2440L) != 0) {

            this.remarkItem.setContent(remarkContent);
        }
        // Only invalidateAll sets 0x2000, so the constant 8 is pushed once after creation or a
        // full invalidation.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.remarkItem.setMomentNums(8);
        }
        if ((dirtyFlags & 0x2408L) != 0) {

            this.remarkReplyItem.setReplyText(remarkReplyContent1);
        }
        if ((dirtyFlags & 0x2410L) != 0) {

            this.remarkReplyItem.setReplyTip(remarkReplyUser1);
        }
        if ((dirtyFlags & 0x2200L) != 0) {

            this.srlCommon.setVm(srlCommonVm);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Children run their pending bindings last, after this pass has handed them their new
        // variables, so they bind with the values just set.
        executeBindingsOn(remarkItem);
        executeBindingsOn(srlCommon);
        executeBindingsOn(remarkReplyItem);
    }
}
