/*
 * Shows one user's avatar, name and status, plus a paged list of that user's games, as a page
 * inside a drawer whose parent fragment implements NetplayDrawerHost. newInstance packs the
 * OnlineUsersInfo fields into arguments. initView unpacks them, binds the header and the list,
 * then starts the page-1 load and the friend-status check. Game pages come back through
 * NetplayGameLobbyVM callbacks into applyGames, which updates currentPage and hasMore for the next
 * load-more. The friend-status result sets isFriend, which picks both the button's label and the
 * call a tap on that button makes. Back and friend deletion are forwarded to the parent host.
 */
package com.mitanor.market.ui.fragment.simulator.netplay;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNetplayDrawerFriendDetailBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.simulator.OnlineUsersInfo;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.adapter.NetplayFriendGameAdapter;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.simulator.netplay.NetplayGameLobbyVM;
import com.mitanor.market.widget.recyclerview.NetplayDividerDecoration;

import binding.CommonBindingAdapter;

import app.storage2.ToastHelper;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class NetplayDrawerFriendDetailFragment extends BaseFragment<FragmentNetplayDrawerFriendDetailBinding, NetplayGameLobbyVM> implements NetplaySeriesCallback {
    /**
     * Argument keys written by newInstance and read back in initView; the two sides must use the
     * same keys.
     */
    public static final String KEY_FRIEND_NAME = "friend_name";
    public static final String KEY_FRIEND_AVATAR = "friend_avatar";
    public static final String KEY_FRIEND_IS_PLAYING = "friend_is_playing";
    public static final String KEY_FRIEND_IS_ONLINE = "friend_is_online";
    public static final String KEY_FRIEND_USER_ID = "friend_user_id";
    public static final String KEY_FRIEND_ROOM_ID = "friend_room_id";
    public static final String KEY_FRIEND_GAME_NAME = "friend_game_name";
    public static final String LOG_TAG = "NetplayDrawer";

    public NetplayFriendGameAdapter gameAdapter;
    public ObservableList<AppJsonSimulator> games;
    /**
     * Page last applied with data; it starts at 1, so a load-more before any success requests page
     * 2.
     */
    public int currentPage = 1;
    /**
     * Copied from canLoadMore of the last successful page; a failed load leaves it unchanged.
     */
    public boolean hasMore = true;
    /**
     * Stays false until the status callback reports both flags true.
     */
    public boolean isFriend = false;
    public int userId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_netplay_drawer_friend_detail;
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    /**
     * 创建可携带好友与联机房间信息的好友详情页。
     */
    public static NetplayDrawerFriendDetailFragment newInstance(OnlineUsersInfo onlineUserInfo) {
        NetplayDrawerFriendDetailFragment fragment = new NetplayDrawerFriendDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FRIEND_USER_ID, onlineUserInfo.getUserId());
        bundle.putString(KEY_FRIEND_NAME, onlineUserInfo.getName());
        bundle.putString(KEY_FRIEND_AVATAR, onlineUserInfo.getAvatar());
        bundle.putBoolean(KEY_FRIEND_IS_PLAYING, onlineUserInfo.isPlaying());
        bundle.putBoolean(KEY_FRIEND_IS_ONLINE, onlineUserInfo.isOnline());
        bundle.putInt(KEY_FRIEND_ROOM_ID, onlineUserInfo.getRoomId());
        bundle.putString(KEY_FRIEND_GAME_NAME, onlineUserInfo.getGameName());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        FragmentNetplayDrawerFriendDetailBinding b = binding;
        Bundle args = getArguments();
        // getInt yields 0 when the key is absent, and a userId of 0 makes the info row skip
        // opening the personal space.
        userId = args != null ? args.getInt(KEY_FRIEND_USER_ID) : 0;
        String name = args != null ? args.getString(KEY_FRIEND_NAME) : null;
        String avatar = args != null ? args.getString(KEY_FRIEND_AVATAR) : null;
        boolean isPlaying = args != null && args.getBoolean(KEY_FRIEND_IS_PLAYING);
        boolean isOnline = args != null && args.getBoolean(KEY_FRIEND_IS_ONLINE);
        int roomId = args != null ? args.getInt(KEY_FRIEND_ROOM_ID) : 0;
        String gameName = args != null ? args.getString(KEY_FRIEND_GAME_NAME) : null;

        bindUserInfo(name, avatar, isPlaying, isOnline);

        // Single debouncing gives each of the three views its own click window; the lambda reads
        // the userId field when the click happens.
        ClickUtils.applySingleDebouncing(new View[] {b.ivPageBack, b.llFriendInfo, b.tvAddFight}, v -> onViewClick(userId, v));

        games = new ObservableArrayList<>();
        // The room id is passed to the adapter only when the friend is playing; otherwise the
        // adapter gets 0.
        gameAdapter = new NetplayFriendGameAdapter(games, isPlaying ? roomId : 0, gameName);
        b.rvFriendGames.setLayoutManager(new LinearLayoutManager(context));
        b.rvFriendGames.addItemDecoration(
                new NetplayDividerDecoration(
                        SizeUtils.dp2px(0.5f),
                        ContextCompat.getColor(context, R.color.grey_F2),
                        SizeUtils.dp2px(15.0f),
                        0));
        b.rvFriendGames.setAdapter(gameAdapter);
        b.srlFriendGames.setOnRefreshListener(layout -> onRefreshGames(userId, layout));
        b.srlFriendGames.setOnLoadMoreListener(layout -> onLoadMoreGames(userId, layout));

        // Both requests start together and their callbacks are independent, so the list and the
        // button may update in either order.
        loadGames(userId, true);
        loadFriendStatus();
    }

    public final void updateAddFightButton() {
        TextView tvAddFight = binding.tvAddFight;
        if (isFriend) {
            tvAddFight.setText("删除好友");
            tvAddFight.setBackgroundResource(R.drawable.shape_bg_grey_fight);
            tvAddFight.setTextColor(ContextCompat.getColor(context, R.color.black_6));
        } else {
            tvAddFight.setText("加好友");
            tvAddFight.setBackgroundResource(R.drawable.shape_bg_green_fight);
            tvAddFight.setTextColor(ContextCompat.getColor(context, R.color.green_31BC63));
        }
    }

    public final void loadGames(int userId, boolean refresh) {
        // A refresh always asks for page 1; otherwise the next page is requested, so after page 2
        // has been applied a load-more asks for 3, and a failed load-more asks for the same page
        // again.
        int requestPage = refresh ? 1 : currentPage + 1;
        // requestPage and refresh are captured so the callback knows which request it is
        // answering.
        viewModel.loadUserSimulatorPage(userId, requestPage, (success, result, canLoadMore) -> onGamesLoaded(requestPage, refresh, success, result, canLoadMore));
    }

    private void onGamesLoaded(int page, boolean refresh, boolean success, List<AppJsonSimulator> result, boolean canLoadMore) {
        applyGames(page, refresh, success, result, canLoadMore);
    }

    private void onRefreshGames(int userId, RefreshLayout callback) {
        loadGames(userId, true);
    }

    private void onLoadMoreGames(int userId, RefreshLayout callback) {
        // When the last page reported no more data, the footer is set to its no-more state and no
        // request is made.
        if (!hasMore) {
            callback.finishLoadMoreWithNoMoreData();
            return;
        }
        loadGames(userId, false);
    }

    private void onViewClick(int userId, View viewClicked) {
        int id = viewClicked.getId();

        if (id == R.id.idIvPageBack) {
            Fragment parent = getParentFragment();
            // Back is handled only when the parent is a NetplayDrawerHost; otherwise the tap does
            // nothing.
            if (parent instanceof NetplayDrawerHost) {
                ((NetplayDrawerHost) parent).onBack();
            }
        } else if (id == R.id.idLlFriendInfo) {
            if (userId > 0) {
                Bundle bd = new Bundle();
                bd.putInt("personal_space_user", userId);
                ActivityNavigator.startActivity(bd, PersonalSpaceActivity.class);
            } else {
                Log.w(LOG_TAG, "friend detail: invalid userId, skip personal space");
            }
        } else if (id == R.id.idTvAddFight) {
            // While isFriend is true the button calls viewModel.joinRoom, and its result is
            // handled as a friend deletion by onFriendDeleted; otherwise a friend request is sent.
            if (isFriend) {
                viewModel.joinRoom(
                        userId,
                        success -> NetplayDrawerFriendDetailFragment.this.onFriendDeleted(success));
            } else {
                viewModel.sendFriendRequest(
                        userId,
                        NetplayDrawerFriendDetailFragment::showFriendRequestResult);
            }
        }
    }

    private void onFriendDeleted(boolean success) {
        ToastHelper.showIfNotEmpty(success ? "已删除好友" : "删除失败，请稍后重试");
        // On success the parent is notified and the status is fetched again, so the button label
        // comes from the new status rather than being flipped locally.
        if (success) {
            Fragment parent = getParentFragment();
            if (parent instanceof NetplayDrawerHost) {
                ((NetplayDrawerHost) parent).onFriendDeleted();
            }
            loadFriendStatus();
        }
    }

    public static void showFriendRequestResult(boolean success) {
        ToastHelper.showIfNotEmpty(success ? "好友申请已发送" : "申请失败，请稍后重试");
    }

    /** 绑定头像、昵称和状态文案。 */
    public final void bindUserInfo(String name, String avatar, boolean isPlaying, boolean isOnline) {
        FragmentNetplayDrawerFriendDetailBinding b = binding;
        // A non-empty URL loads as a circle with the default head as placeholder. Otherwise any
        // pending Glide request on the view is cleared first, so a late image from an earlier URL
        // cannot replace the default.
        if (avatar != null && !avatar.isEmpty()) {
            CommonBindingAdapter.loadCircleUrlWithBorder(
                    b.ivFriendAvatar,
                    avatar,
                    ContextCompat.getDrawable(context, R.drawable.ic_simulator_player_head_default),
                    0,
                    0f);
        } else {
            Glide.with(b.ivFriendAvatar).clear(b.ivFriendAvatar);
            b.ivFriendAvatar.setImageResource(R.drawable.ic_simulator_player_head_default);
        }
        // A null or empty name shows a fixed placeholder text.
        b.tvFriendName.setText(name == null || name.isEmpty() ? "未登录" : name);
        // The playing state wins over online, so the online flag is consulted only when the friend
        // is not playing.
        if (isPlaying) {
            b.tvFriendStatus.setText("游戏中");
        } else {
            b.tvFriendStatus.setText(isOnline ? "在线" : "离线");
        }
    }

    public final void loadFriendStatus() {
        viewModel.checkFriendStatus(
                userId,
                (exists, isFriendFlag) -> onFriendStatusChanged(exists, isFriendFlag));
    }

    private void onFriendStatusChanged(boolean exists, boolean isFriendFlag) {
        // The callback can arrive after the view is gone, and this check keeps it from touching a
        // destroyed binding.
        if (binding == null || getContext() == null) {
            return;
        }
        // The friend state needs both the existence flag and the friend flag.
        isFriend = exists && isFriendFlag;
        updateAddFightButton();
    }

    public final void applyGames(int page, boolean refresh, boolean success, List<AppJsonSimulator> templateList, boolean canLoadMore) {
        if (binding == null || getContext() == null) {
            return;
        }
        FragmentNetplayDrawerFriendDetailBinding b = binding;
        // A refresh finishes the refresh animation and resets the footer on failure or when more
        // pages remain. The list is cleared before success is checked, so a failed refresh leaves
        // it empty.
        if (refresh) {
            b.srlFriendGames.finishRefresh(success);
            if (!success || canLoadMore) {
                b.srlFriendGames.resetNoMoreData();
            } else {
                b.srlFriendGames.finishLoadMoreWithNoMoreData();
            }
            games.clear();
        } else {
            // A load-more ends normally on failure or when more pages remain; only a successful
            // last page switches the footer to no-more.
            if (!success || canLoadMore) {
                b.srlFriendGames.finishLoadMore(success);
            } else {
                b.srlFriendGames.finishLoadMoreWithNoMoreData();
            }
        }

        if (success) {
            // A success with a null list changes neither currentPage nor hasMore.
            if (templateList != null) {
                games.addAll(templateList);
                currentPage = page;
                hasMore = canLoadMore;
            }
        } else {
            Log.w(LOG_TAG, "friend games load failed, page=" + page);
        }

        // The empty text is recomputed after every apply, including failures, from whatever the
        // list now holds.
        updateEmptyView();
    }

    public final void updateEmptyView() {
        binding.tvEmpty.setVisibility(games.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSeriesRefresh() {
    }
}
