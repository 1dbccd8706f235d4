/*
 * Inflates or attaches the item_rv_posts_audit_fail layout for a post that failed review. It
 * exposes ten views: two ConstraintLayouts, a logo image with a Space next to it, a RecyclerView
 * for content, four TextViews for the description, failure description, failure reason and message
 * date, and a title. It holds three bindable inputs: a CommunityPosts, an Integer position and a
 * Marker handler. Each getter returns its field as stored, and the three setters are left abstract
 * for a subclass. All factories end in ViewDataBinding.inflateInternal or bind with this layout
 * id, using the default component when none is passed.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvPostsAuditFailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clFailed;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ShapeableImageView ivLogo;
    /**
     * Only the RecyclerView instance is exposed; this class sets no adapter or layout manager on
     * it.
     */
    @NonNull
    public final RecyclerView rvContent;
    /**
     * A Space view that occupies layout room next to the logo.
     */
    @NonNull
    public final Space sLogo;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvFailDesc;
    @NonNull
    public final TextView tvFailReason;
    @NonNull
    public final TextView tvMsgDate;
    @NonNull
    public final MediumBoldTextView tvTitle;
    /**
     * Changes only through the abstract setCommunityPosts; getCommunityPosts returns it as stored.
     */
    @Bindable
    public CommunityPosts mCommunityPosts;
    /**
     * Read back by getItemPosition; whether setting it triggers a rebind depends on the subclass.
     */
    @Bindable
    public Integer mItemPosition;
    /**
     * Marker instance made available to the layout's bindings; read back by getHandler.
     */
    @Bindable
    public Marker mHandler;

    /**
     * The subclass must pass the views in this exact order, because each parameter fills the field
     * of the same name.
     */
    public ItemRvPostsAuditFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintLayout clFailed, ConstraintLayout clRoot, ShapeableImageView ivLogo,
                                       RecyclerView rvContent, Space sLogo, TextView tvDesc, TextView tvFailDesc,
                                       TextView tvFailReason, TextView tvMsgDate, MediumBoldTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clFailed = clFailed;
        this.clRoot = clRoot;
        this.ivLogo = ivLogo;
        this.rvContent = rvContent;
        this.sLogo = sLogo;
        this.tvDesc = tvDesc;
        this.tvFailDesc = tvFailDesc;
        this.tvFailReason = tvFailReason;
        this.tvMsgDate = tvMsgDate;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract; the subclass stores the post and decides which views need rebinding.
     */
    public abstract void setCommunityPosts(@Nullable CommunityPosts communityPost);

    @Nullable
    public CommunityPosts getCommunityPosts() {
        return mCommunityPosts;
    }

    public abstract void setItemPosition(@Nullable Integer itemPosition);

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    @Nullable
    public Marker getHandler() {
        return mHandler;
    }

    /**
     * Abstract counterpart of getHandler; the subclass stores the Marker.
     */
    public abstract void setHandler(@Nullable Marker handler);

    @NonNull
    public static ItemRvPostsAuditFailBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvPostsAuditFailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root view is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvPostsAuditFailBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRvPostsAuditFailBinding>inflateInternal(inflater, R.layout.item_rv_posts_audit_fail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemRvPostsAuditFailBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        return ViewDataBinding.<ItemRvPostsAuditFailBinding>inflateInternal(inflater, R.layout.item_rv_posts_audit_fail, null, false, component);
    }

    public static ItemRvPostsAuditFailBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using
        // DataBindingUtil.getDefaultComponent().
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvPostsAuditFailBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of bind is cast to this type, so it must come from item_rv_posts_audit_fail.
        return (ItemRvPostsAuditFailBinding) bind(component, view, R.layout.item_rv_posts_audit_fail);
    }
}
