/*
 * Binds online users into rows showing an avatar, a name, a status text and one action button that
 * reads as invite or spectate. Three adapter-level settings shape every row: a set of room ids, a
 * flag that treats everyone as online, and a flag that hides the button. Each setter redraws the
 * whole list only when its value actually changes. Tapping the button either forwards to the
 * FightListener or shows a toast explaining why the row is not actionable. Tapping the row goes to
 * the optional ItemClickListener.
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
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvNetplayOnlineUserBinding;
import com.mitanor.market.repository.entry.simulator.OnlineUsersInfo;

import app.storage2.ToastHelper;
import binding.CommonBindingAdapter;
import viewmodel.BaseVM;

/**
 * 在线用户列表适配器，按用户状态切换「邀请 / 观战」按钮。
 */
public class NetplayOnlineUserAdapter extends BaseRecylerViewBindingAdapter<ItemRvNetplayOnlineUserBinding, BaseVM<?>, OnlineUsersInfo> {

    public final FightListener fightListener;
    public final ItemClickListener itemListener;
  public boolean showFightButton = true;
  public boolean assumeOnline = false;
  /** 这些房间内正在游戏的用户不可观战。 */
  public final java.util.Set<Integer> roomIds = new java.util.HashSet<>();

    public NetplayOnlineUserAdapter(ObservableList<OnlineUsersInfo> datas, FightListener l) {
        this(datas, l, null);
    }

    public NetplayOnlineUserAdapter(ObservableList<OnlineUsersInfo> datas, FightListener l, ItemClickListener itemListener) {
        super(R.layout.item_rv_netplay_online_user, datas, true);
        this.fightListener = l;
        this.itemListener = itemListener;
    }

  public void setRoomIds(java.util.Collection<Integer> ids) {
    // A null collection counts as empty. The input is copied into a new set and compared first, so
    // passing the same ids again, in any order or with duplicates, skips the full refresh.
    java.util.Set<Integer> next = ids == null ? java.util.Collections.emptySet()
        : new java.util.HashSet<>(ids);
    if (roomIds.equals(next)) return;
    roomIds.clear();
    roomIds.addAll(next);
    notifyDataSetChanged();
  }

  /** 为 true 时所有用户都按在线处理。 */
  public void setAssumeOnline(boolean assumeOnline) {
    if (this.assumeOnline == assumeOnline) return;
    this.assumeOnline = assumeOnline;
    notifyDataSetChanged();
  }

    /**
     * 是否显示「观战 / 邀请」按钮。
     */
    public void setShowFightButton(boolean show) {
        if (this.showFightButton == show) return;
        this.showFightButton = show;
        notifyDataSetChanged();
    }

    @Override
    public void onBindItemView(BaseBindingViewHolder<ItemRvNetplayOnlineUserBinding> holder, OnlineUsersInfo item, int position) {
        super.onBindItemView(holder, item, position);
        ItemRvNetplayOnlineUserBinding b = holder.getBinding();
        Context ctx = b.getRoot().getContext();

        String avatar = item.getAvatar();
        if (TextUtils.isEmpty(avatar)) {
            Glide.with(b.ivAvatar).clear(b.ivAvatar);
            b.ivAvatar.setImageResource(R.drawable.ic_simulator_player_head_default);
        } else {
            CommonBindingAdapter.loadCircleUrlWithBorder(b.ivAvatar, avatar,
                    ContextCompat.getDrawable(ctx, R.drawable.ic_simulator_player_head_default), 0, 0f);
        }

        b.tvName.setText(item.getName());

        boolean isPlaying = item.isPlaying();
      // assumeOnline only changes the status text and the invite check for users who are not
      // playing. A playing user's text and button still depend on the room.
      boolean isOnline = assumeOnline || item.isOnline();
        // ----- 状态文本 -----
        if (isPlaying) {
            String game = TextUtils.isEmpty(item.getGameName()) ? "" : "/" + item.getGameName();
            b.tvStatus.setText("游戏中" + game);
        } else if (isOnline) {
            b.tvStatus.setText("在线中");
        } else {
            b.tvStatus.setText("离线");
        }

      // ----- 操作按钮 -----
      boolean inMyRoom = isPlaying && roomIds.contains(item.getRoomId());
        // For example, with roomIds {12}: a user playing in room 12 gets a grey invite button; a
        // user playing in room 0 gets a grey spectate button; a user playing in room 7 gets a
        // green spectate button. A user who is not playing gets a green button only when counted
        // as online.
        boolean fightable = isPlaying && !inMyRoom && item.getRoomId() > 0;
        boolean inviteable = !isPlaying && isOnline;
        boolean enabled = fightable || inviteable;

      // Hiding the button only changes its visibility; its text, colours and listener are still
      // set below.
      b.tvFight.setVisibility(showFightButton ? View.VISIBLE : View.GONE);
        b.tvFight.setText(isPlaying && !inMyRoom ? "观战" : "邀请");
        b.tvFight.setBackgroundResource(enabled ? R.drawable.shape_bg_green_fight : R.drawable.shape_bg_grey_fight);
        b.tvFight.setTextColor(ContextCompat.getColor(ctx, enabled ? R.color.green_31BC63 : R.color.black_9));
        boolean finalEnabled = enabled;
        boolean finalInMyRoom = inMyRoom;
        b.tvFight.setOnClickListener(v -> {
            if (!finalEnabled) {
              // The toast covers the disabled cases in priority order: first a room found in
              // roomIds, then a playing user without a positive room id, and otherwise an offline
              // user.
              ToastHelper.showIfNotEmpty(finalInMyRoom ? "PSP 游戏不支持观战" :
                            (isPlaying ? "房间信息缺失，无法观战" : "对方当前不在线"));
                return;
            }
            if (fightListener != null) fightListener.onFight(item, position);
        });

        // 整行点击
        holder.itemView.setOnClickListener(v -> {
            if (itemListener != null) itemListener.onItemClick(item, position);
        });
    }

    public interface FightListener {
        void onFight(OnlineUsersInfo item, int position);
    }

    public interface ItemClickListener {
        void onItemClick(OnlineUsersInfo item, int position);
    }
}
