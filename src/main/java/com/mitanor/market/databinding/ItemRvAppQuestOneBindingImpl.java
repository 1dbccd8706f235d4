/*
 * Concrete binding for item_rv_app_quest_one that copies the bound CommunityPosts title into
 * tvTitle. The constructor maps the layout's views into three slots, clears the binding tags and
 * calls invalidateAll so the first pass writes the title. mDirtyFlags, read and written under the
 * instance lock, records what changed: setPosts ORs in 0x1, invalidateAll sets 0x4, and
 * executeBindings takes and clears the flags before testing mask 0x5. setItemPosition only stores
 * its value, with no flag and no rebind.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CommunityPosts;

public class ItemRvAppQuestOneBindingImpl extends ItemRvAppQuestOneBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider is located by id, at slot 2. Slots 0 and 1, the root and the title,
        // come from binding tags in the layout.
        sViewsWithIds.put(R.id.idVLine, 2);
    }

    public ItemRvAppQuestOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRvAppQuestOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (View) bindings[2]
            );
        // The root and title carried the tags mapBindings used to find them, and these are cleared
        // once the views are captured.
        this.clRoot.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any earlier bits with the single bit 0x4, which the
                // 0x5 mask in executeBindings treats as a title update.
                mDirtyFlags = 0x4L;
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
        // Id 95 routes to setPosts and 96 to setItemPosition. Any other id returns false, telling
        // the caller the variable does not belong to this binding.
        if (95 == variableId) {
            setPosts((CommunityPosts) variable);
        }
        else if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosts(@Nullable CommunityPosts Posts) {
        this.mPosts = Posts;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 95 are told first, and then requestRebind schedules
        // executeBindings rather than running it inside this call.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset inside the lock, so a setter that runs during this pass
            // re-marks its bit for the next pass and the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommunityPosts posts = mPosts;
        String postsTitle = null;

        // Mask 0x5 covers the posts bit 0x1 and the invalidate bit 0x4. Example: after
        // construction the flags are 0x4, and 0x4 & 0x5 = 0x4, so the title is written. A null
        // posts leaves postsTitle null, and setText receives null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (posts != null) {
                postsTitle = posts.getTitle();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, postsTitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
