/*
 * Holds typed references to the views of item_rv_online_game_event and the bindable eventInfo
 * variable. Static bind and inflate factories pass that layout id to ViewDataBinding and cast the
 * binding it returns. Overloads without a component use the app-wide default DataBindingComponent.
 * getEventInfo returns mEventInfo, so the subclass's setEventInfo is what fills it and triggers
 * the view update.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ItemRvOnlineGameEventBinding extends ViewDataBinding {

	@NonNull
	public final DownloadProgressButton downloadButton;
	@NonNull
	public final TextView gameEventText;
	@NonNull
	public final TextView gameEventTimeText;
	@NonNull
	public final ShapeableImageView gameIcon;
	@NonNull
	public final ConstraintLayout gameLayout;
	@NonNull
	public final TextView gameNameText;
	@NonNull
	public final TextView gameTitleText;
	/**
	 * This stays null until setEventInfo runs.
	 */
	@Bindable
	public OnlineGameEventInfo mEventInfo;

	/**
	 * Arguments are assigned by position, not by name, so dpbGame becomes downloadButton,
	 * gameEvent becomes gameEventText, and so on. ItemRvOnlineGameEventBindingImpl passes binding
	 * slots 5, 4, 3, 1, 0, 2 and 6 in this order, so reordering these parameters would put views
	 * into the wrong fields.
	 */
	public ItemRvOnlineGameEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
			DownloadProgressButton dpbGame, TextView gameEvent, TextView gameEventTime,
			ShapeableImageView gameIcon, ConstraintLayout gameLayout, TextView gameName, TextView gameTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.downloadButton = dpbGame;
		this.gameEventText = gameEvent;
		this.gameEventTimeText = gameEventTime;
		this.gameIcon = gameIcon;
		this.gameLayout = gameLayout;
		this.gameNameText = gameName;
		this.gameTitleText = gameTitle;
	}

	public static ItemRvOnlineGameEventBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemRvOnlineGameEventBinding bind(@NonNull View view, @Nullable Object component) {
		// The layout id tells ViewDataBinding which binding class belongs to this view.
		return (ItemRvOnlineGameEventBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_online_game_event);
	}

	@NonNull
	public static ItemRvOnlineGameEventBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemRvOnlineGameEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemRvOnlineGameEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent, @Nullable Object component) {
		// With attachToParent true, the inflated root is added to parent. With false, parent only
		// supplies layout parameters for the root.
		return (ItemRvOnlineGameEventBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.item_rv_online_game_event, parent, attachToParent, component);
	}

	@Deprecated
	@NonNull
	public static ItemRvOnlineGameEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null parent with false means the root's layout_ attributes are not resolved against
		// any parent.
		return (ItemRvOnlineGameEventBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.item_rv_online_game_event, null, false, component);
	}

	@Nullable
	public OnlineGameEventInfo getEventInfo() {
		return this.mEventInfo;
	}

	/**
	 * Implementations must store the value in mEventInfo, or getEventInfo will not return it.
	 */
	public abstract void setEventInfo(@Nullable OnlineGameEventInfo eventInfo);
}
