package app.netplay.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.R;
import com.mitanor.market.widget.netplay.NetplayRoomChatAdapter;

import app.storage2.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class ChatPanel {
    public static final int MAX_MESSAGES = 200;
    public static final long RESEND_WINDOW_MS = 15_000L;
    public static final long FOCUS_DELAY_MS = 80L;

    public interface SendCallback {
        void onResult(boolean success, String message);
    }

    public interface Listener {
        void send(String content, SendCallback callback);

        void onMessageAdded(ChatMessage message);

        void onUnreadChanged(int count);
    }

    public final RecyclerView chatList;
    public final TextView emptyView;
    public final EditText inputField;
    public final TextView sendButton;
    public final View noticeView;
    public final View danmuTrack;
    public final View danmuKnob;
    public final TextView danmuLabel;
    public final NetplayRoomChatAdapter adapter;
    public final List<ChatMessage> messages = new ArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final float knobTravel;
    public Listener listener;
    public int userId;
    public String userName = "";
    public String avatar = "";
    public boolean owner;
    public boolean muted;
    public boolean danmuEnabled = true;
    public boolean noticeVisible;
    public int unreadCount;
    public String lastSentContent;
    public long lastSentTime;
    public long nextMessageId = 1L;

    public ChatPanel(View root) {
        chatList = root.findViewById(R.id.idRvChat);
        emptyView = root.findViewById(R.id.idTvChatEmpty);
        inputField = root.findViewById(R.id.idEtChat);
        sendButton = root.findViewById(R.id.idTvChatSend);
        noticeView = root.findViewById(R.id.idLlChatNotice);
        danmuTrack = root.findViewById(R.id.idVDanmuTrack);
        danmuKnob = root.findViewById(R.id.idVDanmuKnob);
        danmuLabel = root.findViewById(R.id.idTvDanmuLabel);
        knobTravel = SizeUtils.dp2px(16f);
        adapter = new NetplayRoomChatAdapter(messages);
        chatList.setLayoutManager(new LinearLayoutManager(root.getContext()));
        chatList.setAdapter(adapter);
        ClickUtils.applySingleDebouncing(sendButton, v -> sendMessage());
        ClickUtils.applySingleDebouncing(root.findViewById(R.id.idLlDanmuSwitch), v -> setDanmuEnabled(!danmuEnabled));
        ClickUtils.applySingleDebouncing(root.findViewById(R.id.idTvNoticeClose), v -> noticeView.setVisibility(View.GONE));
        inputField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage();
                return true;
            }
            return false;
        });
        // 禁用全屏/提取式输入界面
        inputField.setImeOptions(inputField.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN);
        // 点击输入框时延迟弹出键盘
        inputField.setOnClickListener(v -> showKeyboardDelayed());
        inputField.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // 获得焦点时同样延迟弹出键盘
                showKeyboardDelayed();
            }
        });
        refreshDanmuStyle();
        updateEmptyView();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setUserInfo(int userId, String userName, String avatar) {
        this.userId = userId;
        this.userName = userName == null ? "" : userName;
        this.avatar = avatar == null ? "" : avatar;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setNoticeVisible(boolean visible) {
        noticeVisible = visible;
        if (visible) {
            clearUnread();
            scrollToBottomLater();
        }
    }

    public void addMessage(ChatMessage message) {
        if (message == null) {
            return;
        }
        if (messages.size() >= MAX_MESSAGES) {
            messages.remove(0);
            adapter.notifyItemRemoved(0);
        }
        messages.add(message);
        adapter.notifyItemInserted(messages.size() - 1);
        updateEmptyView();
        scrollToBottomLater();
        if (!message.isSelf() && !noticeVisible) {
            setUnreadCount(unreadCount + 1);
        }
        if (listener != null) {
            listener.onMessageAdded(message);
        }
    }

    public boolean isDanmuEnabled() {
        return danmuEnabled;
    }

    public boolean isRecentDuplicate(String content) {
        return !TextUtils.isEmpty(content)
                && !TextUtils.isEmpty(lastSentContent)
                && content.equals(lastSentContent)
                && System.currentTimeMillis() - lastSentTime < RESEND_WINDOW_MS;
    }

    /**
     * 延迟 80ms 后弹出键盘。
     */
    public final void showKeyboardDelayed() {
        inputField.postDelayed(this::showKeyboard, FOCUS_DELAY_MS);
    }

    private void showKeyboard() {
        try {
            if (!inputField.isAttachedToWindow()) {
                return;
            }
            inputField.requestFocus();
            InputMethodManager imm = (InputMethodManager) inputField.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (Exception ignored) {
        }
    }

    public void clearInputFocus() {
        inputField.clearFocus();
    }

    public final void hideKeyboard() {
        try {
            inputField.clearFocus();
            InputMethodManager imm = (InputMethodManager) inputField.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
            }
        } catch (Exception ignored) {
        }
    }

    public final void sendMessage() {
        String content = inputField.getText() == null ? "" : inputField.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (muted) {
            ToastHelper.showCenter(inputField.getContext().getString(R.string.str_netplay_room_chat_muted));
            return;
        }
        ChatMessage message = new ChatMessage(nextMessageId++, userId, userName, avatar, content, owner, true);
        message.setState(ChatMessage.STATE_SENDING);
        inputField.setText("");
        hideKeyboard();
        lastSentContent = content;
        lastSentTime = System.currentTimeMillis();
        addMessage(message);
        if (listener == null) {
            message.setState(ChatMessage.STATE_SENT);
            refreshMessage(message);
            return;
        }
        long messageId = message.getMessageId();
        listener.send(content, (success, errorMessage) -> postSendResult(messageId, success, errorMessage));
    }

    public final void setDanmuEnabled(boolean enabled) {
        danmuEnabled = enabled;
        refreshDanmuStyle();
    }

    private void postSendResult(long messageId, boolean success, String errorMessage) {
        mainHandler.post(() -> onSendResult(messageId, success, errorMessage));
    }

    private void onSendResult(long messageId, boolean success, String errorMessage) {
        ChatMessage message = findMessage(messageId);
        if (message == null) {
            return;
        }
        message.setState(success ? ChatMessage.STATE_SENT : ChatMessage.STATE_FAILED);
        refreshMessage(message);
        if (!success) {
            String toast = errorMessage == null ? "" : errorMessage.trim();
            if (TextUtils.isEmpty(toast)) {
                toast = inputField.getContext().getString(R.string.str_netplay_room_chat_send_failed);
            }
            ToastHelper.showCenter(toast);
        }
    }

    public final ChatMessage findMessage(long messageId) {
        for (ChatMessage message : messages) {
            if (message.getMessageId() == messageId) {
                return message;
            }
        }
        return null;
    }

    public final void refreshMessage(ChatMessage message) {
        int index = messages.indexOf(message);
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        }
    }

    public final void scrollToBottomLater() {
        if (messages.isEmpty()) {
            return;
        }
        chatList.post(this::scrollToBottom);
    }

    private void scrollToBottom() {
        chatList.scrollToPosition(messages.size() - 1);
    }

    public final void clearUnread() {
        setUnreadCount(0);
    }

    public final void setUnreadCount(int count) {
        int safeCount = Math.max(0, count);
        if (unreadCount == safeCount) {
            return;
        }
        unreadCount = safeCount;
        if (listener != null) {
            listener.onUnreadChanged(unreadCount);
        }
    }

    public final void updateEmptyView() {
        emptyView.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public final void refreshDanmuStyle() {
        danmuTrack.setBackgroundResource(danmuEnabled ? R.drawable.shape_bg_netplay_chat_switch_on : R.drawable.shape_bg_netplay_chat_switch_off);
        danmuKnob.setTranslationX(danmuEnabled ? knobTravel : 0f);
        danmuLabel.setTextColor(danmuLabel.getContext().getColor(danmuEnabled ? com.mitanor.base.R.color.green_31BC63_fixed : com.mitanor.base.R.color.greyE1_fixed));
    }
}
