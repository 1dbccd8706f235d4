/*
 * Declares the binding for a recommended-topic list row: a FlowListView reference plus two
 * bindable values, the row data and its position. Each static factory either binds an existing
 * view or inflates item_rv_community_posts_recommend_topic, and the short forms pass
 * DataBindingUtil.getDefaultComponent() to the fuller ones. A generated subclass implements the
 * abstract setters.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.FlowListView;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPostsRecommendTopicList;

public abstract class ItemRvCommunityPostsRecommendTopicBinding extends ViewDataBinding {
	
	/**
	 * Root content view, assigned once in the constructor.
	 */
	@NonNull
	public final FlowListView flvContent;
	/**
	 * Read through getItemPosition and written only by the subclass setter.
	 */
	@Bindable
	public Integer itemPosition;
	@Bindable
	public ItemRvCommunityPostsRecommendTopicList itemData;
	
	public ItemRvCommunityPostsRecommendTopicBinding(Object _bindingComponent, View _root, int _localFieldCount, FlowListView flvContent) {
		super(_bindingComponent, _root, _localFieldCount);
		this.flvContent = flvContent;
	}
	
	@Deprecated
	public static ItemRvCommunityPostsRecommendTopicBinding bind(@NonNull View view, @Nullable Object component) {
		// Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
		return (ItemRvCommunityPostsRecommendTopicBinding) bind(component, view, R.layout.item_rv_community_posts_recommend_topic);
	}
	
	public static ItemRvCommunityPostsRecommendTopicBinding bindDefault(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	@NonNull
	public static ItemRvCommunityPostsRecommendTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// attachToRoot decides whether the inflated row is added to root or only uses it for
		// layout parameters.
		return (ItemRvCommunityPostsRecommendTopicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_community_posts_recommend_topic, root, attachToRoot, component);
	}
	
	@Deprecated
	@NonNull
	public static ItemRvCommunityPostsRecommendTopicBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and without attaching, leaving the caller to add the returned
		// root to a container.
		return (ItemRvCommunityPostsRecommendTopicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_community_posts_recommend_topic, null, false, component);
	}
	
	@NonNull
	public static ItemRvCommunityPostsRecommendTopicBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static ItemRvCommunityPostsRecommendTopicBinding inflateNoRoot(@NonNull LayoutInflater inflater) {
		return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}
	
	public abstract void setItemPosition(@Nullable Integer itemPosition);
	
	@Nullable
	public Integer getItemPosition() {
		return this.itemPosition;
	}
	
	public abstract void setItemData(@Nullable ItemRvCommunityPostsRecommendTopicList itemData);
	
	@Nullable
	public ItemRvCommunityPostsRecommendTopicList getItemData() {
		return this.itemData;
	}
}
