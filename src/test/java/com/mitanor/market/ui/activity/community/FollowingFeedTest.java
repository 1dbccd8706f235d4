package com.mitanor.market.ui.activity.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.databinding.ItemRvCommunityRecommendTopicBinding;
import com.mitanor.market.databinding.LayoutCommunityAttentionNotFollowBinding;
import com.mitanor.market.ui.fragment.community.PostsTextPublishFragment;
import com.mitanor.market.viewmodel.rv.item.community.ItemCommunityTopic;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichNormalEditText;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPosts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBindingUtil;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** The following feed (opened from the community page's followed-topics card): no follows show recommended topics; a followed topic's posts (one published in it too) are listed, and the topic in the user's followed topics. */
@RunWith(RobolectricTestRunner.class)
public class FollowingFeedTest {
    private ApiServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        Utils.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().init(PrefFileNames.userPrefsName, Context.MODE_PRIVATE);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        SpUtils.getInstance().putString("userInfo", "");
        server.stop();
    }

    CommunityAttentionTopicActivity open() {
        ActivityController<CommunityAttentionTopicActivity> c = Robolectric.buildActivity(CommunityAttentionTopicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunityAttentionTopicActivity.class)).setup();
        opened.add(c);
        return c.get();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void followedTopicsPostsAreListed() throws Exception {
        CommunityAttentionTopicActivity feed = open();
        // Nothing followed yet: the recommended topics instead of posts.
        Screens.idleUntil(() -> feed.viewModel.getRecommendTopics().size() > 0);
        assertEquals(View.GONE, feed.binding.clNormal.getVisibility());
        assertEquals("Retro racing", feed.viewModel.getRecommendTopics().get(0).getTitle());
        RecyclerView recommend = ((LayoutCommunityAttentionNotFollowBinding) feed.binding.vsNotFollow.getBinding()).rvRecommend;
        assertTrue(recommend.isShown());
        recommend.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recommend.layout(0, 0, 1080, 2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ItemRvCommunityRecommendTopicBinding row = DataBindingUtil.getBinding(recommend.findViewHolderForAdapterPosition(0).itemView);
        row.followText.performClick();
        Screens.idleUntil(() -> feed.viewModel.getRecommendTopics().get(0).isFav());
        assertTrue(feed.viewModel.getRecommendTopics().get(0).isFav());

        // A post published in the followed topic (chosen as the editor's topic) is listed among its posts too.
        ActivityController<CommunityPostsPublishActivity> editor = Robolectric.buildActivity(CommunityPostsPublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunityPostsPublishActivity.class).putExtra("Type", 1)).setup();
        opened.add(editor);
        PostsTextPublishFragment text = Screens.find(editor.get().getSupportFragmentManager(), PostsTextPublishFragment.class);
        Screens.idleUntil(() -> text.viewModel.getItems().size() > 0 && ((ItemRichNormalEditText) text.viewModel.getItems().get(0)).binding != null);
        Screens.tapCentre(text.binding.tvSelectedTopicName);
        Intent pick = shadowOf(editor.get()).getNextStartedActivityForResult().intent;
        shadowOf(editor.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("topic_info", feed.viewModel.getRecommendTopics().get(0)));
        ((ItemRichNormalEditText) text.viewModel.getItems().get(0)).binding.retContent.setText("A new lap record");
        Screens.click(editor.get().binding.tvPublish);
        Screens.idleUntil(editor.get()::isFinishing);

        // Opened again: the followed topic in the top row, its post in the feed.
        CommunityAttentionTopicActivity again = open();
        Screens.idleUntil(() -> again.viewModel.getItems().stream().anyMatch(i -> i instanceof ItemRvCommunityPosts));
        assertEquals(View.VISIBLE, again.binding.clNormal.getVisibility());
        assertEquals("Retro racing", again.viewModel.getAttentionTopics().get(0).getTitle());
        ItemRvCommunityPosts post = (ItemRvCommunityPosts) again.viewModel.getItems().stream().filter(i -> i instanceof ItemRvCommunityPosts).findFirst().get();
        assertEquals("Best retro racers", post.posts.get().getTitle());
        assertTrue(again.viewModel.getItems().stream().anyMatch(i -> i instanceof ItemRvCommunityPosts && ((ItemRvCommunityPosts) i).posts.get().getContent().contains("A new lap record")));

        // Its "+" opens the user's followed topics.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        again.binding.ivAdd.performClick();
        Intent mine = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<MyAttentionTopicActivity> c = Robolectric.buildActivity(MyAttentionTopicActivity.class, mine).setup();
        opened.add(c);
        Screens.idleUntil(() -> c.get().viewModel.getItems().stream().anyMatch(i -> i instanceof ItemCommunityTopic));
        ItemCommunityTopic topic = (ItemCommunityTopic) c.get().viewModel.getItems().stream().filter(i -> i instanceof ItemCommunityTopic).findFirst().get();
        assertEquals("Retro racing", topic.topicInfo.get().getTitle());

        // The feed's tabs list their kind of posts only: 游戏 the game topic's post (listed anew), 机型 (no device-model topic followed) none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Object shown = again.viewModel.getItems().get(1);
        again.binding.tvGame.performClick();
        Screens.idleUntil(() -> again.viewModel.getItems().size() > 1 && again.viewModel.getItems().get(1) != shown);
        assertEquals("Best retro racers", ((ItemRvCommunityPosts) again.viewModel.getItems().get(1)).posts.get().getTitle());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        again.binding.tvPhone.performClick();
        Screens.idleUntil(() -> again.viewModel.getItems().stream().noneMatch(i -> i instanceof ItemRvCommunityPosts));
        assertTrue(again.viewModel.getItems().stream().noneMatch(i -> i instanceof ItemRvCommunityPosts));
    }

    /** The empty 机型 tab's recommended topics show the followed one as 已关注 below the tab row; back on 全部 by a touch, its list and the followed topic's post again. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void allTabShowsItsPostsAgainAfterAnEmptyTab() throws Exception {
        CommunityAttentionTopicActivity first = open();
        Screens.idleUntil(() -> first.viewModel.getRecommendTopics().size() > 0);
        RecyclerView recommend = ((LayoutCommunityAttentionNotFollowBinding) first.binding.vsNotFollow.getBinding()).rvRecommend;
        Screens.layOut(recommend);
        Screens.click(((ItemRvCommunityRecommendTopicBinding) DataBindingUtil.getBinding(recommend.findViewHolderForAdapterPosition(0).itemView)).followText);
        Screens.idleUntil(() -> first.viewModel.getRecommendTopics().get(0).isFav());

        CommunityAttentionTopicActivity feed = open();
        Screens.idleUntil(() -> feed.viewModel.getItems().stream().anyMatch(i -> i instanceof ItemRvCommunityPosts));
        Screens.click(feed.binding.tvPhone);
        Screens.idleUntil(() -> feed.binding.clNormal.getVisibility() == View.GONE && feed.viewModel.getRecommendTopics().size() > 0);
        RecyclerView shown = ((LayoutCommunityAttentionNotFollowBinding) feed.binding.vsNotFollow.getBinding()).rvRecommend;
        Screens.layOut(shown);
        assertEquals("已关注", ((ItemRvCommunityRecommendTopicBinding) DataBindingUtil.getBinding(shown.findViewHolderForAdapterPosition(0).itemView)).followText.getText().toString());
        Screens.tapCentre(feed.binding.tvAll);
        Screens.idleUntil(() -> feed.viewModel.getItems().stream().anyMatch(i -> i instanceof ItemRvCommunityPosts));
        assertEquals(View.VISIBLE, feed.binding.clNormal.getVisibility());
        assertTrue(feed.binding.srlCommon.rvList.isShown());
        assertEquals("Best retro racers", ((ItemRvCommunityPosts) feed.viewModel.getItems().get(1)).posts.get().getTitle());
    }
}
