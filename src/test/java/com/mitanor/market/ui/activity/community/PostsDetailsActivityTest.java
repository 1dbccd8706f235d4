package com.mitanor.market.ui.activity.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.mitanor.market.Screens;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvCommunityPostsReplyBinding;
import com.mitanor.market.repository.entry.PostsReply;
import com.mitanor.market.ui.dialog.DiscussionPostsShareBottomDialogFragment;
import com.mitanor.market.ui.dialog.DiscussionReplyBottomDialogFragment;
import com.mitanor.market.ui.dialog.DiscussionTwoReplyBottomDialogFragment;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.ui.dialog.PostsReplyMoreBottomDialogFragment;
import com.mitanor.market.ui.dialog.PostsDiscussionReplyListBottomDialogFragment;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichNormalEditText;

import com.kingja.loadsir.callback.SuccessCallback;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** A post opened by its id (as messages and links open it): the post and its replies load from the API; its topic row opens the topic; a reply is sent. */
@RunWith(RobolectricTestRunner.class)
public class PostsDetailsActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        Utils.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().init(PrefFileNames.userPrefsName, Context.MODE_PRIVATE);
        SpUtils.getInstance().putString("userInfo", "");
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() throws InterruptedException {
        Screens.awaitAnswers(); // a sent reply's page can still wait for an answer
        SpUtils.getInstance().putString("userInfo", "");
        server.stop();
    }

    @Test
    public void postByIdShowsItsReplies() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PostsDetailsActivity.class).putExtra("remark_id", 1);
        PostsDetailsActivity detail = Robolectric.buildActivity(PostsDetailsActivity.class, open).setup().get();
        Screens.idleUntil(() -> detail.viewModel.getReplies().size() > 0);
        assertNotNull(detail.viewModel.getPosts().get());
        assertEquals("Best retro racers", detail.viewModel.getPosts().get().getTitle());
        assertEquals("Retro racing", detail.viewModel.getPosts().get().getSourceTopicInfo().getTitle()); // its topic row
        PostsReply reply = detail.viewModel.getReplies().get(0);
        assertEquals("Castle Racer, no doubt.", reply.getContent());
    }

    /** On a 360x780 dp phone the post's topic row shows the topic's name, and a tap opens the topic. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void topicRowShowsItsTopicAndOpensIt() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PostsDetailsActivity.class).putExtra("remark_id", 1);
        PostsDetailsActivity detail = Robolectric.buildActivity(PostsDetailsActivity.class, open).setup().get();
        Screens.idleUntil(() -> detail.binding.plateLayout.getVisibility() == View.VISIBLE && detail.binding.plateLayout.getHeight() > 0
                && ((TextView) detail.binding.plateLayout.getChildAt(0)).length() > 0);
        TextView topic = (TextView) detail.binding.plateLayout.getChildAt(0);
        assertEquals("Retro racing", topic.getText().toString());
        Screens.assertOnScreen(topic);
        Screens.click(detail.binding.plateLayout);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(7, opened.getIntExtra("topic_id", 0));
    }

    /** On a 360x780 dp phone the author's name and date read on one line each, Player's replies show their words (the one after the empty reply too), the like and reply controls cover their icon and count, a tap at the share words opens the share sheet, a tap on the reply icon collapses the header under the toolbar (sort tabs and first reply near the top, back still shown, title gone), and the last reply, scrolled to, ends above the bottom bar. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void authorRowAndReplyAreOnScreen() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PostsDetailsActivity.class).putExtra("remark_id", 1);
        PostsDetailsActivity detail = Robolectric.buildActivity(PostsDetailsActivity.class, open).setup().get();
        Screens.idleUntil(() -> detail.viewModel.getReplies().size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.png(detail.binding.appBar, "post");
        for (TextView line : new TextView[] {detail.binding.userMoreBinding.tvUserName, detail.binding.userMoreBinding.tvDesc}) {
            Screens.assertOnScreen(line);
            assertEquals(line.getText().toString(), 1, line.getLineCount());
        }
        RecyclerView.ViewHolder row = detail.binding.remarkListBinding.includeSrl.rvList.findViewHolderForAdapterPosition(0);
        assertNotNull(row); // the reply is drawn
        ItemRvCommunityPostsReplyBinding reply = DataBindingUtil.getBinding(row.itemView);
        assertEquals("Player", reply.includeUser.tvUserName.getText().toString());
        Screens.assertOnScreen(reply.includeUser.tvUserName);
        Screens.assertOnScreen(reply.rtvContent);
        Screens.idleUntil(() -> detail.binding.remarkListBinding.includeSrl.rvList.findViewHolderForAdapterPosition(2) != null);
        ItemRvCommunityPostsReplyBinding afterEmpty = DataBindingUtil.getBinding(detail.binding.remarkListBinding.includeSrl.rvList.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("Neon Drift for the music.", afterEmpty.rtvContent.getText().toString()); // the reply after the empty one
        assertEquals(View.VISIBLE, afterEmpty.rtvContent.getVisibility());
        assertEquals(View.VISIBLE, reply.rtvContent.getVisibility());
        assertEquals("最新", detail.binding.remarkTopBinding.tvLatest.getText().toString()); // a sort tab with its word
        Screens.assertOnScreen(detail.binding.remarkTopBinding.tvLatest);
        assertTrue(detail.binding.remarkBottomBinding.likeView.getTop() <= detail.binding.remarkBottomBinding.likeIcon.getTop() && detail.binding.remarkBottomBinding.likeView.getBottom() >= detail.binding.remarkBottomBinding.likeNum.getBottom()); // the like control covers its icon and count
        Screens.click(detail.binding.remarkTopBinding.tvLatest);
        Screens.png(detail.binding.appBar, "post-latest");
        assertNotEquals(detail.binding.remarkTopBinding.tvHot.getCurrentTextColor(), detail.binding.remarkTopBinding.tvLatest.getCurrentTextColor()); // 最新, tapped, reads in its own colour
        assertEquals("分享", detail.binding.remarkBottomBinding.shareNum.getText().toString());
        Screens.tapCentre(detail.binding.remarkBottomBinding.shareNum);
        assertNotNull(detail.getSupportFragmentManager().findFragmentByTag("posts_share")); // the share sheet
        ((androidx.fragment.app.DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("posts_share")).dismiss();
        assertTrue(detail.binding.remarkBottomBinding.replyView.getTop() <= detail.binding.remarkBottomBinding.replyIcon.getTop() && detail.binding.remarkBottomBinding.replyView.getBottom() >= detail.binding.remarkBottomBinding.replyNum.getBottom()); // the reply control covers its icon and count
        Screens.tapCentre(detail.binding.remarkBottomBinding.replyIcon); // the reply icon collapses the header: sort tabs and first reply near the top, back still shown, title gone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("默认", detail.binding.remarkTopBinding.tvDefault.getText().toString());
        Screens.assertOnScreen(detail.binding.remarkTopBinding.tvDefault);
        View first = detail.binding.remarkListBinding.includeSrl.rvList.findViewHolderForAdapterPosition(0).itemView;
        int[] tabs = new int[2], firstAt = new int[2], toolbarAt = new int[2], titleAt = new int[2];
        detail.binding.remarkTopBinding.tvDefault.getLocationInWindow(tabs);
        first.getLocationInWindow(firstAt);
        assertTrue(tabs[1] + " " + firstAt[1], tabs[1] < first.getRootView().getHeight() / 4 && firstAt[1] < first.getRootView().getHeight() / 3);
        View back = Screens.navigationButton(detail.binding.toolbarBinding.toolbar);
        Screens.assertOnScreen(back);
        detail.binding.toolbarBinding.toolbar.getLocationInWindow(toolbarAt);
        detail.binding.titleText.getLocationInWindow(titleAt);
        assertTrue(titleAt[1] + detail.binding.titleText.getHeight() <= toolbarAt[1] + detail.binding.toolbarBinding.toolbar.getHeight()); // the title has gone up under the toolbar
        RecyclerView list = detail.binding.remarkListBinding.includeSrl.rvList; // the last reply, scrolled to, ends above the bottom bar
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int[] last = new int[2], bar = new int[2];
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.getLocationInWindow(last);
        detail.binding.remarkBottomBinding.getRoot().getLocationInWindow(bar);
        assertTrue(last[1] + list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.getHeight() <= bar[1]);

        // the rich post's picture is drawn under its text
        PostsRichDetailsActivity rich = Robolectric.buildActivity(PostsRichDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), PostsRichDetailsActivity.class).putExtra("remark_id", 4)).setup().get();
        Screens.idleUntil(() -> rich.binding.contentList.findViewHolderForAdapterPosition(1) != null
                && ((ImageView) rich.binding.contentList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.idIvImage)).getDrawable() != null,
                Duration.ofSeconds(15)); // the picture takes 4 to 6 s here on two cores, more on a slower machine
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.png(rich.binding.appBar, "rich");
        RecyclerView.ViewHolder block = rich.binding.contentList.findViewHolderForAdapterPosition(1);
        assertNotNull(block); // the picture block is laid out
        ImageView picture = block.itemView.findViewById(R.id.idIvImage);
        assertNotNull(picture.getDrawable());
        Screens.assertOnScreen(picture);
    }

    /** On a 360x780 dp phone a finger swiping up the replies collapses the header and brings the sixth and last reply on screen, above the bottom bar. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fingerSwipeScrollsToTheLastReply() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PostsDetailsActivity.class).putExtra("remark_id", 1);
        PostsDetailsActivity detail = Robolectric.buildActivity(PostsDetailsActivity.class, open).setup().get();
        Screens.idleUntil(() -> detail.viewModel.getReplies().size() == 6);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = detail.binding.remarkListBinding.includeSrl.rvList;
        View root = detail.getWindow().getDecorView();
        for (int swipe = 0; swipe < 3; swipe++) Screens.swipeUp(root); // down low on the list, up in steps of 16 ms, lift
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(5);
        assertNotNull(last);
        ItemRvCommunityPostsReplyBinding row = DataBindingUtil.getBinding(last.itemView);
        assertEquals("Night Circuit has the best last lap.", row.rtvContent.getText().toString());
        Screens.assertOnScreen(row.rtvContent);
        int[] text = new int[2], bar = new int[2], toolbarAt = new int[2], titleAt = new int[2];
        row.rtvContent.getLocationInWindow(text);
        detail.binding.remarkBottomBinding.getRoot().getLocationInWindow(bar);
        assertTrue(text[1] + row.rtvContent.getHeight() <= bar[1]); // above the bottom bar
        detail.binding.toolbarBinding.toolbar.getLocationInWindow(toolbarAt);
        detail.binding.titleText.getLocationInWindow(titleAt);
        assertTrue(titleAt[1] + detail.binding.titleText.getHeight() <= toolbarAt[1] + detail.binding.toolbarBinding.toolbar.getHeight()); // the header has collapsed: the title is up under the toolbar
    }

    /** On a 360x780 dp phone the reply field reads its hint, a tap there opens the reply box, and its send control, with its word, sends the reply. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void replyIsSentAndHeadsTheReplies() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PostsDetailsActivity.class).putExtra("remark_id", 1);
        PostsDetailsActivity detail = Robolectric.buildActivity(PostsDetailsActivity.class, open).setup().get();
        Screens.idleUntil(() -> detail.viewModel.getReplies().size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("写下你的评论", detail.binding.remarkBottomBinding.replyContent.getHint().toString());
        Screens.tapCentre(detail.binding.remarkBottomBinding.replyContent);
        DiscussionReplyBottomDialogFragment input = (DiscussionReplyBottomDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("reply_input");
        assertNotNull(input);
        Screens.idleUntil(() -> input.richItems != null && input.richItems.size() > 0);
        RecyclerView editor = input.binding.rvPostsContent;
        editor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        editor.layout(0, 0, 1080, 1920);
        ((ItemRichNormalEditText) input.richItems.get(0)).binding.retContent.setText("Mine too!");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("同时转发", input.binding.tvForwardDesc.getText().toString()); // the forward checkbox's label
        assertEquals("发送", input.binding.tvReplySendInput.getText().toString());
        Screens.tapCentre(input.binding.ivAddApp); // the reply's game tool, in the tool row under the field (the tools were 0x0)
        assertEquals(CommunityAppSearchActivity.class.getName(), shadowOf(detail).getNextStartedActivityForResult().intent.getComponent().getClassName());
        Screens.tapCentre(input.binding.tvReplySendInput);
        Screens.idleUntil(() -> "Mine too!".equals(detail.viewModel.getReplies().get(0).getContent()));
        assertEquals("Mine too!", detail.viewModel.getReplies().get(0).getContent());
        assertEquals(1, detail.viewModel.getReplies().get(0).getPostId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < 3; i++) { // rows with words show them, the one drawn before with the empty reply too
            ItemRvCommunityPostsReplyBinding row = DataBindingUtil.getBinding(detail.binding.remarkListBinding.includeSrl.rvList.findViewHolderForAdapterPosition(i).itemView);
            assertEquals(detail.viewModel.getReplies().get(i).getContent(), detail.viewModel.getReplies().get(i).getContent().isEmpty() ? View.GONE : View.VISIBLE, row.rtvContent.getVisibility());
        }

        // the post, opened again, counts its seven replies (全部评论(7))
        PostsDetailsActivity again = Robolectric.buildActivity(PostsDetailsActivity.class, open).setup().get();
        Screens.idleUntil(() -> again.viewModel.getPosts().get() != null);
        assertEquals(7, again.viewModel.getPosts().get().getDiscussNum());
    }

    /** On a 360x780 dp phone a reply's replies are listed under it (before, its list had no layout manager and stood 0 high): a tap on the reply's words opens the reply sheet, and a reply sent there is listed first, its words on screen under the reply. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void replyToAReplyIsListedFirstUnderIt() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PostsDetailsActivity.class).putExtra("remark_id", 1);
        PostsDetailsActivity detail = Robolectric.buildActivity(PostsDetailsActivity.class, open).setup().get();
        Screens.idleUntil(() -> detail.viewModel.getReplies().size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView list = detail.binding.remarkListBinding.includeSrl.rvList;
        ItemRvCommunityPostsReplyBinding reply = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(1, reply.rvReply.getChildCount()); // the reply already under it, listed as the page loads
        Screens.tapCentre(reply.rtvContent);
        DiscussionTwoReplyBottomDialogFragment sheet = (DiscussionTwoReplyBottomDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("reply_input");
        assertNotNull(sheet);
        Screens.tapCentre(sheet.binding.etReplyContent);
        sheet.binding.etReplyContent.setText("The castle jump, every lap.");
        Screens.tapCentre(sheet.binding.tvReplySendInput);
        Screens.idleUntil(() -> {
            ItemRvCommunityPostsReplyBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
            return row.rvReply.getChildCount() == 2;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.png(list, "post-reply-replies");
        ItemRvCommunityPostsReplyBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        TextView first = (TextView) row.rvReply.findViewHolderForAdapterPosition(0).itemView, second = (TextView) row.rvReply.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Demo 楼主 : The castle jump, every lap.", first.getText().toString()); // the new one first
        assertEquals("Demo 楼主 : Its castle jump is the best.", second.getText().toString());
        Screens.assertOnScreen(first);
        int[] words = new int[2], under = new int[2];
        row.rtvContent.getLocationInWindow(words);
        first.getLocationInWindow(under);
        assertTrue(words[1] + row.rtvContent.getHeight() <= under[1]); // under the reply's words
    }

    /** On a 360x780 dp phone post 1's share sheet, opened at the bottom bar's 分享, shows its title, tools and targets with their words in the window; a tap at 复制链接 copies the post's link, at QQ reaches the QQ stand-in, at 转发 forwards the post at once, and a forward written in the sheet's field is sent with 发送. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareSheetForwardsAndCopiesTheLink() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PostsDetailsActivity.class).putExtra("remark_id", 1);
        PostsDetailsActivity detail = Robolectric.buildActivity(PostsDetailsActivity.class, open).setup().get();
        Screens.idleUntil(() -> detail.viewModel.getReplies().size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(detail.binding.remarkBottomBinding.shareNum);
        DiscussionPostsShareBottomDialogFragment sheet = (DiscussionPostsShareBottomDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("posts_share");
        String[] words = {"转发", "复制链接", "QQ", "微信", "朋友圈", "QQ空间", "分享到", "发送", "同时评论", "取消"};
        TextView[] views = {sheet.binding.tvShareForward, sheet.binding.tvShareCopyLink, sheet.binding.tvShareQq, sheet.binding.tvShareWx, sheet.binding.tvShareWxZone, sheet.binding.tvShareQqZone, sheet.binding.tvShareDesc, sheet.binding.tvReplySendInput, sheet.binding.tvForwardDesc, sheet.binding.tvCancel};
        for (int i = 0; i < words.length; i++) {
            assertEquals(words[i], views[i].getText().toString());
            Screens.assertOnScreen(views[i]);
        }
        Screens.assertOnScreen(sheet.binding.ivImage);
        Screens.assertOnScreen(sheet.binding.ivTopic);
        Screens.tapCentre(sheet.binding.tvShareCopyLink);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server.url() + "files/posts-1.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Screens.tapCentre(sheet.binding.tvShareQq);
        assertEquals(java.util.Collections.singletonList("该手机暂未安装QQ"), HomeTabTest.texts(ShadowToast.getLatestToast().getView())); // the QQ stand-in
        Screens.tapCentre(sheet.binding.tvShareWx);
        assertEquals(java.util.Collections.singletonList("该手机暂未安装微信"), HomeTabTest.texts(ShadowToast.getLatestToast().getView())); // the WeChat stand-in
        assertTrue(sheet.binding.tvShareQqZone.hasOnClickListeners()); // QQ空间 takes its tap too
        Screens.tapCentre(sheet.binding.tvShareForward);
        Screens.idleUntil(() -> !sheet.isAdded());
        assertFalse(sheet.isAdded());
        assertEquals(java.util.Collections.singletonList("转发成功【个人中心--动态】"), HomeTabTest.texts(ShadowToast.getLatestToast().getView()));
        assertTrue(server.items("community_posts"), server.items("community_posts").matches("(?s).*\"quote_id\":\"?1\"?,.*"));

        Screens.tapCentre(detail.binding.remarkBottomBinding.shareNum); // a forward written in the sheet
        DiscussionPostsShareBottomDialogFragment again = (DiscussionPostsShareBottomDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("posts_share");
        TextView field = (TextView) again.binding.rvPostsContent.getChildAt(0);
        Screens.tapCentre(field);
        field.setText("Castle Racer forever");
        Screens.tapCentre(again.binding.tvReplySendInput);
        Screens.idleUntil(() -> !again.isAdded());
        assertFalse(again.isAdded());
        assertTrue(server.items("community_posts").contains("Castle Racer forever"));
    }

    @Test
    public void replyPraiseIsCountedByTheServer() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PostsDetailsActivity.class).putExtra("remark_id", 1);
        PostsDetailsActivity detail = Robolectric.buildActivity(PostsDetailsActivity.class, open).setup().get();
        Screens.idleUntil(() -> detail.viewModel.getReplies().size() > 0);
        RecyclerView list = detail.binding.remarkListBinding.includeSrl.rvList;
        Screens.layOut(list);
        Screens.click(((ItemRvCommunityPostsReplyBinding) DataBindingUtil.getBinding(list.getChildAt(0))).tvLikeNum);
        Screens.idleUntil(() -> detail.viewModel.getReplies().get(0).isTop());
        assertEquals(1, detail.viewModel.getReplies().get(0).getTopNum());
        PostsDetailsActivity again = Robolectric.buildActivity(PostsDetailsActivity.class, open).setup().get();
        Screens.idleUntil(() -> again.viewModel.getReplies().size() > 0);
        assertEquals(1, again.viewModel.getReplies().get(0).getTopNum());
    }

    @Test
    public void postAuthorPinsAReplyAndItIsMarked() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PostsDetailsActivity.class).putExtra("remark_id", 1);
        PostsDetailsActivity detail = Robolectric.buildActivity(PostsDetailsActivity.class, open).setup().get();
        Screens.idleUntil(() -> detail.viewModel.getReplies().size() > 0);
        RecyclerView list = detail.binding.remarkListBinding.includeSrl.rvList;
        Screens.layOut(list);
        ((ItemRvCommunityPostsReplyBinding) DataBindingUtil.getBinding(list.getChildAt(0))).clRoot.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        PostsReplyMoreBottomDialogFragment more = (PostsReplyMoreBottomDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("reply_more");
        assertEquals("置顶", more.binding.tvTop.getText().toString());
        Screens.click(more.binding.tvTop);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        Screens.idleUntil(() -> detail.viewModel.getReplies().size() > 0 && detail.viewModel.getReplies().get(0).getUserTop() == 1);
        Screens.layOut(list);
        assertTrue(((ItemRvCommunityPostsReplyBinding) DataBindingUtil.getBinding(list.getChildAt(0))).includeUser.tvUserName.getText().toString().contains("置顶"));
    }

    /** On a 360x780 dp phone a long press on Player's reply opens its more sheet, whose 回复 opens the reply sheet addressed to Player (before, the host reported no running task and the post's page, not on top, dropped it); the reply sent is stored under Player's. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void replyToAReplyFromItsMoreSheetIsSent() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PostsDetailsActivity.class).putExtra("remark_id", 1);
        PostsDetailsActivity detail = Robolectric.buildActivity(PostsDetailsActivity.class, open).setup().get();
        Screens.idleUntil(() -> detail.viewModel.getReplies().size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ItemRvCommunityPostsReplyBinding row = DataBindingUtil.getBinding(detail.binding.remarkListBinding.includeSrl.rvList.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("Player", row.includeUser.tvUserName.getText().toString());
        Screens.holdCentre(row.rtvContent); // a finger held on the reply's words
        PostsReplyMoreBottomDialogFragment more = (PostsReplyMoreBottomDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("reply_more");
        assertEquals("回复", more.binding.tvRemark.getText().toString());
        Screens.tapCentre(more.binding.tvRemark);
        DiscussionTwoReplyBottomDialogFragment reply = (DiscussionTwoReplyBottomDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("reply_input");
        assertNotNull(reply);
        assertEquals("@Player：", reply.binding.etReplyContent.getHint().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.png(reply.binding.etReplyContent, "posts_reply_to_reply");
        reply.binding.etReplyContent.setText("Castle Racer it is");
        PostsReply player = detail.viewModel.getReplies().get(0);
        int listed = player.getTwoReply() == null ? 0 : player.getTwoReply().size(); // the stand-in's reply to Player's
        Screens.tapCentre(reply.binding.tvReplySendInput);
        Screens.idleUntil(() -> player.getTwoReply() != null && player.getTwoReply().size() > listed);
        assertEquals("Castle Racer it is", player.getTwoReply().get(0).getContent());
        assertTrue(server.items("community_comments"), server.items("community_comments").matches("(?s).*\"content\":\"Castle Racer it is\".*"));
    }

    /** On a 360x780 dp phone the reply sheet (查看N条回复) lists its replies; a folded reply reads its placeholder, and a tap there shows it under its 隐藏理由 (before, the sheet's list was 24x22 dp). */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void foldedReplyInTheReplySheetOpensAtATapOnItsPlaceholder() throws Exception {
        PostsDetailsActivity detail = Robolectric.buildActivity(PostsDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), PostsDetailsActivity.class).putExtra("remark_id", 1)).setup().get();
        Screens.idleUntil(() -> detail.viewModel.getReplies().size() > 0);
        // 查看N条回复 shows from three embedded replies on (the stand-in has one); the sheet is opened here as it opens it.
        PostsDiscussionReplyListBottomDialogFragment sheet = new PostsDiscussionReplyListBottomDialogFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putInt("reply_id", 1);
        args.putInt("user_id", 1);
        sheet.setArguments(args);
        sheet.show(detail.getSupportFragmentManager(), "discussion_remark_list_more");
        detail.getSupportFragmentManager().executePendingTransactions();
        // The sheet's own page loads first (its loading view covers the sheet), so it cannot replace the rows below.
        Screens.idleUntil(() -> sheet.loadService.getCurrentCallback() == SuccessCallback.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PostsReply folded = new PostsReply(); // the stand-in has no folded reply under a reply: a page of the top reply and a folded one, in place of the stand-in's
        folded.setId(9);
        folded.setContent("Spoiler ahead");
        folded.setIsFold(1);
        folded.setUser(detail.viewModel.getReplies().get(0).getUser());
        sheet.viewModel.getItems().clear();
        sheet.viewModel.getItems().addAll(sheet.viewModel.toCollection(java.util.List.of(detail.viewModel.getReplies().get(0), folded)));
        sheet.viewModel.getShowEmpty().set(false);
        sheet.viewModel.getHasData().set(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = sheet.binding.includeSrl.rvList.findViewHolderForAdapterPosition(1).itemView;
        assertFalse(row.findViewById(R.id.idTvRemarkContent).isShown());
        Screens.tapCentre(row.findViewById(R.id.idTvHidden));
        Screens.idleUntil(() -> row.findViewById(R.id.idTvRemarkContent).isShown());
        assertEquals("隐藏理由：内容与话题无关，已被折叠", ((TextView) row.findViewById(R.id.idTvTwoReplyHiddenReason)).getText().toString());
    }
}
