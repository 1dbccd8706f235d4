/*
 * Shows a draggable floating ball over the room screen that opens a tabbed panel when tapped, with
 * room seats and spectators, a chat page and an invite page. Touch handling on the ball tells a
 * drag from a tap using the system touch slop, keeps the ball inside this view while dragging and
 * snaps it to the nearer side on release. Room data arrives through setRoomInfo, which rebuilds
 * the seat and spectator rows and refreshes any open member dialog. bindUser should supply the
 * current user id first, because owner checks compare against it. Chat and invite work is
 * delegated to ChatPanel and NetplayRoomInvitePanel, whose callbacks are forwarded to listeners
 * set from outside, and chat from others is mirrored as danmu only while the panel is closed.
 */
package com.mitanor.market.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogNetplayRoomMemberBinding;
import com.mitanor.market.repository.entry.simulator.OnlineUsersInfo;
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo;
import com.mitanor.market.simulator.bean.SimulatorUserInfo;
import com.mitanor.market.widget.netplay.NetplayRoomDanmuView;
import com.mitanor.market.widget.netplay.NetplayRoomInvitePanel;

import app.netplay.chat.AvatarViews;
import app.netplay.chat.ChatMessage;
import app.netplay.chat.ChatPanel;
import app.storage2.ToastHelper;

import java.util.List;

/**
 * 联机房间内的浮动视图。
 */
public class NetplayRoomFloatingView extends FrameLayout {
    /**
     * Tab ids passed to selectTab and kept in currentTab; each one matches one page, one tab label
     * and one indicator.
     */
    public static final int TAB_ROOM = 0;
    public static final int TAB_MESSAGE = 1;
    public static final int TAB_INVITE = 2;

    /**
     * Fixed denominator for the spectator count label; nothing here limits how many spectator rows
     * are built.
     */
    public static final int MAX_SPECTATORS = 20;
    /**
     * Id for locally appended chat messages; appendMessage post-decrements it, so ids run -1, -2,
     * -3 and so on, staying negative and distinct from each other.
     */
    public long localMessageId = -1;

    /**
     * onEmptySeatClick gets the 1-based seat number of an empty seat; onMemberAction gets the user
     * picked for the kick action in the member dialog.
     */
    public interface SeatListener {
        void onEmptySeatClick(int seatIndex);

        void onMemberAction(int userId);
    }

    /**
     * The callback passed in is ChatPanel's own SendCallback, wrapped by a method reference in
     * setupChat.
     */
    public interface ChatListener {
        void onSend(String message, SendCallback callback);
    }

    public interface SendCallback {
        void onResult(boolean success, @Nullable String error);
    }

    /**
     * Forwarded from NetplayRoomInvitePanel as page requests with a search keyword and as invite
     * taps; results come back through setInviteResults and showInviteResult.
     */
    public interface InviteListener {
        void onSearch(int pageNo, String keyword);

        void onInvite(int userId);
    }

    /**
     * Distance in pixels the finger must travel from the down point before a touch on the ball
     * becomes a drag.
     */
    public final int touchSlop;
    public View mask;
    public View panel;
    public TextView closeText;
    public TextView tabRoom;
    public TextView tabMessage;
    public TextView tabInvite;
    public View roomIndicator;
    public View messageIndicator;
    public View inviteIndicator;
    public View roomPage;
    public View messagePage;
    public View invitePage;
    public TextView playerCountText;
    public TextView spectatorCountText;
    public LinearLayout playersLayout;
    public LinearLayout spectatorsLayout;
    public TextView noSpectatorText;
    public FrameLayout ballView;
    public TextView ballBadge;
    public NetplayRoomDanmuView danmuView;
    public ChatPanel chatPanel;
    public NetplayRoomInvitePanel invitePanel;

    public SeatListener seatListener;
    public ChatListener chatListener;
    public InviteListener inviteListener;
    public MaterialDialog memberDialog;
    public DialogNetplayRoomMemberBinding memberBinding;

    /**
     * Last room snapshot; while null, findUser finds nobody and member dialogs cannot open.
     */
    @Nullable
    public SimulatorCreateRoomInfo roomInfo;
    public int currentUserId;
    /**
     * User shown in the open member dialog; 0 when no dialog is open.
     */
    public int selectedUserId;
    public int currentTab = TAB_ROOM;
    /**
     * While true, seat and spectator clicks are ignored and the dialog's kick button is disabled.
     */
    public boolean actionPending;
    public boolean dragging;
    /**
     * Set once the first non-zero size has placed the ball, so later size changes keep the
     * position the user dragged it to.
     */
    public boolean positionInitialized;
    public String selfName = "";
    public String selfAvatar = "";

    /**
     * Raw screen coordinates of ACTION_DOWN and the ball position at that moment; each move
     * offsets the start position by the finger's travel.
     */
    public float touchDownX;
    public float touchDownY;
    public float ballStartX;
    public float ballStartY;

    public NetplayRoomFloatingView(Context context) {
        this(context, null);
    }

    public NetplayRoomFloatingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view, so bindViews can look up its children directly.
        LayoutInflater.from(context).inflate(R.layout.layout_netplay_room_floating, this, true);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        bindViews();
    }

    public void bindViews() {
        mask = findViewById(R.id.idVMask);
        panel = findViewById(R.id.idClPanel);
        closeText = findViewById(R.id.idTvClose);
        tabRoom = findViewById(R.id.idTvTabRoom);
        tabMessage = findViewById(R.id.idTvTabMessage);
        tabInvite = findViewById(R.id.idTvTabInvite);
        roomIndicator = findViewById(R.id.idVTabRoomIndicator);
        messageIndicator = findViewById(R.id.idVTabMessageIndicator);
        inviteIndicator = findViewById(R.id.idVTabInviteIndicator);
        roomPage = findViewById(R.id.idLlRoomPage);
        messagePage = findViewById(R.id.idLlMessagePage);
        invitePage = findViewById(R.id.idLlInvitePage);
        playerCountText = findViewById(R.id.idTvPlayerCount);
        spectatorCountText = findViewById(R.id.idTvSpectatorCount);
        playersLayout = findViewById(R.id.idLlPlayers);
        spectatorsLayout = findViewById(R.id.idLlSpectators);
        noSpectatorText = findViewById(R.id.idTvNoSpectator);
        ballView = findViewById(R.id.idFlBall);
        ballBadge = findViewById(R.id.idTvBallBadge);
        danmuView = findViewById(R.id.idFlDanmu);
        // The chat and invite controllers must exist before selectTab below, which calls into
        // both.
        setupChat();
        setupInviteController();

        mask.setOnClickListener(v -> hidePanel());
        closeText.setOnClickListener(v -> hidePanel());
        tabRoom.setOnClickListener(v -> selectTab(TAB_ROOM));
        tabMessage.setOnClickListener(v -> selectTab(TAB_MESSAGE));
        tabInvite.setOnClickListener(v -> selectTab(TAB_INVITE));
        // A clickable panel consumes taps on its own background, so they are not passed on to
        // views behind it.
        panel.setClickable(true);
        panel.setFocusable(true);
        ballView.setOnTouchListener(this::onBallTouch);
        // Starts on the room page and applies styling to all three tabs.
        selectTab(TAB_ROOM);
    }

    public void setupInviteController() {
        invitePanel = new NetplayRoomInvitePanel(invitePage);
        invitePanel.setListener(new NetplayRoomInvitePanel.InviteListener() {
            @Override
            public void requestUsers(int pageNo, String keyword) {
                // The listener may be unset or cleared on detach, so requests are simply dropped.
                if (inviteListener != null) {
                    inviteListener.onSearch(pageNo, keyword);
                }
            }

            @Override
            public void sendInvite(int userId) {
                if (inviteListener != null) {
                    inviteListener.onInvite(userId);
                }
            }
        });
    }

    public void setupChat() {
        chatPanel = new ChatPanel(messagePage);
        // At this point currentUserId is 0 and the names are empty; bindUser and setSelfInfo pass
        // the real values later.
        chatPanel.setUserInfo(currentUserId, selfName, selfAvatar);
        chatPanel.setListener(new ChatPanel.Listener() {
            @Override
            public void send(String content, ChatPanel.SendCallback callback) {
                // With no listener set, a send is reported as successful straight away.
                if (chatListener == null) {
                    callback.onResult(true, null);
                    return;
                }
                chatListener.onSend(content, callback::onResult);
            }

            @Override
            public void onMessageAdded(ChatMessage message) {
                dispatchMessage(message);
            }

            @Override
            public void onUnreadChanged(int count) {
                // ChatPanel's unread count drives the badge on the floating ball.
                setBadgeCount(count);
            }
        });
    }

    /**
     * Switches the visible page and tab styling, then settles focus: on the message page only the
     * invite search focus is dropped; on the other pages chat input focus and the keyboard are
     * dropped, and the invite page loads its results when needed.
     */
    public void selectTab(int tab) {
        currentTab = tab;
        roomPage.setVisibility(tab == TAB_ROOM ? VISIBLE : GONE);
        messagePage.setVisibility(tab == TAB_MESSAGE ? VISIBLE : GONE);
        invitePage.setVisibility(tab == TAB_INVITE ? VISIBLE : GONE);
        styleTab(tabRoom, roomIndicator, tab == TAB_ROOM);
        styleTab(tabMessage, messageIndicator, tab == TAB_MESSAGE);
        styleTab(tabInvite, inviteIndicator, tab == TAB_INVITE);
        chatPanel.setNoticeVisible(tab == TAB_MESSAGE);

        if (tab == TAB_MESSAGE) {
            invitePanel.clearSearchFocus();
        } else {
            chatPanel.clearInputFocus();
            hideKeyboard();
            if (tab == TAB_INVITE) {
                invitePanel.ensureLoaded();
            } else {
                invitePanel.clearSearchFocus();
            }
        }
    }

    public void styleTab(TextView textView, View indicator, boolean selected) {
        textView.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.green_31BC63_fixed : R.color.white_fixed));
        textView.setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
        indicator.setVisibility(selected ? VISIBLE : INVISIBLE);
    }

    /**
     * Empty seats go straight to the seat listener; occupied seats open the member dialog, which
     * itself checks that the current user owns the room.
     */
    private void onPlayerClick(@Nullable SimulatorUserInfo user, int seatIndex, View view) {
        if (actionPending || seatListener == null) {
            return;
        }
        if (user == null) {
            seatListener.onEmptySeatClick(seatIndex);
            return;
        }
        showMemberDialog(user.getUserId());
    }

    private void onSpectatorClick(SimulatorUserInfo user, View view) {
        if (actionPending) {
            return;
        }
        showMemberDialog(user.getUserId());
    }

    /**
     * Runs the kick action from the member dialog; it repeats the owner check because room data
     * may change while the dialog is open, and it will not act on the current user or on someone
     * no longer in the room.
     */
    private void onSeatClick(int userId, View view) {
        if (actionPending || seatListener == null || roomInfo == null || currentUserId != roomInfo.getOwnerUserId()) {
            return;
        }
        SimulatorUserInfo user = findUser(userId);
        if (user == null || userId == currentUserId) {
            return;
        }
        seatListener.onMemberAction(userId);
    }

    /**
     * State is cleared only if the dismissed dialog is still the current one, so an older dialog
     * closing after a new one opened cannot wipe the new dialog's state.
     */
    private void onMemberDialogDismiss(MaterialDialog dialog, DialogInterface dialogInterface) {
        if (memberDialog == dialog) {
            memberDialog = null;
            memberBinding = null;
            selectedUserId = 0;
        }
    }

    /**
     * Only a room owner with a positive user id can open the dialog, never for themselves and
     * never for a user missing from the room.
     */
    public void showMemberDialog(int userId) {
        if (roomInfo == null || currentUserId <= 0 || currentUserId != roomInfo.getOwnerUserId() || userId == currentUserId) {
            return;
        }
        SimulatorUserInfo user = findUser(userId);
        if (user == null) {
            return;
        }
        // Any earlier dialog is closed first, so at most one member dialog is open at a time.
        dismissMemberDialog();
        selectedUserId = userId;
        DialogNetplayRoomMemberBinding binding = DialogNetplayRoomMemberBinding.inflate(android.view.LayoutInflater.from(getContext()));
        MaterialDialog dialog = new MaterialDialog(getContext(), MaterialDialog.getDEFAULT_BEHAVIOR()).cancelOnTouchOutside(true);
        dialog.setContentView(binding.getRoot());
        // Invite, mute and report only show an unavailable notice, and refreshMemberDialog hides
        // them as well.
        ClickUtils.applySingleDebouncing(new View[]{binding.inviteText, binding.muteText, binding.reportText},
                NetplayRoomFloatingView.this::onUnavailableClick);
        ClickUtils.applySingleDebouncing(binding.kickText, v -> onSeatClick(userId, v));
        ClickUtils.applySingleDebouncing(binding.closeIcon, v -> dialog.dismiss());
        dialog.setOnDismissListener(dialogInterface -> onMemberDialogDismiss(dialog, dialogInterface));
        memberDialog = dialog;
        memberBinding = binding;
        // Fills the dialog from current room data before it is shown.
        refreshMemberDialog();
        dialog.show();
        if (dialog.getWindow() != null) {
            // A zero colour is fully transparent, so the window shows only the dialog's own
            // content background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    /**
     * Re-checks the same conditions as showMemberDialog against the latest room data and closes
     * the dialog if any of them fails, for example when the selected user leaves or ownership
     * moves.
     */
    public void refreshMemberDialog() {
        if (memberDialog == null) {
            return;
        }
        SimulatorUserInfo user = findUser(selectedUserId);
        if (user == null || roomInfo == null || currentUserId <= 0
                || currentUserId != roomInfo.getOwnerUserId()
                || user.getUserId() == currentUserId) {
            dismissMemberDialog();
            return;
        }
        AvatarViews.setAvatar(memberBinding.avatarImage, user.getAvatar());
        memberBinding.nameText.setText(user.getName());
        memberBinding.inviteText.setVisibility(GONE);
        memberBinding.muteText.setVisibility(GONE);
        memberBinding.reportText.setVisibility(GONE);
        memberBinding.kickText.setVisibility(VISIBLE);
        memberBinding.kickText.setEnabled(!actionPending);
    }

    private void onUnavailableClick(View view) {
        ToastHelper.showIfNotEmpty(getContext().getString(R.string.str_netplay_room_action_unavailable));
    }

    /**
     * Fields are cleared before dismiss, so the dismiss listener, which compares against
     * memberDialog, finds nothing left to clear.
     */
    public void dismissMemberDialog() {
        MaterialDialog dialog = memberDialog;
        if (dialog == null) {
            return;
        }
        memberDialog = null;
        memberBinding = null;
        selectedUserId = 0;
        dialog.dismiss();
    }

    private boolean onBallTouch(View view, MotionEvent event) {
        // Every handled action returns true so the ball keeps receiving the rest of the gesture.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();
                ballStartX = ballView.getX();
                ballStartY = ballView.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - touchDownX;
                float dy = event.getRawY() - touchDownY;
                // Once the finger passes touchSlop the gesture stays a drag until release; with a
                // slop of 16 px, a move of 10 px right and 10 px down (about 14 px) is still a
                // tap.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    ballView.setX(clampX(ballStartX + dx));
                    ballView.setY(clampY(ballStartY + dy));
                }
                return true;
            // CANCEL after a drag still snaps the ball, but CANCEL without a drag does not toggle
            // the panel.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    snapBallToEdge();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Any lift without a drag counts as a tap. performClick keeps accessibility
                    // click handling in step with the toggle.
                    ballView.performClick();
                    togglePanel();
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Picks the side from the ball's centre: in a 1080 px wide view, a 120 px ball at x 500 has
     * its centre at 560, past 540, so it animates to x 960; Y is only clamped.
     */
    public void snapBallToEdge() {
        float targetX = ballView.getX() + ballView.getWidth() / 2f < getWidth() / 2f
                ? 0f
                : getWidth() - ballView.getWidth();
        ballView.animate()
                .x(targetX)
                .y(clampY(ballView.getY()))
                .setDuration(200)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    public void togglePanel() {
        if (panel.getVisibility() == VISIBLE) {
            hidePanel();
        } else {
            showPanel();
        }
    }

    public void setChatListener(@Nullable ChatListener listener) {
        this.chatListener = listener;
    }

    public void setInviteListener(@Nullable InviteListener listener) {
        this.inviteListener = listener;
    }

    /**
     * Hides the tab's container; if the invite page was showing, it falls back to the room page so
     * a page is never left without its tab.
     */
    public void setInviteTabVisible(boolean visible) {
        View inviteTab = findViewById(R.id.idLlTabInvite);
        if (inviteTab != null) {
            inviteTab.setVisibility(visible ? VISIBLE : GONE);
        }
        if (!visible && currentTab == TAB_INVITE) {
            selectTab(TAB_ROOM);
        }
    }

    /**
     * Hands a page of search results back to the invite panel together with the page number and
     * keyword that were requested.
     */
    public void setInviteResults(int pageNo, String keyword, boolean requestSucceeded,
                                 @Nullable List<OnlineUsersInfo> users, boolean hasMore) {
        invitePanel.onPageLoaded(pageNo, keyword, requestSucceeded, users, hasMore);
    }

    public void showInviteResult(boolean success, @Nullable String message) {
        invitePanel.showInviteResult(success, message);
    }

    /**
     * A null nickname or avatar becomes an empty string before it reaches the chat panel.
     */
    public void setSelfInfo(@Nullable String nickname, @Nullable String avatar) {
        selfName = nickname == null ? "" : nickname;
        selfAvatar = avatar == null ? "" : avatar;
        chatPanel.setUserInfo(currentUserId, selfName, selfAvatar);
    }

    public void setSelfMuted(boolean muted) {
        chatPanel.setMuted(muted);
    }

    /**
     * Owner checks and chat self-identification read currentUserId, so this should run before room
     * info arrives.
     */
    public void bindUser(int userId, @Nullable SeatListener listener) {
        this.currentUserId = userId;
        this.seatListener = listener;
        chatPanel.setUserInfo(currentUserId, selfName, selfAvatar);
    }

    /**
     * A null snapshot closes any member dialog but leaves the previous rows and counts on screen.
     */
    public void setRoomInfo(@Nullable SimulatorCreateRoomInfo info) {
        this.roomInfo = info;
        if (info == null) {
            dismissMemberDialog();
            return;
        }
        playerCountText.setText(info.getPlayerCount() + "/" + info.getSeatCount());
        spectatorCountText.setText(info.getSpectatorCount() + "/" + MAX_SPECTATORS);
        // Requiring a positive id keeps an unbound user 0 from ever counting as owner.
        chatPanel.setOwner(currentUserId > 0 && info.getOwnerUserId() == currentUserId);
        updatePlayers(info);
        updateSpectators(info);
        refreshMemberDialog();
    }

    public void setActionPending(boolean pending) {
        this.actionPending = pending;
        refreshMemberDialog();
    }

    /**
     * Adds a locally generated message; for userId 0 or below it is skipped when chatPanel reports
     * a recent duplicate, and an empty nickname is replaced with a fixed placeholder name.
     */
    public void appendMessage(int userId, String nickname, @Nullable String avatarUrl, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (userId <= 0 && chatPanel.isRecentDuplicate(message)) {
            return;
        }
        boolean owner = roomInfo != null && userId > 0 && roomInfo.getOwnerUserId() == userId;
        chatPanel.addMessage(new ChatMessage(
                localMessageId--,
                userId,
                TextUtils.isEmpty(nickname) ? "玩家" : nickname,
                avatarUrl,
                message,
                owner,
                false));
    }

    public void showPanel() {
        // Re-applying the stored room info rebuilds seats and counts before the panel appears.
        if (roomInfo != null) {
            setRoomInfo(roomInfo);
        }
        LayoutParams panelParams = (LayoutParams) panel.getLayoutParams();
        // The panel opens at the top on the same side as the ball, judged from the ball's centre
        // as in snapBallToEdge.
        panelParams.gravity = Gravity.TOP | (ballView.getX() + ballView.getWidth() / 2f > getWidth() / 2f
                ? Gravity.END
                : Gravity.START);
        panel.setLayoutParams(panelParams);
        mask.setVisibility(VISIBLE);
        panel.setVisibility(VISIBLE);
        ballView.setVisibility(GONE);
        // Re-selecting the current tab restores its focus handling and chat notice visibility for
        // the reopened panel.
        selectTab(currentTab);
    }

    public void hidePanel() {
        // Closing also dismisses the member dialog, hides the keyboard and the chat notice, and
        // brings the ball back.
        dismissMemberDialog();
        hideKeyboard();
        chatPanel.setNoticeVisible(false);
        mask.setVisibility(GONE);
        panel.setVisibility(GONE);
        ballView.setVisibility(VISIBLE);
    }

    /**
     * Builds one item per seat, with the seat count clamped to 1..4; a count of 6 shows 4 seats
     * and 0 shows 1. Seats are 1-based and each is filled by the first user whose role is "player"
     * with that seat.
     */
    public void updatePlayers(SimulatorCreateRoomInfo info) {
        playersLayout.removeAllViews();
        int seatCount = Math.max(1, Math.min(info.getSeatCount(), 4));
        List<SimulatorUserInfo> users = info.getUsers();
        for (int seatIndex = 1; seatIndex <= seatCount; seatIndex++) {
            SimulatorUserInfo user = null;
            if (users != null) {
                for (SimulatorUserInfo candidate : users) {
                    if ("player".equals(candidate.getRole()) && candidate.getSeat() == seatIndex) {
                        user = candidate;
                        break;
                    }
                }
            }
            View item = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_netplay_room_floating_player, playersLayout, false);
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            item.setLayoutParams(itemParams);
            TextView seatText = item.findViewById(R.id.idTvSeat);
            ImageView avatar = item.findViewById(R.id.idIvAvatar);
            ImageView owner = item.findViewById(R.id.idIvOwnerType);
            TextView name = item.findViewById(R.id.idTvName);
            TextView ready = item.findViewById(R.id.idTvReady);
            seatText.setText(seatIndex + "P");
            AvatarViews.setAvatar(avatar, user == null ? null : user.getAvatar());
            boolean isOwner = user != null && user.getUserId() == info.getOwnerUserId();
            owner.setVisibility(isOwner ? VISIBLE : GONE);
            if (user == null) {
                name.setText("等待加入");
                name.setTextColor(ContextCompat.getColor(getContext(), R.color.black_9));
                ready.setVisibility(GONE);
            } else {
                name.setText(user.getName());
                name.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                // The owner gets no ready label; other players show either ready or not ready
                // text, each with its own colour.
                if (isOwner) {
                    ready.setVisibility(GONE);
                } else {
                    ready.setVisibility(VISIBLE);
                    boolean isReady = user.getReady();
                    ready.setText(isReady ? "已准备" : "未准备");
                    ready.setTextColor(ContextCompat.getColor(getContext(), isReady ? R.color.green_31BC63 : R.color.black_9));
                }
            }
            // Effectively final copies captured by the click lambda.
            SimulatorUserInfo targetUser = user;
            int targetSeat = seatIndex;
            // Empty seats react on the whole item, occupied seats only on the avatar
            ClickUtils.applySingleDebouncing(user == null ? item : avatar, v -> onPlayerClick(targetUser, targetSeat, v));
            playersLayout.addView(item);
        }
    }

    /**
     * Rebuilds spectator rows in the order users are given; the empty label shows only when no
     * user has the "spectator" role.
     */
    public void updateSpectators(SimulatorCreateRoomInfo info) {
        spectatorsLayout.removeAllViews();
        int count = 0;
        List<SimulatorUserInfo> users = info.getUsers();
        if (users != null) {
            for (SimulatorUserInfo user : users) {
                if (!"spectator".equals(user.getRole())) {
                    continue;
                }
                count++;
                View item = LayoutInflater.from(getContext())
                        .inflate(R.layout.item_netplay_room_floating_spectator, spectatorsLayout, false);
                AvatarViews.setAvatar(item.findViewById(R.id.idIvAvatar), user.getAvatar());
                TextView name = item.findViewById(R.id.idTvName);
                name.setText(user.getName());
                ClickUtils.applySingleDebouncing(item.findViewById(R.id.idIvAvatar), v -> onSpectatorClick(user, v));
                spectatorsLayout.addView(item);
            }
        }
        noSpectatorText.setVisibility(count == 0 ? VISIBLE : GONE);
    }

    /**
     * Mirrors chat as danmu only for messages from others, only while the panel is hidden and only
     * when danmu is enabled in chat; the sender name and a full-width colon prefix the text when a
     * name exists.
     */
    public void dispatchMessage(ChatMessage message) {
        if (message == null || message.isSelf() || danmuView == null || panel.getVisibility() == VISIBLE || !chatPanel.isDanmuEnabled()) {
            return;
        }
        String text = TextUtils.isEmpty(message.getName()) ? message.getContent() : message.getName() + "：" + message.getContent();
        danmuView.addDanmu(text);
    }

    /**
     * 150 shows as 99+, and a count of 0 or below hides the badge.
     */
    public void setBadgeCount(int count) {
        ballBadge.setText(count > 99 ? "99+" : String.valueOf(count));
        ballBadge.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    /**
     * Linear search of the current snapshot by id; returns the first match, or null.
     */
    @Nullable
    public SimulatorUserInfo findUser(int userId) {
        if (roomInfo == null || roomInfo.getUsers() == null) {
            return null;
        }
        for (SimulatorUserInfo user : roomInfo.getUsers()) {
            if (user.getUserId() == userId) {
                return user;
            }
        }
        return null;
    }

    /**
     * Any exception is swallowed, so callers such as selectTab and hidePanel carry on regardless.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Places the ball once, at the left edge and vertically centred; a 1920 px tall view with
        // a 120 px ball gives y 900.
        if (!positionInitialized && w > 0 && h > 0) {
            positionInitialized = true;
            ballView.setX(0f);
            ballView.setY(Math.max(0f, (h - ballView.getMeasuredHeight()) / 2f));
        }
    }

    /**
     * Keeps the ball fully inside this view; if the view is narrower than the ball, the result is
     * 0.
     */
    public float clampX(float value) {
        return Math.max(0f, Math.min(value, getWidth() - ballView.getWidth()));
    }

    public float clampY(float value) {
        return Math.max(0f, Math.min(value, getHeight() - ballView.getHeight()));
    }

    @Override
    public void onDetachedFromWindow() {
        // Releases the dialog, danmu, pending search, listeners and ball animation so nothing
        // calls back into a detached view.
        dismissMemberDialog();
        if (danmuView != null) {
            danmuView.clear();
        }
        if (invitePanel != null) {
            invitePanel.cancelPendingSearch();
        }
        seatListener = null;
        chatListener = null;
        inviteListener = null;
        ballView.animate().cancel();
        super.onDetachedFromWindow();
    }
}
