/*
 * Binds one community post list item. It reads a post wrapper's observable posts and topic-info
 * fields and writes the like count or label, the reply count or label, title visibility, the topic
 * title and the author into the item's views and into the included user header. Setters and
 * field-change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes a copy of those bits and clears them, uses masks to decide which inputs to re-read, and
 * adds derived bits to choose which text each view gets. After its own views it runs the header
 * binding and the binding of every view stub that has been inflated.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPosts;

public class ItemRvCommunityPostsBindingImpl extends ItemRvCommunityPostsBinding {

    /**
     * Registers one include on the root (slot 0): the user-more layout, whose binding is stored in
     * slot 5 of the 24-slot bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
    /**
     * Maps views that have ids but no binding expressions to their slots in the bindings array, 6
     * through 23, so the constructor can cast each one by index.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 2 of the bindings array; executeBindings writes the topic title here.
     */
    @NonNull
    public final TextView mboundView2;

    static {
        sIncludes.setIncludes(0, new String[]{"include_common_user_more"}, new int[]{5},
                new int[]{R.layout.include_common_user_more});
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

    /**
     * Scans root into a 24-slot array using the include and id tables, then hands that array to
     * the main constructor.
     */
    public ItemRvCommunityPostsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public ItemRvCommunityPostsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: the user header (0), the posts field (1)
        // and the topic-info field (2), the same ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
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
        // Clears the tags that marked bound views for mapBindings; setRootTag below then ties the
        // root view to this binding.
        this.clRoot.setTag(null);
        // Makes this binding the parent of the included user header binding.
        setContainedBinding(this.userMore);
        this.tvLikeNum.setTag(null);
        this.tvPostsTitle.setTag(null);
        this.tvReplyNum.setTag(null);
        // Each stub proxy gets this as its containing binding, so a layout inflated from the stub
        // later is parented here; executeBindings runs that layout's binding once getBinding() is
        // non-null.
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
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules a pass, so every view is bound at least once,
        // using the null-post defaults if no post has been set yet.
        invalidateAll();
    }

    /**
     * Only stores the value. It sets no dirty bit, and executeBindings never reads mPosition, so a
     * new position does not cause a rebind.
     */
    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
    }

    /**
     * Reached through onFieldChange for local field 2. fieldId 0 means the observable field itself
     * changed and marks bit 0x4 so the topic title is re-read; any other property id returns
     * false.
     */
    public final boolean onChangePostTopicInfo(ObservableField<TopicInfo> topicInfoField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles changes of the included header (local field 0) by marking 0x1. No mask in
     * executeBindings tests 0x1, but hasPendingBindings sees the set bit.
     */
    public final boolean onChangeUserMore(IncludeCommonUserMoreBinding userMore, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Recomputes only what the dirty bits require. Bits 0x2, 0x8 and 0x20 re-read the posts field,
     * and bits 0x4, 0x8 and 0x20 re-read the topic-info field. Derived bits then pick between
     * count and label texts before the views are written and the child bindings run.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so changes that arrive during this pass set
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ItemRvCommunityPosts lPost = this.mPost;
        CommunityPosts posts;
        boolean noTops;
        Drawable likeDrawable;
        boolean noDiscussions;
        TopicInfo topicInfo;
        boolean hasTopicInfo;
        int topNum;
        boolean hasTitle;
        int discussNum;
        User user;
        // 0x2e is 0x2, 0x4, 0x8 and 0x20 combined. For example, a change to only the topic field
        // (0x4) enters here, fails the 0x2a posts mask and passes the 0x2c topic mask, so only the
        // topic title is rewritten.
        if ((dirtyFlags & 0x2eL) != 0L) {
            long postsDirty = dirtyFlags & 0x2aL;
            if (postsDirty != 0L) {
                ObservableField<CommunityPosts> postsField;
                if (lPost != null) {
                    postsField = lPost.getPostsField();
                } else {
                    postsField = null;
                }
                // Observes the current posts field as local field 1, so a later change to it calls
                // onChangePostPosts.
                updateRegistration(1, postsField);
                if (postsField != null) {
                    posts = postsField.get();
                } else {
                    posts = null;
                }
                boolean top;
                String title;
                // With no post every value falls back to null, 0 or false. That later shows the
                // fixed like label, a reply label and a hidden title.
                if (posts != null) {
                    topNum = posts.getTopNum();
                    top = posts.isTop();
                    discussNum = posts.getDiscussNum();
                    user = posts.getUser();
                    title = posts.getTitle();
                } else {
                    user = null;
                    title = null;
                    topNum = 0;
                    top = false;
                    discussNum = 0;
                }
                if (postsDirty != 0L) {
                    // Derived bits are added only to the local copy, so they steer the remaining
                    // expressions of this pass and never reach mDirtyFlags.
                    dirtyFlags |= top ? 0x2000L : 0x1000L;
                }
                noTops = topNum == 0;
                likeDrawable = AppCompatResources.getDrawable(tvLikeNum.getContext(),
                        top ? R.drawable.ic_liked : R.drawable.ic_unlike);
                noDiscussions = discussNum == 0;
                boolean titleEmpty = TextUtils.isEmpty(title);
                if ((dirtyFlags & 0x2aL) != 0L) {
                    // 0x800 (topNum is zero) selects the fixed like label; 0x400 lets topNumText
                    // be built.
                    if (noTops) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x2aL) != 0L) {
                    // 0x8000 (no discussions) selects a reply label. 0x4000 lets discussNumText be
                    // built; for example, discussNum 12 shows "12" in the reply view.
                    if (noDiscussions) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // The title view is visible only for a non-empty title; TextUtils.isEmpty treats
                // null as empty.
                hasTitle = !titleEmpty;
            } else {
                // Posts are not dirty, so these are placeholders only: postsFlags is zero and the
                // posts-driven views are not written in this pass.
                posts = null;
                likeDrawable = null;
                user = null;
                noTops = false;
                noDiscussions = false;
                topNum = 0;
                hasTitle = false;
                discussNum = 0;
            }
            long topicDirty = dirtyFlags & 0x2cL;
            if (topicDirty != 0L) {
                ObservableField<TopicInfo> topicInfoField;
                if (lPost != null) {
                    topicInfoField = lPost.getTopicInfoField();
                } else {
                    topicInfoField = null;
                }
                // Observes the topic-info field as local field 2, matching the routing in
                // onFieldChange.
                updateRegistration(2, topicInfoField);
                if (topicInfoField != null) {
                    topicInfo = topicInfoField.get();
                } else {
                    topicInfo = null;
                }
                // 0x80 means a topic is present and its title will be read; 0x40 means there is
                // none, and the title later becomes an empty string.
                hasTopicInfo = topicInfo != null;
                if (topicDirty != 0L) {
                    if (hasTopicInfo) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                topicInfo = null;
                hasTopicInfo = false;
            }
        } else {
            topicInfo = null;
            posts = null;
            likeDrawable = null;
            user = null;
            noTops = false;
            topNum = 0;
            hasTitle = false;
            hasTopicInfo = false;
            noDiscussions = false;
            discussNum = 0;
        }
        // The label is computed only when there are no discussions (0x8000); otherwise the count
        // text is shown and replyLabel stays null.
        long replyLabelFlag = 0x8000L & dirtyFlags;
        String replyLabel;
        if (replyLabelFlag != 0L) {
            // type 4 posts are questions, so their replies are answers
            boolean isAnswer = (posts != null ? posts.getType() : 0) == 4;
            if (replyLabelFlag != 0L) {
                dirtyFlags |= isAnswer ? 0x200L : 0x100L;
            }
            // Type 4 selects the first literal. Any other type, or a null post (read as type 0),
            // selects the second.
            replyLabel = isAnswer ? "\u56de\u7b54" : "\u56de\u590d";
        } else {
            replyLabel = null;
        }
        // Built only when the matching derived bit is set. For example, topNum 3 sets 0x400 and
        // gives "3", while topNum 0 leaves this null and the fixed label is used instead.
        String topNumText = (0x400L & dirtyFlags) != 0L ? "" + topNum : null;
        // Reads the topic title only if 0x80 marked a topic as present.
        String topicTitle = (0x80L & dirtyFlags) != 0L && topicInfo != null ? topicInfo.getTitle() : null;
        String discussNumText = (0x4000L & dirtyFlags) != 0L ? "" + discussNum : null;
        long topicFlags = 0x2cL & dirtyFlags;
        // When the topic part is dirty but no topic exists, the title becomes "" and clears any
        // earlier title. When it is not dirty, the value is not used.
        if (topicFlags != 0L) {
            if (!hasTopicInfo) {
                topicTitle = "";
            }
        } else {
            topicTitle = null;
        }
        long postsFlags = dirtyFlags & 0x2aL;
        String replyText;
        String likeText;
        if (postsFlags != 0L) {
            replyText = noDiscussions ? replyLabel : discussNumText;
            likeText = noTops ? "\u8d5e" : topNumText;
        } else {
            likeText = null;
            replyText = null;
        }
        // Bit 0x20 is set only by invalidateAll, so the header type is pushed only on a full
        // rebind, including the first one.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.userMore.setType(1);
        }
        // All posts-driven views are written together, with null, 0 or false defaults when the
        // post or its field is null.
        if (postsFlags != 0L) {
            this.userMore.setUser(user);
            TextViewBindingAdapter.setDrawableStart(this.tvLikeNum, likeDrawable);
            TextViewBindingAdapter.setText(this.tvLikeNum, likeText);
            CommonBindingAdapter.setVisible(this.tvPostsTitle, hasTitle);
            TextViewBindingAdapter.setText(this.tvReplyNum, replyText);
        }
        if (topicFlags != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, topicTitle);
        }
        // Child bindings run after this binding's own values are written: the header always, and
        // each stub only once inflated, because getBinding() is null before that.
        executeBindingsOn(this.userMore);
        if(this.vsApp.getBinding() != null) {
            executeBindingsOn(this.vsApp.getBinding());
        }
        if(this.vsArchive.getBinding() != null) {
            executeBindingsOn(this.vsArchive.getBinding());
        }
        if(this.vsCollection.getBinding() != null) {
            executeBindingsOn(this.vsCollection.getBinding());
        }
        if(this.vsForwardContent.getBinding() != null) {
            executeBindingsOn(this.vsForwardContent.getBinding());
        }
        if(this.vsForwardDeleted.getBinding() != null) {
            executeBindingsOn(this.vsForwardDeleted.getBinding());
        }
        if(this.vsForwardOutSiteVideo.getBinding() != null) {
            executeBindingsOn(this.vsForwardOutSiteVideo.getBinding());
        }
        if(this.vsForwardVideo.getBinding() != null) {
            executeBindingsOn(this.vsForwardVideo.getBinding());
        }
        if(this.vsOutSiteVideo.getBinding() != null) {
            executeBindingsOn(this.vsOutSiteVideo.getBinding());
        }
        if(this.vsUpRes.getBinding() != null) {
            executeBindingsOn(this.vsUpRes.getBinding());
        }
        if(this.vsVideo.getBinding() != null) {
            executeBindingsOn(this.vsVideo.getBinding());
        }
    }

    /**
     * Reports pending work from its own flags or from the included header; inflated stub bindings
     * are not consulted.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.userMore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all bits with 0x20, which passes every mask in executeBindings, then invalidates
     * the header too before scheduling the rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        this.userMore.invalidateAll();
        requestRebind();
    }

    /**
     * Local field 1: marks 0x2 so the posts-derived texts, like icon, title visibility and author
     * are recomputed.
     */
    public final boolean onChangePostPosts(ObservableField<CommunityPosts> postsField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Routes observable callbacks by the local field id each source was registered under: 0 for
     * the header, 1 for the posts field and 2 for the topic-info field. Any other id returns
     * false.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangePostTopicInfo((ObservableField<TopicInfo>) object, fieldId);
            }
            return onChangePostPosts((ObservableField<CommunityPosts>) object, fieldId);
        }
        return onChangeUserMore((IncludeCommonUserMoreBinding) object, fieldId);
    }

    /**
     * Forwards the owner to the included header so both bindings observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.userMore.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Id 95 is the post variable and 96 is the position; other ids return false. A value of the
     * wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (95 == variableId) {
            setPost((ItemRvCommunityPosts) variable);
        } else {
            if (96 != variableId) {
                return false;
            }
            setPosition((Integer) variable);
        }
        return true;
    }

    /**
     * Stores the post and marks 0x8, which passes both the posts and topic masks. It then notifies
     * listeners of property 95 and schedules a rebind.
     */
    @Override
    public void setPost(@Nullable ItemRvCommunityPosts post) {
        this.mPost = post;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    // dirty flags: 0x1 user include, 0x2 posts field, 0x4 topic info field, 0x8 post, 0x20 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
