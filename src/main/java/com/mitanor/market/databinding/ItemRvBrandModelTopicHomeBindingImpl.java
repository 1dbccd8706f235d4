/*
 * Fills a topic row from one TopicInfo. isFav drives the follow button's text, text color and
 * background. favNum and discussNum build the counts line, and releaseStatus and type pick the
 * icon URL and its fallback drawable. setTopicInfo sets bit 0x1 and invalidateAll sets 0x2; both
 * fall in the 0x3 mask, so either one rewrites every bound view on the next executeBindings.
 * Higher bits are set locally during a pass to record which branch values must be computed.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.utils.BfUtils;

public class ItemRvBrandModelTopicHomeBindingImpl extends ItemRvBrandModelTopicHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider and bottom view have no expressions, so they are found by id and placed in
        // slots 6 and 7.
        sViewsWithIds.put(R.id.idLine, 6);
        sViewsWithIds.put(R.id.idSBottom, 7);
    }

    public ItemRvBrandModelTopicHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, one more than the highest index used (7).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ItemRvBrandModelTopicHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the slots is not the order of the parameters: follow is slot 5, description
        // 3, name 2, no-release 4. A wrong index would bind text to the wrong view or fail the
        // cast.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.root.setTag(null);
        this.topicIcon.setTag(null);
        this.followText.setTag(null);
        this.descText.setTag(null);
        this.nameText.setTag(null);
        this.noReleaseText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is this layout's full-rebind bit, inside the 0x3 mask.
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
        // Only id 95 is accepted here; any other id returns false and leaves the state unchanged.
        if (95 == variableId) {
            setTopicInfo((com.mitanor.market.repository.entry.TopicInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTopicInfo(@Nullable com.mitanor.market.repository.entry.TopicInfo TopicInfo) {
        // The field is written before the flag, so the pass that clears 0x1 sees the new topic.
        this.mTopicInfo = TopicInfo;
        synchronized (this) {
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
        synchronized (this) {
            // Copying and clearing under one lock keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.TopicInfo topicInfo = this.mTopicInfo;
        java.lang.String followTextTv = null;
        android.graphics.drawable.Drawable topicIconFallbackDrawable = null;
        android.graphics.drawable.Drawable topicIconDrawable = null;
        java.lang.String topicIconUrl = null;
        int followTextBgColorDrawableColor = 0;
        java.lang.String descTextTv = null;
        android.graphics.drawable.Drawable followTextBgColorDrawable = null;
        java.lang.String nameTextTv = null;
        java.lang.String topicInfoTitle = null;
        boolean topicInfoIsFav = false;
        int topicInfoType = 0;
        int releaseStatus = 0;
        java.lang.String topicInfoLogo = null;
        int topicInfoDiscussNum = 0;
        java.lang.String topicNoReleaseText = null;
        int topicInfoFavNum = 0;
        java.lang.String favNumText = null;
        java.lang.String discussNumText = null;
        boolean topicIsTcType = false;
        int topicIsNotReleaseViewVISIBLE = 0;
        boolean topicIsNotRelease = false;
        boolean topicIsRelease = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null topic gives isFav false, releaseStatus 0 and type 0. The row then shows the
            // unfollowed button, the name "#null", an invisible counts line, and an empty icon URL
            // with the unreleased default drawable.
            if (topicInfo != null) {
                // read topicInfo.releaseInfo
                topicNoReleaseText = topicInfo.getReleaseInfo();
                // read topicInfo.isFav
                topicInfoIsFav = topicInfo.isFav();
                // read topicInfo.favNum
                topicInfoFavNum = topicInfo.getFavNum();
                // read topicInfo.releaseStatus
                releaseStatus = topicInfo.getReleaseStatus();
                // read topicInfo.discussNum
                topicInfoDiscussNum = topicInfo.getDiscussNum();
                // read topicInfo.title
                topicInfoTitle = topicInfo.getTitle();
                // read topicInfo.type
                topicInfoType = topicInfo.getType();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (topicInfoIsFav) {
                    dirtyFlags |= 0x200L | 0x2000L | 0x8000L;
                } else {
                    dirtyFlags |= 0x100L | 0x1000L | 0x4000L;
                }
            }
            // The color is resolved through the follow view: black_9 when followed, green_31BC63
            // when not.
            followTextBgColorDrawableColor = getColorFromResource(followText, topicInfoIsFav ? R.color.black_9 : R.color.green_31BC63);
            followTextBgColorDrawable = topicInfoIsFav ? AppCompatResources.getDrawable(followText.getContext(), R.drawable.shape_bg_recommend_followed) : AppCompatResources.getDrawable(followText.getContext(), R.drawable.shape_bg_recommend_unfollowed);
            followTextTv = topicInfoIsFav ? "已关注" : "+关注";
            favNumText = BfUtils.formatCount(topicInfoFavNum);
            // Status 0 marks the topic unreleased and 1 released. Any other value, for example 2,
            // is neither: the counts line stays invisible, yet the logo is still read and used as
            // the icon URL.
            topicIsNotRelease = releaseStatus == 0;
            topicIsRelease = releaseStatus == 1;
            discussNumText = BfUtils.formatCount(topicInfoDiscussNum);
            nameTextTv = "#" + topicInfoTitle;
            topicIsTcType = topicInfoType == 1;
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x10 means the topic is not unreleased, which enables the logo read below; 0x20
                // skips that read.
                dirtyFlags |= topicIsNotRelease ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x40L) != 0) {
                dirtyFlags |= topicIsNotRelease ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= topicIsRelease ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x40 is set when type is not 1, and only then is the release-dependent fallback
                // drawable resolved.
                dirtyFlags |= topicIsTcType ? 0x80L : 0x40L;
            }
            // the counts line is only shown for released topics
            topicIsNotReleaseViewVISIBLE = topicIsRelease ? View.VISIBLE : View.INVISIBLE;
            // The counts line is built even for topics that are not released; View.INVISIBLE then
            // hides it but keeps its layout space, unlike GONE.
            descTextTv = favNumText + "关注 | " + discussNumText + "讨论";
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Unreleased topics get the unreleased default drawable, and every other status gets
            // the model default.
            topicIconDrawable = AppCompatResources.getDrawable(topicIcon.getContext(), topicIsNotRelease ? R.drawable.ic_brand_not_release_default : R.drawable.ic_model_default);
        }
        // topicInfo is checked again because the 0x10 bit is also set for a null topic, whose
        // releaseStatus reads as 0.
        if ((dirtyFlags & 0x10L) != 0 && topicInfo != null) {
            // read topicInfo.logo
            topicInfoLogo = topicInfo.getLogo();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // An unreleased topic passes an empty URL instead of its logo. For example, status 0
            // gives "", and status 1 gives whatever getLogo returned.
            topicIconUrl = topicIsNotRelease ? "" : topicInfoLogo;
            // Type 1 always falls back to icon_default whatever its release status; other types
            // use the drawable chosen above.
            topicIconFallbackDrawable = topicIsTcType ? AppCompatResources.getDrawable(topicIcon.getContext(), R.drawable.icon_default) : topicIconDrawable;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All views are written together, so one dirty pass never leaves the follow button,
            // counts and icon out of step with each other.
            CommonBindingAdapter.loadImage(this.topicIcon, topicIconUrl, topicIconFallbackDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.followText, followTextBgColorDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followText, followTextTv);
            this.followText.setTextColor(followTextBgColorDrawableColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, descTextTv);
            // Visibility is keyed to releaseStatus == 1, while the no-release notice below is
            // keyed to releaseStatus == 0.
            this.descText.setVisibility(topicIsNotReleaseViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextTv);
            CommonBindingAdapter.setVisible(this.noReleaseText, topicIsNotRelease);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noReleaseText, topicNoReleaseText);
        }
    }

    // dirty flags: 0x1L topicInfo changed, 0x2L full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
