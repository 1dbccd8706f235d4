/*
 * Binds one community post message row: the message's avatar, unread marker, relative time with
 * action type, and the logo and name of the app on its quoted item. Setting the message through
 * setPostsMsgInfo or setVariable marks bit 0x2 and requests a rebind, while invalidateAll marks
 * 0x8. executeBindings then snapshots and clears the bits under the object's lock and derives
 * every display value in one pass. It writes the five views only when 0x2 or 0x8 was set, and it
 * always rebinds the included image-list binding held in forwardImgs.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.PostsMsgInfo;
import com.mitanor.market.widget.RichExpandableTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import app.storage2.DateTimeUtils;

public class ItemRvCommunityPostsMsgBindingImpl extends ItemRvCommunityPostsMsgBinding {
	
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	
	static {
		// Layout position 4 includes part_remark_list_imgs, whose root goes into bindings slot 7
		// and becomes forwardImgs; 18 is the total slot count also passed to mapBindings.
		sIncludes = new ViewDataBinding.IncludedLayouts(18);
		sIncludes.setIncludes(4, new String[]{"part_remark_list_imgs"}, new int[]{7}, new int[]{R.layout.part_remark_list_imgs});
		// Maps view ids to bindings slots 8 to 17, which the constructor casts into the parent's
		// fields.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.idTvRemarkUser, 8);
		sViewsWithIds.put(R.id.idBarrier, 9);
		sViewsWithIds.put(R.id.idSEndType, 10);
		sViewsWithIds.put(R.id.idIvMore, 11);
		sViewsWithIds.put(R.id.idTvContent, 12);
		sViewsWithIds.put(R.id.idTvForwardDel, 13);
		sViewsWithIds.put(R.id.idTvForwardPostsUser, 14);
		sViewsWithIds.put(R.id.idTvForwardPostsTitle, 15);
		sViewsWithIds.put(R.id.idRtvForwardContent, 16);
		sViewsWithIds.put(R.id.idLlPostsGame, 17);
	}
	
	@NonNull
	public final ShapeableImageView mboundView1;
	@NonNull
	public final TextView mboundView6;
	/**
	 * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8.
	 */
	public long mDirtyFlags = -1L;
	
	public ItemRvCommunityPostsMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
	}
	
	public ItemRvCommunityPostsMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each bindings index must match the slot assigned by sIncludes, sViewsWithIds or the
		// layout's tagged views, since a wrong type at an index makes its cast fail here.
		super(bindingComponent, root, 1, (Barrier) bindings[9], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[0], (PartRemarkListImgsBinding) bindings[7], (ShapeableImageView) bindings[1], (ImageView) bindings[11], (LinearLayoutCompat) bindings[17], (RichExpandableTextView) bindings[16], (Space) bindings[10], (RichExpandableTextView) bindings[12], (TextView) bindings[13], (MediumBoldTextView) bindings[15], (MediumBoldTextView) bindings[14], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[8]);
		this.clQuoteContent.setTag(null);
		this.llPostsGame.setTag(null);
		setContainedBinding(this.forwardImgs);
		this.ivImg.setTag(null);
		this.ivMsgState.setTag(null);
		this.tvRemarkCreateDate.setTag(null);
		this.mboundView1 = (ShapeableImageView) bindings[5];
		this.mboundView1.setTag(null);
		this.mboundView6 = (TextView) bindings[6];
		this.mboundView6.setTag(null);
		setRootTag(root);
		// Schedules the first full bind, so the views are populated even before any message is
		// set.
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 8;
		}
		// The included binding is invalidated too, so a full rebind also refreshes the image list.
		forwardImgs.invalidateAll();
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		// Pending work in the included binding counts as pending for this row.
		if (forwardImgs.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Returns false for any id other than 95 and 96, telling the caller the variable does not
		// belong to this layout.
		boolean variableSet = true;
		if (95 == variableId) {
			setPostsMsgInfo((PostsMsgInfo) variable);
		} else if (96 == variableId) {
			setItemPosition((Integer) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
	
	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarded so the included binding observes the same lifecycle.
		forwardImgs.setLifecycleOwner(lifecycleOwner);
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field 0 is the included forwardImgs binding, the only observed field (the
		// constructor passes 1 as the count).
		switch (localFieldId) {
			case 0:
				return onIncludeChanged((PartRemarkListImgsBinding) object, fieldId);
		}
		return false;
	}
	
	public final boolean onIncludeChanged(PartRemarkListImgsBinding ForwardImgs, int fieldId) {
		// Only field id 0 marks bit 0x1; executeBindings rebinds forwardImgs on every pass whether
		// or not this bit is set.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public void setItemPosition(@Nullable Integer itemPosition) {
		// Stores the position only: no dirty bit is set and executeBindings never reads it, so
		// changing it alone redraws nothing.
		this.mItemPosition = itemPosition;
	}
	
	@Override
	public void setPostsMsgInfo(@Nullable PostsMsgInfo postsMsgInfo) {
		this.mPostsMsgInfo = postsMsgInfo;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		// Bit 0x2 is set before notifying, so the rebind requested next picks up the new message.
		notifyPropertyChanged(95);
		super.requestRebind();
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Copying and clearing under the lock means a setter called during binding sets fresh
			// bits and triggers another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		PostsMsgInfo postsMsgInfo = this.mPostsMsgInfo;
		// 0x2 (message data) or 0x8 (full rebind)
		long dirtyData = dirtyFlags & 0xaL;
		String appLogoEmpty = null;
		PostsMsgInfo postsMsgInfoQuote;
		boolean isUnread;
		boolean quoteNull;
		String atUserAvatar;
		String createdDateString;
		if (dirtyData != 0L) {
			int postsMsgInfoIsRead;
			User postsMsgInfoAtUser;
			long postsMsgInfoCreatedAt;
			String postsMsgInfoActionTableTypeName;
			if (postsMsgInfo != null) {
				postsMsgInfoIsRead = postsMsgInfo.getIsRead();
				postsMsgInfoAtUser = postsMsgInfo.getAtUser();
				postsMsgInfoQuote = postsMsgInfo.getQuote();
				postsMsgInfoActionTableTypeName = postsMsgInfo.getActionTableTypeName();
				postsMsgInfoCreatedAt = postsMsgInfo.getCreatedAt();
			} else {
				// A null message binds as read state 0, so the unread marker is shown, and as time
				// 0, the epoch.
				postsMsgInfoCreatedAt = 0L;
				postsMsgInfoActionTableTypeName = null;
				postsMsgInfoAtUser = null;
				postsMsgInfoQuote = null;
				postsMsgInfoIsRead = 0;
			}
			isUnread = postsMsgInfoIsRead == 0;
			quoteNull = postsMsgInfoQuote == null;
			// seconds to milliseconds
			long createdAtLong = postsMsgInfoCreatedAt * 1000L;
			if (dirtyData != 0L) {
				// Bit 0x200 marks a missing quote and 0x100 a present one; only 0x100 lets the
				// quoted app be looked up below.
				if (quoteNull) {
					dirtyFlags |= 0x200L;
				} else {
					dirtyFlags |= 0x100L;
				}
			}
			atUserAvatar = postsMsgInfoAtUser != null ? postsMsgInfoAtUser.getAvatar() : null;
			// For example, createdAt 1700000000 seconds becomes 1700000000000 ms. That value goes
			// through DateTimeUtils.normalizeDate with the pattern yyyy-MM-dd HH:mm and then
			// formatTimeAgo, and the result is joined with " · " and the action type name.
			String createdAtFormatRelative = DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(createdAtLong, "yyyy-MM-dd HH:mm")) + " · ";
			createdDateString = createdAtFormatRelative + postsMsgInfoActionTableTypeName;
		} else {
			createdDateString = null;
			atUserAvatar = null;
			postsMsgInfoQuote = null;
			isUnread = false;
			quoteNull = false;
		}
		
		AppJson postsMsgInfoQuoteApp;
		boolean appNull;
		if ((0x100L & dirtyFlags) != 0L) {
			postsMsgInfoQuoteApp = postsMsgInfoQuote != null ? postsMsgInfoQuote.getApp() : null;
			appNull = postsMsgInfoQuoteApp == null;
		} else {
			postsMsgInfoQuoteApp = null;
			appNull = false;
		}
		
		long dirtyQuote = dirtyFlags & 0xaL;
		if (dirtyQuote != 0L) {
			// A missing quote is treated as a missing app, so both cases take the same branch:
			// 0x20 and 0x80 for an absent app, 0x10 and 0x40 for reading its logo and name.
			if (quoteNull) {
				appNull = true;
			}
			if (dirtyQuote != 0L) {
				if (appNull) {
					dirtyFlags |= 0x20L;
					dirtyFlags |= 0x80L;
				} else {
					dirtyFlags |= 0x10L;
					dirtyFlags |= 0x40L;
				}
			}
		} else {
			appNull = false;
		}
		
		String postsMsgInfoQuoteAppLogo;
		String postsMsgInfoQuoteAppName;
		// 0x50 covers the logo and name bits; the app is fetched again here because
		// postsMsgInfoQuoteApp is only filled when bit 0x100 was set.
		if ((0x50L & dirtyFlags) != 0L) {
			if (postsMsgInfoQuote != null) {
				postsMsgInfoQuoteApp = postsMsgInfoQuote.getApp();
			}
			postsMsgInfoQuoteAppLogo = (dirtyFlags & 0x10L) != 0L && postsMsgInfoQuoteApp != null ? postsMsgInfoQuoteApp.getLogo() : null;
			postsMsgInfoQuoteAppName = (dirtyFlags & 0x40L) != 0L && postsMsgInfoQuoteApp != null ? postsMsgInfoQuoteApp.getName() : null;
		} else {
			postsMsgInfoQuoteAppName = null;
			postsMsgInfoQuoteAppLogo = null;
		}
		
		long dirtyViews = dirtyFlags & 0xaL;
		String appNameEmpty;
		if (dirtyViews != 0L) {
			// An absent quote or app binds empty strings, so the app image is given an empty
			// source with icon_default as the drawable and the name text is cleared.
			appLogoEmpty = appNull ? "" : postsMsgInfoQuoteAppLogo;
			appNameEmpty = appNull ? "" : postsMsgInfoQuoteAppName;
		} else {
			appNameEmpty = null;
		}
		
		// Views are touched only when the message changed or a full rebind was requested; a change
		// in the include alone skips them.
		if (dirtyViews != 0L) {
			CommonBindingAdapter.loadImage(this.ivImg, atUserAvatar, AppCompatResources.getDrawable(this.ivImg.getContext(), R.drawable.icon_default));
			CommonBindingAdapter.setVisible(this.ivMsgState, isUnread);
			TextViewBindingAdapter.setText(this.tvRemarkCreateDate, createdDateString);
			CommonBindingAdapter.loadImage(this.mboundView1, appLogoEmpty, AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.icon_default));
			TextViewBindingAdapter.setText(this.mboundView6, appNameEmpty);
		}
		// Runs on every pass so the included image list applies its own pending bindings.
		executeBindingsOn(forwardImgs);
	}
}
