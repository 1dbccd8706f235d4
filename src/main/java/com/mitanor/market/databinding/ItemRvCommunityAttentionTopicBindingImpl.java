/*
 * Binds a TopicInfo to a row whose root view is the icon itself, loading the topic logo as a
 * rounded image. setTopic stores the value, sets bit 0x1 and requests a rebind. executeBindings
 * clears the flags under the lock and reloads the image when 0x1 or 0x2 is set. The constructor
 * ends in invalidateAll, so the first pass binds even before a topic is set.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvCommunityAttentionTopicBindingImpl extends ItemRvCommunityAttentionTopicBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemRvCommunityAttentionTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot: the ImageView at index 0 is both the root and ivTopicIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemRvCommunityAttentionTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.ivTopicIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x2 & 0x3 is non-zero, this forces an image reload on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Here id 95 selects the topic, and any other id returns false.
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
        this.mTopic = Topic;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/expression variables
        com.mitanor.market.repository.entry.TopicInfo topic = mTopic;
        java.lang.String topicLogo = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null topic leaves the logo null, so the loader receives a null url and the
                // icon_default drawable as placeholder.
                if (topic != null) {
                    // read topic.logo
                    topicLogo = topic.getLogo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The corner radius is the dp_8 dimension, which getDimension returns in pixels.
            binding.CommonBindingAdapter.loadRoundedImageFit(this.ivTopicIcon, topicLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivTopicIcon.getContext(), R.drawable.icon_default), this.ivTopicIcon.getResources().getDimension(R.dimen.dp_8), null);
        }
    }
    // dirty flags: 0x1L topic changed, 0x2L full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
