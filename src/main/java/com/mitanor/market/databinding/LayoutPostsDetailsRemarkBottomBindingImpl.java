/*
 * Keeps the reply bar in step with PostsDetailsVM. The like icon and like count follow posts.isTop
 * and getTopNum, and the reply count follows getDiscussNum. The reply box shows replyHint as its
 * hint and replyContent as its text. executeBindings registers the three ObservableFields as local
 * fields 0 to 2, so a change in any of them sets its own dirty bit through onFieldChange and
 * schedules a rebind. Each pass reads only the groups whose bits are set, and the text watcher
 * installed on the first full pass writes typed text back into replyContent.
 */
package com.mitanor.market.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.viewmodel.activity.community.PostsDetailsVM;

public class LayoutPostsDetailsRemarkBottomBindingImpl extends LayoutPostsDetailsRemarkBottomBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The views listed here are found by id at indices 5 to 10. The indices 0 to 4 used by the
        // constructor are not looked up by id, and those are the views whose tags are cleared
        // below.
        sViewsWithIds.put(R.id.idIvShare, 5);
        sViewsWithIds.put(R.id.idTvShareNum, 6);
        sViewsWithIds.put(R.id.idVShare, 7);
        sViewsWithIds.put(R.id.idIvReply, 8);
        sViewsWithIds.put(R.id.idVReply, 9);
        sViewsWithIds.put(R.id.idVLike, 10);
    }

    /**
     * 0x1, 0x2 and 0x4 mark changes to posts, replyHint and replyContent. 0x8 marks a new view
     * model and 0x10 a full rebind. The starting value of -1 keeps hasPendingBindings true until
     * invalidateAll sets 0x10.
     */
    public long mDirtyFlags = -1L;

    public LayoutPostsDetailsRemarkBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public LayoutPostsDetailsRemarkBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observables tracked through updateRegistration. The array entries
        // fill the base fields in order, so replyIcon is bindings[8] and likeView is bindings[10].
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[7]
        );
        this.replyLayout.setTag(null);
        this.likeIcon.setTag(null);
        this.likeNum.setTag(null);
        this.replyContent.setTag(null);
        this.replyNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit. Every group mask in executeBindings includes 0x10, so
            // all views are written and the text watcher is installed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 135 returns false, meaning this binding has no such variable.
        if (135 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.activity.community.PostsDetailsVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PostsDetailsVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is part of the 0x19, 0x1a and 0x1c masks. A new model therefore refreshes all
            // three groups but does not reinstall the text watcher, which needs 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is posts, 1 is replyHint and 2
        // is replyContent. Returning true tells the framework to request a rebind.
        switch (localFieldId) {
            case 0: {
                return onPostsChanged((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.CommunityPosts>) object, fieldId);
            }
            case 1: {
                return onReplyHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 2: {
                return onReplyContentChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }
    public final boolean onPostsChanged(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.CommunityPosts> Posts, int fieldId) {
        // ObservableField.set notifies with field id 0, so only a whole-value change marks the
        // posts group dirty. Other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onReplyHintChanged(androidx.databinding.ObservableField<java.lang.String> ReplyHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onReplyContentChanged(androidx.databinding.ObservableField<java.lang.String> ReplyContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean postsTop = false;
        int postsDiscussNum = 0;
        int postsTopNum = 0;
        boolean postsDiscussNumGreaterThan99 = false;
        boolean postsTopNumGreaterThan99 = false;
        int replyNumVisibility = 0;
        int likeNumVisibility = 0;
        Drawable likeDrawable = null;
        String viewModelReplyHint = null;
        String viewModelReplyContent = null;
        PostsDetailsVM viewModel = mViewModel;

        // 0x1f covers every input bit. When none of them is set, all reads below are skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
            // A new model, a full rebind or a posts change re-reads posts and recomputes the icon,
            // both counts and their visibility.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.posts
                ObservableField<CommunityPosts> viewModelPosts = null;
                if (viewModel != null) {
                    viewModelPosts = viewModel.getPosts();
                }
                // Registering on every pass moves the listener onto the current model's field. A
                // null field removes any earlier registration in slot 0.
                updateRegistration(0, viewModelPosts);
                CommunityPosts posts = viewModelPosts != null ? viewModelPosts.get() : null;
                // With no model or no posts the defaults stand: not liked and both counts 0. The
                // unlike icon then shows and both counters are made invisible.
                if (posts != null) {
                    postsTop = posts.isTop();
                    postsDiscussNum = posts.getDiscussNum();
                    postsTopNum = posts.getTopNum();
                }
                // Bits from 0x20 upward exist only in this local copy. They record which branch
                // each condition took, for the text choice after the block.
                if (postsTop) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
                likeDrawable = AppCompatResources.getDrawable(this.likeIcon.getContext(), postsTop ? R.drawable.ic_liked : R.drawable.ic_unlike);
                postsDiscussNumGreaterThan99 = postsDiscussNum > 99;
                boolean postsDiscussNumEquals0 = postsDiscussNum == 0;
                boolean postsTopNumEquals0 = postsTopNum == 0;
                postsTopNumGreaterThan99 = postsTopNum > 99;
                // Example: a discuss count of 150 sets 0x4000 and not 0x2000. replyNumText then
                // starts as null and is replaced by "99+".
                if (postsDiscussNumGreaterThan99) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
                if (postsDiscussNumEquals0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
                if (postsTopNumEquals0) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                if (postsTopNumGreaterThan99) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
                // a zero counter is hidden but keeps its space
                replyNumVisibility = postsDiscussNumEquals0 ? View.INVISIBLE : View.VISIBLE;
                likeNumVisibility = postsTopNumEquals0 ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.replyHint
                ObservableField<String> replyHintField = null;
                if (viewModel != null) {
                    replyHintField = viewModel.getReplyHint();
                }
                updateRegistration(1, replyHintField);
                // A null hint stays null here and is replaced by the remark_hint_common string
                // when it is applied.
                viewModelReplyHint = replyHintField != null ? replyHintField.get() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.replyContent
                ObservableField<String> replyContentField = null;
                if (viewModel != null) {
                    replyContentField = viewModel.getReplyContent();
                }
                updateRegistration(2, replyContentField);
                viewModelReplyContent = replyContentField != null ? replyContentField.get() : null;
            }
        }
        // The plain number is built only when the count is 99 or less, which is when bit 0x800 or
        // 0x2000 is set. Larger counts start as null and are filled in below.
        String likeNumText = (dirtyFlags & 0x800L) != 0 ? "" + postsTopNum : null;
        String replyNumText = (dirtyFlags & 0x2000L) != 0 ? "" + postsDiscussNum : null;
        // Example: a topNum of 7 gives "7", 0 gives "0" in a view that is invisible, and 120 gives
        // "99+".
        if ((dirtyFlags & 0x19L) != 0) {
            // counts above 99 are shown as "99+"
            if (postsTopNumGreaterThan99) {
                likeNumText = "99+";
            }
            if (postsDiscussNumGreaterThan99) {
                replyNumText = "99+";
            }
        } else {
            // When the posts group is not dirty these texts are not used, because the counter
            // views are written only under the same mask.
            likeNumText = null;
            replyNumText = null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.likeIcon, likeDrawable);
            TextViewBindingAdapter.setText(this.likeNum, likeNumText);
            this.likeNum.setVisibility(likeNumVisibility);
            TextViewBindingAdapter.setText(this.replyNum, replyNumText);
            this.replyNum.setVisibility(replyNumVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Falls back to the remark_hint_common string when there is no model, no replyHint
            // field, or the field holds null.
            this.replyContent.setHint(viewModelReplyHint != null ? viewModelReplyHint : this.replyContent.getResources().getString(R.string.remark_hint_common));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.replyContent, viewModelReplyContent);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full rebind (0x10), so the watcher is attached once after
            // construction and not after every model or field change. Only the inverse listener is
            // passed, and the three callback hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.replyContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, replyContentandroidTextAttrChanged);
        }
    }

    /**
     * Called when the user edits replyContent. With no model, or a model whose replyContent field
     * is null, the typed text is dropped.
     */
    public InverseBindingListener replyContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the typed text back to viewModel.replyContent
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(replyContent);
            PostsDetailsVM viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelReplyContent = viewModel.getReplyContent();
                if (viewModelReplyContent != null) {
                    // set notifies field id 0, which sets bit 0x4 and schedules a rebind. That
                    // pass writes the same text back, and TextViewBindingAdapter.setText skips the
                    // write when the contents match, so the edit does not loop.
                    viewModelReplyContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

}
