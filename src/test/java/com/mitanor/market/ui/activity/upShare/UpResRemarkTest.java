package com.mitanor.market.ui.activity.upShare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.databinding.ItemFeedbackProblemBinding;
import com.mitanor.market.repository.entry.DiscussionRemark;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.repository.entry.question.AnswerPraiseUserList;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.dialog.UpResRemarkPublishBottomDialogFragment;
import com.mitanor.market.ui.dialog.UpResReplyListBottomDialogFragment;
import com.mitanor.market.ui.dialog.UpResReplyShareBottomDialogFragment;
import com.mitanor.market.ui.dialog.UpResReplyPublishBottomDialogFragment;
import com.mitanor.market.ui.dialog.UpResRwardDialogFragment;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.ui.fragment.upShare.UpResDetailFragment;
import com.mitanor.market.ui.fragment.upShare.UpResRemarkFragment;
import com.mitanor.market.viewmodel.rv.item.upres.ItemRvUpResReply;

import com.luck.picture.lib.entity.LocalMedia;

import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** What a signed-in user does on a UP resource's detail: remark on it, reply to a remark, reward the uploader, send feedback. */
@RunWith(RobolectricTestRunner.class)
public class UpResRemarkTest {
    private ApiServer server;
    // detail screens are destroyed after each test, so a sheet left open gets no layout pass once the next test has begun
    private static final List<ActivityController<UpResDetailActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        Utils.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().init(PrefFileNames.userPrefsName, Context.MODE_PRIVATE);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\",\"is_realname\":true,\"beans_count\":30}");
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        SpUtils.getInstance().putLong("1_up_img", 0L); // feedback photo credentials an earlier test cached name its stopped stand-in
    }

    @After
    public void tearDown() {
        for (ActivityController<UpResDetailActivity> controller : opened) controller.pause().stop().destroy();
        opened.clear();
        SpUtils.getInstance().putString("userInfo", "");
        server.stop();
    }

    static UpResDetailActivity openDetail(int tab) {
        return openDetail(1, tab);
    }

    static UpResDetailActivity openDetail(int id, int tab) {
        UpResDetailActivity.startWithTab(id, tab);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<UpResDetailActivity> controller = Robolectric.buildActivity(UpResDetailActivity.class, next).setup();
        opened.add(controller);
        return controller.get();
    }

    @Test
    public void remarkAndReplyArePublishedOnTheRemarkTab() throws Exception {
        UpResDetailActivity detail = openDetail(1);
        UpResRemarkFragment[] tab = new UpResRemarkFragment[1];
        Screens.idleUntil(() -> (tab[0] = Screens.find(detail.getSupportFragmentManager(), UpResRemarkFragment.class)) != null
                && tab[0].viewModel.getItems().size() > 0);
        assertNotNull(tab[0]);

        // The remark bar under the remark tab opens the publish sheet.
        Screens.click(detail.binding.clRemark);
        UpResRemarkPublishBottomDialogFragment publish = (UpResRemarkPublishBottomDialogFragment)
                tab[0].getChildFragmentManager().findFragmentByTag("up_res_remark");
        assertNotNull(publish);
        publish.binding.etRemark.setText("The extra levels are great");
        Screens.click(publish.binding.tvReplySendInput);
        Screens.idleUntil(() -> tab[0].viewModel.getItems().size() == 2);
        assertEquals("The extra levels are great", ((DiscussionRemark) tab[0].viewModel.getItems().get(0)).getContent());

        // Tapping a remark's text opens the reply sheet for it; the reply shows under that remark.
        RecyclerView list = tab[0].binding.srlCommon.rvList;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        // a remark that is not hidden shows no 隐藏理由
        assertEquals(android.view.View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.idTvHiddenReason).getVisibility());
        Screens.click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.idTvContent));
        UpResReplyPublishBottomDialogFragment reply = (UpResReplyPublishBottomDialogFragment)
                tab[0].getChildFragmentManager().findFragmentByTag("up_res_reply");
        assertNotNull(reply);
        reply.binding.etReplyContent.setText("Agreed");
        Screens.click(reply.binding.tvReplySendInput);
        DiscussionRemark first = (DiscussionRemark) tab[0].viewModel.getItems().get(1);
        Screens.idleUntil(() -> first.getTwoReply().size() > 1); // after the stand-in's reply
        assertEquals("Works well", first.getContent());
        assertEquals("Agreed", first.getTwoReply().get(0).getContent());
        assertEquals(2, first.getReplyNum());

        // the detail tab, opened again, counts both remarks
        UpResDetailActivity again = openDetail(0);
        UpResDetailFragment[] info = new UpResDetailFragment[1];
        Screens.idleUntil(() -> (info[0] = Screens.find(again.getSupportFragmentManager(), UpResDetailFragment.class)) != null
                && "全部评论(2)".equals(info[0].binding.tvUpResRemarkTitle.getText().toString()));
    }

    /** On a 360x780 dp phone a UP remark takes a picture and an emoji by touch: a touch at the remark sheet's picture tool adds the picked picture, which shows in the sheet's picture grid, one at its emoji tool opens the emoji panel, whose first emoji goes into the text (before, the picture, GIF, emoji and emoji-delete tools were 0x0 and the emoji lists lay outside the panel, unlaid); published, the remark is listed with its picture, on the remark tab and, opened again, on the 详情 tab (before, a blank block: the stand-in answered the picture's storage key, not its URL). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void remarkTakesAPictureAndAnEmojiByTouch() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        UpResDetailActivity detail = openDetail(1);
        UpResRemarkFragment[] tab = new UpResRemarkFragment[1];
        Screens.idleUntil(() -> (tab[0] = Screens.find(detail.getSupportFragmentManager(), UpResRemarkFragment.class)) != null
                && tab[0].viewModel.getItems().size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(detail.binding.clRemark);
        UpResRemarkPublishBottomDialogFragment publish = (UpResRemarkPublishBottomDialogFragment)
                tab[0].getChildFragmentManager().findFragmentByTag("up_res_remark");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        android.graphics.Bitmap red = android.graphics.Bitmap.createBitmap(120, 80, android.graphics.Bitmap.Config.ARGB_8888);
        red.eraseColor(android.graphics.Color.RED);
        java.io.ByteArrayOutputStream shot = new java.io.ByteArrayOutputStream();
        red.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, shot);
        Screens.pick(publish.binding.ivImage, true, "shot.png", "image/png", shot.toByteArray(), 120, 80);
        Screens.idleUntil(() -> publish.images.size() == 1);
        assertEquals(1, publish.imageAdapter.getMediaList().size());
        assertEquals("已选1/3张", publish.binding.tvImageDesc.getText().toString());
        // the picked picture shows in the sheet's picture grid (before, the grid was 0 high)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.assertOnScreen(((RecyclerView) publish.binding.partAddImgs.getRoot()).getChildAt(0));
        Screens.tapCentre(publish.binding.ivEmoji);
        Screens.png(publish.binding.getRoot(), "up_res_remark_tools");
        Screens.tapCentre(publish.binding.rvEmoji.getChildAt(0));
        assertTrue(publish.binding.etRemark.getText().length() > 0);
        Screens.tapCentre(publish.binding.tvReplySendInput);
        Screens.idleUntil(() -> tab[0].viewModel.getItems().size() == 2);
        shown(tab[0].binding.srlCommon.rvList, 0, "up_res_remark_picture");
        UpResDetailActivity again = openDetail(0);
        UpResDetailFragment[] info = new UpResDetailFragment[1];
        Screens.idleUntil(() -> (info[0] = Screens.find(again.getSupportFragmentManager(), UpResDetailFragment.class)) != null
                && info[0].viewModel.getItems().size() == 2);
        Screens.swipeUp(again.getWindow().getDecorView()); // down to 全部评论
        shown(info[0].binding.rvRemark, 1, "up_res_detail_remark_picture"); // listed after the stand-in's remark
    }

    /** The picture of the list's remark at AT is loaded from the stand-in and drawn red on screen (a PNG of the window as NAME). */
    static void shown(RecyclerView list, int at, String name) throws Exception {
        Screens.idleUntil(() -> {
            android.view.View row = list.findViewHolderForAdapterPosition(at) == null ? null : list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.idImgCover);
            android.graphics.drawable.Drawable d = row == null ? null : ((android.widget.ImageView) row).getDrawable();
            return d instanceof android.graphics.drawable.BitmapDrawable && ((android.graphics.drawable.BitmapDrawable) d).getBitmap().getPixel(0, 0) == android.graphics.Color.RED; // not the blue placeholder
        }, Duration.ofSeconds(15));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        android.view.View picture = list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.idImgCover);
        Screens.assertOnScreen(picture);
        int[] xy = new int[2];
        picture.getLocationInWindow(xy);
        assertEquals(android.graphics.Color.RED, Screens.png(picture, name).getPixel(xy[0] + picture.getWidth() / 2, xy[1] + picture.getHeight() / 2));
    }

    @Test
    public void ownRemarkDeletedLeavesTheRemarkTab() throws Exception {
        UpResDetailActivity detail = openDetail(1);
        UpResRemarkFragment[] tab = new UpResRemarkFragment[1];
        Screens.idleUntil(() -> (tab[0] = Screens.find(detail.getSupportFragmentManager(), UpResRemarkFragment.class)) != null
                && tab[0].viewModel.getItems().size() > 0);
        int at = tab[0].viewModel.getItems().indexOf(tab[0].viewModel.getItems().stream()
                .filter(i -> i instanceof DiscussionRemark && "Works well".equals(((DiscussionRemark) i).getContent())).findFirst().get());
        RecyclerView list = tab[0].binding.srlCommon.rvList;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.idTvContent).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.mitanor.market.ui.dialog.UpResRemarkShareBottomDialogFragment more = (com.mitanor.market.ui.dialog.UpResRemarkShareBottomDialogFragment)
                tab[0].getChildFragmentManager().findFragmentByTag("up_res_remark_more");
        assertNotNull(more);
        Screens.click(more.binding.tvDel);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        Screens.idleUntil(() -> tab[0].viewModel.getItems().stream().noneMatch(i -> i instanceof DiscussionRemark && "Works well".equals(((DiscussionRemark) i).getContent())));
        assertTrue(tab[0].viewModel.getItems().stream().noneMatch(i -> i instanceof DiscussionRemark && "Works well".equals(((DiscussionRemark) i).getContent())));
        assertFalse(server.items("up_comments").contains("Works well"));
    }

    /** On a 360x780 dp phone, Player's long press on Demo's remark opens its more sheet, whose 回复 opens the reply sheet addressed to Demo (before, the host reported no running task and the remark tab's page, not on top, dropped it); the reply sent is listed first under the remark, its words on screen, over the stand-in's (before, the reply list had no layout manager and stood 0x0). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void replyFromARemarksMoreSheetIsSent() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":2,\"token\":\"demo-token-2\",\"username\":\"player\",\"name\":\"Player\",\"is_realname\":true}");
        UpResDetailActivity detail = openDetail(1);
        UpResRemarkFragment[] tab = new UpResRemarkFragment[1];
        Screens.idleUntil(() -> (tab[0] = Screens.find(detail.getSupportFragmentManager(), UpResRemarkFragment.class)) != null
                && tab[0].viewModel.getItems().size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, replies(tab[0]).getChildCount()); // the stand-in's reply, listed as the page loads
        android.view.View words = tab[0].binding.srlCommon.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.idTvContent);
        Screens.holdCentre(words); // a finger held on the remark's words
        com.mitanor.market.ui.dialog.UpResRemarkShareBottomDialogFragment more = (com.mitanor.market.ui.dialog.UpResRemarkShareBottomDialogFragment)
                tab[0].getChildFragmentManager().findFragmentByTag("up_res_remark_more");
        assertEquals("回复", more.binding.tvRemark.getText().toString());
        Screens.tapCentre(more.binding.tvRemark);
        UpResReplyPublishBottomDialogFragment reply = (UpResReplyPublishBottomDialogFragment) tab[0].getChildFragmentManager().findFragmentByTag("up_res_reply");
        assertNotNull(reply);
        assertEquals("@Demo：", reply.binding.etReplyContent.getHint().toString());
        reply.binding.etReplyContent.setText("Thanks for trying it");
        Screens.tapCentre(reply.binding.tvReplySendInput);
        Screens.idleUntil(() -> replies(tab[0]).getChildCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.png(tab[0].binding.srlCommon.rvList, "up_res_remark_replies");
        Screens.assertOnScreen(HomeTabTest.findText(replies(tab[0]).getChildAt(0), "Player 楼主 : Thanks for trying it")); // the new one first
        Screens.assertOnScreen(HomeTabTest.findText(replies(tab[0]).getChildAt(1), "Player 楼主 : Glad it runs well for you."));
    }

    /** The reply list under the remark tab's first remark. */
    static RecyclerView replies(UpResRemarkFragment tab) {
        return tab.binding.srlCommon.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.idRvReply);
    }

    /** The uploader (user 2) pins a remark from its long-press sheet: its row shows 置顶, and opened again it offers 取消置顶, which takes the pin back. */
    @Test
    public void uploaderPinsAndUnpinsARemark() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":2,\"token\":\"demo-token-2\",\"username\":\"player\",\"name\":\"Player\",\"is_realname\":true}");
        for (String act : new String[]{"置顶", "取消置顶"}) {
            UpResDetailActivity detail = openDetail(1);
            UpResRemarkFragment[] tab = new UpResRemarkFragment[1];
            Screens.idleUntil(() -> (tab[0] = Screens.find(detail.getSupportFragmentManager(), UpResRemarkFragment.class)) != null
                    && tab[0].viewModel.getItems().size() > 0);
            RecyclerView list = tab[0].binding.srlCommon.rvList;
            Screens.layOut(list);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.idTvContent).performLongClick();
            shadowOf(Looper.getMainLooper()).idle();
            com.mitanor.market.ui.dialog.UpResRemarkShareBottomDialogFragment more = (com.mitanor.market.ui.dialog.UpResRemarkShareBottomDialogFragment)
                    tab[0].getChildFragmentManager().findFragmentByTag("up_res_remark_more");
            assertEquals(act, more.binding.tvTop.getText().toString());
            Screens.click(more.binding.tvTop);
            Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
            int pinned = act.equals("置顶") ? 1 : 0;
            Screens.idleUntil(() -> ((DiscussionRemark) tab[0].viewModel.getItems().get(0)).getIsTop() == pinned);
            Screens.layOut(list);
            TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.idTvUserName);
            assertEquals(pinned == 1, name.getText().toString().contains("置顶"));
        }
    }

    /** On a phone's screen, a tap at the detail's appreciate count opens the reward sheet (its collect and quote controls cover their words); the reward paid is taken from the payer's beans. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void rewardIsListedAmongTheResourceRewards() throws Exception {
        UpResDetailActivity detail = openDetail(0);
        UpResDetailFragment[] tab = new UpResDetailFragment[1];
        Screens.idleUntil(() -> (tab[0] = Screens.find(detail.getSupportFragmentManager(), UpResDetailFragment.class)) != null
                && tab[0].viewModel.getAnswerPraise().get() != null);
        assertNotNull(tab[0]);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("引用到社区", tab[0].binding.tvQuote.getText().toString());
        assertEquals(tab[0].binding.tvQuote.getWidth(), tab[0].binding.vBottomQuote.getWidth());
        assertEquals(tab[0].binding.tvFav.getHeight(), tab[0].binding.vBottomFav.getHeight());
        Screens.tapCentre(tab[0].binding.tvAppreciateNum);
        UpResRwardDialogFragment reward = (UpResRwardDialogFragment) tab[0].getChildFragmentManager().findFragmentByTag("up_res_praise");
        assertNotNull(reward);
        Screens.tapCentre(reward.binding.okText);
        // CommonDialogs asks to confirm that the beans are deducted.
        Dialog confirm = ShadowDialog.getLatestDialog();
        Screens.click(confirm.findViewById(R.id.confirm));
        Screens.idleUntil(() -> !reward.isAdded());
        // The sheet closes as it asks for the rewards again: 共N人打赏 shows only once that answer is in and laid out.
        Screens.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return tab[0].binding.tvRewardMore.isShown() && tab[0].binding.tvRewardMore.getWidth() > 0;
        });

        Screens.tapCentre(tab[0].binding.tvRewardMore);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UpResRwardListActivity.class.getName(), next.getComponent().getClassName());
        UpResRwardListActivity list = Robolectric.buildActivity(UpResRwardListActivity.class, next).setup().get();
        Screens.idleUntil(() -> list.viewModel.getItems().size() > 0);
        AnswerPraiseUserList row = (AnswerPraiseUserList) list.viewModel.getItems().get(0);
        assertEquals(5, row.getAmount());
        assertEquals("Demo", row.getUser().getName());
        assertEquals(1, list.viewModel.getSummary().get()); // 共1人打赏

        // The 5 beans are taken from the payer's 30: once 我的 refreshes the user, the other resource's sheet reads 25 left.
        new com.mitanor.market.viewmodel.fragment.personalcenter.MineVM().refreshUserInfo();
        Screens.idleUntil(() -> !SpUtils.getInstance().getString("userInfo").contains("\"beans_count\":30"));
        UpResDetailActivity second = openDetail(2, 0);
        Screens.idleUntil(() -> (tab[0] = Screens.find(second.getSupportFragmentManager(), UpResDetailFragment.class)) != null
                && tab[0].viewModel.getAnswerPraise().get() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(tab[0].binding.tvAppreciateNum);
        assertEquals("剩余25豆子", ((UpResRwardDialogFragment) tab[0].getChildFragmentManager().findFragmentByTag("up_res_praise")).binding.descText.getText().toString());
    }

    /** On the reward sheet, an amount typed with more digits than an int holds is capped at the payer's 30 beans. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void overlongRewardAmountIsCappedAtTheBeansLeft() throws Exception {
        UpResDetailActivity detail = openDetail(0);
        UpResDetailFragment[] tab = new UpResDetailFragment[1];
        Screens.idleUntil(() -> (tab[0] = Screens.find(detail.getSupportFragmentManager(), UpResDetailFragment.class)) != null
                && tab[0].viewModel.getAnswerPraise().get() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(tab[0].binding.tvAppreciateNum);
        UpResRwardDialogFragment reward = (UpResRwardDialogFragment) tab[0].getChildFragmentManager().findFragmentByTag("up_res_praise");
        assertNotNull(reward);
        reward.binding.amountEdit.setText("12345678901");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("30", reward.viewModel.getRewardTypeCode().get());
    }

    /** On a phone, a hidden remark at the top of the remark tab reads only its placeholder; a tap at it shows the remark with its 隐藏理由 (before, the empty sort controls lay over the row and the remark's text showed under the placeholder). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void hiddenRemarkOpensAtATapOnItsPlaceholder() throws Exception {
        UpResDetailActivity detail = openDetail(1);
        UpResRemarkFragment[] tab = new UpResRemarkFragment[1];
        Screens.idleUntil(() -> (tab[0] = Screens.find(detail.getSupportFragmentManager(), UpResRemarkFragment.class)) != null
                && tab[0].viewModel.getItems().size() > 0);
        DiscussionRemark remark = (DiscussionRemark) tab[0].viewModel.getItems().get(0);
        remark.setIsHide(1);
        remark.setHiddenReason("Spoilers");
        tab[0].viewModel.getItems().set(0, remark);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        android.view.View row = tab[0].binding.srlCommon.rvList.findViewHolderForAdapterPosition(0).itemView;
        assertFalse(row.findViewById(R.id.idTvContent).isShown());
        Screens.tapCentre(row.findViewById(R.id.idTvHidden));
        assertTrue(remark.isExpanded());
        row = tab[0].binding.srlCommon.rvList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("隐藏理由：Spoilers", ((TextView) row.findViewById(R.id.idTvHiddenReason)).getText().toString());
        assertTrue(row.findViewById(R.id.idTvContent).isShown());
    }

    /** On a phone, a hidden reply in a remark's reply list reads only its placeholder; a tap at it shows the reply under its 隐藏理由 (before, the reply showed under the placeholder, which took the reason). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void hiddenReplyOpensAtATapOnItsPlaceholder() throws Exception {
        UpResDetailActivity detail = openDetail(1);
        UpResRemarkFragment[] tab = new UpResRemarkFragment[1];
        Screens.idleUntil(() -> (tab[0] = Screens.find(detail.getSupportFragmentManager(), UpResRemarkFragment.class)) != null
                && tab[0].viewModel.getItems().size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(tab[0].binding.srlCommon.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.idTvContent));
        UpResReplyPublishBottomDialogFragment publish = (UpResReplyPublishBottomDialogFragment) tab[0].getChildFragmentManager().findFragmentByTag("up_res_reply");
        publish.binding.etReplyContent.setText("Agreed");
        Screens.click(publish.binding.tvReplySendInput);
        DiscussionRemark first = (DiscussionRemark) tab[0].viewModel.getItems().get(0);
        Screens.idleUntil(() -> first.getTwoReply().size() > 1); // after the stand-in's reply
        // 查看全部 shows from three replies on; the sheet it opens is opened here for the two replies.
        tab[0].showReplyListDialog(first);
        UpResReplyListBottomDialogFragment sheet = (UpResReplyListBottomDialogFragment) tab[0].getChildFragmentManager().findFragmentByTag("up_res_remark_more");
        Screens.idleUntil(() -> sheet.viewModel.getItems().size() > 1);
        ItemRvUpResReply item = (ItemRvUpResReply) sheet.viewModel.getItems().get(1);
        item.reply.setIsHide(1);
        item.reply.setHiddenReason("Spoilers");
        sheet.viewModel.getItems().set(1, item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        android.view.View row = sheet.binding.includeSrl.rvList.findViewHolderForAdapterPosition(1).itemView;
        assertFalse(row.findViewById(R.id.idTvRemarkContent).isShown());
        Screens.tapCentre(row.findViewById(R.id.idTvHidden));
        assertEquals("隐藏理由：Spoilers", ((TextView) row.findViewById(R.id.idTvTwoReplyHiddenReason)).getText().toString());
        assertTrue(row.findViewById(R.id.idTvRemarkContent).isShown());
    }

    /** Signed out, a long press on a reply in a remark's reply list opens the reply's menu, with no 删除. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void signedOutLongPressOnAReplyOpensItsMenu() throws Exception {
        SpUtils.getInstance().putString("userInfo", "");
        UpResDetailActivity detail = openDetail(1);
        UpResRemarkFragment[] tab = new UpResRemarkFragment[1];
        Screens.idleUntil(() -> (tab[0] = Screens.find(detail.getSupportFragmentManager(), UpResRemarkFragment.class)) != null
                && tab[0].viewModel.getItems().size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tab[0].showReplyListDialog((DiscussionRemark) tab[0].viewModel.getItems().get(0));
        UpResReplyListBottomDialogFragment sheet = (UpResReplyListBottomDialogFragment) tab[0].getChildFragmentManager().findFragmentByTag("up_res_remark_more");
        Screens.idleUntil(() -> sheet.viewModel.getItems().size() > 1 && sheet.viewModel.getItems().get(1) instanceof ItemRvUpResReply);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.holdCentre(sheet.binding.includeSrl.rvList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.idTvRemarkContent));
        UpResReplyShareBottomDialogFragment menu = (UpResReplyShareBottomDialogFragment) sheet.getChildFragmentManager().findFragmentByTag("up_res_reply_more");
        assertNotNull(menu);
        assertTrue(menu.binding.tvRemark.isShown());
        assertFalse(menu.binding.tvDel.isShown());
    }

    static UpFeedbackActivity openFeedback() throws InterruptedException {
        // UpResDetailBottomDialogFragment's feedback row hands over the resource as "up_info".
        UpResInfo res = new UpResInfo();
        res.setId(1);
        Bundle extras = new Bundle();
        extras.putParcelable("up_info", res);
        UpFeedbackActivity feedback = Robolectric.buildActivity(UpFeedbackActivity.class, new Intent().putExtras(extras)).setup().get();
        Screens.idleUntil(() -> feedback.viewModel.getProblemTypes().size() > 0);
        return feedback;
    }

    /** Ticks the second problem type ("Needs an update"). */
    static void types(UpFeedbackActivity feedback) {
        RecyclerView types = feedback.binding.problemTypeRv;
        types.measure(0, 0);
        types.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.click(((ItemFeedbackProblemBinding) DataBindingUtil.getBinding(types.findViewHolderForAdapterPosition(1).itemView)).radioButton);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void feedbackToTheUploaderIsSent() throws Exception {
        UpFeedbackActivity feedback = openFeedback();
        assertEquals(2, feedback.viewModel.getProblemTypes().size());
        types(feedback);
        feedback.binding.problemContent.setText("Version 1.0.2 is out");
        Screens.tapCentre(feedback.binding.appToolbarSubmit);
        Screens.idleUntil(feedback::isFinishing);
        // The report reached the stand-in (else the tap or the form check stopped it), then the screen closed.
        assertTrue(server.items("up_reports"), server.items("up_reports").contains("\"content\":\"Version 1.0.2 is out\""));
        assertTrue(feedback.isFinishing());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void feedbackPictureIsUploadedShownAndSent() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        UpFeedbackActivity feedback = openFeedback();
        // The add cell of the picture grid opens PictureSelector; its result callback hands the photo in.
        RecyclerView pictures = feedback.binding.picturesChooseRv;
        pictures.measure(0, 0);
        pictures.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        LocalMedia photo = Screens.pick(pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fiv),
                "broken.jpg", "image/jpeg", "screenshot".getBytes(StandardCharsets.UTF_8), 0, 0);
        GridImageAdapter shown = (GridImageAdapter) pictures.getAdapter();
        Screens.idleUntil(() -> shown.getMediaList().size() == 1);
        assertEquals(photo.getPath(), shown.getMediaList().get(0).getPath());

        types(feedback);
        feedback.binding.problemContent.setText("It crashes here");
        Screens.tapCentre(feedback.binding.appToolbarSubmit);
        Screens.idleUntil(feedback::isFinishing);
        assertTrue(feedback.isFinishing());
        String key = server.items("up_reports").replaceAll("(?s).*\"image\":\\[\"([^\"]+)\"\\].*", "$1");
        assertArrayEquals("screenshot".getBytes(StandardCharsets.UTF_8), server.object("/files/bos/v1/mitanor-res/" + key));
    }

    /** A picked photo taken off the feedback at its delete icon leaves the grid; the user's own file stays on disk (it was deleted). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void feedbackPictureRemovedAtItsDeleteIconKeepsThePhoto() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        UpFeedbackActivity feedback = openFeedback();
        RecyclerView pictures = feedback.binding.picturesChooseRv;
        pictures.measure(0, 0);
        pictures.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        LocalMedia photo = Screens.pick(pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fiv),
                "holiday.jpg", "image/jpeg", "holiday".getBytes(StandardCharsets.UTF_8), 0, 0);
        GridImageAdapter shown = (GridImageAdapter) pictures.getAdapter();
        Screens.idleUntil(() -> shown.getMediaList().size() == 1);
        pictures.measure(0, 0);
        pictures.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tapCentre(pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shown.getMediaList().size());
        assertTrue(new java.io.File(photo.getPath()).exists());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void feedbackWithoutAProblemTypeIsNotSent() throws Exception {
        UpFeedbackActivity feedback = openFeedback();
        feedback.binding.problemContent.setText("Version 1.0.2 is out");
        Screens.tapCentre(feedback.binding.appToolbarSubmit);
        Screens.idleUntil(feedback::isFinishing);
        assertFalse(feedback.isFinishing());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void uploaderCannotRewardOwnResource() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":2,\"token\":\"demo-token-2\",\"username\":\"player\",\"name\":\"Player\",\"is_realname\":true}");
        UpResDetailActivity detail = openDetail(0);
        UpResDetailFragment[] tab = new UpResDetailFragment[1];
        Screens.idleUntil(() -> (tab[0] = Screens.find(detail.getSupportFragmentManager(), UpResDetailFragment.class)) != null
                && tab[0].viewModel.getAnswerPraise().get() != null);
        Screens.tapCentre(tab[0].binding.vBottomAppreciate);
        assertNull(tab[0].getChildFragmentManager().findFragmentByTag("up_res_praise"));
    }
}
