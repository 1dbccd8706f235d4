/*
 * Fills one topic row from a TopicInfo. setTopicInfo stores the entry, sets dirty bit 0x2 and
 * schedules a rebind. executeBindings then reads the logo and title, loads the logo into topicIcon
 * with a default drawable, and shows the title after a "#". Bit 0x8 marks a full refresh from
 * invalidateAll, so the mask 0xa covers both causes. position and presenter are only stored, and
 * executeBindings reads neither.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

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

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TopicInfo;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemRvMineItemMyTopicsBindingImpl extends ItemRvMineItemMyTopicsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. mapBindings fills 3 slots, which the constructor casts as
        // the root at 0, the icon at 1 and the name at 2.
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;
    public ItemRvMineItemMyTopicsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRvMineItemMyTopicsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.topicIcon.setTag(null);
        this.topicName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is separate from the 0x2 used by setTopicInfo, so the two causes can be
                // told apart while 0xa still matches either.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            // Variable ids 96, 95 and 97 map to position, topicInfo and presenter; any other id
            // yields false.
            case 96 :
                setPosition((java.lang.Integer) variable);
            break;
        
            case 95 :
                setTopicInfo((TopicInfo) variable);
            break;
        
            case 97 :
                setPresenter((presenter2.Marker) variable);
            break;

            default :
                variableSet = false;
            break;
        
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only assigns the field, with no dirty bit or rebind, because nothing in executeBindings
        // depends on position.
        this.position = Position;
    }
    @Override
    public void setTopicInfo(@Nullable TopicInfo TopicInfo) {
        this.topicInfo = TopicInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners registered for property id 95 are notified before the rebind is queued.
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable presenter2.Marker Presenter) {
        this.presenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a setTopicInfo during this pass sets
        // a fresh bit instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String topicInfoLogo = null;
            java.lang.String topicInfoTitle = null;
            java.lang.String topicName = null;
            TopicInfo topicInfo = this.topicInfo;

            if((dirtyFlags & 0xaL) != 0) {
                // A null topicInfo leaves logo and title null, and both are still passed on below.
                if(topicInfo != null) {
                    // read topicInfo.logo
                    topicInfoLogo = topicInfo.getLogo();
                    // read topicInfo.title
                    topicInfoTitle = topicInfo.getTitle();
                }

                    // read ("#") + (topicInfo.title)
                    topicName = ("#") + (topicInfoTitle);
            }
        if ((dirtyFlags & 0xaL) != 0) {
            // The default drawable is looked up from the icon's own context on each pass. It is
            // handed to CommonBindingAdapter.loadImage together with the logo string.
            CommonBindingAdapter.loadImage(this.topicIcon, topicInfoLogo, AppCompatResources.getDrawable(this.topicIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.topicName, topicName);
        }
    }
}
