/*
 * Declares the typed handle for the room-member dialog layout: ten final view references plus
 * static factories that inflate or bind that layout. The constructor only copies the views it
 * receives into fields with descriptive names. Every inflate overload ends in inflateInternal with
 * R.layout.dialog_netplay_room_member. The overloads without a component use DataBindingUtil's
 * default component, and bind resolves the binding for a view that is already inflated.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class DialogNetplayRoomMemberBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final TextView inviteText;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView kickText;
    @NonNull
    public final TextView muteText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView reportText;
    @NonNull
    public final TextView roleText;
    @NonNull
    public final View divider;

    public DialogNetplayRoomMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView idIvAvatar
            , android.widget.LinearLayout idLlMemberActions
            , android.widget.ImageView idTvClose
            , android.widget.TextView idTvInvite
            , android.widget.TextView idTvKick
            , android.widget.TextView idTvMute
            , android.widget.TextView idTvName
            , android.widget.TextView idTvReport
            , android.widget.TextView idTvRole
            , android.view.View idVMemberDivider
    ) {
        // The local field count decides how many observable fields the base class tracks for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter is stored under a renamed field; for example, idLlMemberActions goes to
        // actionsLayout and idVMemberDivider goes to divider. The subclass supplies its views in
        // exactly this parameter order.
        this.avatarImage = idIvAvatar;
        this.actionsLayout = idLlMemberActions;
        // The ImageView passed as idTvClose is stored as closeIcon.
        this.closeIcon = idTvClose;
        this.inviteText = idTvInvite;
        this.kickText = idTvKick;
        this.muteText = idTvMute;
        this.nameText = idTvName;
        this.reportText = idTvReport;
        this.roleText = idTvRole;
        this.divider = idVMemberDivider;
    }

    @NonNull
    public static DialogNetplayRoomMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNetplayRoomMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogNetplayRoomMemberBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // A null root with attachToRoot false is the same as inflating standalone.
        return ViewDataBinding.<DialogNetplayRoomMemberBinding>inflateInternal(inflater,
                R.layout.dialog_netplay_room_member, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogNetplayRoomMemberBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root.
        return ViewDataBinding.<DialogNetplayRoomMemberBinding>inflateInternal(inflater,
                R.layout.dialog_netplay_room_member, root, attachToRoot, component);
    }

    public static DialogNetplayRoomMemberBinding bind(@NonNull View view) {
        // Uses the default component to resolve the binding for an existing view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNetplayRoomMemberBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by this layout's id and casts it to the room-member type.
        return (DialogNetplayRoomMemberBinding) bind(component, view, R.layout.dialog_netplay_room_member);
    }
}
