/*
 * Binds one PostsReply to a reply list item. Setters record what changed as bits in mDirtyFlags
 * and request a rebind. executeBindings later takes a snapshot of the mask and clears it, then
 * turns the reply into texts, a drawable and visibility for the views. The included user header is
 * a contained binding: invalidation, pending checks and the lifecycle owner are passed on to it,
 * and its change notices set bit 0x1. Any binding inflated from the view stub is also run on each
 * pass.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.PostsReply;
import com.mitanor.market.widget.RichExpandableTextView;

public class ItemRvCommunityPostsReplyBindingImpl extends ItemRvCommunityPostsReplyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the 12 binding slots; the include that sits inside the view at slot 1 gets its
        // binding placed at slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
                new String[]{"include_common_user_discussion_more"},
                new int[]{5},
                new int[]{R.layout.include_common_user_discussion_more});
        // Views that have ids but no expressions get fixed slots 6 to 11, which must match the
        // casts in the three-argument constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idRtvContent, 6);
        sViewsWithIds.put(R.id.idRvImages, 7);
        sViewsWithIds.put(R.id.idTvDesc, 8);
        sViewsWithIds.put(R.id.idRvReply, 9);
        sViewsWithIds.put(R.id.idTvReplyMore, 10);
        sViewsWithIds.put(R.id.idVsHidden, 11);
    }

    // 0x1: includeUser, 0x2: itemData, 0x8: invalidate all;
    // 0x10/0x20: expanded, 0x40/0x80: topNum > 0, 0x100/0x200: isTop
    public long mDirtyFlags = -1;

    public ItemRvCommunityPostsReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 12-slot array using the two static
        // tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ItemRvCommunityPostsReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; field 0 is the included user binding,
        // handled in onFieldChange.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[1]
                , (FrameLayout) bindings[0]
                , (IncludeCommonUserDiscussionMoreBinding) bindings[5]
                , (RichExpandableTextView) bindings[6]
                , (RecyclerView) bindings[7]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[10]
                , (View) bindings[3]
                , new ViewStubProxy((ViewStub) bindings[11])
        );
        // Resolved views have their tags cleared, so the tags are no longer needed once
        // mapBindings has run.
        this.clContent.setTag(null);
        this.clRoot.setTag(null);
        setContainedBinding(this.includeUser);
        this.tvHiddenReason.setTag(null);
        this.tvLikeNum.setTag(null);
        this.vLine.setTag(null);
        // The stub proxy is linked to this binding so a binding inflated later can be run from
        // executeBindings.
        this.vsHidden.setContainingBinding(this);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 0x8 alone passes every 0xa test in executeBindings.
            mDirtyFlags = 0x8L;
        }
        includeUser.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding also counts as pending here.
        if (includeUser.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 95 goes to setItemData and id 96 to setItemPosition; any other id returns false.
        if (95 == variableId) {
            setItemData((PostsReply) variable);
        } else if (96 == variableId) {
            setItemPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable PostsReply ItemData) {
        this.itemData = ItemData;
        synchronized (this) {
            // Bit 0x2 is set before the rebind is requested, so the scheduled pass sees the new
            // reply.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Only stored: no bit is set and no rebind is requested, so a position change alone
        // updates no view.
        this.itemPosition = ItemPosition;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeUser.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUser((IncludeCommonUserDiscussionMoreBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeUser(IncludeCommonUserDiscussionMoreBinding IdIUser, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other field id leaves the mask
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PostsReply itemData = this.itemData;
        boolean itemDataExpanded = false;
        String hiddenReasonText = null;
        Drawable likeDrawable = null;
        boolean itemDataTopNumPositive = false;
        User itemDataUser = null;
        int itemDataTopNum = 0;

        // 0xa is 0x2 | 0x8. After invalidateAll the mask is 0x8, 0x8 & 0xa is nonzero, and this
        // block runs. A mask of only 0x1 skips it.
        if ((dirtyFlags & 0xaL) != 0) {
            String itemDataHiddenReason = null;
            boolean itemDataIsTop = false;

            // A null reply keeps the defaults: not expanded, not top, topNum 0, and a null user
            // and reason.
            if (itemData != null) {
                itemDataExpanded = itemData.isExpanded();
                itemDataHiddenReason = itemData.getHiddenReason();
                itemDataUser = itemData.getUser();
                itemDataIsTop = itemData.isTop();
                itemDataTopNum = itemData.getTopNum();
            }
            // Each branch sets a choice bit, and the later blocks test those bits to decide which
            // values to derive.
            if ((dirtyFlags & 0xaL) != 0) {
                if (itemDataExpanded) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (itemDataIsTop) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            // String concatenation turns a null reason into the prefix followed by "null".
            hiddenReasonText = ("隐藏理由：") + (itemDataHiddenReason);
            // The icon is picked by isTop and loaded through the like-count view's context.
            likeDrawable = AppCompatResources.getDrawable(tvLikeNum.getContext(),
                    itemDataIsTop ? R.drawable.ic_liked : R.drawable.ic_unlike);

            // For topNum 3, bit 0x80 is set and topNumText becomes "3". For topNum 0, bit 0x40 is
            // set and the fixed label is used instead.
            itemDataTopNumPositive = itemDataTopNum > 0;
            if ((dirtyFlags & 0xaL) != 0) {
                if (itemDataTopNumPositive) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        String topNumText = null;
        if ((dirtyFlags & 0x80L) != 0) {
            topNumText = ("") + (itemDataTopNum);
        }

        boolean itemDataIsFold1 = false;
        // getIsFold is read only when expanded (bit 0x20). A null reply reads as 0, and only the
        // value 1 counts as folded.
        if ((dirtyFlags & 0x20L) != 0) {
            int itemDataIsFold = itemData != null ? itemData.getIsFold() : 0;
            itemDataIsFold1 = itemDataIsFold == 1;
        }

        String likeText = null;
        boolean foldedVisible = false;
        if ((dirtyFlags & 0xaL) != 0) {
            likeText = itemDataTopNumPositive ? topNumText : ("赞");
            // only shown when the reply is expanded and folded
            foldedVisible = itemDataExpanded ? itemDataIsFold1 : false;
        }

        // All view writes sit under the same test, so a change only in the include leaves these
        // views untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            // The user goes to the included binding, which applies it when executeBindingsOn runs
            // below.
            this.includeUser.setUser(itemDataUser);
            TextViewBindingAdapter.setText(this.tvHiddenReason, hiddenReasonText);
            CommonBindingAdapter.setVisible(this.tvHiddenReason, foldedVisible);
            TextViewBindingAdapter.setDrawableStart(this.tvLikeNum, likeDrawable);
            TextViewBindingAdapter.setText(this.tvLikeNum, likeText);
            // The divider shares foldedVisible with the hidden-reason text, so both show or hide
            // together.
            CommonBindingAdapter.setVisible(this.vLine, foldedVisible);
        }
        // Runs on every pass whatever the mask, so the include applies its own pending changes.
        executeBindingsOn(includeUser);
        // The stub has a binding only after it has been inflated.
        if (vsHidden.getBinding() != null) {
            executeBindingsOn(vsHidden.getBinding());
        }
    }
}
