package com.mitanor.market.ui.activity.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.databinding.LayoutItemRvCommunityPostsVideoBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.ui.activity.CustomCopyActivity;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.activity.appDetail.RemarkComplainActivity;
import com.mitanor.market.ui.dialog.CommunityPostsListMoreBottomDialogFragment;
import com.mitanor.market.ui.dialog.DiscussionPostsShareBottomDialogFragment;
import com.mitanor.market.ui.fragment.community.CommunityHomeHotPostsFragment;
import com.mitanor.market.ui.fragment.community.NewCommunityHomeFragment;
import com.mitanor.market.ui.fragment.home.HomeNewFragment;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPosts;
import com.mitanor.market.widget.JzvdStdVolume;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** Reading posts from the community page: one tap at a title opens its post; a rich post and a video post (its player, as wide as the page); like and one-tap forward (share) of a post; a long press's more sheet (delete one's own post, report or copy another's link). */
@RunWith(RobolectricTestRunner.class)
public class PostsReadTest {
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
    }

    @After
    public void tearDown() {
        // ClickUtils' global debounce turns clicks back on from a view's delayed post: let it run before the views go.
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

    /** Main screen, home tab, community page, once the post is listed. */
    NewCommunityHomeFragment communityPage(int postId) throws Exception {
        MainActivity main = open(MainActivity.class, null);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.find(main.getSupportFragmentManager(), HomeNewFragment.class).binding.idVpContent.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        NewCommunityHomeFragment community = Screens.find(main.getSupportFragmentManager(), NewCommunityHomeFragment.class);
        Screens.idleUntil(() -> row(community, postId) >= 0);
        return community;
    }

    /** The post's row, scrolled to the top of the feed. */
    static View rowAtTop(NewCommunityHomeFragment community, int postId) {
        RecyclerView list = community.binding.srlInclude.rvList;
        ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(row(community, postId), 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return list.findViewHolderForAdapterPosition(row(community, postId)).itemView;
    }

    /** Main screen, home tab, community page; a click on the post's row; the screen it starts. */
    Intent clickPostInCommunityPage(int postId) throws Exception {
        NewCommunityHomeFragment community = communityPage(postId);
        RecyclerView list = community.binding.srlInclude.rvList;
        list.scrollToPosition(row(community, postId)); // below the feed's header rows
        Screens.layOut(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(row(community, postId));
        assertNotNull(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row.itemView.findViewById(R.id.idClRoot).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** On a 360x780 dp phone a feed post's share words and reply count take taps (the share sheet opens, then the post, at its replies), and its like control covers its count. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void feedPostsShareAndReplyCountTakeTaps() throws Exception {
        NewCommunityHomeFragment community = communityPage(1);
        MainActivity main = (MainActivity) community.requireActivity();
        View post = rowAtTop(community, 1);
        Screens.tapCentre(post.findViewById(R.id.idTvShare));
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("posts_share"));
        ((androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("posts_share")).dismiss();
        assertEquals(post.findViewById(R.id.idTvLikeNum).getHeight(), post.findViewById(R.id.idVLikeNum).getHeight()); // the like control covers its count
        Screens.tapCentre(post.findViewById(R.id.idTvReplyNum));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PostsDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(false, opened.getBooleanExtra("POSTS_DETAIL_EXPANDED", true)); // at its replies
    }

    /** On a 360x780 dp phone one tap at each post's title in the feed opens it (a post, a question, an answer, a picture post, a video post); on the post's page a long press at its title selects words. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void oneTapAtAPostsTitleOpensIt() throws Exception {
        NewCommunityHomeFragment community = communityPage(5);
        Class<?>[] pages = {PostsDetailsActivity.class, QuestDetailActivity.class, AnswerDetailActivity.class, PostsRichDetailsActivity.class, PostsVideoDetailsActivity.class};
        Intent opened = null;
        for (int id = 5; id >= 1; id--) {
            Screens.tapCentre(rowAtTop(community, id).findViewById(R.id.idTvPostsTitle));
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("post " + id, opened);
            assertEquals(pages[id - 1].getName(), opened.getComponent().getClassName());
            assertEquals(id, ((CommunityPosts) opened.getParcelableExtra("posts_detail")).getId());
        }
        TextView title = open(PostsDetailsActivity.class, opened).binding.titleText; // post 1's page: a finger held at its title
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.holdCentre(title);
        assertTrue(title.hasSelection());
    }

    /** A finger held at the post's title in the feed; the more sheet it opens. */
    static CommunityPostsListMoreBottomDialogFragment moreSheet(NewCommunityHomeFragment community, int postId) {
        TextView title = rowAtTop(community, postId).findViewById(R.id.idTvPostsTitle);
        Screens.holdCentre(title);
        return (CommunityPostsListMoreBottomDialogFragment) community.requireActivity().getSupportFragmentManager().findFragmentByTag("reply_more");
    }

    /** On a 360x780 dp phone a long press on demo's own post in the feed shows a sheet on its background with 编辑 and 删除; 删除, confirmed, takes the post from the feed and the stand-in. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void ownPostsMoreSheetDeletesIt() throws Exception {
        NewCommunityHomeFragment community = communityPage(1);
        CommunityPostsListMoreBottomDialogFragment sheet = moreSheet(community, 1);
        assertNotNull(sheet.binding.getRoot().getBackground());
        assertEquals("编辑", sheet.binding.tvEdit.getText().toString());
        Screens.assertOnScreen(sheet.binding.tvEdit);
        assertEquals("删除", sheet.binding.tvDel.getText().toString());
        Screens.tapCentre(sheet.binding.tvDel);
        TextView ok = ShadowDialog.getLatestDialog().findViewById(R.id.idTvOk);
        assertEquals("确定", ok.getText().toString());
        TextView cancel = ShadowDialog.getLatestDialog().findViewById(R.id.idTvCancel);
        assertNotNull(((View) ok.getParent()).getBackground()); // on its background, 取消 | 确定 side by side
        assertTrue(cancel.getRight() <= ok.getLeft() && cancel.getTop() == ok.getTop());
        Screens.tapCentre(ok);
        Screens.idleUntil(() -> row(community, 1) < 0);
        assertFalse(server.items("community_posts").contains("Best retro racers"));
    }

    /** On a 360x780 dp phone a long press on another user's question in the feed shows its sheet's items with words: 投诉 opens the report, 复制链接 copies the post's link. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void othersPostsMoreSheetReportsAndCopiesTheLink() throws Exception {
        NewCommunityHomeFragment community = communityPage(2);
        CommunityPostsListMoreBottomDialogFragment sheet = moreSheet(community, 2);
        assertEquals("我来回答", sheet.binding.tvRemark.getText().toString());
        assertEquals("转发", sheet.binding.tvForward.getText().toString());
        assertEquals("自由复制", sheet.binding.tvCustomCopy.getText().toString());
        assertEquals("投诉", sheet.binding.tvComplain.getText().toString());
        Screens.tapCentre(sheet.binding.tvComplain);
        assertEquals(RemarkComplainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        sheet = moreSheet(community, 2);
        assertEquals("复制链接", sheet.binding.tvCopyLink.getText().toString());
        Screens.tapCentre(sheet.binding.tvCopyLink);
        assertEquals(server.url() + "files/posts-2.html", ((android.content.ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** On a 360x780 dp phone 自由复制 in a post's more sheet opens the free-copy page with the post's text on screen. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void freeCopyShowsThePostsText() throws Exception {
        Screens.tapCentre(moreSheet(communityPage(2), 2).binding.tvCustomCopy);
        CustomCopyActivity page = open(CustomCopyActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Screens.assertOnScreen(page.contentText);
        assertEquals("The game has no save menu.", page.contentText.getText().toString());
    }

    /** On a 360x780 dp phone the community feed opens with its first post on screen under its first row, whose 更多 opens the topic themes. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void feedShowsItsPostsBelowItsFirstRow() throws Exception {
        NewCommunityHomeFragment community = communityPage(1);
        RecyclerView list = community.binding.srlInclude.rvList;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int first = 0;
        while (!(community.viewModel.getItems().get(first) instanceof ItemRvCommunityPosts)) first++;
        Screens.assertOnScreen(list.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.idTvPostsTitle));
        TextView more = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvMore);
        assertEquals("更多", more.getText().toString());
        Screens.tapCentre(more);
        assertEquals(CommunityTopicThemeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** On a 360x780 dp phone the feed's picture post (4) shows its picture at a size that reads, and a tap at it opens the picture (before, it was drawn 24 dp high), whose page shows it with its index 1/1 (before, it threw as it was created) and goes at a back press. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void feedPostsPictureReadsAndOpensAtATap() throws Exception {
        View picture = rowAtTop(communityPage(4), 4).findViewById(R.id.idImgCover);
        Screens.assertOnScreen(picture);
        assertTrue(picture.getWidth() + "x" + picture.getHeight(), picture.getHeight() >= 80 * picture.getResources().getDisplayMetrics().density);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        Screens.tapCentre(picture);
        Activity preview = open(com.luck.picture.lib.basic.PictureSelectorTransparentActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        android.widget.ImageView shown = preview.findViewById(R.id.preview_image);
        Screens.idleUntil(() -> shown.getDrawable() != null, Duration.ofSeconds(15));
        Screens.assertOnScreen(shown);
        assertEquals("1/1", ((TextView) preview.findViewById(R.id.id_page_index)).getText().toString());
        preview.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        preview.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(preview.isFinishing());
    }

    /** On a 360x780 dp phone a question asked from the feed with topic 7 chosen in the topic picker joins the feed, and a tap at its title opens it with its topic, without the lost-topic toast. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void questionAskedWithATopicOpensWithIt() throws Exception {
        NewCommunityHomeFragment community = communityPage(1);
        QuestionPublishActivity ask = open(QuestionPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), QuestionPublishActivity.class).putExtra("app_question_title", "Which lap is the fastest?"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(ask.binding.tvSelectedTopicName);
        Intent picker = shadowOf(ask).getNextStartedActivityForResult().intent;
        shadowOf(ask).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("topic_info", com.blankj.utilcode.util.GsonUtils.fromJson("{\"id\":7,\"title\":\"Retro racing\"}", com.mitanor.market.repository.entry.TopicInfo.class)));
        ask.binding.etQuestDesc.setText("Castle Racer's second track.");
        Screens.tapCentre(ask.binding.tvPublish);
        Screens.idleUntil(() -> row(community, 6) >= 0); // the asked question, as the stand-in answered it
        Screens.tapCentre(rowAtTop(community, 6).findViewById(R.id.idTvPostsTitle));
        QuestDetailActivity quest = open(QuestDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Screens.idleUntil(() -> quest.viewModel.getPostsObservable().get() != null);
        assertEquals("#Retro racing", quest.binding.tvTopicName.getText().toString());
        for (android.widget.Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) if (t.getView() != null) assertFalse(com.mitanor.market.ui.fragment.home.HomeTabTest.texts(t.getView()).contains("话题已丢失，请联系管理员！！！"));
    }

    /** On a 360x780 dp phone a post forwarded in one tap has a link of its own: on its page, the share sheet's 复制链接 copies it. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void newPostsShareSheetCopiesItsLink() throws Exception {
        PostsDetailsActivity detail = open(PostsDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), PostsDetailsActivity.class).putExtra("remark_id", 1));
        Screens.idleUntil(() -> detail.viewModel.getPosts().get() != null);
        Screens.click(detail.binding.remarkBottomBinding.shareView);
        DiscussionPostsShareBottomDialogFragment share = (DiscussionPostsShareBottomDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("posts_share");
        Screens.click(share.getDialog().findViewById(R.id.idTvShareForward));
        Screens.idleUntil(() -> !share.isAdded());
        PostsDetailsActivity forwarded = open(PostsDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), PostsDetailsActivity.class).putExtra("remark_id", 6));
        Screens.idleUntil(() -> forwarded.viewModel.getPosts().get() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(forwarded.binding.remarkBottomBinding.shareView);
        DiscussionPostsShareBottomDialogFragment sheet = (DiscussionPostsShareBottomDialogFragment) forwarded.getSupportFragmentManager().findFragmentByTag("posts_share");
        Screens.tapCentre(sheet.binding.tvShareCopyLink);
        assertEquals(server.url() + "files/posts-6.html", ((android.content.ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** On a 360x780 dp phone the row of a post forwarded in one tap holds the forwarded post across its width (it stood 0 dp wide, its words one letter a line, so the row ran 600 dp tall); once a finger drags the feed up (the home bar scrolls away), a tap at the forwarded title opens post 1 and a tap at 分享 opens the share sheet. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void forwardedPostsRowTakesTapsAtItsQuoteAndShare() throws Exception {
        PostsDetailsActivity detail = open(PostsDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), PostsDetailsActivity.class).putExtra("remark_id", 1));
        Screens.idleUntil(() -> detail.viewModel.getPosts().get() != null);
        Screens.click(detail.binding.remarkBottomBinding.shareView);
        DiscussionPostsShareBottomDialogFragment share = (DiscussionPostsShareBottomDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("posts_share");
        Screens.click(share.getDialog().findViewById(R.id.idTvShareForward));
        Screens.idleUntil(() -> !share.isAdded());
        NewCommunityHomeFragment community = communityPage(6);
        View post = rowAtTop(community, 6); // the feed's last row
        Screens.swipeUp(community.binding.srlInclude.rvList.getRootView()); // a finger's drag up the feed
        Screens.tapCentre(post.findViewById(R.id.idTvForwardPostsTitle));
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("remark_id", 0));
        Screens.tapCentre(post.findViewById(R.id.idTvShare));
        assertNotNull(community.requireActivity().getSupportFragmentManager().findFragmentByTag("posts_share"));
    }

    static int row(NewCommunityHomeFragment f, int postId) {
        return row(f.viewModel.getItems(), postId);
    }

    static int row(List<?> items, int postId) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof ItemRvCommunityPosts && ((ItemRvCommunityPosts) item).posts.get().getId() == postId) return i;
        }
        return -1;
    }

    @Test
    public void richPostOpensWithItsTextAndImageBlocks() throws Exception {
        Intent detail = clickPostInCommunityPage(4);
        assertEquals(PostsRichDetailsActivity.class.getName(), detail.getComponent().getClassName());
        PostsRichDetailsActivity rich = open(PostsRichDetailsActivity.class, detail);
        Screens.idleUntil(() -> rich.binding.contentList.getAdapter() != null && rich.binding.contentList.getAdapter().getItemCount() == 2);
        assertEquals(2, rich.binding.contentList.getAdapter().getItemCount());
        assertEquals("Castle Racer in pictures", rich.viewModel.getPosts().get().getTitle());
    }

    /** On a 360x780 dp phone the feed's video row shows its player as wide as the row, at a video's height; post 5's page, opened at its title, shows its player as wide as the page, and a tap at its play control reaches it (on a mobile network, its non-Wi-Fi tip). */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void videoPostOpensWithItsPlayer() throws Exception {
        View row = rowAtTop(communityPage(5), 5);
        JzvdStdVolume inFeed = row.findViewById(R.id.idJsvVideo);
        Screens.assertOnScreen(inFeed);
        assertEquals(row.getWidth(), inFeed.getWidth());
        assertEquals(inFeed.getWidth() * 9 / 16f, inFeed.getHeight(), 1);
        Screens.tapCentre(row.findViewById(R.id.idTvPostsTitle));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PostsVideoDetailsActivity.class.getName(), detail.getComponent().getClassName());
        PostsVideoDetailsActivity video = open(PostsVideoDetailsActivity.class, detail);
        Screens.idleUntil(() -> video.binding.videoStub.getBinding() != null);
        JzvdStdVolume player = ((LayoutItemRvCommunityPostsVideoBinding) video.binding.videoStub.getBinding()).jsvVideo;
        assertEquals(server.url() + "files/run-5.mp4", player.jzDataSource.getCurrentUrl().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.assertOnScreen(player);
        assertEquals(video.getWindow().getDecorView().getWidth(), player.getWidth());
        Screens.tapCentre(player.startButton);
        assertEquals("正在使用非WIFI网络", ((TextView) player.findViewById(R.id.no_wifi_title)).getText().toString()); // on a mobile network the player asks before it plays
        Screens.assertOnScreen(player.findViewById(R.id.continue_start));
    }

    @Test
    public void likeCountsTheUserOnceAndTakesItBack() throws Exception {
        PostsDetailsActivity detail = open(PostsDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), PostsDetailsActivity.class).putExtra("remark_id", 1));
        Screens.idleUntil(() -> detail.viewModel.getPosts().get() != null);
        CommunityPosts posts = detail.viewModel.getPosts().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        detail.binding.remarkBottomBinding.likeView.performClick();
        Screens.idleUntil(posts::isTop);
        assertTrue(posts.isTop());
        assertEquals(3, posts.getTopNum());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        detail.binding.remarkBottomBinding.likeView.performClick();
        Screens.idleUntil(() -> !posts.isTop());
        assertEquals(2, posts.getTopNum());
    }

    @Test
    public void oneTapForwardPutsTheQuotedPostInTheFeed() throws Exception {
        PostsDetailsActivity detail = open(PostsDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), PostsDetailsActivity.class).putExtra("remark_id", 1));
        Screens.idleUntil(() -> detail.viewModel.getPosts().get() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        detail.binding.remarkBottomBinding.shareView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DiscussionPostsShareBottomDialogFragment share = (DiscussionPostsShareBottomDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("posts_share");
        assertNotNull(share);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        share.getDialog().findViewById(R.id.idTvShareForward).performClick();
        Screens.idleUntil(() -> !share.isAdded());

        Intent forwarded = clickPostInCommunityPage(6);
        CommunityPosts posts = forwarded.getParcelableExtra("posts_detail");
        assertEquals("转发动态", posts.getContent());
        assertEquals(1, posts.getQuoteId());
        assertEquals("Best retro racers", posts.getQuote().getTitle()); // the forwarded post
    }

    /** A forward with words stands in the feed, and on 我的发布's 帖子 with its quoted post. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void forwardWithWordsPutsThemInTheFeed() throws Exception {
        PostsDetailsActivity detail = open(PostsDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), PostsDetailsActivity.class).putExtra("remark_id", 1));
        Screens.idleUntil(() -> detail.viewModel.getPosts().get() != null);
        Screens.click(detail.binding.remarkBottomBinding.shareView);
        DiscussionPostsShareBottomDialogFragment share = (DiscussionPostsShareBottomDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("posts_share");
        Screens.idleUntil(() -> share.binding.rvPostsContent.getAdapter() != null && share.binding.rvPostsContent.getAdapter().getItemCount() > 0);
        ((android.widget.EditText) share.binding.rvPostsContent.getChildAt(0)).setText("Worth a read");
        Screens.tapCentre(share.binding.tvReplySendInput);
        Screens.idleUntil(() -> !share.isAdded());

        Intent forwarded = clickPostInCommunityPage(6);
        CommunityPosts posts = forwarded.getParcelableExtra("posts_detail");
        assertEquals("Worth a read", posts.getContent().trim()); // one line a block
        assertEquals(1, posts.getQuoteId());

        // 我的 → 我的发布 → 帖子: the forward holds its quoted post there too
        MyPostsPublishActivity mine = open(MyPostsPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyPostsPublishActivity.class));
        Screens.idleUntil(() -> Screens.find(mine.getSupportFragmentManager(), CommunityHomeHotPostsFragment.class) != null);
        CommunityHomeHotPostsFragment posted = Screens.find(mine.getSupportFragmentManager(), CommunityHomeHotPostsFragment.class);
        Screens.idleUntil(() -> row(posted.viewModel.getItems(), 6) >= 0);
        RecyclerView list = posted.binding.srlCommonBinding.rvList;
        int at = row(posted.viewModel.getItems(), 6);
        ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(at, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView quoted = list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.idTvForwardPostsTitle);
        Screens.assertOnScreen(quoted);
        assertEquals("Best retro racers", quoted.getText().toString());
    }
}
