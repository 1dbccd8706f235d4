/*
 * Shows one community topic. It reads the topic id, name, action type and tab index from intent
 * extras or, when opened by a link, from the URI query, then asks CommunityRepo for the topic and
 * swaps in a detail fragment chosen by the topic's type. onCreate2 must run before initView, since
 * the request uses the fields it fills. A static stack shared by all instances tracks open topic
 * pages; it is capped in initImmersionBar and trimmed on back and on destroy.
 */
package com.mitanor.market.ui.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ActivityUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.MobileTopicInfo;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.fragment.community.MobileTopicDetailFragment;
import com.mitanor.market.ui.fragment.community.TopicDetailFragment;
import com.mitanor.market.utils.ActivityNavigator;
import app.http.callback.ApiSubscriber;

import java.util.Stack;

public class TopicDetailActivity extends BaseActivity {

    /**
     * Static, so it holds references to open pages across instances; each page pushes itself when
     * its window is set up and removes itself in onDestroy.
     */
    public static final Stack<Activity> activityStack = new Stack<>();

    public int topicId;

    /**
     * Replaced in onCreate2 by the "topic_name" extra, which is null when the page was opened by
     * id.
     */
    public String topicName = "DOOGEE S86";

    /**
     * Defaults to 1 when neither the extra nor the URI gives a type.
     */
    public int actionType;

    public int tabIndex;

    public CommunityRepo communityRepo;

    public Fragment fragment;

    public static void startByTopicName(String topicName) {
        Bundle bundle = new Bundle();
        bundle.putString("topic_name", topicName);
        ActivityNavigator.startActivity(bundle, TopicDetailActivity.class);
    }

    /**
     * Only the id key is put here, so topicName ends up null unless a URI supplies it.
     */
    public static void startByTopicId(int topicId) {
        Bundle bundle = new Bundle();
        bundle.putInt("topic_id", topicId);
        ActivityNavigator.startActivity(bundle, TopicDetailActivity.class);
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        topicId = intent.getIntExtra("topic_id", 0);
        topicName = intent.getStringExtra("topic_name");
        actionType = intent.getIntExtra("topic_action_type", 1);
        if (intent.hasExtra("tab_index")) {
            tabIndex = intent.getIntExtra("tab_index", 0);
        }
        // URI values override the extras; for example, a link with id=12, type=2 and index=1 gives
        // topicId 12, actionType 2 and tabIndex 1.
        Uri uri = intent.getData();
        if (null != uri) {
            String id = uri.getQueryParameter("id");
            if (!TextUtils.isEmpty(id)) {
                // parseInt throws NumberFormatException on a non-numeric value, and it is not
                // caught here.
                topicId = Integer.parseInt(id);
            }
            // Unlike the other parameters, the name is taken even when absent, so a link without
            // it sets topicName to null.
            topicName = uri.getQueryParameter("name");
            String type = uri.getQueryParameter("type");
            if (!TextUtils.isEmpty(type)) {
                actionType = Integer.parseInt(type);
            }
            String indexStr = uri.getQueryParameter("index");
            if (!TextUtils.isEmpty(indexStr)) {
                tabIndex = Integer.parseInt(indexStr);
            }
        }
    }

    @Override
    public void initImmersionBar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Keep only a limited number of topic pages open at once
        if (activityStack.size() >= 3) {
            Activity first = activityStack.peek();
            new Handler().postDelayed(first::finish, 500);
            activityStack.remove(first);
        }
        activityStack.push(this);
    }

    @Override
    public int getTitleId() {
        return 215;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        communityRepo = new CommunityRepo();
        showLoading();
        communityRepo.getTopicDetail(topicId, topicName, actionType, new ApiSubscriber<MobileTopicInfo>() {
            @Override
            public void onError(ApiException e) {
                // A failed request closes the page instead of showing an error state.
                super.onError(e);
                showSuccess(e.getMessage());
                finish();
            }

            @Override
            public void onData(BaseResponse<MobileTopicInfo> t) {
                super.onData(t);
                showSuccess(t.getMsg());
                if (t.isSuccess()) {
                    // The data is held as TopicInfo, so MobileTopicInfo must be assignable to it.
                    TopicInfo topicInfo = t.getData();
                    if (null == topicInfo) {
                        finish();
                        return;
                    }

                    Bundle args = new Bundle();
                    args.putParcelable("topic_info", topicInfo);

                    Intent intent = getIntent();
                    // Type 1 always passes tab_index, even 0; other types pass it only when the
                    // intent extra or the URI "index" parameter was present, so with neither the
                    // key is absent rather than 0.
                    if (topicInfo.getType() == 1) {
                        args.putInt("tab_index", tabIndex);
                        fragment = new TopicDetailFragment();
                    } else {
                        if (intent.hasExtra("tab_index")) {
                            args.putInt("tab_index", tabIndex);
                        }
                        Uri uri = intent.getData();
                        if (null != uri) {
                            String tab = uri.getQueryParameter("index");
                            if (!TextUtils.isEmpty(tab)) {
                                args.putInt("tab_index", tabIndex);
                            }
                        }
                        fragment = new MobileTopicDetailFragment();
                    }
                    fragment.setArguments(args);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    ft.replace(R.id.container, fragment);
                    ft.commit();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // If the video player consumes the press, the page stays open.
        if (Jzvd.backPress()) {
            return;
        }
        // When this is the only open activity, the main screen is started before closing.
        if (ActivityUtils.getActivityList().size() == 1) {
            // 当前页从外部打开后退 跳转主页
            ActivityNavigator.startActivity(MainActivity.class);
        }
        if (activityStack != null && activityStack.size() != 0) {
            activityStack.pop();
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Removing here also covers pages closed other than by back, such as the delayed finish
        // above.
        activityStack.remove(this);
        super.onDestroy();
        // communityRepo is null if the activity is destroyed before initView ran.
        if (null != communityRepo) {
            communityRepo.unDisposable();
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
    }
}
