package com.mitanor.market.ui.activity.appDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.Screens;
import com.mitanor.market.databinding.ItemRvAppDetailRemarkListItemBinding;
import com.mitanor.market.databinding.ItemRvRemarkReplyBinding;
import com.mitanor.market.ui.dialog.ReplyMoreBottomDialogFragment;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.ui.activity.SplashActivity;
import com.mitanor.market.ui.activity.other.RemarkReplyActivity;
import com.mitanor.market.ui.fragment.remark.AppDetailRemarkFragment;
import app.storage2.SpUtils;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvAppDetailRemarkListItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;

/** A signed-in user opens a remark of app 2 from its detail page's 点评 tab and replies to it, or likes it in the list; the stand-in keeps both. */
@RunWith(RobolectricTestRunner.class)
public class RemarkReplyLikeTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        AdManager.baseUrl = server.url();
        ChoicenessMiniGameApi.baseUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        SpUtils.getInstance().putString("userInfo", "");
        server.stop();
    }

    /** App 2's detail page on its 点评 tab, with its remark rows laid out. */
    private static AppDetailRemarkFragment remarksTab() throws InterruptedException {
        NewAppDetailActivity.start(2, 1);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewAppDetailActivity detail = Robolectric.buildActivity(NewAppDetailActivity.class, open).setup().get();
        Screens.idleUntil(() -> detail.appDetail != null);
        detail.setFragmentIndex(1);
        shadowOf(Looper.getMainLooper()).idle();
        AppDetailRemarkFragment remarks = Screens.find(detail.getSupportFragmentManager(), AppDetailRemarkFragment.class);
        Screens.idleUntil(() -> remark(remarks, 1) != null);
        RecyclerView rv = remarks.binding.srl.rvList;
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return remarks;
    }

    private static Remark remark(AppDetailRemarkFragment remarks, int id) {
        for (Object item : remarks.viewModel.getItems()) {
            if (item instanceof ItemRvAppDetailRemarkListItem && ((ItemRvAppDetailRemarkListItem) item).getRemark().getId() == id) {
                return ((ItemRvAppDetailRemarkListItem) item).getRemark();
            }
        }
        return null;
    }

    /** The row of the remark with this id, scrolled into the list's view. */
    private static ItemRvAppDetailRemarkListItemBinding row(AppDetailRemarkFragment remarks, int id) {
        for (int i = 0; i < remarks.viewModel.getItems().size(); i++) {
            Object item = remarks.viewModel.getItems().get(i);
            if (item instanceof ItemRvAppDetailRemarkListItem && ((ItemRvAppDetailRemarkListItem) item).getRemark().getId() == id) {
                remarks.binding.srl.rvList.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return (ItemRvAppDetailRemarkListItemBinding) ((BaseBindingViewHolder<?>) remarks.binding.srl.rvList.findViewHolderForAdapterPosition(i)).getBinding();
            }
        }
        throw new AssertionError("no row of remark " + id);
    }

    /** The bar shows the score's stars, five at most (as many as its width holds), on screen. */
    public static void assertStars(androidx.appcompat.widget.AppCompatRatingBar bar, float stars) {
        Screens.assertOnScreen(bar);
        int star = ((android.graphics.drawable.LayerDrawable) bar.getProgressDrawable()).getDrawable(0).getIntrinsicWidth();
        assertTrue(bar.getWidth() + " px for stars of " + star, star > 0 && bar.getWidth() / star <= 5);
        assertEquals(stars, bar.getRating(), 0f);
    }

    /** The first remark row (remark 1, the newest). */
    private static ItemRvAppDetailRemarkListItemBinding firstRow(AppDetailRemarkFragment remarks) {
        RecyclerView rv = remarks.binding.srl.rvList;
        for (int i = 0; i < rv.getChildCount(); i++) {
            Object b = ((BaseBindingViewHolder<?>) rv.getChildViewHolder(rv.getChildAt(i))).getBinding();
            if (b instanceof ItemRvAppDetailRemarkListItemBinding) return (ItemRvAppDetailRemarkListItemBinding) b;
        }
        throw new AssertionError("no remark row among " + rv.getChildCount());
    }

    /**
     * The reply bar's 发送 is on screen; the sent reply is read on the reply page's own list, on a phone's screen, and again when the remark is opened anew;
     * the program started from its launch intent (the splash loads the config: the user levels' images).
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone's screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void replyIsStoredAndListedUnderTheRemark() throws Exception {
        Intent start = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(SplashActivity.class, start).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ItemRvAppDetailRemarkListItemBinding row = firstRow(remarksTab());
        java.util.List<String> shown = com.mitanor.market.ui.fragment.home.HomeTabTest.texts(row.getRoot());
        assertTrue(shown.toString(), shown.contains("来自 Pixel 8")); // the writer's device
        row.remarkContent.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RemarkReplyActivity.class.getName(), open.getComponent().getClassName());
        RemarkReplyActivity reply = Robolectric.buildActivity(RemarkReplyActivity.class, open).setup().get();
        Screens.idleUntil(() -> reply.viewModel.getRemark().get() != null);
        assertEquals("Fast cars, smooth controls.", reply.viewModel.getRemarkText().get());

        reply.binding.remarkReplyItem.idEtReplyContent.setText("Agreed, the night track is the best one.");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.png(reply.binding.remarkReplyItem.idTvReplySend, "reply-send");
        assertEquals("发送", reply.binding.remarkReplyItem.idTvReplySend.getText().toString());
        Screens.assertOnScreen(reply.binding.remarkReplyItem.idTvReplySend);
        reply.binding.remarkReplyItem.idTvReplySend.performClick();
        Screens.idleUntil(() -> !reply.viewModel.getItems().isEmpty());
        assertEquals("Agreed, the night track is the best one.", ((RemarkReply) reply.viewModel.getItems().get(0)).getContent());
        assertReplyOnScreen(reply, "Agreed, the night track is the best one.");
        assertEquals("1", reply.binding.remarkItem.momentNumsText.getText().toString().trim()); // the remark's one reply

        // Opening the remark again lists the reply from the stand-in.
        RemarkReplyActivity again = Robolectric.buildActivity(RemarkReplyActivity.class, open).setup().get();
        Screens.idleUntil(() -> !again.viewModel.getItems().isEmpty());
        assertEquals(1, again.viewModel.getItems().size());
        assertReplyOnScreen(again, "Agreed, the night track is the best one.");
    }

    private static void assertReplyOnScreen(RemarkReplyActivity page, String words) throws java.io.IOException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rv = page.binding.srlCommon.rvList;
        assertTrue(rv.isShown());
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(0);
        assertTrue("no row laid out", row != null);
        android.widget.TextView text = ((ItemRvRemarkReplyBinding) ((BaseBindingViewHolder<?>) row).getBinding()).remarkContentText;
        assertTrue(text.getText().toString(), text.getText().toString().contains(words));
        Screens.png(text, "reply");
        Screens.assertOnScreen(text);
    }

    /** The user's own reply, long-pressed, offers 编辑: the edited text replaces it in the list and is stored. */
    @Test
    public void ownReplyIsEditedFromItsMenu() throws Exception {
        firstRow(remarksTab()).remarkContent.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RemarkReplyActivity reply = Robolectric.buildActivity(RemarkReplyActivity.class, open).setup().get();
        Screens.idleUntil(() -> reply.viewModel.getRemark().get() != null);
        reply.binding.remarkReplyItem.idEtReplyContent.setText("Night track is fun.");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        reply.binding.remarkReplyItem.idTvReplySend.performClick();
        Screens.idleUntil(() -> !reply.viewModel.getItems().isEmpty());

        RecyclerView rv = reply.binding.srlCommon.rvList;
        Screens.layOut(rv);
        ((ItemRvRemarkReplyBinding) ((BaseBindingViewHolder<?>) rv.findViewHolderForAdapterPosition(0)).getBinding()).remarkContentText.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReplyMoreBottomDialogFragment menu = (ReplyMoreBottomDialogFragment) reply.getSupportFragmentManager().findFragmentByTag("reply_more");
        Screens.click(menu.binding.tvEdit);
        assertEquals("Night track is fun.", reply.binding.remarkReplyItem.idEtReplyContent.getText().toString());
        reply.binding.remarkReplyItem.idEtReplyContent.setText("Night track is the best one.");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        reply.binding.remarkReplyItem.idTvReplySend.performClick();
        Screens.idleUntil(() -> "Night track is the best one.".equals(((RemarkReply) reply.viewModel.getItems().get(0)).getContent()));

        RemarkReplyActivity again = Robolectric.buildActivity(RemarkReplyActivity.class, open).setup().get();
        Screens.idleUntil(() -> !again.viewModel.getItems().isEmpty());
        assertEquals(1, again.viewModel.getItems().size());
        assertEquals("Night track is the best one.", ((RemarkReply) again.viewModel.getItems().get(0)).getContent());
    }

    /**
     * On a phone's screen, a tap on the reply page's remark's like icon (the like area covers the icon and its count)
     * likes it, and a tap on its more icon opens its sheet.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void remarkOnTheReplyPageIsLikedAndItsMoreSheetOpensByTaps() throws Exception {
        firstRow(remarksTab()).remarkContent.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RemarkReplyActivity reply = Robolectric.buildActivity(RemarkReplyActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Screens.idleUntil(() -> reply.viewModel.getRemark().get() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(reply.binding.remarkItem.likeIcon);
        Screens.idleUntil(() -> reply.viewModel.getRemark().get().isIsDing());
        assertTrue(reply.viewModel.getRemark().get().isIsDing());
        Screens.png(reply.binding.remarkItem.likeIcon, "remark_reply_liked");
        Screens.tapCentre(reply.binding.remarkItem.userPart.ivMore);
        assertTrue(reply.getSupportFragmentManager().findFragmentByTag("remark_more").isAdded());
        assertEquals(4, remark(remarksTab(), 1).getDingNum()); // the stand-in counted the like
    }

    /**
     * On a phone's screen, remark 2 (stored without its game) opens from its row's reply icon: its page shows its stars, author,
     * device and date, a tap on its reply icon turns to its author, and a reply is sent and listed.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void remarkStoredWithoutItsGameTakesAReply() throws Exception {
        AppDetailRemarkFragment remarks = remarksTab();
        assertStars(row(remarks, 2).ratingBar, 3f); // 6 of 10
        Screens.tapCentre(row(remarks, 2).momentIcon);
        RemarkReplyActivity reply = Robolectric.buildActivity(RemarkReplyActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Screens.idleUntil(() -> reply.viewModel.getRemark().get() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("drift8", reply.binding.remarkItem.userPart.tvUserName.getText().toString());
        assertEquals("来自 Pixel 8", reply.binding.remarkItem.phoneModelText.getText().toString());
        assertTrue(reply.binding.remarkItem.userPart.tvDesc.getText().toString(), reply.binding.remarkItem.userPart.tvDesc.getText().toString().startsWith("2025-12-"));
        assertStars(reply.binding.remarkItem.scoreRatingBar, 3f);
        // the stars lie below the title bar and stand out from the header behind them; the remark's game heads it
        android.view.View bar = reply.binding.remarkItem.scoreRatingBar;
        int[] stars = new int[2], title = new int[2], game = new int[2];
        bar.getLocationInWindow(stars);
        reply.binding.topLayout.getLocationInWindow(title);
        reply.binding.gameIconImage.getLocationInWindow(game);
        android.graphics.Bitmap shown = Screens.png(bar, "remark-reply");
        assertTrue(game[1] + " under the title bar", game[1] >= title[1] + reply.binding.topLayout.getHeight() && stars[1] > game[1]);
        int star = ((android.graphics.drawable.LayerDrawable) ((androidx.appcompat.widget.AppCompatRatingBar) bar).getProgressDrawable()).getDrawable(0).getIntrinsicWidth();
        int filled = shown.getPixel(stars[0] + star / 2, stars[1] + bar.getHeight() / 2), behind = shown.getPixel(stars[0] + 5 * star + 4, stars[1] + bar.getHeight() / 2);
        assertTrue(Integer.toHexString(filled) + " on " + Integer.toHexString(behind), Math.abs(android.graphics.Color.green(filled) - android.graphics.Color.green(behind)) + Math.abs(android.graphics.Color.red(filled) - android.graphics.Color.red(behind)) > 100);
        assertTrue(reply.binding.appGroup.getReferencedIds().length > 0);
        assertEquals("Street Racer", reply.binding.gameNameText.getText().toString());
        Screens.assertOnScreen(reply.binding.gameIconImage);
        Screens.tapCentre(reply.binding.remarkItem.momentIcon);
        assertEquals("drift8", reply.viewModel.getRemarkReplyUser().get());
        assertTrue(reply.binding.remarkReplyItem.idEtReplyContent.hasFocus());

        reply.binding.remarkReplyItem.idEtReplyContent.setText("More tracks are coming.");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(reply.binding.remarkReplyItem.idTvReplySend);
        Screens.idleUntil(() -> !reply.viewModel.getItems().isEmpty());
        assertReplyOnScreen(reply, "More tracks are coming.");
    }

    /** On a phone's screen, a tap at a remark's like icon in the detail's 点评 list likes it, once. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void likeCountsOnceAndIsKept() throws Exception {
        AppDetailRemarkFragment remarks = remarksTab();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int[] at = new int[2];
        firstRow(remarks).likeIcon.getLocationInWindow(at);
        remarks.binding.srl.rvList.scrollBy(0, at[1] - 600); // the user scrolls the row's foot into view
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertStars(firstRow(remarks).ratingBar, 5f); // 10 of 10
        Screens.tapCentre(firstRow(remarks).likeIcon);
        Screens.idleUntil(() -> remark(remarks, 1).isIsDing());
        assertEquals(4, remark(remarks, 1).getDingNum());
        // A tap on the reply icon (and on its count) opens the remark's reply page.
        Screens.tapCentre(firstRow(remarks).momentIcon);
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("remark_id", 0));
        Screens.tapCentre(firstRow(remarks).momentNums);
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("remark_id", 0));

        // The stand-in counted it: the list shows 4 likes when opened again.
        assertEquals(4, remark(remarksTab(), 1).getDingNum());
        // The like is kept where the next start reads the liked remarks from.
        com.mitanor.market.utils.DownloadCache.getInstance().getIdsC().clear();
        com.mitanor.market.utils.BfUtils.restoreLocalCache();
        Screens.idleUntil(() -> com.mitanor.market.utils.DownloadCache.getInstance().getIdsC().contains(1));
        assertTrue(com.mitanor.market.utils.DownloadCache.getInstance().getIdsC().contains(1));

        // A second tap takes the like back, and its record with it.
        Screens.tapCentre(firstRow(remarks).likeIcon);
        Screens.idleUntil(() -> !remark(remarks, 1).isIsDing());
        assertEquals(3, remark(remarksTab(), 1).getDingNum());
    }

    /** On a phone's screen the reply page's emoji icon, beside the reply field and 发送, opens the emoji list, and a tap at an emoji writes it in the reply (before, the icon was 0x0 and the list 0 high below the window). */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void replyPagesEmojiIconOpensTheEmojiList() throws Exception {
        firstRow(remarksTab()).remarkContent.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RemarkReplyActivity reply = Robolectric.buildActivity(RemarkReplyActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Screens.idleUntil(() -> reply.viewModel.getRemark().get() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.assertOnScreen(reply.binding.remarkReplyItem.idTvReplySend);
        Screens.tapCentre(reply.binding.remarkReplyItem.idIvEmoji);
        Screens.tapCentre(reply.binding.emojiRecycler.getChildAt(0));
        assertTrue(reply.binding.remarkReplyItem.idEtReplyContent.getText().length() > 0);
    }
}
