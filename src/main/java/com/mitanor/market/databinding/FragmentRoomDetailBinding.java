/*
 * Declares the typed binding for the fragment_room_detail layout. It gives final, non-null
 * references to the toolbar, the drawer, the content containers, the status texts, the play-time
 * chronometer and the share controls. It also holds five nested bindings: one
 * FragmentNetplayOnlineDrawerBinding and four player slots of a single type. The constructor only
 * stores what it receives, one argument per field, and hands the local field count to
 * ViewDataBinding. The bindable roomDetailVM has an abstract setter, and the static factories
 * inflate or bind this one layout resource and cast the result to this type.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mitanor.market.viewmodel.fragment.simulator.netplay.RoomDetailVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class FragmentRoomDetailBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clPlayers;

    @NonNull
    public final LinearLayoutCompat roomInfo;

    @NonNull
    public final ConstraintLayout clToolbar;

    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * This nested binding for an included layout is exposed so that its own views and variables
     * can be reached through this binding.
     */
    @NonNull
    public final FragmentNetplayOnlineDrawerBinding netplayOnlineDrawer;

    @NonNull
    public final FrameLayout flMine;

    /**
     * The four player fields share one binding type, and each is a separate include instance, so
     * per-slot code can treat all four alike.
     */
    @NonNull
    public final ItemRvSimulatorRoomPlayerSlotBinding player01;

    @NonNull
    public final ItemRvSimulatorRoomPlayerSlotBinding player02;

    @NonNull
    public final ItemRvSimulatorRoomPlayerSlotBinding player03;

    @NonNull
    public final ItemRvSimulatorRoomPlayerSlotBinding player04;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMine;

    @NonNull
    public final ImageView ivPwdType;

    @NonNull
    public final ImageView ivRoomShare;

    @NonNull
    public final ConstraintLayout llContent;

    @NonNull
    public final LinearLayout llRoomShare;

    /**
     * This field is marked bindable, and the getter returns it directly, so it reflects whatever
     * the setter last stored.
     */
    @Bindable
    public RoomDetailVM roomDetailVM;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvMineBadge;

    /**
     * This is a Chronometer rather than a TextView, so the widget itself counts elapsed time once
     * its base is set and it is started.
     */
    @NonNull
    public final Chronometer tvPlayTime;

    @NonNull
    public final TextView tvRoomId;

    @NonNull
    public final MediumBoldTextView tvRoomStatus;

    @NonNull
    public final TextView tvSpectatorNum;

    @NonNull
    public final MediumBoldTextView tvStart;

    @NonNull
    public final MediumBoldTextView tvTitle;

    @NonNull
    public final View mineOnlineStatus;

    /**
     * Arguments map to fields in declaration order, with idClRoomInfo going to roomInfo,
     * idFcvDrawer to netplayOnlineDrawer and idTl to toolbar, so callers must pass the views in
     * exactly this sequence.
     */
    public FragmentRoomDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout idClPlayers
        , LinearLayoutCompat idClRoomInfo
        , ConstraintLayout idClToolbar
        , DrawerLayout idDrawerLayout
        , FragmentNetplayOnlineDrawerBinding idFcvDrawer
        , FrameLayout idFlMine
        , ItemRvSimulatorRoomPlayerSlotBinding idIPlayer01
        , ItemRvSimulatorRoomPlayerSlotBinding idIPlayer02
        , ItemRvSimulatorRoomPlayerSlotBinding idIPlayer03
        , ItemRvSimulatorRoomPlayerSlotBinding idIPlayer04
        , ImageView idIvBack
        , ImageView idIvMine
        , ImageView idIvPwdType
        , ImageView idIvRoomShare
        , ConstraintLayout idLlContent
        , LinearLayout idLlRoomShare
        , Toolbar idTl
        , TextView idTvMineBadge
        , Chronometer idTvPlayTime
        , TextView idTvRoomId
        , MediumBoldTextView idTvRoomStatus
        , TextView idTvSpectatorNum
        , MediumBoldTextView idTvStart
        , MediumBoldTextView idTvTitle
        , View idVMineOnlineStatus
    ) {
        // The base class is set up before any field is assigned, and it receives the count of
        // locally observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.clPlayers = idClPlayers;
        this.roomInfo = idClRoomInfo;
        this.clToolbar = idClToolbar;
        this.drawerLayout = idDrawerLayout;
        this.netplayOnlineDrawer = idFcvDrawer;
        this.flMine = idFlMine;
        this.player01 = idIPlayer01;
        this.player02 = idIPlayer02;
        this.player03 = idIPlayer03;
        this.player04 = idIPlayer04;
        this.ivBack = idIvBack;
        this.ivMine = idIvMine;
        this.ivPwdType = idIvPwdType;
        this.ivRoomShare = idIvRoomShare;
        this.llContent = idLlContent;
        this.llRoomShare = idLlRoomShare;
        this.toolbar = idTl;
        this.tvMineBadge = idTvMineBadge;
        this.tvPlayTime = idTvPlayTime;
        this.tvRoomId = idTvRoomId;
        this.tvRoomStatus = idTvRoomStatus;
        this.tvSpectatorNum = idTvSpectatorNum;
        this.tvStart = idTvStart;
        this.tvTitle = idTvTitle;
        this.mineOnlineStatus = idVMineOnlineStatus;
    }

    /**
     * This is abstract, so storing the view model and scheduling any rebind is left to the
     * concrete subclass.
     */
    public abstract void setRoomDetailVM(@Nullable RoomDetailVM roomDetailVM);

    @Nullable
    public RoomDetailVM getRoomDetailVM() {
        return roomDetailVM;
    }

    @NonNull
    public static FragmentRoomDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static FragmentRoomDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is inflated into root, attached only when attachToRoot is true, and the
        // binding is returned cast to this type.
        return ViewDataBinding.<FragmentRoomDetailBinding>inflateInternal(inflater, com.mitanor.market.R.layout.fragment_room_detail, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRoomDetailBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // This inflates detached with no parent, so the caller must attach the returned root view.
        return inflateWithoutRoot(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static FragmentRoomDetailBinding inflateWithoutRoot(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentRoomDetailBinding>inflateInternal(inflater, com.mitanor.market.R.layout.fragment_room_detail, null, false, component);
    }
    public static FragmentRoomDetailBinding bind(@NonNull View view) {
        // Binds an existing view hierarchy instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRoomDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout's resource id is passed so the base lookup knows which layout the view must
        // belong to.
        return (FragmentRoomDetailBinding)bind(component, view, com.mitanor.market.R.layout.fragment_room_detail);
    }
}
