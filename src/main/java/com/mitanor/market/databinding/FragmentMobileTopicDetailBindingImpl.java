/*
 * Binds a topic detail screen's views to a MobileTopicDetailVM: the title, the logo, the
 * description, the follow label, the count line, and whether the announcement and tag areas are
 * shown. Setters and observable listeners set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, reads the view model once, and writes only the
 * view groups whose bits are set. The included tab layout binding is kept in step: invalidation,
 * pending checks, the lifecycle owner and each binding pass are passed on to it.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AnnouncementInfo;
import com.mitanor.market.repository.entry.MobileTopicInfo;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.activity.community.MobileTopicDetailVM;

import java.util.List;

public class FragmentMobileTopicDetailBindingImpl extends FragmentMobileTopicDetailBinding {

    /**
     * Describes 28 binding slots. The view in slot 9 holds an included part_tablayout_viewpager
     * layout, and that layout's binding goes into slot 10.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(9, new String[] {"part_tablayout_viewpager"}, new int[] {10}, new int[] {R.layout.part_tablayout_viewpager});
        // Views found by their id rather than by a binding tag are mapped to fixed slots 11 to 27.
        // The constructor casts each slot to a view type, so the slot numbers here and in the
        // constructor must match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idAbl, 11);
        sViewsWithIds.put(R.id.idCtl, 12);
        sViewsWithIds.put(R.id.idIvTopicCover, 13);
        sViewsWithIds.put(R.id.idClTopicTop, 14);
        sViewsWithIds.put(R.id.idSivTopicLogo, 15);
        sViewsWithIds.put(R.id.idTvTopicMore, 16);
        sViewsWithIds.put(R.id.idIcAnnouncement, 17);
        sViewsWithIds.put(R.id.idAnnouncementFlipper, 18);
        sViewsWithIds.put(R.id.idSTop, 19);
        sViewsWithIds.put(R.id.idTl, 20);
        sViewsWithIds.put(R.id.idClTl, 21);
        sViewsWithIds.put(R.id.idNsvContent, 22);
        sViewsWithIds.put(R.id.idVBg, 23);
        sViewsWithIds.put(R.id.idAibPublishQuest, 24);
        sViewsWithIds.put(R.id.idAibPublishVideo, 25);
        sViewsWithIds.put(R.id.idAibPublishPosts, 26);
        sViewsWithIds.put(R.id.idAibPublish, 27);
    }
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;

    public FragmentMobileTopicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 28 entries using
        // sIncludes and sViewsWithIds. The other constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public FragmentMobileTopicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields: slot 0 is the tab binding, 1 is the
        // followed flag and 2 is the topic info. These match the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[25]
            , (android.widget.ViewFlipper) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
            , (com.mitanor.market.databinding.PartTablayoutViewpagerBinding) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (com.mitanor.market.widget.scrollview.InterceptNestedScrollView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Space) bindings[19]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[23]
            );
        // Clearing the tag of each bound view removes the binding marker it carried from the
        // layout once mapping is done.
        this.clAnnouncement.setTag(null);
        this.clTab.setTag(null);
        // Registers the included tab binding as a child of this binding.
        setContainedBinding(this.tabLayoutBinding);
        this.rlTag.setTag(null);
        this.sivTopicLogoTop.setTag(null);
        this.tvFollow.setTag(null);
        this.tvTopicDesc.setTag(null);
        this.tvTopicFavNum.setTag(null);
        this.tvTopicName.setTag(null);
        this.tvTopicNameTop.setTag(null);
        // The root view is slot 0 and is held in this class, not in the parent class.
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones. This call replaces that value with the full-refresh bit,
        // so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means full refresh and is part of every mask tested in executeBindings
                // (0x1e, 0x1a, 0x1c), so every view group is rebound. Plain assignment is enough
                // because this bit already covers all the others.
                mDirtyFlags = 0x10L;
        }
        tabLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending when any bit is set here or when the included tab binding still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 189 is accepted, and it goes to setVm. Any other id returns false, so the caller
        // knows the variable is not for this layout. A value of the wrong type fails the cast.
        if (189 == variableId) {
            setVm((com.mitanor.market.viewmodel.activity.community.MobileTopicDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.mitanor.market.viewmodel.activity.community.MobileTopicDetailVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x8 marks a new view model. It is inside both 0x1a and 0x1c, so the follow label
            // and the topic views are both rebound from the new object, and both listener
            // registrations move to its fields.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that the vm property changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included tab binding so its lifecycle-aware values follow
        // this screen.
        tabLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. An unknown slot returns false,
        // which means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onPartTablayoutChange((com.mitanor.market.databinding.PartTablayoutViewpagerBinding) object, fieldId);
            case 1 :
                return onFollowedChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onTopicInfoChange((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.MobileTopicInfo>) object, fieldId);
        }
        return false;
    }
    public final boolean onPartTablayoutChange(com.mitanor.market.databinding.PartTablayoutViewpagerBinding PartTablayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Only fieldId 0 sets a bit; any other property id returns false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onFollowedChange(androidx.databinding.ObservableBoolean Followed, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // A change to the followed flag sets 0x2. That bit is inside 0x1a, so only the
                    // follow label is rebound.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onTopicInfoChange(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.MobileTopicInfo> TopicInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // A new topic value sets 0x4. That bit is inside 0x1c, so only the topic views
                    // are rebound.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives while views
            // are being written sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileTopicDetailVM vm = this.vm;
        java.lang.String vmTopicInfoIntro = null;
        java.lang.String vmTopicInfoTitle = null;
        java.lang.String vmTopicInfoLogo = null;
        java.lang.String tvFollowText = null;
        java.lang.String tvTopicFavNumText = null;
        boolean tvTopicDescVisible = false;
        boolean clAnnouncementVisible = false;
        boolean rlTagVisible = false;
        // 0x1e is the union of the two groups below. If only bit 0x1 (the tab binding) is set, no
        // view model value is read.
        if ((dirtyFlags & 0x1eL) != 0) {
                // 0x1a combines full refresh (0x10), new vm (0x8) and followed (0x2).
                if ((dirtyFlags & 0x1aL) != 0) {
                        ObservableBoolean vmFollowed = null;
                        boolean vmFollowedValue = false;
                        if (vm != null) {
                            // read vm.followed
                            vmFollowed = vm.getFollowed();
                        }
                        // Moves the slot 1 listener onto the current ObservableBoolean. A null
                        // value drops the earlier registration, so a replaced view model no longer
                        // drives this label.
                        updateRegistration(1, vmFollowed);


                        // With no view model or no flag the value stays false, and the label shows
                        // the not-followed text.
                        if (vmFollowed != null) {
                            // read vm.followed.get()
                            vmFollowedValue = vmFollowed.get();
                        }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(vmFollowedValue) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read vm.followed.get() ? "已关注" : "+关注"
                        tvFollowText = (vmFollowedValue) ? ("已关注") : ("+关注");
                }

                // 0x1c combines full refresh (0x10), new vm (0x8) and topicInfo (0x4).
                if ((dirtyFlags & 0x1cL) != 0) {
                    ObservableField<MobileTopicInfo> vmTopicInfoField = null;
                    MobileTopicInfo vmTopicInfo = null;
                    List<AnnouncementInfo> vmTopicInfoNotice = null;
                    List<String> vmTopicInfoTag = null;
                    int vmTopicInfoFavNum = 0;
                    int vmTopicInfoDiscussNum = 0;
                    if (vm != null) {
                        // read vm.topicInfo
                        vmTopicInfoField = vm.getTopicInfo();
                    }
                    // Does the same re-registration for slot 2, so a later set on the
                    // ObservableField reaches onTopicInfoChange.
                    updateRegistration(2, vmTopicInfoField);

                    if (vmTopicInfoField != null) {
                        // read vm.topicInfo.get()
                        vmTopicInfo = vmTopicInfoField.get();
                    }
                    // A null topic leaves the strings null, both counts at 0 and both lists null.
                    // The steps below turn that into hidden sections.
                    if (vmTopicInfo != null) {
                        // read vm.topicInfo.title
                        vmTopicInfoTitle = vmTopicInfo.getTitle();
                        // read vm.topicInfo.favNum
                        vmTopicInfoFavNum = vmTopicInfo.getFavNum();
                        // read vm.topicInfo.logo
                        vmTopicInfoLogo = vmTopicInfo.getLogo();
                        // read vm.topicInfo.notice
                        vmTopicInfoNotice = vmTopicInfo.getNotice();
                        // read vm.topicInfo.intro
                        vmTopicInfoIntro = vmTopicInfo.getIntro();
                        // read vm.topicInfo.tag
                        vmTopicInfoTag = vmTopicInfo.getTag();
                        // read vm.topicInfo.discussNum
                        vmTopicInfoDiscussNum = vmTopicInfo.getDiscussNum();
                    }

                    // Both counts go through BfUtils.formatCount even when the topic is null; in
                    // that case each one is formatted from 0.
                    String favNumCount = BfUtils.formatCount(vmTopicInfoFavNum);
                    boolean vmTopicInfoIntroIsEmpty = TextUtils.isEmpty(vmTopicInfoIntro);
                    String discussNumCount = BfUtils.formatCount(vmTopicInfoDiscussNum);
                    // A null list counts as size 0. For example, a topic with two notices and a
                    // null tag list gives a visible clAnnouncement and a hidden rlTag. An intro of
                    // null or "" hides tvTopicDesc.
                    int vmTopicInfoNoticeSize = vmTopicInfoNotice != null ? vmTopicInfoNotice.size() : 0;
                    int vmTopicInfoTagSize = vmTopicInfoTag != null ? vmTopicInfoTag.size() : 0;
                    tvTopicDescVisible = !vmTopicInfoIntroIsEmpty;
                    clAnnouncementVisible = vmTopicInfoNoticeSize > 0;
                    rlTagVisible = vmTopicInfoTagSize > 0;
                    // read formatCount(favNum) + "关注 · " + formatCount(discussNum) + "讨论"
                    tvTopicFavNumText = favNumCount + "关注 · " + discussNumCount + "讨论";
            }
        }
        // The same group mask guards the writes, so views are set only from values computed in
        // this pass. On other passes they keep their earlier content.
        if ((dirtyFlags & 0x1cL) != 0) {
            CommonBindingAdapter.setVisible(this.clAnnouncement, clAnnouncementVisible);
            CommonBindingAdapter.setVisible(this.rlTag, rlTagVisible);
            // Loads the logo into the top image, together with the icon_default drawable fetched
            // through AppCompatResources from the view's own context.
            CommonBindingAdapter.loadImage(this.sivTopicLogoTop, vmTopicInfoLogo, AppCompatResources.getDrawable(this.sivTopicLogoTop.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(this.tvTopicDesc, tvTopicDescVisible);
            TextViewBindingAdapter.setText(this.tvTopicDesc, vmTopicInfoIntro);
            TextViewBindingAdapter.setText(this.tvTopicFavNum, tvTopicFavNumText);
            // The title feeds both the main name view and the top name view.
            TextViewBindingAdapter.setText(this.tvTopicName, vmTopicInfoTitle);
            TextViewBindingAdapter.setText(this.tvTopicNameTop, vmTopicInfoTitle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.tvFollow, tvFollowText);
        }
        // Runs the included tab binding's pending work after this layout's own views are set.
        executeBindingsOn(tabLayoutBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
