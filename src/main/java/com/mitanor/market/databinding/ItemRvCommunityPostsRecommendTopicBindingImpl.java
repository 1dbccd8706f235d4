/*
 * Concrete recommended-topic binding whose only view, the FlowListView, is the layout root in
 * bindings slot 0. Its setters just store itemData and itemPosition without marking anything
 * dirty. executeBindings clears the flags without writing to any view, so binding this row changes
 * no view content.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.FlowListView;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPostsRecommendTopicList;

public class ItemRvCommunityPostsRecommendTopicBindingImpl extends ItemRvCommunityPostsRecommendTopicBinding {
	
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	
	static {
		// No included layouts and no id-only views, so mapBindings needs just one slot.
		sIncludes = null;
		sViewsWithIds = null;
	}
	
	/**
	 * All bits are set until the constructor's invalidateAll replaces them with 0x4.
	 */
	public long mDirtyFlags = -1L;
	
	public ItemRvCommunityPostsRecommendTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}
	
	public ItemRvCommunityPostsRecommendTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero observed local fields, which is why onFieldChange always returns false.
		super(bindingComponent, root, 0, (FlowListView) bindings[0]);
		this.flvContent.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 4;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Id 95 takes the row data and 96 the position; any other id returns false.
		if (95 == variableId) {
			setItemData((ItemRvCommunityPostsRecommendTopicList) variable);
		} else if (96 == variableId) {
			setItemPosition((Integer) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	public void setItemPosition(@Nullable Integer itemPosition) {
		this.itemPosition = itemPosition;
	}
	
	@Override
	public void setItemData(@Nullable ItemRvCommunityPostsRecommendTopicList itemData) {
		this.itemData = itemData;
	}
	
	@Override
	public void executeBindings() {
		// Only clears the flags under the lock, so hasPendingBindings reports false afterwards.
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
