/*
 * Lists online users with avatar, name, status and an invite button, and passes invite taps to a
 * listener. Users who are playing show "游戏中" and a grey button, and tapping it shows a toast
 * instead of calling back. Idle users show "在线中", a green button, and their row object goes to
 * OnInviteClickListener.
 */
package com.mitanor.market.widget.netplay;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.simulator.OnlineUsersInfo;

import app.storage2.ToastHelper;

import app.netplay.chat.AvatarViews;

import java.util.List;

public class NetplayRoomInviteAdapter extends RecyclerView.Adapter<NetplayRoomInviteAdapter.InviteUserHolder> {
    /**
     * List object supplied by the caller, which must notify the adapter after changing it.
     */
    public final List<OnlineUsersInfo> users;
    /**
     * May be null; taps on idle users then do nothing.
     */
    public final OnInviteClickListener listener;

    public interface OnInviteClickListener {
        // 点击邀请且对方不在游戏中时回调
        void onInvite(OnlineUsersInfo user);
    }

    public NetplayRoomInviteAdapter(List<OnlineUsersInfo> users, OnInviteClickListener listener) {
        this.users = users;
        this.listener = listener;
    }

    @NonNull
    @Override
    public InviteUserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new InviteUserHolder(inflater.inflate(R.layout.item_netplay_room_invite_user, parent, false));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(@NonNull InviteUserHolder holder, int position) {
        OnlineUsersInfo user = users.get(position);
        AvatarViews.setAvatar(holder.avatar, user.getAvatar());
        holder.nameText.setText(user.getName());
        boolean playing = user.isPlaying();
        if (playing) {
            // TextUtils.isEmpty also covers null; for example, a game name "Tetris" gives
            // "游戏中/Tetris", and an empty name gives just "游戏中".
            String gameName = TextUtils.isEmpty(user.getGameName()) ? "" : "/" + user.getGameName();
            holder.statusText.setText("游戏中" + gameName);
        } else {
            holder.statusText.setText("在线中");
        }
        // canInvite is captured at bind time, so a user's status change only affects the button
        // after the row is bound again.
        boolean canInvite = !playing;
        holder.fightButton.setTextColor(ContextCompat.getColor(
                holder.fightButton.getContext(),
                canInvite ? R.color.green_31BC63_fixed : R.color.black_9_fixed
        ));
        // The listener is replaced on every bind, so a recycled row never invites the user it
        // showed before.
        holder.fightButton.setOnClickListener(v -> {
            if (!canInvite) {
                ToastHelper.showIfNotEmpty("对方正在游戏中，无法邀请");
                return;
            }
            if (listener != null) {
                listener.onInvite(user);
            }
        });
    }

    public static class InviteUserHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView nameText;
        public final TextView statusText;
        public final TextView fightButton;

        public InviteUserHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.idIvAvatar);
            nameText = itemView.findViewById(R.id.idTvName);
            statusText = itemView.findViewById(R.id.idTvStatus);
            fightButton = itemView.findViewById(R.id.idTvFight);
        }
    }
}
