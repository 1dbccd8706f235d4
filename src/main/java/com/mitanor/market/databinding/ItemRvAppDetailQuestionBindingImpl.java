/*
 * Concrete binding that shows a post's answer count in answerCountView. setCommunityPosts stores
 * the post, sets dirty bit 0x1, notifies variable id 94 and asks for a rebind. executeBindings
 * later takes and clears the dirty bits under the lock and, if either bit is set, writes the count
 * text. invalidateAll sets 0x2, so the next pass rewrites the text even when no post was set.
 * questionTitleView is only looked up by id and is never written here.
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

public class ItemRvAppDetailQuestionBindingImpl extends ItemRvAppDetailQuestionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = null;
        // Puts the title view into slot 2 by its id, the slot the constructor reads as
        // questionTitleView.
        sViewsWithIds.put(R.id.idQuestionTitle, 2);
    }

    public ItemRvAppDetailQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRvAppDetailQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.questionLayout.setTag(null);
        this.answerCountView.setTag(null);
        setRootTag(root);
        // Runs after the tags are cleared, so the first binding pass is scheduled with dirty bit
        // 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending 0x1 with 0x2; both fall under the
                // 0x3 mask in executeBindings, so the pass does the same work.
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
        if (94 == variableId) {
            setCommunityPosts((CommunityPosts) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommunityPosts(@Nullable CommunityPosts CommunityPosts) {
        this.mCommunityPosts = CommunityPosts;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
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
            // Copying and then zeroing under the lock means a setCommunityPosts call during this
            // pass sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommunityPosts communityPosts = mCommunityPosts;
        int communityPostsGetDiscussNum = 0;
        java.lang.String communityPostsGetDiscussNumIncl = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null post leaves the count at 0, so the view reads "0人回答".
                if (communityPosts != null) {
                    // read communityPosts.getDiscussNum()
                    communityPostsGetDiscussNum = communityPosts.getDiscussNum();
                }
                
                // For example, getDiscussNum() returning 12 gives "12人回答".
                communityPostsGetDiscussNumIncl = communityPostsGetDiscussNum + "人回答";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.answerCountView, communityPostsGetDiscussNumIncl);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): communityPosts
        flag 1 (0x2L): null
    flag mapping end*/
}
