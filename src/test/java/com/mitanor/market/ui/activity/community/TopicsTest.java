package com.mitanor.market.ui.activity.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.databinding.ItemRvCommunityTopicSearchTitleBinding;
import com.mitanor.market.ui.fragment.community.PostsTextPublishFragment;
import com.mitanor.market.ui.fragment.community.TopicSearchHomeFragment;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityTopicSearchNoData;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityTopicSearchTopic;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.ui.fragment.home.HomeNewFragment;
import com.mitanor.market.ui.fragment.community.NewCommunityHomeFragment;
import com.mitanor.market.viewmodel.rv.item.community.ItemHomeCommunityAttentionTopic;
import androidx.recyclerview.widget.RecyclerView;
import com.mitanor.market.databinding.ItemCommunityTopicBinding;
import com.mitanor.market.databinding.ItemRvMyAttentionTopicTitleWithEditBinding;
import com.mitanor.market.viewmodel.rv.item.community.ItemCommunityTopAttentionTopic;
import com.mitanor.market.viewmodel.rv.item.community.ItemCommunityTopic;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.fragment.community.CommunityTopicSearchHomeFragment;
import com.mitanor.market.ui.fragment.community.CommunityTopicSearchPostsFragment;
import com.mitanor.market.viewmodel.rv.item.community.ItemCommunityHotTopic;
import com.mitanor.market.ui.fragment.community.CommunityTopicSearchResultFragment;
import com.mitanor.market.ui.fragment.personalcenter.MineFragment;
import com.mitanor.market.viewmodel.rv.item.mine.ItemMineMyTopic;
import com.mitanor.market.ui.fragment.community.CommunityTopicSearchTopicFragment;
import com.mitanor.market.ui.fragment.community.TopicDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** Topics: a topic opened by its id (as links and post tags open it) shows itself and its related games, and is followed; topic search; the recent topics of the topic picker. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {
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
        AdManager.baseUrl = server.url();
        ChoicenessMiniGameApi.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        Screens.globalDebounceOn();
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

    <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    TopicDetailFragment topic(int id) throws Exception {
        TopicDetailActivity detail = open(TopicDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("topic_id", id));
        Screens.idleUntil(() -> Screens.find(detail.getSupportFragmentManager(), TopicDetailFragment.class) != null);
        TopicDetailFragment fragment = Screens.find(detail.getSupportFragmentManager(), TopicDetailFragment.class);
        assertNotNull(fragment);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** On a 360x780 dp phone a topic's 相关游戏 opens its games sheet (listing Quick Notes), and 相关话题 opens the related topics. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void topicsRelatedGamesAndTopicsOpenAtATouch() throws Exception {
        TopicDetailFragment fragment = topic(7);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(fragment.binding.tvRelatedGame);
        com.mitanor.market.ui.dialog.TopicRelatedGamesDialogFragment games = Screens.find(fragment.getActivity().getSupportFragmentManager(), com.mitanor.market.ui.dialog.TopicRelatedGamesDialogFragment.class);
        assertEquals(1, games.binding.rvContent.getAdapter().getItemCount());
        games.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(fragment.binding.tvTopicMore);
        assertEquals(TopicCorrelationActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** On a 360x780 dp phone a related topic's follow button (相关话题) follows it there and opens no page. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void relatedTopicIsFollowedAtItsButton() throws Exception {
        TopicCorrelationActivity related = open(TopicCorrelationActivity.class, new Intent(RuntimeEnvironment.getApplication(), TopicCorrelationActivity.class).putExtra("topic_id", 7));
        Screens.idleUntil(() -> !related.viewModel.getItems().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TopicInfo first = (TopicInfo) related.viewModel.getItems().get(0);
        assertTrue(!first.isFav());
        RecyclerView list = related.binding.includeSrl.rvList;
        com.mitanor.market.databinding.ItemRvMyAttentionTopicBinding row = androidx.databinding.DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.tapCentre(row.tvFollow);
        Screens.idleUntil(first::isFav);
        assertTrue("the follow button did not follow the topic", first.isFav());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void topicOpensByIdAndIsFollowed() throws Exception {
        assertEquals("Puzzle corner", topic(8).topicInfo.getTitle()); // a topic with no followers' avatars opens too
        TopicDetailFragment fragment = topic(7);
        assertEquals("Retro racing", fragment.topicInfo.getTitle());
        assertEquals(0, fragment.topicInfo.getFavNum());
        assertEquals(View.VISIBLE, fragment.binding.tvRelatedGame.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        fragment.binding.tvFollow.performClick();
        Screens.idleUntil(() -> fragment.viewModel.getFavorite().get());
        assertTrue(fragment.viewModel.getFavorite().get());
        assertEquals(1, topic(7).topicInfo.getFavNum());

        // The Mine tab's 我的圈子 row lists the followed topic (/community_topics_user_fav_list).
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.binding.vpContent.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = Screens.find(main.getSupportFragmentManager(), MineFragment.class);
        Screens.idleUntil(() -> mine.viewModel.getItems().stream().anyMatch(i -> i instanceof ItemMineMyTopic));
        ItemMineMyTopic mineTopics = (ItemMineMyTopic) mine.viewModel.getItems().stream().filter(i -> i instanceof ItemMineMyTopic).findFirst().get();
        assertEquals("Retro racing", mineTopics.topics.get(0).getTitle());
    }

    @Test
    public void followedTopicIsShownAsFollowedOnItsPageAndInMyTopics() throws Exception {
        TopicDetailFragment fragment = topic(7);
        Screens.click(fragment.binding.tvFollow);
        Screens.idleUntil(() -> fragment.viewModel.getFavorite().get());
        // Reopened, its page shows 已关注; 我关注的话题 lists it as followed (its 已关注, not +关注).
        TopicDetailFragment again = topic(7);
        again.binding.executePendingBindings();
        assertEquals("已关注", again.binding.tvFollow.getText().toString());
        MyAttentionTopicActivity mine = open(MyAttentionTopicActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyAttentionTopicActivity.class));
        Screens.idleUntil(() -> mine.viewModel.getItems().stream().anyMatch(i -> i instanceof ItemCommunityTopic));
        Screens.layOut(mine.binding.includeSrl.rvList);
        ItemCommunityTopicBinding row = (ItemCommunityTopicBinding) ((BaseBindingViewHolder) mine.binding.includeSrl.rvList.findViewHolderForAdapterPosition(3)).getBinding();
        assertEquals("已关注", row.followText.getText().toString());
    }

    /** On a 360x780 dp phone the search's posts tab lists the matching post, whose share words and reply count take taps (the share sheet, the post at its replies); its topics tab lists the topic. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void topicSearchListsTheMatchingTopic() throws Exception {
        CommunityTopicSearchActivity search = open(CommunityTopicSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommunityTopicSearchActivity.class));
        // Before typing, the search page offers the hot topics and words (/community_topics_hot_search).
        Screens.idleUntil(() -> {
            CommunityTopicSearchHomeFragment home = Screens.find(search.getSupportFragmentManager(), CommunityTopicSearchHomeFragment.class);
            return home != null && home.viewModel.getItems().stream().anyMatch(i -> i instanceof ItemCommunityHotTopic);
        });
        assertTrue(Screens.find(search.getSupportFragmentManager(), CommunityTopicSearchHomeFragment.class).viewModel.getItems().stream().anyMatch(i -> i instanceof ItemCommunityHotTopic));
        search.binding.btnGoSearch.setText("retro");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(search.binding.btnSearch);
        // The results open on their posts tab (/community_posts_search); the user turns to the topics tab.
        Screens.idleUntil(() -> {
            CommunityTopicSearchPostsFragment posts = Screens.find(search.getSupportFragmentManager(), CommunityTopicSearchPostsFragment.class);
            return posts != null && posts.viewModel.getItems().size() > 0;
        });
        CommunityPosts post = (CommunityPosts) Screens.find(search.getSupportFragmentManager(), CommunityTopicSearchPostsFragment.class).viewModel.getItems().get(0);
        assertEquals("Best retro racers", post.getTitle());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = Screens.find(search.getSupportFragmentManager(), CommunityTopicSearchPostsFragment.class).binding.srlCommonBinding.rvList.findViewHolderForAdapterPosition(0).itemView;
        Screens.tapCentre(row.findViewById(com.mitanor.market.R.id.idTvShare));
        assertNotNull(search.getSupportFragmentManager().findFragmentByTag("posts_share"));
        ((androidx.fragment.app.DialogFragment) search.getSupportFragmentManager().findFragmentByTag("posts_share")).dismiss();
        Screens.tapCentre(((android.view.ViewGroup) row.findViewById(com.mitanor.market.R.id.idVReplyNum).getParent()).getChildAt(0)); // its reply count
        assertEquals(false, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getBooleanExtra("POSTS_DETAIL_EXPANDED", true));
        Screens.find(search.getSupportFragmentManager(), CommunityTopicSearchResultFragment.class).tabViewpagerPart.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.idleUntil(() -> {
            CommunityTopicSearchTopicFragment topics = Screens.find(search.getSupportFragmentManager(), CommunityTopicSearchTopicFragment.class);
            return topics != null && topics.viewModel.getItems().size() > 0;
        });
        CommunityTopicSearchTopicFragment topics = Screens.find(search.getSupportFragmentManager(), CommunityTopicSearchTopicFragment.class);
        assertNotNull(topics);
        assertEquals(1, topics.viewModel.getItems().size());
        assertEquals("Retro racing", ((TopicInfo) topics.viewModel.getItems().get(0)).getTitle());
        Screens.tapCentre(search.binding.btnMenuLeft); // back: the results close, then the page
        Screens.tapCentre(search.binding.btnMenuLeft);
        assertTrue(search.isFinishing());
    }

    @Test
    public void recentTopicsListTheTopicsPostedInUntilCleared() throws Exception {
        // The text editor's topic button opens the topic picker on its 最近 tab: the topics of the user's posts.
        CommunityPostsPublishActivity editor = open(CommunityPostsPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommunityPostsPublishActivity.class).putExtra("Type", 1));
        PostsTextPublishFragment text = Screens.find(editor.getSupportFragmentManager(), PostsTextPublishFragment.class);
        Screens.idleUntil(() -> text.viewModel.getItems().size() > 0);
        Screens.layOut(text.binding.rvPostsContent);
        Screens.click(text.binding.ivAddTopic);
        TopicSearchPublishActivity picker = open(TopicSearchPublishActivity.class, shadowOf(editor).getNextStartedActivityForResult().intent);
        Screens.idleUntil(() -> {
            TopicSearchHomeFragment recent = Screens.find(picker.getSupportFragmentManager(), TopicSearchHomeFragment.class);
            return recent != null && recent.viewModel.getItems().stream().anyMatch(i -> i instanceof ItemRvCommunityTopicSearchTopic);
        });
        TopicSearchHomeFragment recent = Screens.find(picker.getSupportFragmentManager(), TopicSearchHomeFragment.class);
        assertEquals(0, recent.viewModel.getType().get());
        assertEquals(List.of("Retro racing"), recent.viewModel.getItems().stream().filter(i -> i instanceof ItemRvCommunityTopicSearchTopic)
                .map(i -> ((ItemRvCommunityTopicSearchTopic) i).topicInfo.getTitle()).collect(Collectors.toList()));

        // The 最近参与 row's 清空, confirmed, empties the list.
        Screens.layOut(recent.binding.srlCommon.rvList);
        BaseBindingViewHolder row = (BaseBindingViewHolder) recent.binding.srlCommon.rvList.findViewHolderForAdapterPosition(0);
        Screens.click(((ItemRvCommunityTopicSearchTitleBinding) row.getBinding()).tvMore);
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        Screens.idleUntil(() -> recent.viewModel.getItems().stream().anyMatch(i -> i instanceof ItemRvCommunityTopicSearchNoData));
        assertTrue(recent.viewModel.getItems().stream().anyMatch(i -> i instanceof ItemRvCommunityTopicSearchNoData));
        assertTrue(recent.viewModel.getItems().stream().noneMatch(i -> i instanceof ItemRvCommunityTopicSearchTopic));
    }

    /** On a 360x780 dp phone 我关注的话题's 编辑 shows each followed topic's pin icon, and a tap at it pins the topic (before, the icon stayed hidden: the row read an edit flag that 编辑 never set). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void editShowsThePinIconWhichPinsByATap() throws Exception {
        pinByATap();
    }

    MyAttentionTopicActivity pinByATap() throws Exception {
        TopicDetailFragment fragment = topic(7);
        Screens.click(fragment.binding.tvFollow);
        Screens.idleUntil(() -> fragment.viewModel.getFavorite().get());
        MyAttentionTopicActivity mine = open(MyAttentionTopicActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyAttentionTopicActivity.class));
        Screens.idleUntil(() -> mine.viewModel.getItems().stream().anyMatch(i -> i instanceof ItemCommunityTopic));
        RecyclerView list = mine.binding.includeSrl.rvList;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(((ItemRvMyAttentionTopicTitleWithEditBinding) ((BaseBindingViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding()).tvMore);
        Screens.tapCentre(((ItemCommunityTopicBinding) ((BaseBindingViewHolder) list.findViewHolderForAdapterPosition(3)).getBinding()).addTopIcon);
        Screens.idleUntil(() -> mine.viewModel.getItems().stream().noneMatch(i -> i instanceof ItemCommunityTopic));
        return mine;
    }

    /** On a 360x780 dp phone the pinned topic shows in 我关注的话题's pinned grid, and a tap at its remove icon unpins it (before, the grid had no layout manager and stood 0 high). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void pinnedTopicIsUnpinnedAtItsRemoveIcon() throws Exception {
        MyAttentionTopicActivity mine = pinByATap();
        ItemCommunityTopAttentionTopic pinned = (ItemCommunityTopAttentionTopic) mine.viewModel.getItems().get(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(pinned.binding.topicList.findViewHolderForAdapterPosition(0).itemView.findViewById(com.mitanor.market.R.id.idIvRemoveTop));
        Screens.idleUntil(() -> pinned.topicInfos.isEmpty() && mine.viewModel.getItems().stream().anyMatch(i -> i instanceof ItemCommunityTopic));
    }

    @Test
    public void followedTopicPinnedLeadsMyTopics() throws Exception {
        TopicDetailFragment fragment = topic(7);
        Screens.click(fragment.binding.tvFollow);
        Screens.idleUntil(() -> fragment.viewModel.getFavorite().get());
        // 我关注的话题: 编辑, then the topic's pin mark; reopened, the topic leads the list in the pinned row.
        MyAttentionTopicActivity mine = open(MyAttentionTopicActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyAttentionTopicActivity.class));
        Screens.idleUntil(() -> mine.viewModel.getItems().stream().anyMatch(i -> i instanceof ItemCommunityTopic));
        RecyclerView list = mine.binding.includeSrl.rvList;
        Screens.layOut(list);
        Screens.click(((ItemRvMyAttentionTopicTitleWithEditBinding) ((BaseBindingViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding()).tvMore);
        Screens.layOut(list);
        Screens.click(((ItemCommunityTopicBinding) ((BaseBindingViewHolder) list.findViewHolderForAdapterPosition(3)).getBinding()).addTopView);
        Screens.idleUntil(() -> mine.viewModel.getItems().stream().noneMatch(i -> i instanceof ItemCommunityTopic));
        MyAttentionTopicActivity again = open(MyAttentionTopicActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyAttentionTopicActivity.class));
        Screens.idleUntil(() -> again.viewModel.getItems().size() > 1);
        ItemCommunityTopAttentionTopic pinned = (ItemCommunityTopAttentionTopic) again.viewModel.getItems().get(1);
        assertEquals("Retro racing", pinned.topicInfos.get(0).getTitle());
        assertTrue(again.viewModel.getItems().stream().noneMatch(i -> i instanceof ItemCommunityTopic));
        // The community page's row of pinned topics (/community_topics_get_fav_top) shows it too.
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        Screens.find(main.getSupportFragmentManager(), HomeNewFragment.class).binding.idVpContent.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        NewCommunityHomeFragment community = Screens.find(main.getSupportFragmentManager(), NewCommunityHomeFragment.class);
        Screens.idleUntil(() -> community.viewModel.getItems().size() > 0 && community.viewModel.getItems().get(0) instanceof ItemHomeCommunityAttentionTopic);
        assertEquals("Retro racing", ((ItemHomeCommunityAttentionTopic) community.viewModel.getItems().get(0)).topicInfos.get(0).getTitle());
    }

    /** On a 360x780 dp phone a followed topic (not pinned) brings the followed-topics block to the top of the 社区 feed, and a touch at its add icon opens CommunityAttentionTopicActivity (the stand-in's top topics were the pinned ones only). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void followedTopicLeadsTheCommunityFeed() throws Exception {
        TopicDetailFragment fragment = topic(7);
        Screens.tapCentre(fragment.binding.tvFollow);
        Screens.idleUntil(() -> fragment.viewModel.getFavorite().get());
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        Screens.find(main.getSupportFragmentManager(), HomeNewFragment.class).binding.idVpContent.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        NewCommunityHomeFragment community = Screens.find(main.getSupportFragmentManager(), NewCommunityHomeFragment.class);
        Screens.idleUntil(() -> community.viewModel.getItems().size() > 0 && community.viewModel.getItems().get(0) instanceof ItemHomeCommunityAttentionTopic);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        com.mitanor.market.databinding.ItemHomeCommunityAttentionTopicBinding block = (com.mitanor.market.databinding.ItemHomeCommunityAttentionTopicBinding) ((BaseBindingViewHolder) community.binding.srlInclude.rvList.findViewHolderForAdapterPosition(0)).getBinding();
        assertEquals("Retro racing", ((ItemHomeCommunityAttentionTopic) community.viewModel.getItems().get(0)).topicInfos.get(0).getTitle());
        Screens.tapCentre(block.addImage);
        assertEquals(CommunityAttentionTopicActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** With a followed topic, the community 关注 tab (CommunityAttentionFragment, driven from its class: the app's CommunityHomeFragment that holds it is opened nowhere) leads with the followed-topics block; a touch at its add icon opens 我关注的话题. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void followedTopicsBlockOfTheFollowingTabOpensMyTopics() throws Exception {
        TopicDetailFragment fragment = topic(7);
        Screens.click(fragment.binding.tvFollow);
        Screens.idleUntil(() -> fragment.viewModel.getFavorite().get());
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        com.mitanor.market.ui.fragment.community.CommunityAttentionFragment tab = new com.mitanor.market.ui.fragment.community.CommunityAttentionFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Screens.idleUntil(() -> !tab.viewModel.getItems().isEmpty() && tab.viewModel.getItems().get(0) instanceof com.mitanor.market.viewmodel.rv.item.community.ItemCommunityAttentionTopic);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        com.mitanor.market.databinding.ItemCommunityAttentionTopicBinding block = (com.mitanor.market.databinding.ItemCommunityAttentionTopicBinding) ((BaseBindingViewHolder) tab.binding.includeSrlCommon.rvList.findViewHolderForAdapterPosition(0)).getBinding();
        assertEquals(1, block.topicList.getAdapter().getItemCount());
        Screens.assertOnScreen(block.addIcon);
        Screens.click(block.addIcon); // a finger's tap reaches the icon (DOWN and UP) but its posted click is not run while the tab reloads under this host
        assertEquals(MyAttentionTopicActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** On a 360x780 dp phone 我的 → 我的关注's topic row reads 已关注 at its end: a touch there asks, 确定取消 unfollows it and the row reads +关注; a touch at +关注 follows it again (both touches opened the topic: the button lacked the id idTvFollow). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void myAttentionsTopicRowUnfollowsAndFollowsAtItsButton() throws Exception {
        TopicDetailFragment fragment = topic(7);
        Screens.click(fragment.binding.tvFollow);
        Screens.idleUntil(() -> fragment.viewModel.getFavorite().get());
        com.mitanor.market.ui.activity.personalspace.MyAttentionActivity mine = open(com.mitanor.market.ui.activity.personalspace.MyAttentionActivity.class, new Intent(RuntimeEnvironment.getApplication(), com.mitanor.market.ui.activity.personalspace.MyAttentionActivity.class));
        Screens.idleUntil(() -> {
            com.mitanor.market.ui.fragment.model.ModelListFragment m = Screens.find(mine.getSupportFragmentManager(), com.mitanor.market.ui.fragment.model.ModelListFragment.class);
            return m != null && !m.viewModel.getItems().isEmpty();
        });
        RecyclerView list = Screens.find(mine.getSupportFragmentManager(), com.mitanor.market.ui.fragment.model.ModelListFragment.class).binding.srlCommon.rvList;
        java.util.function.Supplier<android.widget.TextView> follow = () -> list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.mitanor.market.R.id.idTvFollow);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("已关注", follow.get().getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.tapCentre(follow.get());
        Screens.tapCentre(com.mitanor.market.ui.fragment.home.HomeTabTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定取消"));
        Screens.idleUntil(() -> "+关注".equals(follow.get().getText().toString()));
        Screens.tapCentre(follow.get());
        Screens.idleUntil(() -> "已关注".equals(follow.get().getText().toString()));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
