package com.mitanor.market.ui.fragment.simulator.netplay;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNetplayLobbyDrawerBinding;
import com.mitanor.market.repository.entry.simulator.NetplayMessageInfo;
import com.mitanor.market.repository.entry.simulator.OnlineUsersInfo;
import com.mitanor.market.ui.activity.simulator.netplay.NetplayGameLobbyActivity;
import com.mitanor.market.ui.adapter.NetplayMessageAdapter;
import com.mitanor.market.ui.adapter.NetplayOnlineUserAdapter;
import com.mitanor.market.viewmodel.fragment.simulator.netplay.NetplayGameLobbyVM;
import com.mitanor.market.widget.recyclerview.NetplayDividerDecoration;

import app.storage2.ToastHelper;

import app.netplay.chat.AvatarViews;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 联机大厅侧边抽屉：好友列表、消息列表、在线状态切换，子页面叠加在抽屉内部显示。
 */
public class NetplayLobbyDrawerFragment extends BaseFragment<FragmentNetplayLobbyDrawerBinding, NetplayGameLobbyVM> implements NetplayDrawerHost {

    public static final String TAG = "NetplayLobbyDrawer";

    public NetplayOnlineUserAdapter friendAdapter;
    public ObservableList<OnlineUsersInfo> friendList;
    public int friendPage = 1;
    public boolean friendLoading;
    public boolean friendHasMore = true;
    public boolean friendsLoaded;

    public NetplayMessageAdapter messageAdapter;
    public ObservableList<NetplayMessageInfo> messageList;
    public int messagePage = 1;
    public boolean messageLoading;
    public boolean messageHasMore = true;
    public boolean messagesLoaded;

    public boolean showingMessages;
    public PopupWindow statusPopup;

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_netplay_lobby_drawer;
    }

    @Override
    public void initView() {
        super.initView();
        setupFriendList();
        setupMessageList();
        ClickUtils.applySingleDebouncing(new View[]{
                binding.tabFriend,
                binding.tabMessage,
                binding.copyIdLayout,
                binding.addFriend,
                binding.drawerStatus
        }, this::onTabClick);
        updateTabStyle(false);
        refreshUserInfo();
    }

    @Override
    public void onUserClick(int userId) {
        // Tapping a user in the drawer only shows a hint; invitations need a room.
        ToastHelper.showIfNotEmpty("请先进入房间再邀请好友");
    }

    @Override
    public void showFragment(Fragment fragment, String tag) {
        // Calls made before the view exists or after it is destroyed are ignored.
        if (fragment == null || binding == null) {
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        // A page with the same tag is already shown, so repeated taps do not stack duplicate sub
        // pages.
        if (fm.findFragmentByTag(tag) != null) {
            return;
        }
        // The container is made visible before the page is added, and onBack hides it again once
        // the back stack is empty.
        binding.subPageContainer.setVisibility(View.VISIBLE);
        // commitAllowingStateLoss lets this run after the host state is saved, but such a
        // transaction can be lost on restore.
        fm.beginTransaction()
                .add(R.id.idFlSubPage, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    @Override
    public boolean onBack() {
        FragmentManager fm = getChildFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            // The pop runs immediately so the count checked next already reflects it.
            fm.popBackStackImmediate();
            if (fm.getBackStackEntryCount() <= 0 && binding != null) {
                binding.subPageContainer.setVisibility(View.GONE);
            }
            // True means a sub page consumed the back press; false leaves it to the host.
            return true;
        }
        return false;
    }

    @Override
    public boolean isToolbarVisible() {
        return onBack();
    }

    @Override
    public void onGameSelected(int roomId, String gameName) {
        FragmentActivity act = getActivity();
        // The room is opened only when the drawer is hosted by the lobby activity; otherwise the
        // selection is ignored.
        if (act instanceof NetplayGameLobbyActivity) {
            ((NetplayGameLobbyActivity) act).watchRoom(roomId, gameName);
        }
    }

    @Override
    public void onFriendDeleted() {
        // Clearing the flag makes the next reload or friend tab selection fetch again from page 1.
        friendsLoaded = false;
    }

    @Override
    public void onDestroyView() {
        // The popup is closed before the view is torn down so it does not outlive its anchor.
        dismissStatusPopup();
        super.onDestroyView();
    }

    public void reload() {
        if (binding == null || getContext() == null) {
            return;
        }
        refreshUserInfo();
        refreshUnreadBadge();
        // Only the visible tab is fetched, and only if it has not loaded yet or was marked stale.
        if (showingMessages) {
            if (!messagesLoaded) {
                loadMessages(true);
            }
        } else {
            if (!friendsLoaded) {
                loadFriends(true);
            }
        }
    }

    private void onTabClick(View view) {
        int id = view.getId();
        if (id == R.id.idTvTabFriend) {
            selectTab(false);
        } else if (id == R.id.idTvTabMessage) {
            selectTab(true);
        } else if (id == R.id.idLlCopyId) {
            copyUserId();
        } else {
            showStatusPopup(binding.drawerStatus);
        }
    }

    /**
     * elseTab true means the message tab is selected.
     */
    public final void updateTabStyle(boolean elseTab) {
        showingMessages = elseTab;
        binding.friendsRefresh.setVisibility(elseTab ? View.GONE : View.VISIBLE);
        binding.messagesRefresh.setVisibility(elseTab ? View.VISIBLE : View.GONE);
        binding.tabFriend.setTextColor(ContextCompat.getColor(context,
                elseTab ? R.color.black_3 : R.color.green_31BC63));
        binding.tabMessage.setTextColor(ContextCompat.getColor(context,
                elseTab ? R.color.green_31BC63 : R.color.black_3));
        updateEmptyView();
    }

    public final void refreshUserInfo() {
        if (binding == null) {
            return;
        }
        User users = viewModel.getUser() != null ? viewModel.getUser().get() : null;
        AvatarViews.setAvatar(binding.drawerAvatar, users != null ? users.getAvatar() : null);
        binding.drawerName.setText(users == null ? "未登录" : users.getName());
        updateStatusView(isRoomReady());
    }

    public final boolean isRoomReady() {
        FragmentActivity act = getActivity();
        if (act instanceof NetplayGameLobbyActivity) {
            return ((NetplayGameLobbyActivity) act).isLobbyActive();
        }
        // Outside NetplayGameLobbyActivity the drawer always reports itself as online.
        return true;
    }

    public final void refreshUnreadBadge() {
        viewModel.getUnreadMessageCount(this::updateUnreadBadge);
    }

    private void updateUnreadBadge(boolean success, int unread) {
        if (binding == null || getContext() == null) {
            return;
        }
        android.widget.TextView badge = binding.msgBadge;
        // A failed query hides the badge rather than leaving an old count visible.
        if (!success || unread <= 0) {
            badge.setVisibility(View.GONE);
            return;
        }
        badge.setVisibility(View.VISIBLE);
        // Counts above 99 are capped: 150 shows "99+", 99 shows "99".
        badge.setText(unread > 99 ? "99+" : String.valueOf(unread));
    }

    public final void selectTab(boolean isMessage) {
        updateTabStyle(isMessage);
        if (isMessage && !messagesLoaded) {
            loadMessages(true);
        } else if (!isMessage && !friendsLoaded) {
            loadFriends(true);
        }
    }

    public final void updateStatusView(boolean loggedIn) {
        binding.drawerStatus.setText(loggedIn ? "在线" : "离线");
        binding.drawerStatus.setTextColor(ContextCompat.getColor(context,
                loggedIn ? R.color.green_31BC63 : R.color.black_9));
        binding.addFriend.setImageResource(loggedIn
                ? R.drawable.ic_netplay_online
                : R.drawable.ic_netplay_offline);
    }

    public final void setupFriendList() {
        friendList = new ObservableArrayList<>();
        friendAdapter = new NetplayOnlineUserAdapter(friendList, null, this::openFriendDetail);
        friendAdapter.setShowFightButton(false);
        binding.friendList.setLayoutManager(new LinearLayoutManager(context));
        binding.friendList.addItemDecoration(new NetplayDividerDecoration(
                SizeUtils.dp2px(0.5f),
                ContextCompat.getColor(context, R.color.grey_F2),
                SizeUtils.dp2px(15.0f),
                0));
        binding.friendList.setAdapter(friendAdapter);
        binding.friendsRefresh.setOnRefreshListener(callback -> onFriendRefresh(callback));
        binding.friendsRefresh.setOnLoadMoreListener(callback -> onFriendLoadMore(callback));
    }

    private void onFriendRefresh(RefreshLayout callback) {
        loadFriends(true);
    }

    private void onFriendLoadMore(RefreshLayout callback) {
        // The footer is told there is no more data without issuing a request.
        if (!friendHasMore) {
            callback.finishLoadMoreWithNoMoreData();
            return;
        }
        loadFriends(false);
    }

    public final void loadFriends(boolean refresh) {
        if (binding == null) {
            return;
        }
        // Only one friend request runs at a time. A second pull is closed at once as failed so its
        // header or footer does not keep spinning.
        if (friendLoading) {
            if (refresh) {
                binding.friendsRefresh.finishRefresh(false);
            } else {
                binding.friendsRefresh.finishLoadMore(false);
            }
            return;
        }
        int targetPage;
        if (refresh) {
            targetPage = 1;
            friendPage = 1;
            friendHasMore = true;
        } else {
            if (!friendHasMore) {
                binding.friendsRefresh.finishLoadMoreWithNoMoreData();
                return;
            }
            targetPage = friendPage + 1;
        }
        friendLoading = true;
        int finalPage = targetPage;
        // The requested page is captured so a success can commit it. On failure friendPage stays
        // put, so the next load-more asks for the same page again. For example, with friendPage 2
        // a load-more requests page 3; if that fails, friendPage is still 2 and the retry requests
        // page 3 again.
        viewModel.loadRecentUsers(finalPage, (success, records, hasMore) ->
                applyFriendResult(finalPage, refresh, success, records, hasMore));
    }

    public final void applyFriendResult(int requestedPage, boolean refresh, boolean success, List<OnlineUsersInfo> records, boolean hasMore) {
        // The lock is released before the binding check, so a reply that arrives after the view is
        // gone still frees the next load.
        friendLoading = false;
        if (binding == null || getContext() == null) {
            return;
        }
        if (refresh) {
            binding.friendsRefresh.finishRefresh(success);
            if (success) {
                // Rows are cleared only on a successful refresh, so a failed refresh keeps the old
                // rows visible.
                friendList.clear();
                if (!hasMore) {
                    binding.friendsRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    binding.friendsRefresh.resetNoMoreData();
                }
            } else {
                // After a failed refresh, load-more is blocked until a later refresh succeeds.
                friendHasMore = false;
            }
        } else {
            // The last page ends with setNoMoreData; every other outcome finishes load-more with
            // the success flag.
            if (success && !hasMore) {
                binding.friendsRefresh.finishLoadMoreWithNoMoreData();
            } else {
                binding.friendsRefresh.finishLoadMore(success);
            }
        }
        if (success) {
            if (records != null) {
                friendList.addAll(records);
            }
            // The page number and hasMore advance only on success.
            friendPage = requestedPage;
            friendHasMore = hasMore;
            friendsLoaded = true;
        }
        updateEmptyView();
    }

    public final void setupMessageList() {
        messageList = new ObservableArrayList<>();
        messageAdapter = new NetplayMessageAdapter(messageList, this::respondFriendRequest);
        binding.messageList.setLayoutManager(new LinearLayoutManager(context));
        binding.messageList.addItemDecoration(new NetplayDividerDecoration(
                SizeUtils.dp2px(0.5f),
                ContextCompat.getColor(context, R.color.grey_F2),
                SizeUtils.dp2px(15.0f),
                SizeUtils.dp2px(15.0f)));
        binding.messageList.setAdapter(messageAdapter);
        binding.messagesRefresh.setOnRefreshListener(callback -> onMessageRefresh(callback));
        binding.messagesRefresh.setOnLoadMoreListener(callback -> onMessageLoadMore(callback));
    }

    private void onMessageRefresh(RefreshLayout callback) {
        loadMessages(true);
    }

    private void onMessageLoadMore(RefreshLayout callback) {
        if (!messageHasMore) {
            callback.finishLoadMoreWithNoMoreData();
            return;
        }
        loadMessages(false);
    }

    public final void loadMessages(boolean refresh) {
        if (binding == null) {
            return;
        }
        if (messageLoading) {
            if (refresh) {
                binding.messagesRefresh.finishRefresh(false);
            } else {
                binding.messagesRefresh.finishLoadMore(false);
            }
            return;
        }
        int targetPage;
        if (refresh) {
            targetPage = 1;
            messagePage = 1;
            messageHasMore = true;
        } else {
            if (!messageHasMore) {
                binding.messagesRefresh.finishLoadMoreWithNoMoreData();
                return;
            }
            targetPage = messagePage + 1;
        }
        messageLoading = true;
        int finalPage = targetPage;
        // This follows the same paging rules as loadFriends, with its own lock and page counter.
        viewModel.loadMessages(finalPage, (success, records, hasMore) ->
                applyMessageResult(finalPage, refresh, success, records, hasMore));
    }

    public final void applyMessageResult(int requestedPage, boolean refresh, boolean success, List<NetplayMessageInfo> records, boolean hasMore) {
        messageLoading = false;
        if (binding == null || getContext() == null) {
            return;
        }
        if (refresh) {
            binding.messagesRefresh.finishRefresh(success);
            if (success) {
                messageList.clear();
                if (!hasMore) {
                    binding.messagesRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    binding.messagesRefresh.resetNoMoreData();
                }
            } else {
                messageHasMore = false;
            }
        } else {
            if (success && !hasMore) {
                binding.messagesRefresh.finishLoadMoreWithNoMoreData();
            } else {
                binding.messagesRefresh.finishLoadMore(success);
            }
        }
        if (success) {
            if (records != null) {
                messageList.addAll(records);
            }
            messagePage = requestedPage;
            messageHasMore = hasMore;
            messagesLoaded = true;
            // The unread badge is queried again after each successful message page.
            refreshUnreadBadge();
        }
        updateEmptyView();
    }

    public final void updateEmptyView() {
        if (binding == null) {
            return;
        }
        int count = showingMessages ? messageList.size() : friendList.size();
        boolean loaded = showingMessages ? messagesLoaded : friendsLoaded;
        // The empty text appears only after the current tab has loaded successfully, so it does
        // not flash before the first reply.
        boolean empty = count == 0 && loaded;
        binding.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            binding.emptyText.setText(showingMessages ? "暂无消息" : "暂无好友");
        }
    }

    public final void copyUserId() {
        int userId = viewModel.getUser() != null && viewModel.getUser().get() != null
                ? viewModel.getUser().get().getUserId()
                : 0;
        // With no user, or an id of 0 or less, nothing is copied and no toast appears.
        if (userId <= 0) {
            return;
        }
        ClipboardUtils.copyText(String.valueOf(userId));
        ToastHelper.showIfNotEmpty("已复制ID");
    }

    private void openFriendDetail(OnlineUsersInfo user, int position) {
        NetplayDrawerFriendDetailFragment page = NetplayDrawerFriendDetailFragment.newInstance(user);
        showFragment(page, "drawer_friend_detail");
    }

    public final void respondFriendRequest(NetplayMessageInfo message, int position, boolean accept) {
        // A null id becomes 0 and the request is dropped.
        int roomId = message.getId() != null ? message.getId().intValue() : 0;
        if (roomId <= 0) {
            return;
        }
        NetplayGameLobbyVM.RoomActionCallback callback = success ->
                applyRequestResult(message, position, accept, success);
        if (accept) {
            viewModel.acceptRoomRequest(roomId, callback);
        } else {
            viewModel.leaveRoom(roomId, callback);
        }
    }

    public final void applyRequestResult(NetplayMessageInfo message, int position, boolean accept, boolean success) {
        if (!success) {
            ToastHelper.showIfNotEmpty(accept ? "操作失败，请稍后重试" : "拒绝失败，请稍后重试");
            return;
        }
        // Status 1 is set on accept and 2 on reject.
        message.setStatus(accept ? 1 : 2);
        // The position is checked against the current list, because a refresh while the request
        // was pending can clear it.
        if (messageList != null && position >= 0 && position < messageList.size()) {
            // Replacing the element fires a change on the observable list for that position.
            messageList.set(position, message);
        }
        if (accept) {
            // Accepting marks the friend list stale so it is fetched again the next time it is
            // shown.
            onFriendDeleted();
        }
        ToastHelper.showIfNotEmpty(accept ? "已同意好友申请" : "已拒绝好友申请");
    }

    public final void showStatusPopup(View anchor) {
        // Tapping the anchor while the popup is open closes it instead of opening a second one.
        if (statusPopup != null && statusPopup.isShowing()) {
            statusPopup.dismiss();
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_netplay_status, null, false);
        PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        // A background together with outside-touchable lets a tap outside close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> onPopupDismissed(popupWindow));
        ClickUtils.applySingleDebouncing(view.findViewById(R.id.action_status_online), v ->
                onStatusOnlineSelected(popupWindow, v));
        ClickUtils.applySingleDebouncing(view.findViewById(R.id.action_status_offline), v ->
                onStatusOfflineSelected(popupWindow, v));

        // The popup is stored before it is shown so dismissStatusPopup can close it during view
        // teardown.
        statusPopup = popupWindow;
        PopupWindowCompat.showAsDropDown(
                popupWindow,
                anchor,
                -SizeUtils.dp2px(10.0f),
                0,
                Gravity.START);
    }

    /**
     * The parameter is the chosen online or offline state. The activity is updated first, then the
     * drawer label and icon.
     */
    public final void setOnlineStatus(boolean loggedIn) {
        FragmentActivity act = getActivity();
        if (act instanceof NetplayGameLobbyActivity) {
            ((NetplayGameLobbyActivity) act).setLobbyActive(loggedIn);
        }
        updateStatusView(loggedIn);
    }

    public final void dismissStatusPopup() {
        if (statusPopup != null) {
            statusPopup.dismiss();
            statusPopup = null;
        }
    }

    private void onStatusOnlineSelected(PopupWindow popupWindow, View v) {
        popupWindow.dismiss();
        setOnlineStatus(true);
    }

    private void onStatusOfflineSelected(PopupWindow popupWindow, View v) {
        popupWindow.dismiss();
        setOnlineStatus(false);
    }

    private void onPopupDismissed(PopupWindow popupWindow) {
        // The field is cleared only if it still refers to this popup, so a late dismiss from an
        // older popup cannot wipe a newer one.
        if (statusPopup == popupWindow) {
            statusPopup = null;
        }
    }
}
