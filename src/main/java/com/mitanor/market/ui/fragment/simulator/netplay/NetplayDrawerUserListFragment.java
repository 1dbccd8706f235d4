/*
 * Runs a drawer panel with three tabs: online users, a second user list filled by the view model's
 * recent-users call, and a paged message list with accept and reject actions. Tab taps go through
 * selectTab. It restyles the tabs, then either replays a cached TabState into the shared
 * onlineUsers list or starts a first-page load. User pages come back through applyUsersPage, which
 * uses requestCounter to drop answers from superseded requests, removes the signed-in user and
 * passes the result to a RoomLoadCoordinator; message pages come back through applyMessagesPage,
 * with messagesLoading blocking overlapping requests. Navigation and room actions go to a parent
 * fragment implementing NetplayDrawerHost. initView must run first, since it creates the lists,
 * adapters and listeners the other methods use.
 */
package com.mitanor.market.ui.fragment.simulator.netplay;

import binding.CommonBindingAdapter;

import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNetplayDrawerUserListBinding;
import com.mitanor.market.repository.entry.simulator.NetplayMessageInfo;
import com.mitanor.market.repository.entry.simulator.OnlineUsersInfo;
import com.mitanor.market.simulator.RoomLoadCoordinator;
import com.mitanor.market.ui.activity.simulator.netplay.NetplayGameLobbyActivity;
import com.mitanor.market.ui.adapter.NetplayMessageAdapter;
import com.mitanor.market.ui.adapter.NetplayOnlineUserAdapter;
import com.mitanor.market.viewmodel.fragment.simulator.netplay.NetplayGameLobbyVM;
import com.mitanor.market.widget.recyclerview.NetplayDividerDecoration;

import app.storage2.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 对战大厅抽屉用户列表，承载在线用户、好友、消息和搜索入口。
 */
public class NetplayDrawerUserListFragment
        extends BaseFragment<FragmentNetplayDrawerUserListBinding, NetplayGameLobbyVM>
        implements NetplaySeriesCallback {

    /**
     * Tab indices held in currentTab; only the two user tabs have a TabState, and currentTabState
     * maps every value other than TAB_ONLINE, TAB_MESSAGE included, to friendTabState.
     */
    public static final int TAB_ONLINE = 0;
    public static final int TAB_FRIEND = 1;
    public static final int TAB_MESSAGE = 2;
    public static final String LOG_TAG = "NetplayDrawer";

    /**
     * Per-tab cache for the two user tabs, so returning to a loaded tab replays items without a
     * request; page is the last page applied, and loaded turns true after any finished load,
     * whether it succeeded or failed.
     */
    public static class TabState {
        public final List<OnlineUsersInfo> items = new ArrayList<>();
        public boolean loaded = false;
        public int page = 1;
        public boolean hasMore = true;
    }

    /**
     * Single backing list shown by onlineUserAdapter for whichever user tab is current; its
     * contents are swapped on tab change, while each tab's own copy lives in TabState.items.
     */
    public ObservableList<OnlineUsersInfo> onlineUsers;
    public NetplayOnlineUserAdapter onlineUserAdapter;
    /**
     * Built in initView with both page fetchers and the room-id selection callback; it receives
     * the displayed users after every applied page and is disabled in onDestroyView.
     */
    public RoomLoadCoordinator userListController;
    /**
     * The popup now on screen, or null; its dismiss listener clears it, so a second tap on the
     * status views closes it instead of stacking another.
     */
    public PopupWindow statusPopup;

    public ObservableList<NetplayMessageInfo> messages;
    public NetplayMessageAdapter messageAdapter;

    /**
     * currentTab starts at TAB_ONLINE, but nothing loads until the first selectTab, which
     * onSeriesRefresh triggers while tabInitialized is false.
     */
    public int currentTab = TAB_ONLINE;
    public final TabState onlineTabState = new TabState();
    public final TabState friendTabState = new TabState();

    /**
     * Incremented for every user page request on either tab; only the response carrying the latest
     * value is applied.
     */
    public int requestCounter = 0;
    public boolean tabInitialized = false;

    /**
     * Message paging kept apart from TabState: currentPage is the last page applied,
     * messagesLoading blocks overlapping requests, and messagesLoaded marks that at least one page
     * succeeded.
     */
    public int currentPage = 1;
    public boolean hasMoreMessages = true;
    public boolean messagesLoading = false;
    public boolean messagesLoaded = false;

    @Override
    public int getLayoutId() { return R.layout.fragment_netplay_drawer_user_list; }

    @Override
    public int getTitleId() { return 0; }

    @Override
    public void initView() {
        super.initView();

        // 初始化在线用户列表
        onlineUsers = new ObservableArrayList<>();
        // The first callback handles a row tap (watch or invite) and the second opens the friend
        // detail page.
        onlineUserAdapter = new NetplayOnlineUserAdapter(
                onlineUsers,
                (user, position) -> handleUserClick(user),
                (user, position) -> openFriendDetail(user, position));

        binding.onlineUserList.setLayoutManager(new LinearLayoutManager(context));
        // Same divider settings as the message list, except that the last argument is 0 here
        // instead of 15dp.
        binding.onlineUserList.addItemDecoration(new NetplayDividerDecoration
                (SizeUtils.dp2px(0.5F), ContextCompat.getColor(context, R.color.grey_F2),
                        SizeUtils.dp2px(15.0F), 0));
        binding.onlineUserList.setAdapter(onlineUserAdapter);

        // The coordinator gets method references for fetching each kind of page and for reporting
        // selected room ids, which reach the adapter through onSelectionChanged.
        userListController = new RoomLoadCoordinator(
                this::fetchOnlineUsersPage,
                this::fetchFriendsPage,
                this::onSelectionChanged);

        // Pull-to-refresh always reloads page 1 of the current user tab; load-more first checks
        // that tab's hasMore.
        binding.onlineRefresh.setOnRefreshListener(refreshLayout -> onRefreshUsers(refreshLayout));
        binding.onlineRefresh.setOnLoadMoreListener(refreshLayout -> onLoadMoreUsers(refreshLayout));

        // 初始化消息列表
        setupMessageList();

        // 注册交互
        ClickUtils.applySingleDebouncing(
                new View[]{
                        binding.tabOnline,
                        binding.tabFriend,
                        binding.tabMessage,
                        binding.drawerSearch,
                        binding.copyIdLayout,
                        binding.addFriend,
                        binding.drawerStatus
                },
                view -> onTabClick(view)
        );

        // Fills the header once at creation; onSeriesRefresh repeats it later.
        updateUserHeader();
    }

    @Override
    public void onSeriesRefresh() {
        // Entered through NetplaySeriesCallback; once the view is gone there is nothing to update.
        if (binding == null || getContext() == null) {
            return;
        }
        updateUserHeader();
        refreshUnreadBadge();
        // The first call after creation selects currentTab, which starts the initial load; later
        // calls only refresh the header and the badge.
        if (!tabInitialized) {
            selectTab(currentTab);
        }
    }

    private void onRefreshUsers(RefreshLayout refreshLayout) {
        loadOnlineUsers(true);
    }

    /**
     * When the current tab has already reported its last page, the footer is closed without
     * sending a request.
     */
    private void onLoadMoreUsers(RefreshLayout refreshLayout) {
        TabState state = currentTabState();
        if (!state.hasMore) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        loadOnlineUsers(false);
    }

    public final TabState currentTabState() {
        return currentTab == TAB_ONLINE ? onlineTabState : friendTabState;
    }

    /**
     * Forwards the coordinator's selected room ids to the adapter.
     */
    private void onSelectionChanged(Set<Integer> ids) {
        onlineUserAdapter.setRoomIds(ids);
    }

    /**
     * Adapts the view model's loader to the coordinator's callback by forwarding the result to
     * onRoomLoaded.
     */
    private void fetchOnlineUsersPage(int page, RoomLoadCoordinator.RoomCallback callback) {
        viewModel.fetchRoomInfo(page, callback::onRoomLoaded);
    }

    /**
     * Same adaptation for the second fetcher, forwarding to onSimulatorLoaded.
     */
    private void fetchFriendsPage(int page, RoomLoadCoordinator.SimulatorListener callback) {
        viewModel.loadAppDetail(page, callback::onSimulatorLoaded);
    }

    /**
     * targetPage is 1 on refresh and otherwise one past the last applied page, so with page 3
     * applied a load-more asks for page 4. The tab and page are captured now, so the result is
     * matched against the tab that issued it.
     */
    public final void loadOnlineUsers(boolean isRefresh) {
        TabState state = currentTabState();
        int targetPage = isRefresh ? 1 : state.page + 1;
        boolean isOnlineTab = currentTab == TAB_ONLINE;

        // 为本次请求分配唯一ID（用于防止旧请求覆盖新请求的结果）
        final int requestId = ++requestCounter;

        // The lambda carries requestId, the tab flag, the page and the refresh flag into
        // applyUsersPage, which uses requestId to drop stale answers.
        NetplayGameLobbyVM.OnlineUsersCallback callback = (success, items, hasMore) -> {
            onUsersLoaded(requestId, isOnlineTab, targetPage, isRefresh, success, items, hasMore);
        };

        // The online tab calls loadOnlineUsers; the other user tab calls loadRecentUsers.
        if (isOnlineTab) {
            viewModel.loadOnlineUsers(targetPage, callback);
        } else {
            viewModel.loadRecentUsers(targetPage, callback);
        }
    }

    private void onUsersLoaded(int requestId, boolean online, int targetPage, boolean refresh, boolean
            success, List<OnlineUsersInfo> items, boolean hasMore) {
        applyUsersPage(requestId, online, targetPage, refresh, success, items, hasMore);
    }

    public final void applyUsersPage(int requestId, boolean online, int targetPage, boolean refresh, boolean
            success, List<OnlineUsersInfo> items, boolean hasMore) {
        // 检查请求是否过期（防止旧请求覆盖新请求的结果）
        if (requestId != requestCounter) {
            // For example, an online refresh takes id 5, then a load on the friend tab takes id 6;
            // when the id-5 answer arrives, 5 != 6 and it is ignored, so the refresh footer is not
            // closed by it either.
            return; // 忽略过期的请求
        }

        // 检查 Fragment 是否已销毁
        if (binding == null || getContext() == null) {
            // A response that arrives after the view is destroyed finds binding null and is
            // dropped.
            return;
        }

        boolean isOnlineTab = online;

        // state is null when the response belongs to a tab that is no longer on screen; the footer
        // is still closed, but neither the list nor the cache changes.
        TabState state = ((isOnlineTab ? TAB_ONLINE : TAB_FRIEND) == currentTab) ? currentTabState() : null;
        FragmentNetplayDrawerUserListBinding localBinding = binding;

        // On refresh both header and footer are finished; old items are cleared only after a
        // successful response, so a failed refresh keeps what is shown.
        if (refresh) {
            localBinding.onlineRefresh.finishRefresh(success);
            if (success && !hasMore) {
                localBinding.onlineRefresh.finishLoadMoreWithNoMoreData();
            } else {
                localBinding.onlineRefresh.finishLoadMore();
            }
            if (state != null && success) {
                state.items.clear();
                onlineUsers.clear();
            }
        } else {
            // A successful last page locks the footer in no-more-data; otherwise the footer closes
            // with the success flag.
            if (success && !hasMore) {
                localBinding.onlineRefresh.finishLoadMoreWithNoMoreData();
            } else {
                localBinding.onlineRefresh.finishLoadMore(success);
            }
        }

        if (success) {
            if (state != null && items != null) {
                // The signed-in user is removed before the page is appended to both the cache and
                // the displayed list, so the two stay in the same order.
                List<OnlineUsersInfo> filteredItems = filterSelfFromUsers(items);
                state.items.addAll(filteredItems);
                onlineUsers.addAll(filteredItems);
                // page advances only on success, so a failed load-more asks for the same next page
                // again.
                state.page = targetPage;
                state.hasMore = hasMore;
                state.loaded = true;
            }
        } else {
            Log.w(LOG_TAG, "drawer users load failed, tab=" + online + ", page=" + targetPage);
            // A failure still marks the tab loaded, so the empty text can appear and selectTab
            // replays the cache instead of fetching again.
            if (state != null) {
                state.loaded = true;
            }
        }

        refreshEmptyView();

        // The coordinator is given the whole displayed list after every applied response, failed
        // ones included.
        if (userListController != null) {
            userListController.onOnlineUsers(onlineUsers);
        }
    }

    public final void loadMessages(boolean isRefresh) {
        // 检查 Fragment 是否已销毁
        if (binding == null) {
            return;
        }

        // While a message request is in flight, a new pull or load-more is closed as failed at
        // once, so only one message page is requested at a time.
        if (messagesLoading) {
            if (isRefresh) {
                binding.messagesRefresh.finishRefresh(false);
            } else {
                binding.messagesRefresh.finishLoadMore(false);
            }
            return;
        }
        int targetPage;
        // A refresh resets paging to page 1 before sending; load-more stops with no-more-data
        // after the last page, and otherwise asks for currentPage + 1.
        if (isRefresh) {
            currentPage = 1;
            hasMoreMessages = true;
            targetPage = 1;
        } else {
            if (!hasMoreMessages) {
                binding.messagesRefresh.finishLoadMoreWithNoMoreData();
                return;
            }
            targetPage = currentPage + 1;
        }

        messagesLoading = true;
        int finalTargetPage = targetPage;
        viewModel.loadMessages(targetPage, (success, items, hasMore) -> {
            onMessagesLoaded(finalTargetPage, isRefresh, success, items, hasMore);
        });
    }

    private void onMessagesLoaded(int targetPage, boolean refresh, boolean success, List<NetplayMessageInfo>
            items, boolean hasMore) {
        applyMessagesPage(targetPage, refresh, success, items, hasMore);
    }

    public final void applyMessagesPage(int targetPage, boolean refresh, boolean success, List<NetplayMessageInfo>
            items, boolean hasMore) {
        // Cleared before the destroyed-view check, so any response releases the loading guard even
        // when the view is gone.
        messagesLoading = false;

        // 检查 Fragment 是否已销毁
        if (binding == null || getContext() == null) {
            return;
        }

        if (refresh) {
            binding.messagesRefresh.finishRefresh(success);
            if (success) {
                messages.clear();
                if (!hasMore) {
                    binding.messagesRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    binding.messagesRefresh.finishLoadMore();
                }
            } else {
                // After a failed refresh, later load-more gestures end with no-more-data until the
                // next refresh resets hasMoreMessages.
                hasMoreMessages = false;
            }
        } else {
            if (success && !hasMore) {
                binding.messagesRefresh.finishLoadMoreWithNoMoreData();
            } else {
                binding.messagesRefresh.finishLoadMore(success);
            }
        }

        // On success the page is appended, paging moves to targetPage, the tab counts as loaded
        // and the unread count is requested again.
        if (success) {
            if (items != null) {
                messages.addAll(items);
            }
            currentPage = targetPage;
            hasMoreMessages = hasMore;
            messagesLoaded = true;
            refreshUnreadBadge();
        }

        refreshEmptyView();
    }

    @Override
    public void onDestroyView() {
        // Runs before super, while binding is still set: the coordinator is disabled and any open
        // popup is closed.
        if (userListController != null) {
            userListController.disable();
        }
        dismissStatusPopup();
        super.onDestroyView();
    }

    /**
     * Called from initView. The message list gets its own backing list, adapter and refresh
     * listeners, and each row's accept or reject action goes to onMessageAction.
     */
    public final void setupMessageList() {
        messages = new ObservableArrayList<>();
        messageAdapter = new NetplayMessageAdapter(messages, (message, position, accept) -> {
            onMessageAction(message, position, accept);
        });

        binding.messageList.setLayoutManager(new LinearLayoutManager(context));
        // Unlike the user list, the last argument here is also 15dp.
        binding.messageList.addItemDecoration(new NetplayDividerDecoration(SizeUtils.dp2px(0.5F),
                ContextCompat.getColor(context, R.color.grey_F2), SizeUtils.dp2px(15.0F),
                SizeUtils.dp2px(15.0F)));
        binding.messageList.setAdapter(messageAdapter);

        // 设置消息列表的刷新加载
        binding.messagesRefresh.setOnRefreshListener(refreshLayout -> onRefreshMessages(refreshLayout));
        binding.messagesRefresh.setOnLoadMoreListener(refreshLayout -> onLoadMoreMessages(refreshLayout));
    }

    private void onRefreshMessages(RefreshLayout refreshLayout) {
        loadMessages(true);
    }

    /**
     * Once the last message page has been reached, the footer is closed without a request.
     */
    private void onLoadMoreMessages(RefreshLayout refreshLayout) {
        if (!hasMoreMessages) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        loadMessages(false);
    }

    public final void selectTab(int tab) {
        // Selecting the current tab again does nothing once a tab is initialized; the very first
        // call always runs, even for TAB_ONLINE, which currentTab already holds.
        if (tabInitialized && currentTab == tab) {
            return;
        }
        currentTab = tab;
        tabInitialized = true;
        updateTabStyles();

        // The message tab loads only until one page has succeeded; after that, switching back
        // leaves its list as it is.
        if (tab == TAB_MESSAGE) {
            if (!messagesLoaded) {
                // After layout, autoRefresh shows the header and lets its refresh listener do the
                // load; before layout, the load is started directly.
                if (binding.messagesRefresh.isLaidOut()) {
                    binding.messagesRefresh.autoRefresh();
                } else {
                    loadMessages(true);
                }
            }
        } else {
            // Passes true only on the online tab, the same rule canInteract uses.
            onlineUserAdapter.setAssumeOnline(tab == TAB_ONLINE);

            TabState state = currentTabState();
            // A loaded tab is copied from its cache into the shared list with no request; an
            // unloaded tab starts a page-1 refresh.
            if (state.loaded) {
                onlineUsers.clear();
                onlineUsers.addAll(state.items);
                refreshEmptyView();
            } else {
                if (binding.onlineRefresh.isLaidOut()) {
                    binding.onlineRefresh.autoRefresh();
                } else {
                    loadOnlineUsers(true);
                }
            }
        }
    }

    /**
     * Only clears the flag; the cached items remain until the next successful refresh, which
     * selectTab starts the next time the friend tab is switched to.
     */
    public void invalidateFriendTab() {
        friendTabState.loaded = false;
    }

    /**
     * Highlights the active tab, shows exactly one of the two refresh layouts, then re-evaluates
     * the empty text for the new tab.
     */
    public final void updateTabStyles() {
        boolean isOnline = currentTab == TAB_ONLINE;
        boolean isFriend = currentTab == TAB_FRIEND;
        boolean isMessage = currentTab == TAB_MESSAGE;

        binding.tabOnline.setTextColor(ContextCompat.getColor(context, isOnline ? R.color.green_31BC63 : R.color.black_3));
        binding.tabFriend.setTextColor(ContextCompat.getColor(context, isFriend ? R.color.green_31BC63 : R.color.black_3));
        binding.tabMessage.setTextColor(ContextCompat.getColor(context, isMessage ? R.color.green_31BC63 : R.color.black_3));

        binding.onlineRefresh.setVisibility(isMessage ? View.GONE : View.VISIBLE);
        binding.messagesRefresh.setVisibility(isMessage ? View.VISIBLE : View.GONE);

        refreshEmptyView();
    }

    /**
     * The empty text appears only when the current list is empty and a load has finished, so it
     * stays hidden during the first load. For example, a friend tab whose only entry was the
     * signed-in user ends up loaded with zero items and shows the user-list text.
     */
    public final void refreshEmptyView() {
        if (binding == null) {
            return;
        }
        boolean isMessageTab = currentTab == TAB_MESSAGE;
        int size = isMessageTab ? messages.size() : onlineUsers.size();
        boolean loaded = isMessageTab ? messagesLoaded : currentTabState().loaded;
        boolean empty = size == 0 && loaded;
        binding.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty && isMessageTab) {
            binding.emptyText.setText("暂无消息");
        } else if (empty) {
            binding.emptyText.setText("暂无其它数据");
        }
    }

    /**
     * The add-friend icon and the status text both open the same popup, anchored to the status
     * text.
     */
    private void onTabClick(View view) {
        int id = view.getId();
        if (id == R.id.idTvTabOnline) {
            selectTab(TAB_ONLINE);
        } else if (id == R.id.idTvTabFriend) {
            selectTab(TAB_FRIEND);
        } else if (id == R.id.idTvTabMessage) {
            selectTab(TAB_MESSAGE);
        } else if (id == R.id.idLlCopyId) {
            copyUserId();
        } else if (id == R.id.idTvAddFriend || id == R.id.idTvDrawerStatus) {
            showStatusPopup(binding.drawerStatus);
        } else if (id == R.id.idIvDrawerSearch) {
            openDrawerPage(new NetplayDrawerSearchFragment(), "drawer_search");
        }
    }

    /**
     * A playing user is watched through the host by room id and game name, and a non-positive room
     * id stops with a toast; any other user is invited only if canInteract allows it.
     */
    public final void handleUserClick(OnlineUsersInfo user) {
        if (user == null) {
            return;
        }
        if (user.isPlaying()) {
            if (user.getRoomId() <= 0) {
                ToastHelper.showIfNotEmpty("房间信息缺失，无法观战");
                return;
            }
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof NetplayDrawerHost) {
                ((NetplayDrawerHost) parentFragment).onGameSelected(user.getRoomId(), user.getGameName());
            } else {
                Log.w(LOG_TAG, "drawer host missing, cannot watch roomId=" + user.getRoomId());
            }
        } else if (!canInteract(user)) {
            ToastHelper.showIfNotEmpty("对方当前不在线");
        } else {
            inviteUser(user.getUserId());
        }
    }

    /**
     * The invite is passed to the parent NetplayDrawerHost; without one it is only logged.
     */
    public final void inviteUser(int userId) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof NetplayDrawerHost) {
            ((NetplayDrawerHost) parentFragment).onUserClick(userId);
        } else {
            Log.w(LOG_TAG, "drawer host missing, cannot invite userId=" + userId);
        }
    }

    /**
     * Works as a toggle: a tap while the popup is open closes it. The window is focusable and
     * outside-touchable with a transparent background, so touching outside dismisses it; it drops
     * below the anchor, shifted 10dp toward the start.
     */
    public final void showStatusPopup(View anchor) {
        if (statusPopup != null && statusPopup.isShowing()) {
            statusPopup.dismiss();
            return;
        }
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.popupwindow_netplay_status, null, false);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        // Clears statusPopup only if it still points to this window, so dismissing an older popup
        // cannot null a newer one.
        popupWindow.setOnDismissListener(() -> clearStatusPopup(popupWindow));

        ClickUtils.applySingleDebouncing(contentView.findViewById(R.id.action_status_online), view -> onStatusOnlineClicked(popupWindow, view));
        ClickUtils.applySingleDebouncing(contentView.findViewById(R.id.action_status_offline), view -> onStatusOfflineClicked(popupWindow, view));

        statusPopup = popupWindow;
        PopupWindowCompat.showAsDropDown(popupWindow, anchor, -SizeUtils.dp2px(10.0F), 0, Gravity.START);
    }

    private void clearStatusPopup(PopupWindow popupWindow) {
        if (statusPopup == popupWindow) {
            statusPopup = null;
        }
    }

    /**
     * Each option closes the popup before switching, so it does not stay open over the updated
     * header.
     */
    private void onStatusOnlineClicked(PopupWindow popupWindow, View v) {
        popupWindow.dismiss();
        switchOnlineStatus(true);
    }

    private void onStatusOfflineClicked(PopupWindow popupWindow, View v) {
        popupWindow.dismiss();
        switchOnlineStatus(false);
    }

    /**
     * dismiss also triggers the listener that clears the field; the explicit null covers the field
     * either way.
     */
    public final void dismissStatusPopup() {
        if (statusPopup != null) {
            statusPopup.dismiss();
            statusPopup = null;
        }
    }

    /**
     * A missing user or a non-positive id counts as not signed in, and nothing is copied.
     */
    public final void copyUserId() {
        User self = viewModel.getUser() != null ? viewModel.getUser().get() : null;
        int userId = self != null ? self.getUserId() : 0;
        if (userId <= 0) {
            ToastHelper.showIfNotEmpty("请先登录");
            return;
        }
        ClipboardUtils.copyText(String.valueOf(userId));
        ToastHelper.showIfNotEmpty("已复制ID");
    }

    /**
     * The lobby flag is set only when the host is NetplayGameLobbyActivity, but the header view is
     * updated in every case.
     */
    public final void switchOnlineStatus(boolean showOnline) {
        FragmentActivity activity = getActivity();
        if (activity instanceof NetplayGameLobbyActivity) {
            ((NetplayGameLobbyActivity) activity).setLobbyActive(showOnline);
        }
        updateOnlineStatusView(showOnline);
    }

    public final void updateUserHeader() {
        if (binding == null) {
            return;
        }
        User user = viewModel.getUser() != null ? viewModel.getUser().get() : null;
        String avatarUrl = user != null ? user.getAvatar() : null;
        // Glide's clear cancels any pending load on the view, so a late avatar cannot replace the
        // default image set next.
        if (avatarUrl != null && !avatarUrl.isEmpty()) {
            CommonBindingAdapter.loadCircleUrlWithBorder(
                    binding.drawerAvatar,
                    avatarUrl,
                    ContextCompat.getDrawable(context, R.drawable.ic_simulator_player_head_default),
                    0,
                    0f
            );
        } else {
            Glide.with(binding.drawerAvatar).clear(binding.drawerAvatar);
            binding.drawerAvatar.setImageResource(R.drawable.ic_simulator_player_head_default);
        }
        binding.drawerName.setText(user != null ? user.getName() : "未登录");
        FragmentActivity activity = getActivity();
        // Outside the lobby activity the status always shows as online.
        boolean lobbyActive = !(activity instanceof NetplayGameLobbyActivity) || ((NetplayGameLobbyActivity) activity).isLobbyActive();
        updateOnlineStatusView(lobbyActive);
    }

    public final void updateOnlineStatusView(boolean showOnline) {
        if (binding == null) {
            return;
        }
        binding.drawerStatus.setText(showOnline ? "在线" : "离线");
        binding.drawerStatus.setTextColor(ContextCompat.getColor(context,
                showOnline ? R.color.green_31BC63 : R.color.black_9));
        binding.addFriend.setImageResource(showOnline ? R.drawable.ic_netplay_online : R.drawable.ic_netplay_offline);
    }

    /**
     * Asks the view model for the count; updateUnreadBadge applies the answer if the view still
     * exists.
     */
    public final void refreshUnreadBadge() {
        if (binding == null) {
            return;
        }
        viewModel.getUnreadMessageCount(this::updateUnreadBadge);
    }

    private void updateUnreadBadge(boolean success, int count) {
        if (binding == null || getContext() == null) {
            return;
        }
        TextView badge = binding.msgBadge;
        // Counts above 99 are capped, so 150 shows as "99+"; a failure or a zero count hides the
        // badge.
        if (success && count > 0) {
            badge.setVisibility(View.VISIBLE);
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    public final void onMessageAction(NetplayMessageInfo item, int position, boolean agree) {
        // Messages without a positive id are ignored. Agreeing calls acceptRoomRequest and
        // declining calls leaveRoom, both with that id.
        int messageId = item.getId() != null ? item.getId().intValue() : 0;
        if (messageId <= 0) {
            return;
        }
        NetplayGameLobbyVM.RoomActionCallback callback = success -> onMessageActionResult(item, position, agree, success);
        if (agree) {
            viewModel.acceptRoomRequest(messageId, callback);
        } else {
            viewModel.leaveRoom(messageId, callback);
        }
    }

    public final void onMessageActionResult(NetplayMessageInfo item, int position, boolean agree, boolean success) {
        // A failure only shows a toast, and the message keeps its status.
        if (!success) {
            ToastHelper.showIfNotEmpty(agree ? "操作失败，请稍后重试" : "拒绝失败，请稍后重试");
            return;
        }
        // The status becomes 1 on agree and 2 on decline; writing the item back with set lets the
        // observable list report the change, and the index is checked because a refresh may have
        // replaced the list in the meantime.
        item.setStatus(agree ? 1 : 2);
        if (messages != null && position >= 0 && position < messages.size()) {
            messages.set(position, item);
        }
        // An accepted request marks the friend tab stale so it reloads when next switched to.
        if (agree) {
            invalidateFriendTab();
        }
        ToastHelper.showIfNotEmpty(agree ? "已同意好友申请" : "已拒绝好友申请");
    }

    /**
     * 跳转到抽屉内的页面
     */
    public final void openDrawerPage(Fragment fragment, String keepKey) {
        // The fragment and key go to the parent NetplayDrawerHost; without one the request is only
        // logged.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof NetplayDrawerHost) {
            ((NetplayDrawerHost) parentFragment).showFragment(fragment, keepKey);
        } else {
            Log.w(LOG_TAG, "drawer host missing, cannot open " + keepKey);
        }
    }

    /**
     * 在线用户跳转好友详情。
     */
    private void openFriendDetail(OnlineUsersInfo user, int position) {
        openDrawerPage(NetplayDrawerFriendDetailFragment.newInstance(user), "drawer_friend_detail");
    }

    /**
     * 过滤自己，避免自己出现在用户列表中
     */
    public final List<OnlineUsersInfo> filterSelfFromUsers(List<OnlineUsersInfo> source) {
        // Null or empty input gives a new empty list. With no signed-in user the source list
        // itself is returned unfiltered; otherwise null entries and the user's own id are dropped,
        // so self id 42 with ids [7, 42, 9] gives [7, 9].
        if (source == null || source.isEmpty()) {
            return new ArrayList<>();
        }
        int selfUserId = viewModel.getUser() != null && viewModel.getUser().get() != null ?
                viewModel.getUser().get().getUserId() : 0;
        if (selfUserId <= 0) {
            return source;
        }
        List<OnlineUsersInfo> filtered = new ArrayList<>(source.size());
        for (OnlineUsersInfo user : source) {
            if (user != null && user.getUserId() != selfUserId) {
                filtered.add(user);
            }
        }
        return filtered;
    }

    /**
     * On the online tab every listed user counts as reachable; on the other tab the user's own
     * online flag decides.
     */
    public final boolean canInteract(OnlineUsersInfo user) {
        return currentTab == TAB_ONLINE || user.isOnline();
    }
}
