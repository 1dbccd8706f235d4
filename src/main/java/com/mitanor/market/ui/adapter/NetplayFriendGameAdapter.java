/*
 * Binds a list of online-play games. Each row shows a cover, the game name and, only for the game
 * the user is currently playing, a subtitle. The playing room id and game name are fixed at
 * construction. Each bind uses pickCover to choose an image, then compares the row's name with the
 * stored game name to decide whether the subtitle appears.
 */
package com.mitanor.market.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvNetplayFriendGameBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;

import binding.CommonBindingAdapter;
import viewmodel.BaseVM;

/**
 * 联机游戏列表适配器：条目与正在玩的游戏同名时显示「游戏中」。
 */
public class NetplayFriendGameAdapter extends BaseRecylerViewBindingAdapter<ItemRvNetplayFriendGameBinding, BaseVM<?>, AppJsonSimulator> {
    /**
     * 正在玩的游戏所在房间 id，>0 时才可能显示「游戏中」。
     */
    public final int playingRoomId;
    /** 正在玩的游戏名，用于匹配条目并展示。 */
    public final String playingGameName;

    public NetplayFriendGameAdapter(ObservableList<AppJsonSimulator> datas, int playingRoomId, String playingGameName) {
        super(R.layout.item_rv_netplay_friend_game, datas, true);
        this.playingRoomId = playingRoomId;
        this.playingGameName = playingGameName;
    }

    /** 封面选择：cover > coverVertical > logo */
    public static String pickCover(AppJsonSimulator g) {
        // Takes the first non-empty of the three fields; e.g. an empty cover and a coverVertical
        // of "a.png" returns "a.png". The logo is returned even when it is empty or null, so
        // callers must handle an empty result. The item itself must be non-null.
        if (!TextUtils.isEmpty(g.getCover())) return g.getCover();
        if (!TextUtils.isEmpty(g.getCoverVertical())) return g.getCoverVertical();
        return g.getLogo();
    }

    @Override
    public void onBindItemView(BaseBindingViewHolder<ItemRvNetplayFriendGameBinding> holder, AppJsonSimulator item, int position) {
        super.onBindItemView(holder, item, position);
        ItemRvNetplayFriendGameBinding b = holder.getBinding();
        Context ctx = b.getRoot().getContext();

        String coverUrl = pickCover(item);
        if (TextUtils.isEmpty(coverUrl)) {
            // Clearing cancels any load still pending on this recycled view, so an earlier row's
            // image cannot later replace the placeholder.
            Glide.with(b.gameCover).clear(b.gameCover);
            b.gameCover.setImageResource(R.drawable.icon_default_third);
        } else {
            CommonBindingAdapter.loadRoundedImageDefault(b.gameCover, coverUrl,
                    ContextCompat.getDrawable(ctx, R.drawable.icon_default_third),
                    SizeUtils.dp2px(8.0F));
        }

        b.gameName.setText(item.getName());

        // 仅当该条目就是正在玩的游戏时，才显示"游戏中"
        boolean isCurrent = playingRoomId > 0
                && !TextUtils.isEmpty(playingGameName)
                && playingGameName.equals(item.getName());
        // With playingRoomId 0 the subtitle stays hidden even when the names match. The name match
        // is exact and case-sensitive, since it uses String.equals.
        if (isCurrent) {
            b.gameSubtitle.setVisibility(View.VISIBLE);
            b.gameSubtitle.setText("游戏中/" + playingGameName);
        } else {
            b.gameSubtitle.setVisibility(View.GONE);
        }
    }
}
