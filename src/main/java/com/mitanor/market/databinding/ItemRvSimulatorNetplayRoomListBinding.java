/*
 * Declares the binding for one netplay room row. It holds the row's root layout, owner and
 * password type icons, four player icons with matching name texts, the game title, room id, room
 * title and spectator count texts, and a Chronometer for play time. It also holds bindable
 * position and SimulatorCreateRoomInfo values. All sixteen views arrive through the constructor
 * and are kept in final fields, and a subclass implements setPosition and setItemData to decide
 * how the values reach the views. Instances come from inflating
 * R.layout.item_rv_simulator_netplay_room_list or from bind on an existing view; when no component
 * is given, DataBindingUtil's default one is used.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvSimulatorNetplayRoomListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ownerTypeIcon;

    @NonNull
    public final ImageView player01Icon;

    @NonNull
    public final ImageView player02Icon;

    @NonNull
    public final ImageView player03Icon;

    @NonNull
    public final ImageView player04Icon;

    @NonNull
    public final ImageView pwdTypeIcon;

    @NonNull
    public final TextView gameTitleText;

    /**
     * Typed as a Chronometer rather than a TextView, so the time it shows follows the widget's own
     * base time and its start and stop calls, none of which are made here.
     */
    @NonNull
    public final Chronometer playTimeView;

    @NonNull
    public final TextView player01NameText;

    @NonNull
    public final TextView player02NameText;

    @NonNull
    public final TextView player03NameText;

    @NonNull
    public final TextView player04NameText;

    @NonNull
    public final TextView roomIdText;

    /**
     * Declared with its concrete widget type, so callers can use that type's methods without a
     * cast.
     */
    @NonNull
    public final MediumBoldTextView roomTitleText;

    @NonNull
    public final TextView spectatorNumText;

    /**
     * Both bindable values stay null until the subclass setters store them; the getters below
     * return them unchanged.
     */
    @Bindable
    public Integer position;
    @Bindable
    public SimulatorCreateRoomInfo itemData;

    /**
     * Arguments are positional, with player icons and player name texts each in 01 to 04 order;
     * swapping two arguments of the same type still compiles but binds the wrong view.
     */
    public ItemRvSimulatorNetplayRoomListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClRoot, ImageView idIvOwnerType, ImageView idIvPlayer01, ImageView idIvPlayer02, ImageView idIvPlayer03, ImageView idIvPlayer04, ImageView idIvPwdType, TextView idTvGameTitle, Chronometer idTvPlayTime, TextView idTvPlayerName01, TextView idTvPlayerName02, TextView idTvPlayerName03, TextView idTvPlayerName04, TextView idTvRoomId, MediumBoldTextView idTvRoomTitle, TextView idTvSpectatorNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.ownerTypeIcon = idIvOwnerType;
        this.player01Icon = idIvPlayer01;
        this.player02Icon = idIvPlayer02;
        this.player03Icon = idIvPlayer03;
        this.player04Icon = idIvPlayer04;
        this.pwdTypeIcon = idIvPwdType;
        this.gameTitleText = idTvGameTitle;
        this.playTimeView = idTvPlayTime;
        this.player01NameText = idTvPlayerName01;
        this.player02NameText = idTvPlayerName02;
        this.player03NameText = idTvPlayerName03;
        this.player04NameText = idTvPlayerName04;
        this.roomIdText = idTvRoomId;
        this.roomTitleText = idTvRoomTitle;
        this.spectatorNumText = idTvSpectatorNum;
    }

    /**
     * The subclass chooses whether a new position marks the binding dirty and requests a rebind.
     */
    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return position;
    }

    /**
     * As with setPosition, the subclass decides how a new room info is pushed to the views.
     */
    public abstract void setItemData(@Nullable SimulatorCreateRoomInfo itemData);
    @Nullable

    public SimulatorCreateRoomInfo getItemData() {
        return itemData;
    }

    @NonNull
    public static ItemRvSimulatorNetplayRoomListBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in inflateInternal with a null root and attachToRoot false, giving a row view the
        // caller must attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvSimulatorNetplayRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvSimulatorNetplayRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout and returns its binding typed as this class.
        return ViewDataBinding.<ItemRvSimulatorNetplayRoomListBinding>inflateInternal(inflater, R.layout.item_rv_simulator_netplay_room_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvSimulatorNetplayRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no root, the inflated row gets no layout parameters from a parent.
        return ViewDataBinding.<ItemRvSimulatorNetplayRoomListBinding>inflateInternal(inflater, R.layout.item_rv_simulator_netplay_room_list, null, false, component);
    }

    public static ItemRvSimulatorNetplayRoomListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvSimulatorNetplayRoomListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding.bind which binding to build, and the cast assumes
        // the view was inflated from this layout.
        return (ItemRvSimulatorNetplayRoomListBinding)ViewDataBinding.bind(component, view, R.layout.item_rv_simulator_netplay_room_list);
    }
}
