/*
 * Binds friend-request messages into rows with the sender's avatar, nickname and message text.
 * Each row shows either agree/reject buttons or a final status label. Clicks on the buttons are
 * forwarded to the MessageActionListener given at construction, with a flag that tells accept from
 * reject. The adapter does not change an item's status itself; the listener side must update the
 * data for a row to leave the pending state.
 */
package com.mitanor.market.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableList;

import com.bumptech.glide.Glide;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvNetplayMessageBinding;
import com.mitanor.market.repository.entry.simulator.NetplayMessageInfo;

import binding.CommonBindingAdapter;
import viewmodel.BaseVM;

public class NetplayMessageAdapter extends BaseRecylerViewBindingAdapter<ItemRvNetplayMessageBinding, BaseVM<?>, NetplayMessageInfo> {
    public final MessageActionListener actionListener;

    public NetplayMessageAdapter(ObservableList<NetplayMessageInfo> datas, MessageActionListener actionListener) {
        super(R.layout.item_rv_netplay_message, datas, true);
        this.actionListener = actionListener;
    }

    @Override
    public void onBindItemView(BaseBindingViewHolder<ItemRvNetplayMessageBinding> holder, NetplayMessageInfo item, int position) {
        super.onBindItemView(holder, item, position);
        ItemRvNetplayMessageBinding b = holder.getBinding();
        Context ctx = b.getRoot().getContext();

        User u = item.getUser();
        // A missing user and an empty avatar URL both lead to the default head image. A missing
        // user also yields an empty nickname below.
        String avatar = (u == null) ? null : u.getAvatar();
        if (TextUtils.isEmpty(avatar)) {
            Glide.with(b.ivAvatar).clear(b.ivAvatar);
            b.ivAvatar.setImageResource(R.drawable.ic_simulator_player_head_default);
        } else {
            CommonBindingAdapter.loadCircleUrlWithBorder(b.ivAvatar, avatar,
                    ContextCompat.getDrawable(ctx, R.drawable.ic_simulator_player_head_default), 0, 0f);
        }

        String nickname = (u == null || TextUtils.isEmpty(u.getName())) ? "" : u.getName();
        b.tvNickname.setText(nickname);
        b.tvContent.setText(TextUtils.isEmpty(item.getMessage()) ? "邀请你加为好友" : item.getMessage());

        Integer status = item.getStatus();
        // A null or 0 status counts as pending. Any other value shows a result label: 1 reads as
        // agreed, and every other value, e.g. 2 or -1, reads as rejected.
        if (status == null || status == 0) {
            b.tvAgree.setVisibility(View.VISIBLE);
            b.tvReject.setVisibility(View.VISIBLE);
            b.tvStatus.setVisibility(View.GONE);
        } else {
            b.tvAgree.setVisibility(View.GONE);
            b.tvReject.setVisibility(View.GONE);
            b.tvStatus.setVisibility(View.VISIBLE);
            b.tvStatus.setText(status == 1 ? "已同意" : "已拒绝");
        }

        // Listeners are reset on every bind, even when the buttons are hidden, so a recycled row
        // never keeps the previous item's handlers. The position passed on is the one captured at
        // this bind.
        b.tvAgree.setOnClickListener(v -> onAcceptClick(item, position, v));
        b.tvReject.setOnClickListener(v -> onRejectClick(item, position, v));
    }

    private void onAcceptClick(NetplayMessageInfo item, int position, View view) {
        // With a null listener the click does nothing; the same holds for reject.
        if (actionListener != null) actionListener.onAction(item, position, true);
    }

    private void onRejectClick(NetplayMessageInfo item, int position, View view) {
        if (actionListener != null) actionListener.onAction(item, position, false);
    }

    public interface MessageActionListener {
        void onAction(NetplayMessageInfo item, int position, boolean accept);
    }
}
