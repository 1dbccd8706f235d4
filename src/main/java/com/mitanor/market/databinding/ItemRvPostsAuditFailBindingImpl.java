/*
 * Binds one community post to a list row: a logo image, a title, a date and a panel with a reason
 * text that is shown only when the post's status is 2. setCommunityPosts, or setVariable with id
 * 95, stores the post, sets bit 0x1 and requests a rebind. executeBindings later takes and clears
 * the dirty bits under the lock, reads the post once, and writes the views only when bit 0x1 or
 * the full-rebind bit 0x8 is set. The handler and position setters only store their values.
 * mDirtyFlags is the state shared between the setters and executeBindings, and those methods touch
 * it inside synchronized(this).
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import app.storage2.DateTimeUtils;

import presenter2.Marker;

public class ItemRvPostsAuditFailBindingImpl extends ItemRvPostsAuditFailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the four views that have no binding expressions to slots 6 to 9 of the bindings
        // array; the constructor takes the other views from slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idRvContent, 6);
        sViewsWithIds.put(R.id.idSLogo, 7);
        sViewsWithIds.put(R.id.idTvDesc, 8);
        sViewsWithIds.put(R.id.idTvFailDesc, 9);
    }

    public ItemRvPostsAuditFailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array with the tagged views and the four id-only views, and
        // the second constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemRvPostsAuditFailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because no observable objects are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ShapeableImageView) bindings[2]
            , (RecyclerView) bindings[6]
            , (Space) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (MediumBoldTextView) bindings[1]
            );
        // Clears the layout tags on the captured views once they are held in fields.
        this.clFailed.setTag(null);
        this.clRoot.setTag(null);
        this.ivLogo.setTag(null);
        this.tvFailReason.setTag(null);
        this.tvMsgDate.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Starts with only the full-rebind bit, so the first pass writes every view even before a
        // post is set. With a null post the texts are null, the title is hidden and the date comes
        // from 0 ms.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by 0x8, which the 0x9
                // mask in executeBindings treats like a post change.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is still set, including bits that were
            // requested but not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id selects which setter receives the value, and an unknown id returns false. A value
        // of the wrong type for a known id throws ClassCastException at the cast.
        if (95 == variableId) {
            setCommunityPosts((CommunityPosts) variable);
        }
        else if (97 == variableId) {
            setHandler((Marker) variable);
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
    public void setCommunityPosts(@Nullable CommunityPosts ItemData) {
        // The reference is stored before bit 0x1 is set, so the rebind this bit triggers sees the
        // new post.
        this.mCommunityPosts = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable Marker ItemPresenter) {
        // Only stores the value: no dirty bit is set, no rebind is requested and executeBindings
        // does not read it.
        this.mHandler = ItemPresenter;
    }
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Only stores the position; a change does not refresh any view.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setter that runs during the bind
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommunityPosts communityPosts = mCommunityPosts;
        // 0x9 combines 0x1 (post set) with 0x8 (full rebind). For example, flags of 0x8 give 0x8
        // and run the block, while flags of 0 skip it.
        long communityPostsDirty = dirtyFlags & 0x9L;
        boolean communityPostsAppNull = false;
        AppJson communityPostsApp;
        boolean communityPostsStatusEqual2;
        String msgDate;
        boolean titleVisible;
        String communityPostsAuditOpinion;
        String communityPostsTitle;

        if (communityPostsDirty != 0) {
            long communityPostsUpdatedAt;
            int communityPostsStatus;
            // A null post falls back to time zero, status 0 and null texts, so the panel and the
            // title both end up hidden.
            if (communityPosts != null) {
                communityPostsUpdatedAt = communityPosts.getUpdatedAt();
                communityPostsStatus = communityPosts.getStatus();
                communityPostsAuditOpinion = communityPosts.getAuditOpinion();
                communityPostsTitle = communityPosts.getTitle();
                communityPostsApp = communityPosts.getApp();
            }
            else {
                communityPostsUpdatedAt = 0L;
                communityPostsStatus = 0;
                communityPostsApp = null;
                communityPostsAuditOpinion = null;
                communityPostsTitle = null;
            }
            // updatedAt is in seconds
            long updatedAtMillis = communityPostsUpdatedAt * 1000L;
            // Only status 2 shows the clFailed panel; any other value, including 0 for a null
            // post, hides it.
            communityPostsStatusEqual2 = communityPostsStatus == 2;
            boolean titleEmpty = TextUtils.isEmpty(communityPostsTitle);
            // Bit 0x20 (no app) or 0x10 (app present) records which branch applies, so the logo
            // step below can choose between getLogo and an empty string.
            if (communityPostsApp == null) {
                communityPostsAppNull = true;
            }
            if (communityPostsDirty != 0) {
                if (communityPostsAppNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // The seconds value is scaled by 1000 first (for example, 90 becomes 90,000 ms) and is
            // then formatted with the pattern yyyy-MM-dd.
            msgDate = DateTimeUtils.formatMillisWith(updatedAtMillis, "yyyy-MM-dd");
            // The title is visible only when its text is non-empty; a null title counts as empty.
            titleVisible = !titleEmpty;
        }
        else {
            communityPostsStatusEqual2 = false;
            titleVisible = false;
            communityPostsApp = null;
            msgDate = null;
            communityPostsAuditOpinion = null;
            communityPostsTitle = null;
        }

        // getLogo is read only when bit 0x10 was set, that is, when the post has an app.
        String appLogo = (dirtyFlags & 0x10L) != 0 && communityPostsApp != null ? communityPostsApp.getLogo() : null;
        long bindDirty = dirtyFlags & 0x9L;
        // With no app the logo becomes an empty string rather than null. When neither 0x1 nor 0x8
        // is set, the value is discarded.
        if (bindDirty != 0) {
            if (communityPostsAppNull) {
                appLogo = "";
            }
        }
        else {
            appLogo = null;
        }

        if (bindDirty != 0) {
            CommonBindingAdapter.setVisible(this.clFailed, communityPostsStatusEqual2);
            // Resolves the default icon drawable on each pass and passes it, together with the
            // logo string, to the shared image adapter.
            CommonBindingAdapter.loadImage(this.ivLogo, appLogo, AppCompatResources.getDrawable(this.ivLogo.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvFailReason, communityPostsAuditOpinion);
            TextViewBindingAdapter.setText(this.tvMsgDate, msgDate);
            CommonBindingAdapter.setVisible(this.tvTitle, titleVisible);
            TextViewBindingAdapter.setText(this.tvTitle, communityPostsTitle);
        }
    }
    // 0x1: item data changed, 0x8: full rebind, 0x10/0x20: app present/absent
    public long mDirtyFlags = 0xffffffffffffffffL;
}
