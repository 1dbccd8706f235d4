/*
 * Concrete binding for the topic-detail layout: it places the 30 slots found by mapBindings into
 * the base-class fields and keeps the views in step with TopicDetailVM. It tracks three observable
 * sources as local fields: the included tab/viewpager binding (0), the view model's follow-state
 * ObservableBoolean (1) and its ObservableField of TopicInfo (2). Each change handler ORs in one
 * dirty bit (0x1, 0x2, 0x4), setting the view model adds 0x8, and invalidateAll sets 0x10.
 * executeBindings takes and clears the bits under the lock, recomputes only the groups whose masks
 * match, and re-registers observers on the current observables. It then writes the follow text,
 * title, logo, intro, stats and announcement visibility, and finally runs the included binding.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AnnouncementInfo;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.activity.community.TopicDetailVM;

import java.util.List;

public class FragmentTopicDetaiilBindingImpl extends FragmentTopicDetaiilBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CoordinatorLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // Of the 30 slots, 0 is the root CoordinatorLayout and 1–9 are tagged views that this
        // binding writes to or clears. Slot 10 is the included layout placed inside slot 9, and
        // 11–29 are views found only by id through sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(9, new String[]{"part_tablayout_viewpager"}, new int[]{10}, new int[]{R.layout.part_tablayout_viewpager});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idAbl, 11);
        sViewsWithIds.put(R.id.idCtl, 12);
        sViewsWithIds.put(R.id.idIvTopicCover, 13);
        sViewsWithIds.put(R.id.idVCoverBg, 14);
        sViewsWithIds.put(R.id.idClTopicTop, 15);
        sViewsWithIds.put(R.id.idOvRelatedGame, 16);
        sViewsWithIds.put(R.id.idTvRelatedGame, 17);
        sViewsWithIds.put(R.id.idTvTopicMore, 18);
        sViewsWithIds.put(R.id.idIcAnnouncement, 19);
        sViewsWithIds.put(R.id.idAnnouncementFlipper, 20);
        sViewsWithIds.put(R.id.idSTop, 21);
        sViewsWithIds.put(R.id.idTl, 22);
        sViewsWithIds.put(R.id.idClTl, 23);
        sViewsWithIds.put(R.id.idNsvContent, 24);
        sViewsWithIds.put(R.id.idVBg, 25);
        sViewsWithIds.put(R.id.idAibPublishQuest, 26);
        sViewsWithIds.put(R.id.idAibPublishVideo, 27);
        sViewsWithIds.put(R.id.idAibPublishPosts, 28);
        sViewsWithIds.put(R.id.idAibPublish, 29);
    }

    public FragmentTopicDetaiilBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    public FragmentTopicDetaiilBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches cases 0–2 in onFieldChange and the registration slots
        // 1 and 2 used in executeBindings.
        super(bindingComponent, root, 3
                , (com.google.android.material.appbar.AppBarLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[29]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[28]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[26]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[27]
                , (android.widget.ViewFlipper) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
                , (com.mitanor.market.databinding.PartTablayoutViewpagerBinding) bindings[10]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[13]
                , (com.mitanor.market.widget.scrollview.InterceptNestedScrollView) bindings[24]
                , (com.mitanor.common.widget.overlayavatarlayout.OverlayAvatarLayout) bindings[16]
                , (android.widget.Space) bindings[21]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[22]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[25]
                , (android.view.View) bindings[14]
        );
        // This clears the binding tags carried by the slot 1–9 views and the root, which
        // mapBindings used to locate them.
        this.clAnnouncement.setTag(null);
        this.clTab.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sivTopicLogo.setTag(null);
        this.sivTopicLogoTop.setTag(null);
        this.tvFollow.setTag(null);
        this.tvTopicDesc.setTag(null);
        this.tvTopicFavNum.setTag(null);
        this.tvTopicName.setTag(null);
        this.tvTopicNameTop.setTag(null);
        setContainedBinding(this.partTablayoutViewpager);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is in both the 0x1a and 0x1c masks, so after a full rebind the next pass
            // recomputes and writes every group.
            mDirtyFlags = 0x10L;
        }
        partTablayoutViewpager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (partTablayoutViewpager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 189 is the only id accepted; any other id returns false.
        if (189 == variableId) {
            setTopicDetailVM((TopicDetailVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTopicDetailVM(@Nullable TopicDetailVM topicDetailVM) {
        this.mTopicDetailVM = topicDetailVM;
        synchronized (this) {
            // Bit 0x8 is in both masks because a new view model can bring a different follow-state
            // observable and a different topic-info observable.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        partTablayoutViewpager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Case numbers are the slot ids: 0 is the included binding, and 1 and 2 are the
                // ids passed to updateRegistration for favorite and topicInfoField.
                return onChangePartTablayoutViewpager((com.mitanor.market.databinding.PartTablayoutViewpagerBinding) object, fieldId);
            case 1:
                return onChangeFollowState((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeTopicInfo((ObservableField<TopicInfo>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangePartTablayoutViewpager(PartTablayoutViewpagerBinding PartTablayoutViewpager, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFollowState(ObservableBoolean FollowState, int fieldId) {
        // Only fieldId 0, meaning the whole value changed, marks the follow group dirty; any other
        // id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTopicInfo(ObservableField<TopicInfo> TopicInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String followText = null;
        TopicDetailVM topicDetailVM = mTopicDetailVM;
        String topicInfoTitle = null;
        String topicInfoIntro = null;
        List<AnnouncementInfo> topicInfoNotice = null;
        TopicInfo topicInfo = null;
        boolean topicDescVisible = false;
        ObservableBoolean favorite = null;
        boolean isFollowed = false;
        String topicInfoLogo = null;
        int topicInfoDiscussNum = 0;
        int topicInfoFavNum = 0;
        String topicStatsText = null;
        ObservableField<TopicInfo> topicInfoField = null;
        boolean announcementVisible = false;

        // 0x1e covers 0x2, 0x4, 0x8 and 0x10, which is every bit except the included binding's
        // 0x1, since that change needs no values computed here.
        if ((dirtyFlags & 0x1eL) != 0) {
            // 0x1a: follow state, view model or full rebind
            if ((dirtyFlags & 0x1aL) != 0) {
                if (topicDetailVM != null) {
                    favorite = topicDetailVM.getFavorite();
                }
                // Registering the current observable, which may be null, replaces slot 1's earlier
                // listener. After the view model is swapped, the old ObservableBoolean no longer
                // marks this binding dirty.
                updateRegistration(1, favorite);

                if (favorite != null) {
                    isFollowed = favorite.get();
                }

                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= isFollowed ? 0x40L : 0x20L;
                }

                // With no view model or no observable, isFollowed stays false and the second
                // literal is chosen.
                followText = isFollowed ? "\u5df2\u5173\u6ce8" : "+\u5173\u6ce8";
            }
            // 0x1c: topic info, view model or full rebind
            if ((dirtyFlags & 0x1cL) != 0) {
                if (topicDetailVM != null) {
                    topicInfoField = topicDetailVM.getTopicInfo();
                }
                // Slot 2 is re-pointed the same way, so replacing the ObservableField on a new
                // view model moves the listener with it.
                updateRegistration(2, topicInfoField);

                if (topicInfoField != null) {
                    topicInfo = topicInfoField.get();
                }

                // A null topicInfo leaves every value at its default: null strings, zero counts
                // and a null notice list.
                if (topicInfo != null) {
                    topicInfoTitle = topicInfo.getTitle();
                    topicInfoFavNum = topicInfo.getFavNum();
                    topicInfoLogo = topicInfo.getLogo();
                    topicInfoNotice = topicInfo.getNotice();
                    topicInfoIntro = topicInfo.getIntro();
                    topicInfoDiscussNum = topicInfo.getDiscussNum();
                }

                String favNumText = BfUtils.formatCount(topicInfoFavNum);
                // TextUtils.isEmpty is true for both null and "", so a missing or blank intro
                // hides the description.
                topicDescVisible = !TextUtils.isEmpty(topicInfoIntro);
                String discussNumText = BfUtils.formatCount(topicInfoDiscussNum);
                // A null notice list counts as size 0 and hides the announcement panel. For
                // example, a list of 2 notices gives 2 > 0, so the panel is visible.
                announcementVisible = (topicInfoNotice != null ? topicInfoNotice.size() : 0) > 0;
                // The stats line joins the formatted favorite count and discussion count, each
                // followed by a fixed label.
                topicStatsText = favNumText + "\u5173\u6ce8 \u00b7 " + discussNumText + "\u8ba8\u8bba";
            }
        }

        // View writes use the same masks as the computation, so a view changes only when its
        // values were just recomputed. A change to the included binding alone (0x1) writes nothing
        // here.
        if ((dirtyFlags & 0x1cL) != 0) {
            CommonBindingAdapter.setVisible(this.clAnnouncement, announcementVisible);
            // Both logo views get the same logo value, and each looks up icon_default from its own
            // context.
            CommonBindingAdapter.loadImage(this.sivTopicLogo, topicInfoLogo, AppCompatResources.getDrawable(sivTopicLogo.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.loadImage(this.sivTopicLogoTop, topicInfoLogo, AppCompatResources.getDrawable(sivTopicLogoTop.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(this.tvTopicDesc, topicDescVisible);
            TextViewBindingAdapter.setText(this.tvTopicDesc, topicInfoIntro);
            TextViewBindingAdapter.setText(this.tvTopicFavNum, topicStatsText);
            TextViewBindingAdapter.setText(this.tvTopicName, topicInfoTitle);
            TextViewBindingAdapter.setText(this.tvTopicNameTop, topicInfoTitle);
        }
        // The follow text is written only when the follow group was recomputed, so a topic-info
        // change alone leaves tvFollow untouched.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.tvFollow, followText);
        }
        // This runs on every pass, whatever the bits, so the included tab/viewpager binding
        // applies its own pending changes.
        executeBindingsOn(partTablayoutViewpager);
    }
}
