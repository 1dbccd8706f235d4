/*
 * Fills the community topic row from an ItemCommunityTopic. Its edit flag drives the add-top
 * group's visibility. Its topic info supplies the logo, the '#'-prefixed name, the counts line and
 * the follow button's label, colour and background. Changes arrive through setItemData or through
 * the two observables the item exposes, which onFieldChange turns into dirty bits. executeBindings
 * then reads and clears those bits and refreshes only the view groups whose mask they hit,
 * re-registering on the current item's observables each time.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.rv.item.community.ItemCommunityTopic;

public class ItemCommunityTopicBindingImpl extends ItemCommunityTopicBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views with ids, mapped to their index in the bindings array
    static {
        // Indices 0 to 5 are not listed here; those views are found through the tags that the
        // constructor later clears.
        sViewsWithIds.put(R.id.idIvAddTop, 6);
        sViewsWithIds.put(R.id.idVAddTop, 7);
        sViewsWithIds.put(R.id.idLine, 8);
    }

    public ItemCommunityTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemCommunityTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 for the item's edit flag and slot 1 for its topic info,
        // matching onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        // Clears the tags that mapBindings used to locate views 0 to 5.
        this.rootLayout.setTag(null);
        this.addTopGroup.setTag(null);
        this.topicIcon.setTag(null);
        this.followText.setTag(null);
        this.topicDesText.setTag(null);
        this.topicNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches both 0xd and 0xe in executeBindings, so a full invalidate
                // refreshes the visibility and every topic view.
                mDirtyFlags = 0x8L;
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
        if (95 == variableId) {
            setItemData((com.mitanor.market.viewmodel.rv.item.community.ItemCommunityTopic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.community.ItemCommunityTopic ItemData) {
        // The item is stored before 0x4 is raised, so the rebind requested below reads the new
        // item. 0x4 sits in both masks, so both view groups refresh.
        this.itemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 95 is the same id that setVariable routes here, so property listeners on this binding
        // hear the change.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the framework
        // the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onIsEditChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onTopicInfoChanged((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.TopicInfo>) object, fieldId);
        }
        return false;
    }
    public final boolean onIsEditChanged(ObservableBoolean ItemDataIsEdit, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change id that an ObservableBoolean sends on set, so
            // only that id raises 0x1.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onTopicInfoChanged(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.TopicInfo> ItemDataTopicInfo, int fieldId) {
        switch (fieldId) {
            // As with the edit flag, only the whole-object change from ObservableField.set raises
            // 0x2.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A change that lands while views are being
        // updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemCommunityTopic topic = itemData;
        boolean isEdit = false;
        String logo = null;
        Drawable followBackground = null;
        int followTextColor = 0;
        String followLabel = null;
        String topicDes = null;
        String topicName = null;

        // 0xf covers the four tracked bits. For example, an isEdit change leaves only 0x1, which
        // hits 0xd but not 0xe, so only the add-top group is updated.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableBoolean isEditField = null;
                if (topic != null) {
                    isEditField = topic.getIsEdit();
                }
                // Moves slot 0's listener to the current item's flag, dropping any listener on a
                // previous item's flag; a null field just unregisters.
                updateRegistration(0, isEditField);
                if (isEditField != null) {
                    isEdit = isEditField.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<TopicInfo> topicInfoField = null;
                TopicInfo topicInfo = null;
                String title = null;
                // With no topic info, both counts stay 0 and isFav stays false, so the row shows
                // the unfollowed label, colour and background.
                int discussNum = 0;
                int favNum = 0;
                boolean isFav = false;
                if (topic != null) {
                    topicInfoField = topic.getTopicInfo();
                }
                // Moves slot 1's listener to the current item's topic info field, so a later set
                // on it raises 0x2.
                updateRegistration(1, topicInfoField);
                if (topicInfoField != null) {
                    topicInfo = topicInfoField.get();
                }
                if (topicInfo != null) {
                    logo = topicInfo.getLogo();
                    discussNum = topicInfo.getDiscussNum();
                    title = topicInfo.getTitle();
                    favNum = topicInfo.getFavNum();
                    isFav = topicInfo.isFav();
                }

                if (isFav) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }

                // Both counts go through BfUtils.formatCount before they are joined into the
                // description line.
                String discussCount = BfUtils.formatCount(discussNum);
                topicName = "#" + title;
                String favCount = BfUtils.formatCount(favNum);
                // isFav picks each of the follow button's background, text colour and label, so
                // followed and unfollowed rows differ in all three.
                followBackground = AppCompatResources.getDrawable(this.followText.getContext(),
                        isFav ? R.drawable.shape_bg_recommend_followed : R.drawable.shape_bg_recommend_unfollowed);
                followTextColor = getColorFromResource(this.followText,
                        isFav ? R.color.black_9 : R.color.green_31BC63);
                followLabel = isFav ? "\u5df2\u5173\u6ce8" : "+\u5173\u6ce8";
                topicDes = favCount + "\u5173\u6ce8 | " + discussCount + "\u8ba8\u8bba";
            }
        }

        // Views are touched only after every value is computed, and each group is guarded by the
        // same mask as its computation.
        if ((dirtyFlags & 0xdL) != 0) {
            CommonBindingAdapter.setVisible(this.addTopGroup, isEdit);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The logo may be null when there is no topic info; icon_default is passed to
            // loadImage alongside it.
            CommonBindingAdapter.loadImage(this.topicIcon, logo, AppCompatResources.getDrawable(this.topicIcon.getContext(), R.drawable.icon_default));
            ViewBindingAdapter.setBackground(this.followText, followBackground);
            TextViewBindingAdapter.setText(this.followText, followLabel);
            this.followText.setTextColor(followTextColor);
            TextViewBindingAdapter.setText(this.topicDesText, topicDes);
            TextViewBindingAdapter.setText(this.topicNameText, topicName);
        }
    }

    // dirty flag: 0x1 isEdit, 0x2 topicInfo, 0x4 itemData, 0x8 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
