package com.mitanor.market.ui.activity.appDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.Screens;
import com.mitanor.market.databinding.ItemRvAppDetailRemarkListItemBinding;
import com.mitanor.market.databinding.ItemRvDraftBinding;
import com.mitanor.market.ui.activity.other.AppRemarkPublishActivity;
import com.mitanor.market.ui.activity.other.DraftListActivity;
import com.mitanor.market.ui.dialog.RemarkMoreBottomDialogFragment;
import com.mitanor.market.ui.fragment.remark.AppDetailRemarkFragment;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvAppDetailRemarkListItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** A signed-in user writes a remark from the detail page's 点评 tab: the stand-in stores it and lists it back; a remark left half-written is kept as a draft. */
@RunWith(RobolectricTestRunner.class)
public class AppRemarkPublishTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        SpUtils.getInstance().putString("userInfo", "");
        server.stop();
    }

    /** Opens app 2's detail page on its 点评 tab and returns the remark contents it lists. */
    static List<String> remarksShown(NewAppDetailActivity detail) throws InterruptedException {
        Screens.idleUntil(() -> detail.appDetail != null);
        detail.setFragmentIndex(1);
        shadowOf(Looper.getMainLooper()).idle();
        AppDetailRemarkFragment remarks = Screens.find(detail.getSupportFragmentManager(), AppDetailRemarkFragment.class);
        List<String> shown = new ArrayList<>();
        Screens.idleUntil(() -> {
            shown.clear();
            for (Object item : remarks.viewModel.getItems()) {
                if (item instanceof ItemRvAppDetailRemarkListItem) shown.add(((ItemRvAppDetailRemarkListItem) item).getRemark().getContent());
            }
            return !shown.isEmpty();
        });
        return shown;
    }

    static NewAppDetailActivity openDetail() {
        NewAppDetailActivity.start(2, 1);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(NewAppDetailActivity.class, open).setup().get();
    }

    /** A finger's tap at 发布's words in the remark page's toolbar. */
    static void tapPublish(AppRemarkPublishActivity publish) {
        android.widget.TextView words = (android.widget.TextView) publish.binding.layoutPublish.getChildAt(0);
        assertEquals("发布", words.getText().toString());
        Screens.tapCentre(words);
    }

    /** On a phone the toolbar (back, 点评, 发布) heads the page and the bar shows five stars; 发布 refuses an empty remark and posts a written one. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void writtenRemarkIsStoredAndListedBack() throws Exception {
        NewAppDetailActivity detail = openDetail();
        assertEquals(2, remarksShown(detail).size());

        Screens.tapCentre(detail.binding.publishButton);
        Screens.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent write = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppRemarkPublishActivity.class.getName(), write.getComponent().getClassName());
        AppRemarkPublishActivity publish = Robolectric.buildActivity(AppRemarkPublishActivity.class, write).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.png(publish.binding.toolbar, "app-remark-publish");
        int[] at = new int[2];
        publish.binding.toolbar.getLocationInWindow(at);
        assertEquals(0, at[1]);
        assertEquals(5, publish.binding.ratingBar.getNumStars());
        Screens.assertOnScreen(publish.binding.ratingBar);
        publish.binding.ratingBar.setRating(4);
        tapPublish(publish);
        assertEquals(java.util.Collections.singletonList("亲,点评内容不能为空,请认真点评！！！！"), com.mitanor.market.ui.fragment.home.HomeTabTest.texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView()));
        publish.binding.contentEdit.setText("Great tracks, I play it every day.");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapPublish(publish);
        Screens.idleUntil(publish::isFinishing);
        assertTrue(publish.isFinishing());

        // The page that is open shows it at once; opening the page again lists it from the stand-in.
        assertTrue(remarksShown(detail).contains("Great tracks, I play it every day."));
        List<String> again = remarksShown(openDetail());
        assertEquals(3, again.size());
        assertTrue(again.contains("Great tracks, I play it every day."));
    }

    /** A 5★ remark is scored as the listed 5★ remark is (the app sends and shows a score out of ten). */
    @Test
    public void fiveStarRemarkIsScoredAsTheOtherFiveStarRemark() throws Exception {
        NewAppDetailActivity detail = openDetail();
        remarksShown(detail);
        detail.binding.publishButton.performClick();
        Screens.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AppRemarkPublishActivity publish = Robolectric.buildActivity(AppRemarkPublishActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        publish.binding.ratingBar.setRating(5);
        publish.binding.contentEdit.setText("Best racer on the phone.");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapPublish(publish);
        Screens.idleUntil(publish::isFinishing);

        NewAppDetailActivity again = openDetail();
        assertEquals(3, remarksShown(again).size());
        assertEquals("10.0分", scoreShown(again, "Best racer on the phone."));
        assertEquals("10.0分", scoreShown(again, "Fast cars, smooth controls."));
    }

    /** The score the 点评 tab shows beside the remark with that text. */
    static String scoreShown(NewAppDetailActivity detail, String content) {
        AppDetailRemarkFragment remarks = Screens.find(detail.getSupportFragmentManager(), AppDetailRemarkFragment.class);
        int at = 0;
        while (!(remarks.viewModel.getItems().get(at) instanceof ItemRvAppDetailRemarkListItem) || !content.equals(((ItemRvAppDetailRemarkListItem) remarks.viewModel.getItems().get(at)).getRemark().getContent())) at++;
        remarks.binding.srl.rvList.scrollToPosition(at);
        Screens.layOut(remarks.binding.srl.rvList);
        return ((ItemRvAppDetailRemarkListItemBinding) ((BaseBindingViewHolder<?>) remarks.binding.srl.rvList.findViewHolderForAdapterPosition(at)).getBinding()).appScore.getText().toString();
    }

    /** The user's own remark, long-pressed in the list, offers 编辑; the edited text is stored and listed in its place. */
    @Test
    public void ownRemarkIsEditedFromItsMenu() throws Exception {
        NewAppDetailActivity detail = openDetail();
        remarksShown(detail);
        detail.binding.publishButton.performClick();
        Screens.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AppRemarkPublishActivity publish = Robolectric.buildActivity(AppRemarkPublishActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        publish.binding.ratingBar.setRating(4);
        publish.binding.contentEdit.setText("First take on the game.");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapPublish(publish);
        Screens.idleUntil(publish::isFinishing);

        AppDetailRemarkFragment remarks = Screens.find(detail.getSupportFragmentManager(), AppDetailRemarkFragment.class);
        assertTrue(remarksShown(detail).contains("First take on the game."));
        Screens.layOut(remarks.binding.srl.rvList);
        int at = 0;
        while (!(remarks.viewModel.getItems().get(at) instanceof ItemRvAppDetailRemarkListItem) || !"First take on the game.".equals(((ItemRvAppDetailRemarkListItem) remarks.viewModel.getItems().get(at)).getRemark().getContent())) at++;
        ItemRvAppDetailRemarkListItemBinding mine = (ItemRvAppDetailRemarkListItemBinding) ((BaseBindingViewHolder<?>) remarks.binding.srl.rvList.findViewHolderForAdapterPosition(at)).getBinding();
        mine.remarkContent.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        RemarkMoreBottomDialogFragment menu = (RemarkMoreBottomDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("remark_more");
        Screens.click(menu.binding.tvEdit);
        AppRemarkPublishActivity edit = Robolectric.buildActivity(AppRemarkPublishActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("First take on the game.", edit.binding.contentEdit.getText().toString());
        edit.binding.contentEdit.setText("Second take: the night track wins.");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapPublish(edit);
        Screens.idleUntil(edit::isFinishing);

        List<String> again = remarksShown(openDetail());
        assertEquals(3, again.size());
        assertTrue(again.contains("Second take: the night track wins."));
    }

    @Test
    public void leftRemarkIsKeptAsDraftAndRestoredFromTheDraftBox() throws Exception {
        NewAppDetailActivity detail = openDetail();
        remarksShown(detail);
        detail.binding.publishButton.performClick();
        Screens.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent write = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AppRemarkPublishActivity publish = Robolectric.buildActivity(AppRemarkPublishActivity.class, write).setup().get();
        publish.binding.ratingBar.setRating(3);
        publish.binding.contentEdit.setText("Half way through, more later.");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Leaving asks whether to keep a draft; 暂存 keeps it.
        publish.onBackPressed();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(ask, WhichButton.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(publish.isFinishing());

        // The draft box lists it; opening it brings the text and score back.
        DraftListActivity drafts = Robolectric.buildActivity(DraftListActivity.class).setup().get();
        Screens.idleUntil(() -> drafts.binding.includeSrl.rvList.getAdapter().getItemCount() > 0);
        assertEquals(1, drafts.viewModel.getItems().size());
        RecyclerView rv = drafts.binding.includeSrl.rvList;
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        ((ItemRvDraftBinding) ((BaseBindingViewHolder<?>) rv.findViewHolderForAdapterPosition(0)).getBinding()).clRoot.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppRemarkPublishActivity.class.getName(), again.getComponent().getClassName());
        AppRemarkPublishActivity restored = Robolectric.buildActivity(AppRemarkPublishActivity.class, again).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Half way through, more later.", restored.binding.contentEdit.getText().toString());
        assertEquals(3f, restored.viewModel.getScore().get(), 0f);
    }

    /** On a 360x780 dp phone a remark takes a picture and an emoji by touch: a touch at the picture tool adds the picked picture to the remark's pictures, one at the emoji tool opens the emoji list, whose first emoji goes into the text (before, the three tools were 0x0). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void remarkTakesAPictureAndAnEmojiByTouch() throws Exception {
        NewAppDetailActivity detail = openDetail();
        remarksShown(detail);
        detail.binding.publishButton.performClick();
        Screens.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AppRemarkPublishActivity publish = Robolectric.buildActivity(AppRemarkPublishActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.pick(publish.binding.imageRight, true, "shot.png", "image/png", new byte[]{1, 2, 3}, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, publish.imagePart.getSelectedMedia().size());
        Screens.tapCentre(publish.binding.imageClose);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(publish.emojiRecycler.getChildAt(0));
        assertTrue(publish.binding.contentEdit.getText().length() > 0);

        // Published with 4 stars and words, the remark is listed on the 点评 tab (tapped) with its picture.
        publish.binding.ratingBar.setRating(4);
        publish.binding.contentEdit.append("Here is my best lap.");
        tapPublish(publish);
        Screens.idleUntil(publish::isFinishing);
        NewAppDetailActivity again = openDetail();
        Screens.idleUntil(() -> again.appDetail != null); // the tabs, 点评 among them, are made once the detail's answer is in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(com.mitanor.market.ui.fragment.home.HomeTabTest.findText(again.binding.getRoot(), "点评"));
        assertTrue(remarksShown(again).stream().anyMatch(c -> c.endsWith("Here is my best lap.")));
        AppDetailRemarkFragment remarks = Screens.find(again.getSupportFragmentManager(), AppDetailRemarkFragment.class);
        int at = 0;
        while (!(remarks.viewModel.getItems().get(at) instanceof ItemRvAppDetailRemarkListItem) || !((ItemRvAppDetailRemarkListItem) remarks.viewModel.getItems().get(at)).getRemark().getContent().endsWith("Here is my best lap.")) at++;
        assertEquals(1, ((ItemRvAppDetailRemarkListItem) remarks.viewModel.getItems().get(at)).getRemark().getImages().size());
        ((androidx.recyclerview.widget.LinearLayoutManager) remarks.binding.srl.rvList.getLayoutManager()).scrollToPositionWithOffset(at, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ItemRvAppDetailRemarkListItemBinding row = (ItemRvAppDetailRemarkListItemBinding) ((BaseBindingViewHolder<?>) remarks.binding.srl.rvList.findViewHolderForAdapterPosition(at)).getBinding();
        Screens.png(row.getRoot(), "app-remark-listed-with-picture");
        assertEquals(1, row.remarkImages.rvRemarkImgs.getChildCount());
        Screens.assertOnScreen(row.remarkImages.rvRemarkImgs.getChildAt(0));
    }

    /** A company remark kept in the draft box opens the remark page with the company's card (gCompany) and no collection card (gCollection), on a phone. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void companyDraftOpensWithOnlyTheCompanyCard() throws Exception {
        com.mitanor.market.dao.RemarkDraftsDao kept = new com.mitanor.market.dao.RemarkDraftsDao();
        kept.setTab(3);
        kept.setTabId("Example Games");
        kept.setTabName("Example Games");
        kept.setTabScore(8f);
        kept.setUserId(1);
        kept.setContent("Solid studio.");
        kept.save();
        DraftListActivity drafts = Robolectric.buildActivity(DraftListActivity.class).setup().get();
        Screens.idleUntil(() -> drafts.binding.includeSrl.rvList.findViewHolderForAdapterPosition(0) != null);
        Screens.tapCentre(((ItemRvDraftBinding) ((BaseBindingViewHolder<?>) drafts.binding.includeSrl.rvList.findViewHolderForAdapterPosition(0)).getBinding()).clRoot);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.mitanor.market.ui.activity.other.RemarkPublishActivity.class.getName(), open.getComponent().getClassName());
        com.mitanor.market.ui.activity.other.RemarkPublishActivity publish = Robolectric.buildActivity(com.mitanor.market.ui.activity.other.RemarkPublishActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.assertOnScreen(publish.binding.mtvCompanyName);
        assertEquals("Example Games", publish.binding.mtvCompanyName.getText().toString());
        for (android.view.View collection : new android.view.View[]{publish.binding.acivUserImg, publish.binding.mtvName, publish.binding.tvFollowedNum, publish.binding.acrbAppsNum, publish.binding.mtvDesc}) {
            assertEquals(android.view.View.GONE, collection.getVisibility());
        }
    }
}
