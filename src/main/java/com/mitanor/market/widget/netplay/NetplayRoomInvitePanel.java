/*
 * Drives a searchable, paged list of online users; the InviteListener does the actual requests.
 * Typing schedules searchRunnable on the main-looper handler, debounced by 400 ms, while the IME
 * search action and the search icon search at once. search resets state and calls loadPage(1),
 * which asks the listener for users. Results return through onPageLoaded, which drops replies for
 * an old keyword, and scrolling near the end requests the next page. setListener must be called
 * first, since loadPage does nothing without a listener.
 */
package com.mitanor.market.widget.netplay;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.simulator.OnlineUsersInfo;

import app.storage2.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class NetplayRoomInvitePanel {
    public static final long SEARCH_DELAY_MS = 400;

    public final RecyclerView userList;
    public final TextView emptyView;
    public final EditText searchBox;
    public final NetplayRoomInviteAdapter adapter;
    public final List<OnlineUsersInfo> users = new ArrayList<>();
    /**
     * Bound to the main looper, so delayed searches run on the UI thread and may touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * keyword is the active search that results must match; pendingKeyword is the latest typed
     * text waiting for the debounce.
     */
    public String keyword = "";
    public String pendingKeyword = "";
    /**
     * Last page loaded successfully; scrolling asks for page + 1.
     */
    public int page = 1;
    public boolean hasMore = true;
    public boolean loaded;
    /**
     * loading is true from the request until onPageLoaded for the current keyword, and it blocks a
     * second concurrent request.
     */
    public boolean loading;
    public boolean loadFailed;
    public InviteListener listener;
    public final Runnable searchRunnable = () -> {
        try {
            search(pendingKeyword);
        } catch (Exception e) {
            // 延迟搜索中的异常直接忽略
        }
    };

    public interface InviteListener {
        // 请求指定页的在线用户列表
        void requestUsers(int page, String keyword);

        // 向指定用户发送邀请
        void sendInvite(int userId);
    }

    public NetplayRoomInvitePanel(View root) {
        userList = root.findViewById(R.id.idRvInviteUsers);
        emptyView = root.findViewById(R.id.idTvInviteEmpty);
        searchBox = root.findViewById(R.id.idEtInviteSearch);
        adapter = new NetplayRoomInviteAdapter(users, this::invite);
        LinearLayoutManager layoutManager = new LinearLayoutManager(root.getContext());
        userList.setLayoutManager(layoutManager);
        userList.setAdapter(adapter);
        userList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // No next-page request while no more pages exist, while a request is in flight, or
                // before any rows are shown.
                if (!hasMore || loading || users.isEmpty()) {
                    return;
                }
                int lastVisibleIndex = layoutManager.findLastVisibleItemPosition();
                // Prefetch example: 20 users and last visible index 17 gives 17 >= 17, so the next
                // page is requested.
                if (lastVisibleIndex >= users.size() - 3) {
                    loadPage(page + 1);
                }
            }
        });
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending run and reschedules it, so only the text as it
                // stands 400 ms after the last edit is searched.
                handler.removeCallbacks(searchRunnable);
                pendingKeyword = s == null ? "" : s.toString().trim();
                handler.postDelayed(searchRunnable, SEARCH_DELAY_MS);
            }
        });
        searchBox.setOnEditorActionListener((v, actionId, event) -> {
            // Other IME actions return false so the default handling still runs.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            handler.removeCallbacks(searchRunnable);
            // Searches immediately and drops any pending debounced run; search trims the text
            // itself.
            search(searchBox.getText() == null ? "" : searchBox.getText().toString());
            return true;
        });
        ClickUtils.applySingleDebouncing(root.findViewById(R.id.idIvInviteSearch), v -> {
            handler.removeCallbacks(searchRunnable);
            search(searchBox.getText() == null ? "" : searchBox.getText().toString());
        });
        ClickUtils.applySingleDebouncing(emptyView, v -> retryLoad());
        // The list starts empty, so the empty view is shown with the empty-list text.
        updateEmptyState();
    }

    public void setListener(InviteListener listener) {
        this.listener = listener;
    }

    public void cancelPendingSearch() {
        handler.removeCallbacks(searchRunnable);
    }

    public void clearSearchFocus() {
        searchBox.clearFocus();
    }

    public void ensureLoaded() {
        // Triggers only the first load; it does nothing after a success or while a request is
        // pending.
        if (!loaded && !loading) {
            loadPage(1);
        }
    }

    public void onPageLoaded(int loadedPage, String loadedKeyword, boolean success, List<OnlineUsersInfo> pageUsers, boolean hasMore) {
        // 只接收当前关键字的列表结果，避免旧请求覆盖新搜索
        String safeKeyword = loadedKeyword == null ? "" : loadedKeyword;
        if (!safeKeyword.equals(keyword)) {
            return;
        }
        loading = false;
        // A page-1 reply replaces the list even when it fails, so the empty view then shows the
        // failure text; a failed later page keeps the rows and page, so the next scroll retries
        // the same page.
        if (loadedPage <= 1) {
            users.clear();
        }
        if (success) {
            if (pageUsers != null) {
                users.addAll(pageUsers);
            }
            this.page = loadedPage;
            // A false value from the reply stops further scroll loading for this keyword.
            this.hasMore = hasMore;
            loaded = true;
            loadFailed = false;
        } else {
            loadFailed = true;
        }
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    public void showInviteResult(boolean success, String message) {
        if (success) {
            ToastHelper.showIfNotEmpty(searchBox.getContext().getString(R.string.str_netplay_room_invite_sent));
        } else {
            ToastHelper.showIfNotEmpty(TextUtils.isEmpty(message)
                    ? searchBox.getContext().getString(R.string.str_netplay_room_invite_send_failed)
                    : message);
        }
    }

    /**
     * Tapping the empty view reloads only after a failure; on a plain empty result it does
     * nothing.
     */
    private void retryLoad() {
        if (loadFailed) {
            loaded = false;
            loadPage(1);
        }
    }

    public final void search(String newKeyword) {
        // 关键字变化时清空列表并重新请求第一页
        String normalized = newKeyword == null ? "" : newKeyword.trim();
        // The same keyword is ignored only once it has loaded; if its load failed or has not
        // finished, it searches again.
        if (normalized.equals(keyword) && loaded) {
            return;
        }
        keyword = normalized;
        loaded = false;
        // Cleared so the new page-1 request is not blocked by one still in flight for the old
        // keyword, whose reply the keyword check in onPageLoaded will then reject.
        loading = false;
        hasMore = true;
        users.clear();
        adapter.notifyDataSetChanged();
        updateEmptyState();
        loadPage(1);
    }

    public final void updateEmptyState() {
        boolean empty = users.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            // The message depends on whether the last load failed.
            emptyView.setText(loadFailed ? R.string.str_netplay_room_invite_load_failed : R.string.str_netplay_room_invite_empty);
        }
    }

    public final void loadPage(int targetPage) {
        // With no listener the request is skipped and loading stays false, so ensureLoaded can try
        // again later.
        if (loading || listener == null) {
            return;
        }
        loading = true;
        listener.requestUsers(targetPage, keyword);
    }

    /**
     * Target of the adapter's invite callback; it ignores a missing listener or null user.
     */
    private void invite(OnlineUsersInfo info) {
        if (listener == null || info == null) {
            return;
        }
        listener.sendInvite(info.getUserId());
    }
}
