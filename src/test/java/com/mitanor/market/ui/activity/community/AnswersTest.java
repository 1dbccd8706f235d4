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

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.google.gson.JsonParser;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import androidx.recyclerview.widget.RecyclerView;
import com.mitanor.market.ui.dialog.CommunityPostsDetailMoreBottomDialogFragment;
import com.mitanor.market.ui.dialog.DiscussionPostsShareBottomDialogFragment;
import com.mitanor.market.repository.entry.CommunityPosts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** Q&A: an answer written from the question's page is listed under it, and its answer pages count it; praise on an answer counts once. */
@RunWith(RobolectricTestRunner.class)
public class AnswersTest {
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

    <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    QuestDetailActivity question() throws Exception {
        QuestDetailActivity detail = open(QuestDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), QuestDetailActivity.class).putExtra("app_question_id", 2));
        Screens.idleUntil(() -> detail.viewModel.getItems().size() > 0 && detail.viewModel.getPostsObservable().get() != null);
        return detail;
    }

    /** On a 360x780 dp phone the answer editor, opened by a tap at the question's reply field, is headed by its title bar (back icon) above its input box, which has a hint. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void answerWrittenFromTheQuestionIsListedUnderIt() throws Exception {
        QuestDetailActivity detail = question();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(detail.binding.tvReplyContent);
        Intent write = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnswerPublishActivity.class.getName(), write.getComponent().getClassName());
        AnswerPublishActivity answer = open(AnswerPublishActivity.class, write);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.assertOnScreen(answer.binding.toolbar);
        assertTrue(answer.binding.toolbar.getBottom() <= answer.binding.answerEditText.getTop());
        assertEquals("写下你的回答", answer.binding.answerEditText.getHint().toString());
        answer.binding.answerEditText.setText("Hold select at the gate to save anywhere.");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(answer.binding.publishText);
        Screens.idleUntil(answer::isFinishing);
        assertTrue(answer.isFinishing());

        QuestDetailActivity again = question();
        boolean listed = false;
        for (Object item : again.viewModel.getItems()) {
            listed |= item instanceof CommunityPosts && "Hold select at the gate to save anywhere.".equals(((CommunityPosts) item).getContent())
                    && "How do I save in Castle Quest?".equals(((CommunityPosts) item).getTitle()); // the answer carries its question's title
        }
        assertTrue(listed);

        // The question's other answer now counts two answers on its page.
        AnswerDetailActivity other = open(AnswerDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), AnswerDetailActivity.class).putExtra("app_question_answer_id", 3));
        Screens.idleUntil(() -> other.viewModel.getPosts().get() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2个回答", other.binding.answerNum.getText().toString());
    }

    /** On a 360x780 dp phone a question favourited from its more menu is counted, and in 我的收藏 a tap at its reply count opens it. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void questionIsFavouritedFromItsMoreMenu() throws Exception {
        QuestDetailActivity detail = question();
        shadowOf(detail).clickMenuItem(R.id.action_more);
        shadowOf(Looper.getMainLooper()).idle();
        CommunityPostsDetailMoreBottomDialogFragment more = Screens.find(detail.getSupportFragmentManager(), CommunityPostsDetailMoreBottomDialogFragment.class);
        Screens.idleUntil(() -> "收藏".contentEquals(more.binding.tvEdit.getText())); // /community_posts_is_fav: not yet
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        more.binding.tvEdit.performClick();
        Screens.idleUntil(() -> JsonParser.parseString(server.items("community_posts")).getAsJsonArray().get(1).getAsJsonObject().has("fav_num"));
        assertEquals(1, JsonParser.parseString(server.items("community_posts")).getAsJsonArray().get(1).getAsJsonObject().get("fav_num").getAsInt());

        com.mitanor.market.ui.activity.personalcenter.MyCollectActivity collect = open(com.mitanor.market.ui.activity.personalcenter.MyCollectActivity.class, new Intent(RuntimeEnvironment.getApplication(), com.mitanor.market.ui.activity.personalcenter.MyCollectActivity.class));
        collect.binding.vpContent.setCurrentItem(3, false);
        Screens.idleUntil(() -> Screens.find(collect.getSupportFragmentManager(), com.mitanor.market.ui.fragment.personalcenter.CollectQuestionsFragment.class) != null
                && Screens.find(collect.getSupportFragmentManager(), com.mitanor.market.ui.fragment.personalcenter.CollectQuestionsFragment.class).binding.srlCommon.rvList.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View favourite = Screens.find(collect.getSupportFragmentManager(), com.mitanor.market.ui.fragment.personalcenter.CollectQuestionsFragment.class).binding.srlCommon.rvList.getChildAt(0);
        Screens.tapCentre(favourite.findViewById(R.id.idTvReplyNum));
        assertEquals(QuestDetailActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The question's more menu, 更多 under its share targets: the text handed to the chooser ends with the question's link as it is, not percent-encoded. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void questionsMoreMenuSharesItsLinkAsItIs() throws Exception {
        QuestDetailActivity detail = question();
        shadowOf(detail).clickMenuItem(R.id.action_more);
        shadowOf(Looper.getMainLooper()).idle();
        CommunityPostsDetailMoreBottomDialogFragment more = Screens.find(detail.getSupportFragmentManager(), CommunityPostsDetailMoreBottomDialogFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(more.binding.tvShareMore);
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + detail.viewModel.getPostsObservable().get().getShareUrl()));
    }

    /** On a 360x780 dp phone the answer's 更多 (by its topic) opens the topic, 我来回答 the answer editor, its more icon the more sheet; the question's topic row opens the topic. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void answerAndQuestionLinksTakeTouches() throws Exception {
        AnswerDetailActivity detail = open(AnswerDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), AnswerDetailActivity.class).putExtra("app_question_answer_id", 3));
        Screens.idleUntil(() -> detail.viewModel.getPosts().get() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(detail.binding.topicMore);
        assertEquals(TopicDetailActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("我来回答", detail.binding.answerText.getText().toString());
        Screens.tapCentre(detail.binding.answerText);
        assertEquals(AnswerPublishActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        Screens.tapCentre(detail.binding.moreButton);
        assertNotNull(Screens.find(detail.getSupportFragmentManager(), CommunityPostsDetailMoreBottomDialogFragment.class));

        QuestDetailActivity question = question();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(question.binding.llPostsPlate);
        assertEquals(TopicDetailActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void praiseOnAnAnswerCountsOnce() throws Exception {
        AnswerDetailActivity detail = open(AnswerDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), AnswerDetailActivity.class).putExtra("app_question_answer_id", 3));
        Screens.idleUntil(() -> detail.viewModel.getPosts().get() != null);
        CommunityPosts answer = detail.viewModel.getPosts().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        detail.binding.remarkBottom.likeView.performClick();
        Screens.idleUntil(answer::isTop);
        assertTrue(answer.isTop());
        assertEquals(2, answer.getTopNum());
    }

    @Test
    public void anAnswerOpensWithItsQuestionsTopic() throws Exception {
        AnswerDetailActivity detail = open(AnswerDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), AnswerDetailActivity.class).putExtra("app_question_answer_id", 3));
        Screens.idleUntil(() -> detail.viewModel.getPosts().get() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("#Retro racing", detail.binding.topicName.getText().toString()); // not 话题已丢失
    }

    /** On a 360x780 dp phone an answer's author row and its comment area (暂无评论信息) lie in the window, 暂无评论信息 above the bottom bar, and a tap on the reply icon collapses the header: the sort tabs come up under the title bar (回答), which stays shown. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void answerAuthorRowAndCommentsAreOnScreen() throws Exception {
        AnswerDetailActivity detail = open(AnswerDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), AnswerDetailActivity.class).putExtra("app_question_answer_id", 3));
        Screens.idleUntil(() -> detail.binding.remarkList.includeSrl.tvNoData.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.png(detail.binding.appBar, "answer");
        Screens.assertOnScreen(detail.binding.userMore.clRoot);
        Screens.assertOnScreen(detail.binding.remarkList.includeSrl.tvNoData);
        int[] empty = new int[2], foot = new int[2];
        detail.binding.remarkList.includeSrl.tvNoData.getLocationInWindow(empty);
        detail.binding.remarkBottom.getRoot().getLocationInWindow(foot);
        assertTrue(empty[1] + " " + foot[1], empty[1] + detail.binding.remarkList.includeSrl.tvNoData.getHeight() <= foot[1]); // 暂无评论信息 above the bottom bar
        assertEquals("回答", detail.binding.title.getText().toString());
        Screens.assertOnScreen(detail.binding.title);
        assertEquals("写下你的评论", detail.binding.remarkBottom.replyContent.getHint().toString()); // the reply field's hint
        Screens.tapCentre(detail.binding.remarkBottom.shareNum); // the share sheet, its targets shown
        DiscussionPostsShareBottomDialogFragment sheet = (DiscussionPostsShareBottomDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("posts_share");
        Screens.assertOnScreen(sheet.binding.tvShareForward);
        sheet.dismiss();
        Screens.tapCentre(detail.binding.remarkBottom.replyIcon); // the reply icon collapses the header under the title bar
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int[] tabs = new int[2], answer = new int[2], bar = new int[2];
        detail.binding.remarkTop.tvDefault.getLocationInWindow(tabs);
        detail.binding.questTitle.getLocationInWindow(answer);
        detail.binding.titleLayout.getLocationInWindow(bar);
        assertTrue(tabs[1] < detail.binding.title.getRootView().getHeight() / 4 && answer[1] + detail.binding.questTitle.getHeight() <= bar[1] + detail.binding.titleLayout.getHeight());
        Screens.assertOnScreen(detail.binding.title);
    }

    /** On a 360x780 dp phone a question's first answer lies in the window, under the question and its author row, the bottom bar's like and reply controls cover their icon and count, its reply field has a hint, a tap at its share words opens the share sheet, where a tap at 复制链接 copies the question's link, the sort tabs have words, a tap on the reply icon collapses the header (the sort tabs come up under the title bar, the question's title goes under it), and taps at the answer's reply count and dislike count open the answer and vote it down. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void questionsFirstAnswerIsOnScreen() throws Exception {
        QuestDetailActivity detail = question();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.png(detail.binding.appBar, "question");
        Screens.assertOnScreen(detail.binding.answerListBinding.includeSrl.rvList.getChildAt(0));
        assertTrue(detail.binding.vLike.getTop() <= detail.binding.ivLike.getTop() && detail.binding.vLike.getBottom() >= detail.binding.tvLikeNum.getBottom()); // the bottom bar's like control covers its icon and count
        assertEquals("默认", detail.binding.tvDefault.getText().toString()); // the answers' sort tabs have words
        Screens.assertOnScreen(detail.binding.tvDefault);
        assertTrue(detail.binding.vReply.getTop() <= detail.binding.ivReply.getTop() && detail.binding.vReply.getBottom() >= detail.binding.tvReplyNum.getBottom());
        assertEquals("写下你的评论", detail.binding.tvReplyContent.getHint().toString());
        assertEquals(android.graphics.Color.WHITE, ((android.graphics.drawable.ColorDrawable) detail.binding.clReply.getBackground()).getColor()); // the bottom bar is white, as the post page's
        Screens.tapCentre(detail.binding.tvShareNum);
        DiscussionPostsShareBottomDialogFragment sheet = (DiscussionPostsShareBottomDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("posts_share"); // the share sheet, its targets shown
        Screens.assertOnScreen(sheet.binding.tvShareForward);
        Screens.assertOnScreen(sheet.binding.tvShareQqZone);
        Screens.tapCentre(sheet.binding.tvShareCopyLink); // 复制链接 copies the question's link
        assertEquals(server.url() + "files/posts-2.html", ((android.content.ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        sheet.dismiss();
        Screens.tapCentre(detail.binding.ivReply); // the reply icon collapses the header: the sort tabs come up under the title bar, the question's title goes under it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int[] tabs = new int[2], title = new int[2], bar = new int[2];
        detail.binding.tvDefault.getLocationInWindow(tabs);
        detail.binding.tvPostsTitle.getLocationInWindow(title);
        detail.binding.toolbar.getLocationInWindow(bar);
        assertTrue(tabs[1] < detail.binding.tvDefault.getRootView().getHeight() / 4 && title[1] + detail.binding.tvPostsTitle.getHeight() <= bar[1] + detail.binding.toolbar.getHeight());
        Screens.assertOnScreen(detail.binding.tvTitle);

        RecyclerView list = detail.binding.answerListBinding.includeSrl.rvList;
        int row = -1;
        for (int i = 0; i < detail.viewModel.getItems().size() && row < 0; i++) if (detail.viewModel.getItems().get(i) instanceof CommunityPosts) row = i;
        View answer = list.findViewHolderForAdapterPosition(row).itemView;
        Screens.tapCentre(answer.findViewById(R.id.idTvReplyNum)); // the answer's reply count
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnswerDetailActivity.class.getName(), opened.getComponent().getClassName());
        CommunityPosts voted = (CommunityPosts) detail.viewModel.getItems().get(row);
        Screens.tapCentre(answer.findViewById(R.id.item_rv_quest_detail_answer_item_1)); // its dislike count
        Screens.idleUntil(voted::isDown);
        assertTrue(voted.isDown());
    }

    @Test
    public void answerVotedDownCountsOnTheServer() throws Exception {
        QuestDetailActivity detail = question();
        RecyclerView list = detail.binding.answerListBinding.includeSrl.rvList;
        Screens.layOut(list);
        int row = -1;
        for (int i = 0; i < detail.viewModel.getItems().size(); i++) if (detail.viewModel.getItems().get(i) instanceof CommunityPosts) row = i;
        CommunityPosts answer = (CommunityPosts) detail.viewModel.getItems().get(row);
        Screens.click(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.idVDislikeNum));
        Screens.idleUntil(answer::isDown);
        assertEquals(1, answer.getDownNum());
        QuestDetailActivity again = question();
        assertEquals(1, ((CommunityPosts) again.viewModel.getItems().get(row)).getDownNum());
    }
}
