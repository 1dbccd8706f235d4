/*
 * Fills the row from a TopicInfo and tracks pending work in mDirtyFlags. setTopicInfo stores the
 * object, sets bit 0x1 under the lock and requests a rebind. invalidateAll, which the constructor
 * also calls, sets bit 0x2. executeBindings later snapshots and clears the flags, then reads logo,
 * title, isHot and isNew to set the type icon's drawable and visibility, the topic image and the
 * title text prefixed with "#". Because the constructor invalidates, the first pass updates every
 * view even if no topic is ever set.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TopicInfo;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemRvCommunityTopicRecommendBindingImpl extends ItemRvCommunityTopicRecommendBinding  {

    /**
     * With no included layouts and no id map, mapBindings finds all four views through their
     * binding tags alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public ItemRvCommunityTopicRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are collected from the view tree and then handed to the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemRvCommunityTopicRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are 0 for the root ConstraintLayout, 1 for the shapeable image, 2 for the
        // title text and 3 for the type icon. The zero count means no observable fields are
        // tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // The binding tags are cleared once the views are found, and setRootTag records this
        // binding on the root view.
        this.clRoot.setTag(null);
        this.ivType.setTag(null);
        this.topicIcon.setTag(null);
        this.topicTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings pass runs every view update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the all-ones initial value of
                // mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, whether it came from setTopicInfo or from invalidateAll, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 95 is accepted. Any other id returns false and changes nothing.
        if (95 == variableId) {
            setTopicInfo((TopicInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopicInfo(@Nullable TopicInfo ItemData) {
        // The field is written first, then bit 0x1 is set under the lock.
        // notifyPropertyChanged(95) informs listeners registered for that id, and requestRebind
        // schedules executeBindings.
        this.mTopicInfo = ItemData;
        synchronized(this) {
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
        synchronized(this) {
            // Snapshotting and zeroing under the lock keeps a setter call made during this pass
            // from being lost: that call sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String topicInfoLogo = null;
        String topicInfoTitle = null;
        int topicInfoIsHot = 0;
        boolean javaLangBooleanTrueIvTypeAndroidBooleanTrueIvTypeAndroidBooleanFalseIvTypeAndroidBooleanTrue = false;
        // Reading the field once means the whole pass works from a single TopicInfo.
        TopicInfo topicInfo = mTopicInfo;
        String javaLangStringTopicInfoTitle = null;
        Drawable drawableGetDrawableIvTypeGetContextJavaLangIntegerValueOfIvTypeAndroidBooleanTrueIvTypeAndroidBooleanTrueR_drawableIcon_community_topic_newR_drawableIcon_community_topic_hot = null;
        boolean topicInfoIsHotInt1 = false;
        boolean topicInfoIsNewInt1 = false;

        // Mask 0x3 covers both 0x1 from setTopicInfo and 0x2 from invalidateAll, so either one
        // refreshes all four views.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null topic, logo and title stay null and isHot stays 0. The text then
                // becomes "#null", because Java concatenates null as that word.
                if (topicInfo != null) {
                    // read topicInfo.logo
                    topicInfoLogo = topicInfo.getLogo();
                    // read topicInfo.title
                    topicInfoTitle = topicInfo.getTitle();
                    // read topicInfo.isHot
                    topicInfoIsHot = topicInfo.getIsHot();
                }


                // read "#" + topicInfo.title
                javaLangStringTopicInfoTitle = "#" + topicInfoTitle;
                // read topicInfo.isHot == 1
                topicInfoIsHotInt1 = (topicInfoIsHot) == (1);
            // Bits 0x8 and 0x20 mark the hot branch, while 0x4 and 0x10 mark the other branch.
            // Only 0x10 is read later, and it gates the isNew lookup so that isNew is fetched only
            // when isHot is not 1.
            if((dirtyFlags & 0x3L) != 0) {
                if(topicInfoIsHotInt1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // hot icon for hot topics, new icon otherwise
                drawableGetDrawableIvTypeGetContextJavaLangIntegerValueOfIvTypeAndroidBooleanTrueIvTypeAndroidBooleanTrueR_drawableIcon_community_topic_newR_drawableIcon_community_topic_hot = AppCompatResources.getDrawable(this.ivType.getContext(), ((topicInfoIsHotInt1) ? (R.drawable.icon_community_topic_hot) : (R.drawable.icon_community_topic_new)));
        }

            // read topicInfo.isNew == 1, only needed when topicInfo.isHot != 1
            topicInfoIsNewInt1 = ((dirtyFlags & 0x10L) != 0) && ((topicInfo != null ? topicInfo.getIsNew() : 0) == 1);

        // Worked cases: isHot 1 gives the hot drawable and a visible icon without reading isNew.
        // isHot 0 with isNew 1 gives the new drawable and a visible icon. isHot 0 with isNew 0 (or
        // a null topic) sets the new drawable but passes false to setVisible.
        if ((dirtyFlags & 0x3L) != 0) {
            // the type icon shows for hot or new topics
            javaLangBooleanTrueIvTypeAndroidBooleanTrueIvTypeAndroidBooleanFalseIvTypeAndroidBooleanTrue = ((topicInfoIsHotInt1) ? (true) : (topicInfoIsNewInt1));

            CommonBindingAdapter.setVisible(this.ivType, javaLangBooleanTrueIvTypeAndroidBooleanTrueIvTypeAndroidBooleanFalseIvTypeAndroidBooleanTrue);
            ImageViewBindingAdapter.setImageDrawable(this.ivType, drawableGetDrawableIvTypeGetContextJavaLangIntegerValueOfIvTypeAndroidBooleanTrueIvTypeAndroidBooleanTrueR_drawableIcon_community_topic_newR_drawableIcon_community_topic_hot);
            // The topic image receives the logo string, and icon_default is passed as a drawable
            // loaded from topicIcon's context.
            CommonBindingAdapter.loadImage(this.topicIcon, topicInfoLogo, AppCompatResources.getDrawable(this.topicIcon.getContext(),R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.topicTitle, javaLangStringTopicInfoTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
