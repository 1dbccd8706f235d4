/*
 * Binds one topic (TopicInfo) into a child row that shows a topic icon and a "#"-prefixed title,
 * plus a remove group whose views are only looked up by id. setTopic stores the topic, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and
 * clears the bits under the instance lock and recomputes the views whenever either bit is set. The
 * topic's release status and type decide which placeholder drawable the icon gets, and whether a
 * logo string is passed to the image loader at all.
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

/**
 * Row binding with no observable fields (local field count 0). Only the topic variable with id 95
 * is bound, and views are refreshed only through executeBindings.
 */
public class ItemRvCommunityTopAttentionTopicChildBindingImpl extends ItemRvCommunityTopAttentionTopicChildBinding  {

    /**
     * Null because the row layout has no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression, mapped to their slots in the bindings
     * array so the constructor can fetch them by index.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 follow the bound views at 0 to 2 (root, icon, title), which mapBindings
        // finds through their tags.
        sViewsWithIds.put(R.id.idGRemoveTop, 3);
        sViewsWithIds.put(R.id.idIvRemoveTop, 4);
        sViewsWithIds.put(R.id.idVRemoveTop, 5);
    }

    public ItemRvCommunityTopAttentionTopicChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the three tagged views and the three id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemRvCommunityTopAttentionTopicChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, which matches onFieldChange never reacting to a
        // field. Each cast must match the view type in the layout or a ClassCastException is
        // thrown.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Clears the tags that mapBindings used to locate the bound views, since the views are now
        // held in fields.
        this.rootLayout.setTag(null);
        this.topicIcon.setTag(null);
        this.topicName.setTag(null);
        setRootTag(root);
        // Forces the first bind to compute every view even though no topic has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing: bit 0x2 alone already makes every block under mask 0x3 run,
        // so earlier bits are not needed.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 95 is the variable id for the topic, and any other id returns false so the caller knows
        // this binding does not own that variable. A value of another type throws
        // ClassCastException from the cast.
        if (95 == variableId) {
            setTopic((com.mitanor.market.repository.entry.TopicInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopic(@Nullable com.mitanor.market.repository.entry.TopicInfo Topic) {
        // The field is written outside the lock; only the dirty bits are guarded.
        this.mTopic = Topic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 95 before requestRebind schedules executeBindings.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A setTopic that runs during binding
        // therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxTopicReleaseStatus = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxTopicTitle = null;
        java.lang.String topicTitlePrefix = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxTopicTypeInt1Topic = false;
        boolean topicReleaseStatusEq0 = false;
        com.mitanor.market.repository.entry.TopicInfo topic = this.mTopic;
        int topicGetType = 0;

        // 0x3 means the topic changed or everything was invalidated. With a null topic the reads
        // are skipped and status and type stay 0, so the row is treated as unreleased and not of
        // type 1.
        if ((dirtyFlags & 0x3L) != 0) {



                if (topic != null) {
                    // read Topic.releaseStatus
                    androidxDatabindingViewDataBindingSafeUnboxTopicReleaseStatus = topic.getReleaseStatus();
                    // read Topic.title
                    androidxDatabindingViewDataBindingSafeUnboxTopicTitle = topic.getTitle();
                    // read Topic.type
                    topicGetType = topic.getType();
                }


                // read Topic.releaseStatus == 0
                topicReleaseStatusEq0 = (androidxDatabindingViewDataBindingSafeUnboxTopicReleaseStatus) == (0);
                // read ("#") + (Topic.title)
                topicTitlePrefix = ("#") + (androidxDatabindingViewDataBindingSafeUnboxTopicTitle);
                // read Topic.type == 1
                androidxDatabindingViewDataBindingSafeUnboxTopicTypeInt1Topic = (topicGetType) == (1);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if(topicReleaseStatusEq0) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // Bits 0x10 and 0x20 record the release branch. 0x10 (status not 0) is the only case that
        // reads the logo further down.
        if ((dirtyFlags & 0x3L) != 0) {
            if(topicReleaseStatusEq0) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // Bit 0x80 marks type 1 and 0x40 marks every other type; 0x40 selects the status-based
        // placeholder below.
        if ((dirtyFlags & 0x3L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxTopicTypeInt1Topic) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

        int TopicReleaseStatusEq0TopicIconAndroidRDrawableIcBrandNotReleaseDefaultTopicIconAndroidRDrawableIcModelDefault = 0;
        android.graphics.drawable.Drawable topicIconAndroidxAppcompatContentResResourcesGetDrawableTopicIconContextAndroidRDrawableIcBrandNotReleaseDefault = null;
        android.graphics.drawable.Drawable topicIconAndroidxAppcompatContentResResourcesGetDrawableTopicIconContextAndroidRDrawableIconDefaultTopicIconAndroidxAppcompatContentResResourcesGetDrawableTopicIconContextAndroidRDrawableIcBrandNotReleaseDefault = null;
        java.lang.String TopicReleaseStatusEq0TopicLogoNull = null;
        // Example: type 2 with status 0 gets ic_brand_not_release_default, and type 2 with status
        // 3 gets ic_model_default. The drawable is resolved through the icon's own context.
        if ((dirtyFlags & 0x40L) != 0) {

                // placeholder for topics that are not of type 1
                TopicReleaseStatusEq0TopicIconAndroidRDrawableIcBrandNotReleaseDefaultTopicIconAndroidRDrawableIcModelDefault = ((topicReleaseStatusEq0) ? (R.drawable.ic_brand_not_release_default) : (R.drawable.ic_model_default));
                topicIconAndroidxAppcompatContentResResourcesGetDrawableTopicIconContextAndroidRDrawableIcBrandNotReleaseDefault = androidx.appcompat.content.res.AppCompatResources.getDrawable(topicIcon.getContext(), TopicReleaseStatusEq0TopicIconAndroidRDrawableIcBrandNotReleaseDefaultTopicIconAndroidRDrawableIcModelDefault);
        }
        // Type 1 always uses icon_default, whatever the release status.
        if ((dirtyFlags & 0x3L) != 0) {

            if(androidxDatabindingViewDataBindingSafeUnboxTopicTypeInt1Topic) {
                    topicIconAndroidxAppcompatContentResResourcesGetDrawableTopicIconContextAndroidRDrawableIconDefaultTopicIconAndroidxAppcompatContentResResourcesGetDrawableTopicIconContextAndroidRDrawableIcBrandNotReleaseDefault = androidx.appcompat.content.res.AppCompatResources.getDrawable(topicIcon.getContext(), R.drawable.icon_default);
            }
        }
        // The logo is read only when the status is not 0, so an unreleased topic never calls
        // getLogo.
        if ((dirtyFlags & 0x10L) != 0) {


                if (topic != null) {
                    // read Topic.logo
                    TopicReleaseStatusEq0TopicLogoNull = topic.getLogo();
                }
        }

        boolean androidxDatabindingViewDataBindingSafeUnboxTopicReleaseStatusInt0Topic = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxTopicLogo = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxTopicTypeInt1TopicTopicIconAndroidxAppcompatContentResResourcesGetDrawableTopicIconContextAndroidRDrawableIconDefaultTopicIconAndroidxAppcompatContentResResourcesGetDrawableTopicIconContextAndroidRDrawableIcBrandNotReleaseDefault = null;
        // Example: status 0 with type 1 passes an empty logo string and icon_default, while status
        // 5 with type 4 passes the topic's logo and ic_model_default.
        if ((dirtyFlags & 0x3L) != 0) {


                // read androidxDatabindingViewDataBindingSafeUnbox(Topic.releaseStatus == 0)
                androidxDatabindingViewDataBindingSafeUnboxTopicReleaseStatusInt0Topic = (topicReleaseStatusEq0)?(true):(false);
                // unreleased topics load no logo
                androidxDatabindingViewDataBindingSafeUnboxTopicLogo = (androidxDatabindingViewDataBindingSafeUnboxTopicReleaseStatusInt0Topic) ? ("") : (TopicReleaseStatusEq0TopicLogoNull);
            androidxDatabindingViewDataBindingSafeUnboxTopicTypeInt1TopicTopicIconAndroidxAppcompatContentResResourcesGetDrawableTopicIconContextAndroidRDrawableIconDefaultTopicIconAndroidxAppcompatContentResResourcesGetDrawableTopicIconContextAndroidRDrawableIcBrandNotReleaseDefault = androidxDatabindingViewDataBindingSafeUnboxTopicTypeInt1Topic ? topicIconAndroidxAppcompatContentResResourcesGetDrawableTopicIconContextAndroidRDrawableIconDefaultTopicIconAndroidxAppcompatContentResResourcesGetDrawableTopicIconContextAndroidRDrawableIcBrandNotReleaseDefault : topicIconAndroidxAppcompatContentResResourcesGetDrawableTopicIconContextAndroidRDrawableIcBrandNotReleaseDefault;
        }
        // The logo string and placeholder go to the app's loadImage adapter. The title text is "#"
        // followed by the topic title, e.g. "#Cars" for the title "Cars".
        if ((dirtyFlags & 0x3L) != 0) {

            CommonBindingAdapter.loadImage(this.topicIcon, androidxDatabindingViewDataBindingSafeUnboxTopicLogo, androidxDatabindingViewDataBindingSafeUnboxTopicTypeInt1TopicTopicIconAndroidxAppcompatContentResResourcesGetDrawableTopicIconContextAndroidRDrawableIconDefaultTopicIconAndroidxAppcompatContentResResourcesGetDrawableTopicIconContextAndroidRDrawableIcBrandNotReleaseDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicName, topicTitlePrefix);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
