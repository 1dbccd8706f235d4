/*
 * Renders a room's chat messages in a RecyclerView with two row layouts: one for messages the
 * local user sent and one for everyone else's. getItemViewType picks the layout from isSelf(), and
 * onCreateViewHolder inflates the matching holder. onBindViewHolder then fills that holder from
 * the message at the same position. The list is stored as passed, not copied, so whoever changes
 * it must call the adapter's notify methods afterwards.
 */
package com.mitanor.market.widget.netplay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

import app.netplay.chat.AvatarViews;
import app.netplay.chat.ChatMessage;

import java.util.List;

public class NetplayRoomChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values are returned by getItemViewType and checked in onCreateViewHolder; any type
     * other than VIEW_TYPE_SELF falls through to the other-user layout.
     */
    public static final int VIEW_TYPE_OTHER = 0;
    public static final int VIEW_TYPE_SELF = 1;
    /**
     * Same list object the caller passed in; positions read here go stale if it is changed without
     * a notify call.
     */
    public final List<ChatMessage> messages;

    public NetplayRoomChatAdapter(List<ChatMessage> messages) {
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a message whose isSelf() is true maps to 1 and gets the self layout; every
        // other message maps to 0.
        return messages.get(position).isSelf() ? VIEW_TYPE_SELF : VIEW_TYPE_OTHER;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatMessage message = messages.get(position);
        // The holder's class, not the position's view type, chooses the branch; onCreateViewHolder
        // pairs each type with one holder class, so the two agree.
        if (holder instanceof SelfMessageHolder) {
            SelfMessageHolder selfHolder = (SelfMessageHolder) holder;
            AvatarViews.setAvatar(selfHolder.avatar, message.getAvatar());
            // Visibility is set both ways on every bind because holders are recycled, and a reused
            // row must not keep the previous message's owner tag or fail text.
            selfHolder.ownerName.setVisibility(message.isOwner() ? View.VISIBLE : View.GONE);
            selfHolder.contentText.setText(message.getContent());
            // 状态 2 表示发送失败
            selfHolder.failText.setVisibility(message.getState() == 2 ? View.VISIBLE : View.GONE);
            return;
        }
        if (holder instanceof OtherMessageHolder) {
            OtherMessageHolder otherHolder = (OtherMessageHolder) holder;
            AvatarViews.setAvatar(otherHolder.avatar, message.getAvatar());
            // Only rows from other users show a sender name; self rows show the owner tag instead.
            otherHolder.nameText.setText(message.getName());
            otherHolder.contentText.setText(message.getContent());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Unknown view types also get the other-user layout.
        if (viewType == VIEW_TYPE_SELF) {
            return new SelfMessageHolder(inflater.inflate(R.layout.item_netplay_room_chat_self, parent, false));
        }
        return new OtherMessageHolder(inflater.inflate(R.layout.item_netplay_room_chat_other, parent, false));
    }

    public static class SelfMessageHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView ownerName;
        public final TextView contentText;
        public final TextView failText;

        public SelfMessageHolder(View view) {
            super(view);
            // findViewById runs once per holder so that binding does not search the view tree;
            // both layouts reuse the idIvAvatar and idTvContent ids.
            avatar = view.findViewById(R.id.idIvAvatar);
            ownerName = view.findViewById(R.id.idTvOwner);
            contentText = view.findViewById(R.id.idTvContent);
            failText = view.findViewById(R.id.idTvFail);
        }
    }

    public static class OtherMessageHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView nameText;
        public final TextView contentText;

        public OtherMessageHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.idIvAvatar);
            nameText = view.findViewById(R.id.idTvName);
            contentText = view.findViewById(R.id.idTvContent);
        }
    }
}
