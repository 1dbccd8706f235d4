/*
 * Binds one TopicInfo to a topic row: an icon, a "#"-prefixed name, a stats line of formatted
 * follower and discussion counts, and a follow button whose text, colour and background switch on
 * isFav(). setTopic and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the lock, derives every display value
 * from the current mTopic, and writes the five views. Bit 0x1 marks a new topic and 0x2 a full
 * invalidation; either one triggers the same full recompute.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.utils.BfUtils;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemRvMyAttentionTopicBindingImpl extends ItemRvMyAttentionTopicBinding  {

    /**
     * Null because the layout pulls in no other layouts through include tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only idLine is located by id, at slot 5; slots 0 to 4 are located through the binding
        // tags that the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idLine, 5);
    }

    public ItemRvMyAttentionTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a six-slot array, which the second
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemRvMyAttentionTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; nothing here is observed, so
        // onFieldChange simply returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (View) bindings[5]
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The tags only served to locate these views during mapBindings; once the fields hold the
        // views, the tags are reset.
        this.clRoot.setTag(null);
        this.sivTopicIcon.setTag(null);
        this.tvFollow.setTag(null);
        this.tvTopicDesc.setTag(null);
        this.tvTopicName.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass fills every view even before setTopic
        // is called. With a null topic, the defaults false, 0 and null are used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because a full rebind already covers any earlier
                // pending bits.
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
        // 95 is the binding variable id for topic; any other id returns false so the caller knows
        // the value was not applied.
        if (95 == variableId) {
            setTopic((TopicInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopic(@Nullable TopicInfo ItemData) {
        this.mTopic = ItemData;
        synchronized(this) {
            // Marks the topic as changed; OR keeps a pending full-invalidation bit if one is
            // already set.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property id 95 are told first, then a rebind is scheduled that will run
        // executeBindings.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock, so a setTopic arriving during this pass
        // sets fresh bits and triggers another rebind rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The topic is read once into a local so every view in this pass comes from the same
        // object.
        TopicInfo topic = mTopic;
        String topicStatsText = null;
        String followStateText = null;
        String logoTopic3 = null;
        String topicNameText = null;
        int favNum = 0;
        Drawable followBackground = null;
        boolean fav = false;
        int followTextColor = 0;
        String tvTopicDescTopicDiscussNumText = null;
        int topicDiscussNum = 0;
        String concatResultFollowText = null;
        String followedFavAttentionText = null;
        String topicName = null;
        String followText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null topic the locals keep their defaults: fav false, both counts 0, logo
                // and title null.
                if (topic != null) {
                    // read topic.isFav(), getFavNum(), getLogo(), getDiscussNum(), getTitle()
                    fav = topic.isFav();
                    favNum = topic.getFavNum();
                    logoTopic3 = topic.getLogo();
                    topicDiscussNum = topic.getDiscussNum();
                    topicName = topic.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(fav) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // fav true selects R.color.black_9 and shape_bg_recommend_followed; false selects
                // R.color.green_31BC63 and shape_bg_recommend_unfollowed, so the button's look
                // always follows isFav().
                followTextColor = getColorFromResource(tvFollow, ((fav) ? (R.color.black_9) : (R.color.green_31BC63)));
                followBackground = AppCompatResources.getDrawable(tvFollow.getContext(), ((fav) ? (R.drawable.shape_bg_recommend_followed) : (R.drawable.shape_bg_recommend_unfollowed)));
                // The button text is one of two fixed labels, chosen by the same fav flag.
                followStateText = ((fav) ? ("已关注") : ("+关注"));
                followedFavAttentionText = BfUtils.formatCount(favNum);
                tvTopicDescTopicDiscussNumText = BfUtils.formatCount(topicDiscussNum);
                // The stats line is the formatted favNum, a fixed label and " | ", then the
                // formatted discussNum and a second label; for example, if formatCount gave "12"
                // and "3", the line reads 12, label, " | ", 3, label.
                topicNameText = "#" + topicName;
                followText = (followedFavAttentionText) + ("关注 | ");
                concatResultFollowText = (followText) + (tvTopicDescTopicDiscussNumText);
                topicStatsText = (concatResultFollowText) + ("讨论");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // icon_default is handed to loadImage together with the logo string as the fallback
            // drawable.
            CommonBindingAdapter.loadImage(this.sivTopicIcon, logoTopic3, AppCompatResources.getDrawable(sivTopicIcon.getContext(), R.drawable.icon_default));
            ViewBindingAdapter.setBackground(this.tvFollow, followBackground);
            TextViewBindingAdapter.setText(this.tvFollow, followStateText);
            this.tvFollow.setTextColor(followTextColor);
            TextViewBindingAdapter.setText(this.tvTopicDesc, topicStatsText);
            TextViewBindingAdapter.setText(this.tvTopicName, topicNameText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
