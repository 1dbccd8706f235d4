/*
 * Holds typed references to the views of item_rv_online_game_gift, including an extra mod image,
 * and the bindable eventInfo variable. Static bind and inflate factories pass that layout id to
 * ViewDataBinding and cast the result. Overloads without a component use the default
 * DataBindingComponent. A subclass supplies setEventInfo, and getEventInfo returns whatever that
 * setter stored in mEventInfo.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvOnlineGameGiftBinding extends ViewDataBinding {

	@NonNull
	public final DownloadProgressButton downloadButton;
	@NonNull
	public final TextView gameEventTimeText;
	@NonNull
	public final TextView gameGiftText;
	@NonNull
	public final ShapeableImageView gameIcon;
	@NonNull
	public final ConstraintLayout gameLayout;
	@NonNull
	public final TextView gameNameText;
	@NonNull
	public final TextView gameTitleText;
	@NonNull
	public final ImageView gameModImage;
	/**
	 * The gift row takes the same OnlineGameEventInfo type as the event row. It stays null until
	 * setEventInfo runs.
	 */
	@Bindable
	public OnlineGameEventInfo mEventInfo;

	/**
	 * Arguments are assigned by position: gameEventTime becomes gameEventTimeText, gameGift
	 * becomes gameGiftText and ivGameMod becomes gameModImage. A subclass must pass views in this
	 * parameter order or fields will hold the wrong views.
	 */
	public ItemRvOnlineGameGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
			DownloadProgressButton dpbGame, TextView gameEventTime, TextView gameGift, ShapeableImageView gameIcon,
			ConstraintLayout gameLayout, TextView gameName, TextView gameTitle, ImageView ivGameMod) {
		super(_bindingComponent, _root, _localFieldCount);
		this.downloadButton = dpbGame;
		this.gameEventTimeText = gameEventTime;
		this.gameGiftText = gameGift;
		this.gameIcon = gameIcon;
		this.gameLayout = gameLayout;
		this.gameNameText = gameName;
		this.gameTitleText = gameTitle;
		this.gameModImage = ivGameMod;
	}

	public static ItemRvOnlineGameGiftBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemRvOnlineGameGiftBinding bind(@NonNull View view, @Nullable Object component) {
		// The layout id tells ViewDataBinding which binding class to create for the view.
		return (ItemRvOnlineGameGiftBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_online_game_gift);
	}

	@NonNull
	public static ItemRvOnlineGameGiftBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemRvOnlineGameGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemRvOnlineGameGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent, @Nullable Object component) {
		// parent supplies layout parameters, and the root is added to it only when attachToParent
		// is true.
		return (ItemRvOnlineGameGiftBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.item_rv_online_game_gift, parent, attachToParent, component);
	}

	@Deprecated
	@NonNull
	public static ItemRvOnlineGameGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null parent with false leaves the root unattached, with its layout_ attributes
		// unresolved.
		return (ItemRvOnlineGameGiftBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.item_rv_online_game_gift, null, false, component);
	}

	@Nullable
	public OnlineGameEventInfo getEventInfo() {
		return this.mEventInfo;
	}

	/**
	 * Implementations must store the value in mEventInfo for getEventInfo to return it.
	 */
	public abstract void setEventInfo(@Nullable OnlineGameEventInfo eventInfo);
}
