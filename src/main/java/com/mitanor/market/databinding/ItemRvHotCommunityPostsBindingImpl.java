/*
 * Binds one community-post list item: a CommunityPosts value becomes the like count and icon, the
 * reply count, the forward title and the title's visibility, and the post's user is passed to an
 * included user row. Setters record bits in mDirtyFlags under a lock on this binding and then
 * request a rebind. executeBindings later copies and clears those bits, records which side of each
 * conditional applies, and writes only the views whose inputs changed. After its own views, it
 * runs the included binding and every view stub binding that has already been inflated. The
 * constructor ends with invalidateAll so that the first pass writes every view.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.TopicInfo;

public class ItemRvHotCommunityPostsBindingImpl extends ItemRvHotCommunityPostsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The layout has 24 view slots; the root in slot 0 includes include_common_user_more,
        // whose binding is placed in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[]{"include_common_user_more"}, new int[]{5}, new int[]{R.layout.include_common_user_more});
        // Views that have ids but no binding expressions get fixed slots 6 to 23 so mapBindings
        // can place them in the bindings array; the constructor casts each slot to a fixed type,
        // so a slot that holds a different view type fails with a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idRtvContent, 6);
        sViewsWithIds.put(R.id.idRvImages, 7);
        sViewsWithIds.put(R.id.idVsForwardVideo, 8);
        sViewsWithIds.put(R.id.idVsForwardOutSiteVideo, 9);
        sViewsWithIds.put(R.id.idVsForwardDeleted, 10);
        sViewsWithIds.put(R.id.idVsForwardContent, 11);
        sViewsWithIds.put(R.id.idVsVideo, 12);
        sViewsWithIds.put(R.id.idVsOutSiteVideo, 13);
        sViewsWithIds.put(R.id.idVsCollection, 14);
        sViewsWithIds.put(R.id.idVsArchive, 15);
        sViewsWithIds.put(R.id.idVsUpRes, 16);
        sViewsWithIds.put(R.id.idLlPostsPlateApp, 17);
        sViewsWithIds.put(R.id.idLlPostsPlate, 18);
        sViewsWithIds.put(R.id.idVsApp, 19);
        sViewsWithIds.put(R.id.idVShare, 20);
        sViewsWithIds.put(R.id.idTvShare, 21);
        sViewsWithIds.put(R.id.idVReplyNum, 22);
        sViewsWithIds.put(R.id.idVLikeNum, 23);
    }

    // views
    @NonNull
    public final TextView tvForwardTitle;

    /**
     * Collects the layout's views into a 24-slot array through mapBindings and hands that array to
     * the constructor below.
     */
    public ItemRvHotCommunityPostsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 1 matches the single observed field, the included user row, handled
     * as local field 0 in onFieldChange. Slots 0 to 4 hold bound views, slot 5 the include, and
     * ten of the id-only slots are wrapped as ViewStubProxy.
     */
    public ItemRvHotCommunityPostsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeCommonUserMoreBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (com.mitanor.market.widget.RichExpandableTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.mitanor.market.widget.SelectableFixedTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[20]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[19])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[15])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[14])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[13])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[16])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[12])
            );
        // Bound views have their layout tags cleared; the root receives this binding's tag through
        // setRootTag below.
        this.clRoot.setTag(null);
        // Registers the included user row as a child, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.userMoreBinding);
        this.tvLikeNum.setTag(null);
        this.tvPostsTitle.setTag(null);
        this.tvReplyNum.setTag(null);
        // Each stub proxy is tied to this binding so that a binding inflated from it later is run
        // in the loop at the end of executeBindings.
        this.vsApp.setContainingBinding(this);
        this.vsArchive.setContainingBinding(this);
        this.vsCollection.setContainingBinding(this);
        this.vsForwardContent.setContainingBinding(this);
        this.vsForwardDeleted.setContainingBinding(this);
        this.vsForwardOutSiteVideo.setContainingBinding(this);
        this.vsForwardVideo.setContainingBinding(this);
        this.vsOutSiteVideo.setContainingBinding(this);
        this.vsUpRes.setContainingBinding(this);
        this.vsVideo.setContainingBinding(this);

        // Slot 2 is read into a field declared on this class rather than passed to the base
        // constructor.
        this.tvForwardTitle = (TextView) bindings[2];
        this.tvForwardTitle.setTag(null);
        // Tagging the root lets bind() find this binding from the view; invalidateAll then narrows
        // the all-bits-set initial mDirtyFlags to 0x8, so the first pass writes every view,
        // including setType(1) on the user row.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x8 alone, which acts as a full refresh because both the 0x8
     * check and the 0xa mask (0x2 | 0x8) in executeBindings include it; the included row is
     * invalidated as well, so it refreshes in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        userMoreBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding or the included user row has dirty bits; stub
     * bindings are not checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userMoreBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 95 goes to setCommunityPosts and 96 goes to setItemPosition; any other id
     * returns false. An object of the wrong type for a known id fails with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (95 == variableId) {
            setCommunityPosts((com.mitanor.market.repository.entry.CommunityPosts) variable);
        }
        else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 so the next executeBindings recomputes every view derived from the post,
     * notifies observers of property 95 and schedules a rebind.
     */
    @Override
    public void setCommunityPosts(@Nullable com.mitanor.market.repository.entry.CommunityPosts CommunityPosts) {
        this.communityPosts = CommunityPosts;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    /**
     * Stores the value only: no dirty bit is set and executeBindings never reads itemPosition, so
     * this call alone changes no view.
     */
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.itemPosition = ItemPosition;
    }

    /**
     * Forwarded so the included row observes with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        userMoreBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included user row; changes reported for any other local field return
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUserChange((com.mitanor.market.databinding.IncludeCommonUserMoreBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true, which tells ViewDataBinding to request a rebind;
     * any other field id returns false.
     */
    public final boolean onUserChange(com.mitanor.market.databinding.IncludeCommonUserMoreBinding UserMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The dirty bits are copied and cleared under the lock, so a setter that runs during this pass
     * leaves fresh bits for the next one. Everything derived from the post is gated by dirtyFlags
     * & 0xa, which is non-zero after setCommunityPosts (0x2) or invalidateAll (0x8).
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommunityPosts communityPosts = this.communityPosts;
        long postsDirty = dirtyFlags & 0xaL;
        boolean isAnswer = false;
        TopicInfo sourceTopicInfo;
        boolean noDiscuss;
        boolean noTop;
        Drawable likeDrawable;
        boolean hasSourceTopic;
        User user;
        int discussNum;
        boolean hasTitle;
        int topNum;

        if (postsDirty != 0) {
            String title;
            boolean top;
            // With a null post the user and title are null, both counts are 0 and top is false, so
            // the item shows ic_unlike, the fixed like label, the type-0 reply label, a hidden
            // title and an empty forward title.
            if (communityPosts != null) {
                user = communityPosts.getUser();
                discussNum = communityPosts.getDiscussNum();
                title = communityPosts.getTitle();
                topNum = communityPosts.getTopNum();
                top = communityPosts.isTop();
                sourceTopicInfo = communityPosts.getSourceTopicInfo();
            } else {
                user = null;
                title = null;
                sourceTopicInfo = null;
                discussNum = 0;
                topNum = 0;
                top = false;
            }

            // Branch bits record which side of each conditional applies: 0x200 or 0x100 for isTop,
            // 0x800 or 0x400 for topNum, 0x80 or 0x40 for discussNum, and 0x2000 or 0x1000 for the
            // source topic. Later lines compute only the branch value whose bit is set.
            if (postsDirty != 0) {
                if (top) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            noDiscuss = discussNum == 0;
            boolean titleEmpty = TextUtils.isEmpty(title);
            noTop = topNum == 0;
            // isTop alone picks ic_liked or ic_unlike; the drawable is loaded with the like view's
            // context.
            likeDrawable = AppCompatResources.getDrawable(tvLikeNum.getContext(), top ? R.drawable.ic_liked : R.drawable.ic_unlike);
            hasSourceTopic = sourceTopicInfo != null;
            if((dirtyFlags & 0xaL) != 0) {
                if(noDiscuss) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(noTop) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(hasSourceTopic) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            hasTitle = !titleEmpty;
        } else {
            likeDrawable = null;
            sourceTopicInfo = null;
            user = null;
            discussNum = 0;
            hasTitle = false;
            noDiscuss = false;
            topNum = 0;
            hasSourceTopic = false;
            noTop = false;
        }

        // A count becomes text only on its non-zero branch: topNum 12 sets bit 0x400 and gives
        // "12", while topNum 0 sets 0x800 instead and leaves topNumText null.
        String topNumText = (dirtyFlags & 0x400L) != 0 ? "" + topNum : null;
        // The title is read only when bit 0x2000 says a source topic exists, so a null
        // sourceTopicInfo is not dereferenced here.
        String sourceTopicTitle = (dirtyFlags & 0x2000L) != 0 && sourceTopicInfo != null ? sourceTopicInfo.getTitle() : null;
        String discussNumText = (dirtyFlags & 0x40L) != 0 ? "" + discussNum : null;

        // label shown instead of a zero reply count; type 4 posts are answered rather than replied to
        long replyLabelDirty = dirtyFlags & 0x80L;
        String replyLabel;
        // The label is computed only when discussNum is 0 (bit 0x80); a null post counts as type 0
        // and gets the second label.
        if (replyLabelDirty != 0) {
            if ((communityPosts != null ? communityPosts.getType() : 0) == 4) {
                isAnswer = true;
            }
            if (replyLabelDirty != 0) {
                if (isAnswer) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            replyLabel = isAnswer ? "\u56de\u7b54" : "\u56de\u590d";
        } else {
            replyLabel = null;
        }

        long bindDirty = dirtyFlags & 0xaL;
        String likeText;
        String forwardTitle;
        String replyText;
        if (bindDirty != 0) {
            // For example, topNum 0 shows the fixed literal and topNum 3 shows "3"; discussNum 0
            // shows replyLabel and discussNum 7 shows "7". Without a source topic the forward
            // title is set to an empty string, which replaces text left by a previous post.
            likeText = noTop ? "赞" : topNumText;
            forwardTitle = hasSourceTopic ? sourceTopicTitle : "";
            replyText = noDiscuss ? replyLabel : discussNumText;
        } else {
            likeText = null;
            replyText = null;
            forwardTitle = null;
        }

        // Bit 0x8 comes from invalidateAll, so the user row's type is set to 1 on each full
        // refresh.
        if ((dirtyFlags & 0x8L) != 0) {
                userMoreBinding.setType(1);
        }
        if (bindDirty != 0) {
                userMoreBinding.setUser(user);
                TextViewBindingAdapter.setDrawableStart(this.tvLikeNum, likeDrawable);
                TextViewBindingAdapter.setText(this.tvLikeNum, likeText);
                // The title view's visibility is set here but not its text.
                CommonBindingAdapter.setVisible(this.tvPostsTitle, hasTitle);
                TextViewBindingAdapter.setText(this.tvReplyNum, replyText);
                TextViewBindingAdapter.setText(this.tvForwardTitle, forwardTitle);
        }
        // The included row and any stub that has already been inflated are bound after this item's
        // own views; a stub that has not been inflated has a null binding and is skipped.
        executeBindingsOn(userMoreBinding);
        if (vsApp.getBinding() != null) {
            executeBindingsOn(vsApp.getBinding());
        }
        if (vsArchive.getBinding() != null) {
            executeBindingsOn(vsArchive.getBinding());
        }
        if (vsCollection.getBinding() != null) {
            executeBindingsOn(vsCollection.getBinding());
        }
        if (vsForwardContent.getBinding() != null) {
            executeBindingsOn(vsForwardContent.getBinding());
        }
        if (vsForwardDeleted.getBinding() != null) {
            executeBindingsOn(vsForwardDeleted.getBinding());
        }
        if (vsForwardOutSiteVideo.getBinding() != null) {
            executeBindingsOn(vsForwardOutSiteVideo.getBinding());
        }
        if (vsForwardVideo.getBinding() != null) {
            executeBindingsOn(vsForwardVideo.getBinding());
        }
        if (vsOutSiteVideo.getBinding() != null) {
            executeBindingsOn(vsOutSiteVideo.getBinding());
        }
        if (vsUpRes.getBinding() != null) {
            executeBindingsOn(vsUpRes.getBinding());
        }
        if (vsVideo.getBinding() != null) {
            executeBindingsOn(vsVideo.getBinding());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
