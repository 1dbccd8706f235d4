/*
 * Fetches a play-duration leaderboard for one app from a remote HTTP endpoint and shows it as a
 * top-three header, a list of the remaining ranks, and a card for the current user. A lazy load or
 * a tab switch calls loadRankings, which runs requestRankings on an OkHttp background thread. The
 * callback posts the result to the main thread, and showRankings binds the header, refills the
 * observable list behind the adapter, and looks up the user's own entry. activeCall holds the
 * single in-flight request, and onDestroyView cancels it and drops any pending posts.
 */
package com.mitanor.market.ui.fragment.cloudgaming;

import app.simulator.ResultCallback;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentCloudgameMarketRankingsBinding;
import com.mitanor.market.databinding.ItemCloudgameMarketRankListBinding;
import com.mitanor.market.databinding.ItemCloudgameMarketRankTop3Binding;
import com.mitanor.market.repository.entry.CloudMarketRankings;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.reflect.TypeToken;

import app.storage2.SpUtils;

import com.blankj.utilcode.util.LogUtils;

import binding.CommonBindingAdapter;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import viewmodel.BaseVM;

public class CloudGameMarketRankingsFragment extends BaseFragment<FragmentCloudgameMarketRankingsBinding, BaseVM> {

    /**
     * Endpoint for the leaderboard; requestRankings adds the query parameters.
     */
    public static final String USER_DURATION_URL =
            "https://cg-wap.gelaiyun.net/api-prefix/index/game/user_duration_list";

    /**
     * Tab types, sent as the "type" query parameter; tab one goes with tvTabTotal and tab two with
     * tvTabWeek.
     */
    public static final int TYPE_TAB_ONE = 1;
    public static final int TYPE_TAB_TWO = 2;

    /**
     * Built on the first getHttpClient call and then shared by every instance of this fragment.
     */
    public static OkHttpClient httpClient;

    /**
     * Moves network callbacks onto the main thread; onDestroyView clears its pending posts.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds only ranks 4 and up and backs rankingAdapter, so it must change on the main thread.
     */
    public final ObservableList<CloudMarketRankings> rankingList = new ObservableArrayList<>();

    public String appId;
    /**
     * The latest enqueued request; it is cancelled before a replacement starts and when the view
     * is destroyed.
     */
    public Call activeCall;
    public BaseRecylerViewBindingAdapter<ItemCloudgameMarketRankListBinding, BaseVM<?>, com.mitanor.market.repository.entry.CloudMarketRankings> rankingAdapter;
    /**
     * Starts at tab one to match the selection set in initView; selectTab compares against it to
     * skip reloads.
     */
    public int currentType = TYPE_TAB_ONE;

    public static void logOkHttp(String message) {
        LogUtils.dTag("cloud", "OkHttp: " + message);
    }

    public static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            // BASIC logging sends the request line and response status through logOkHttp under the
            // "cloud" tag; both connect and read time out after 10 seconds.
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> logOkHttp(message));
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            httpClient = new OkHttpClient.Builder()
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("appId")) {
            // appId stays null when the argument is absent.
            appId = arguments.getString("appId");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cloudgame_market_rankings;
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Loads the currently selected tab when the base class triggers lazy loading.
        loadRankings();
    }

    @Override
    public void initView() {
        super.initView();
        rankingAdapter = new BaseRecylerViewBindingAdapter<ItemCloudgameMarketRankListBinding, BaseVM<?>, CloudMarketRankings>(
                R.layout.item_cloudgame_market_rank_list,
                rankingList,
                false
        ) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemCloudgameMarketRankListBinding> holder,
                                   CloudMarketRankings item, int position) {
                super.onBindItemView(holder, item, position);
                ItemCloudgameMarketRankListBinding itemBinding = holder.getBinding();
                // Ranks 1-3 are shown in the top-3 header, so list rows start at rank 4.
                itemBinding.rank.setText(String.valueOf(position + 4));
                itemBinding.nickname.setText(item.getNickname());
                itemBinding.duration.setText(item.getFormatDuration());
                CommonBindingAdapter.loadImage(
                        itemBinding.avatar,
                        item.getAvatar(),
                        ContextCompat.getDrawable(itemBinding.getRoot().getContext(), R.drawable.icon_default)
                );
                // Hides the divider under the last row only; with 97 rows, position 96 gets
                // INVISIBLE.
                itemBinding.lineBottom.setVisibility(position == rankingList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            }
        };
        binding.rvRank.setLayoutManager(new LinearLayoutManager(context));
        binding.rvRank.setNestedScrollingEnabled(false);
        binding.rvRank.setAdapter(rankingAdapter);

        binding.tvTabTotal.setSelected(true);
        binding.tvTabWeek.setSelected(false);
        binding.tvTabTotal.setOnClickListener(this::onFirstTabClick);
        binding.tvTabWeek.setOnClickListener(this::onSecondTabClick);
        // Fills the user card before any data arrives: placeholder text when logged out, otherwise
        // the user's name and avatar marked as unranked.
        bindMyRanking(null, -1);
    }

    private void onFirstTabClick(View view) {
        selectTab(TYPE_TAB_ONE);
    }

    private void onSecondTabClick(View view) {
        selectTab(TYPE_TAB_TWO);
    }

    public final void selectTab(int type) {
        // Clicking the tab that is already selected does nothing, so the same data is not fetched
        // twice.
        if (currentType != type) {
            currentType = type;
            binding.tvTabTotal.setSelected(type == TYPE_TAB_ONE);
            binding.tvTabWeek.setSelected(type == TYPE_TAB_TWO);
            loadRankings();
        }
    }

    public final void loadRankings() {
        // The callback runs on an OkHttp worker thread, so the result goes through
        // postRankingsUpdate and not straight to the views.
        requestRankings(currentType, this::postRankingsUpdate);
    }

    private void postRankingsUpdate(List<CloudMarketRankings> list) {
        mainHandler.post(() -> onRankingsFetched(list));
    }

    private void onRankingsFetched(List<CloudMarketRankings> list) {
        // A result can arrive after the view is gone, and binding would then touch detached views.
        if (getView() != null && isAdded()) {
            showRankings(list);
        }
    }

    public void requestRankings(int type, ResultCallback<List<CloudMarketRankings>> callback) {
        HttpUrl baseUrl = HttpUrl.parse(USER_DURATION_URL);
        // parse returns null for a malformed URL; reporting null makes the UI show empty
        // placeholders.
        if (baseUrl == null) {
            callback.onResult(null);
            return;
        }
        // Always asks for the first page of up to 100 rows, so a user ranked lower is not found
        // and shows as unranked.
        HttpUrl url = baseUrl.newBuilder()
                .addQueryParameter("agent_code", "bfw")
                .addQueryParameter("appid", appId)
                .addQueryParameter("type", String.valueOf(type))
                .addQueryParameter("page", "1")
                .addQueryParameter("list_rows", "100")
                .build();
        Request request = new Request.Builder()
                .url(url)
                .addHeader("version", "1.4.2")
                .get()
                .build();
        // Only one request is kept in flight, and the earlier one is cancelled first.
        if (activeCall != null) {
            activeCall.cancel();
        }
        activeCall = getHttpClient().newCall(request);
        activeCall.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Failures, including cancellation, report null, which showRankings renders as an
                // empty board.
                callback.onResult(null);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // A non-2xx status or a missing body closes the response and reports null.
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    callback.onResult(null);
                    return;
                }
                // string() reads the whole body and closes it, so no separate close is needed on
                // this path.
                String responseText = response.body().string();
                try {
                    JSONObject json = new JSONObject(responseText);
                    // Expects an envelope like {"success":1,"data":{"list":[...]}}; any other
                    // success value, a missing data object, or a missing list all report null.
                    if (json.optInt("success") != 1) {
                        callback.onResult(null);
                        return;
                    }
                    JSONObject data = json.optJSONObject("data");
                    JSONArray rows = data == null ? null : data.optJSONArray("list");
                    if (rows == null) {
                        callback.onResult(null);
                        return;
                    }
                    // The org.json array is serialized back to text so Gson can map it to typed
                    // entries.
                    List<CloudMarketRankings> list = GsonUtils.fromJson(
                            rows.toString(),
                            new TypeToken<List<CloudMarketRankings>>() {
                            }.getType()
                    );
                    callback.onResult(list);
                } catch (JSONException e) {
                    callback.onResult(null);
                }
            }
        });
    }

    public final void showRankings(List<CloudMarketRankings> list) {
        // The header always takes the first three entries, or placeholders where they are missing.
        bindTop3(list);
        int size = list == null ? 0 : list.size();
        rankingList.clear();
        // With 10 entries, entries 3 to 9 fill the list and show as ranks 4 to 10; with three or
        // fewer, the list is hidden.
        if (list != null && list.size() > 3) {
            rankingList.addAll(list.subList(3, list.size()));
            binding.rvRank.setVisibility(View.VISIBLE);
        } else {
            binding.rvRank.setVisibility(View.GONE);
        }
        // Full refresh, because the backing list is replaced wholesale.
        rankingAdapter.notifyDataSetChanged();
        User currentUser = loadCurrentUser();
        CloudMarketRankings mine = null;
        int myRank = -1;
        // The user's rank is the 1-based index in the full list of the first entry whose
        // channelUid equals the user's glyId; a match at index 5 gives rank 6, and no match leaves
        // -1.
        if (currentUser != null && list != null) {
            String currentGly = currentUser.getGlyId();
            for (int i = 0; i < list.size(); i++) {
                if (currentGly.equals(list.get(i).getChannelUid())) {
                    myRank = i + 1;
                    mine = list.get(i);
                    break;
                }
            }
        }
        bindMyRanking(mine, myRank);
    }

    /**
     * Shows one of three states: logged out, logged in but unranked (myRank not positive or no
     * entry), or ranked with position and duration.
     */
    public final void bindMyRanking(CloudMarketRankings mine, int myRank) {
        User currentUser = loadCurrentUser();
        // A missing or unreadable stored user counts as logged out, so the card is reset to
        // placeholders.
        if (currentUser == null) {
            binding.tvMyRank.setText("未登录");
            binding.tvNickname.setText("");
            binding.tvDuration.setText("");
            binding.ivAvatar.setImageResource(R.drawable.icon_default);
            return;
        }
        binding.tvNickname.setText(currentUser.getName());
        CommonBindingAdapter.loadImage(
                binding.ivAvatar,
                currentUser.getAvatar(),
                ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.icon_default)
        );
        // The call from initView passes null and -1, so before data loads a logged-in user always
        // sees the unranked text and a zero duration.
        if (myRank <= 0 || mine == null) {
            binding.tvMyRank.setText("未上榜");
            binding.tvDuration.setText("游戏时长:0分");
            return;
        }
        binding.tvMyRank.setText(String.valueOf(myRank));
        binding.tvDuration.setText(mine.getFormatDuration());
    }

    public final void bindTop3(List<CloudMarketRankings> list) {
        ItemCloudgameMarketRankTop3Binding top3 = binding.top3;
        // A null list counts as size 0; with two entries, the third slot gets the placeholder.
        int size = list == null ? 0 : list.size();
        bindTop3Item(top3.avatar01, top3.name01, top3.duration01, size > 0 ? list.get(0) : null);
        bindTop3Item(top3.avatar02, top3.name02, top3.duration02, size > 1 ? list.get(1) : null);
        bindTop3Item(top3.avatar03, top3.name03, top3.duration03, size > 2 ? list.get(2) : null);
    }

    public final void bindTop3Item(ShapeableImageView avatar, TextView nickname,
                                   TextView duration, CloudMarketRankings item) {
        // An empty slot shows placeholder text and the default avatar so that stale data from an
        // earlier tab is overwritten.
        if (item == null) {
            nickname.setText("暂无数据");
            duration.setText("");
            avatar.setImageResource(R.drawable.icon_default);
            return;
        }
        nickname.setText(item.getNickname());
        duration.setText(item.getFormatDuration());
        CommonBindingAdapter.loadImage(
                avatar,
                item.getAvatar(),
                ContextCompat.getDrawable(avatar.getContext(), R.drawable.icon_default)
        );
    }

    public final User loadCurrentUser() {
        // Reads the stored user JSON under "userInfo" on every call, so a login or logout made
        // elsewhere shows on the next bind.
        String json = SpUtils.getInstance().getString("userInfo");
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GsonUtils.fromJson(json, User.class);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onDestroyView() {
        // Pending posts and the live request are removed before the base class tears down the
        // view, so no late result binds to it.
        mainHandler.removeCallbacksAndMessages(null);
        if (activeCall != null) {
            activeCall.cancel();
            activeCall = null;
        }
        super.onDestroyView();
    }
}
