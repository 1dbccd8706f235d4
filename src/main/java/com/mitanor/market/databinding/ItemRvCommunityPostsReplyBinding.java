/*
 * Declares the binding for a post reply row, exposing twelve views of
 * item_rv_community_posts_reply and two bindable values, the PostsReply data and the row position.
 * The constructor only stores what the generated subclass passes in, including the nested
 * includeUser binding, two RecyclerViews and a ViewStubProxy. Static factories bind an existing
 * view or inflate the layout, with the short forms supplying
 * DataBindingUtil.getDefaultComponent(). The subclass implements the two setters.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.PostsReply;
import com.mitanor.market.widget.RichExpandableTextView;

public abstract class ItemRvCommunityPostsReplyBinding extends ViewDataBinding {
	
	@NonNull
	public final ConstraintLayout clContent;
	@NonNull
	public final FrameLayout clRoot;
	/**
	 * Binding of an included layout, so that layout's views are reached through this object rather
	 * than as fields here.
	 */
	@NonNull
	public final IncludeCommonUserDiscussionMoreBinding includeUser;
	@NonNull
	public final RichExpandableTextView rtvContent;
	@NonNull
	public final RecyclerView rvImages;
	@NonNull
	public final RecyclerView rvReply;
	@NonNull
	public final TextView tvDesc;
	@NonNull
	public final TextView tvHiddenReason;
	@NonNull
	public final TextView tvLikeNum;
	@NonNull
	public final TextView tvReplyMore;
	@NonNull
	public final View vLine;
	/**
	 * Wraps a ViewStub: the stubbed layout is not inflated until the stub is, and its binding is
	 * null before then.
	 */
	@NonNull
	public final ViewStubProxy vsHidden;
	/**
	 * Read back through getItemData and assigned by the subclass's setItemData.
	 */
	@Bindable
	public PostsReply itemData;
	@Bindable
	public Integer itemPosition;
	
	/**
	 * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
	 */
	public ItemRvCommunityPostsReplyBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContent, FrameLayout clRoot, IncludeCommonUserDiscussionMoreBinding includeUser, RichExpandableTextView rtvContent, RecyclerView rvImages, RecyclerView rvReply, TextView tvDesc, TextView tvHiddenReason, TextView tvLikeNum, TextView tvReplyMore, View vLine, ViewStubProxy vsHidden) {
		super(_bindingComponent, _root, _localFieldCount);
		this.clContent = clContent;
		this.clRoot = clRoot;
		this.includeUser = includeUser;
		this.rtvContent = rtvContent;
		this.rvImages = rvImages;
		this.rvReply = rvReply;
		this.tvDesc = tvDesc;
		this.tvHiddenReason = tvHiddenReason;
		this.tvLikeNum = tvLikeNum;
		this.tvReplyMore = tvReplyMore;
		this.vLine = vLine;
		this.vsHidden = vsHidden;
	}
	
	@Deprecated
	public static ItemRvCommunityPostsReplyBinding bind(@NonNull View view, @Nullable Object component) {
		// Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
		return (ItemRvCommunityPostsReplyBinding) bind(component, view, R.layout.item_rv_community_posts_reply);
	}
	
	public static ItemRvCommunityPostsReplyBinding bindDefault(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	@NonNull
	public static ItemRvCommunityPostsReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (ItemRvCommunityPostsReplyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_community_posts_reply, root, attachToRoot, component);
	}
	
	@Deprecated
	@NonNull
	public static ItemRvCommunityPostsReplyBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and without attaching, so the caller must add the returned root
		// to a container.
		return (ItemRvCommunityPostsReplyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_community_posts_reply, null, false, component);
	}
	
	@NonNull
	public static ItemRvCommunityPostsReplyBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static ItemRvCommunityPostsReplyBinding inflateNoRoot(@NonNull LayoutInflater inflater) {
		// Shortest factory: no parent, not attached, and the default component.
		return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}
	
	public abstract void setItemData(@Nullable PostsReply itemData);
	
	@Nullable
	public PostsReply getItemData() {
		return this.itemData;
	}
	
	public abstract void setItemPosition(@Nullable Integer itemPosition);
	
	@Nullable
	public Integer getItemPosition() {
		return this.itemPosition;
	}
}
