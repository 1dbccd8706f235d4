package com.mitanor.market.ui.activity.appDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.databinding.ItemRvAppCollectionListChildBinding;
import com.mitanor.market.ui.dialog.AppCollectionListBottomDialogFragment;
import com.mitanor.market.ui.dialog.AppDetailBottomDialogFragment;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.ui.activity.personalcenter.DownloadManagerActivity;
import com.mitanor.market.ui.activity.personalcenter.MyCollectActivity;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.fragment.personalspace.PersonalSpaceFollowedFragment;
import com.mitanor.market.ui.fragment.appDetail.AppDetailFragment;
import com.mitanor.market.ui.fragment.remark.AppDetailRemarkFragment;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvAppDetailRemarkListItem;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** The app detail page as lists open it (NewAppDetailActivity.start): loaded from the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewAppDetailActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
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

    /** Opens the page with the intent NewAppDetailActivity.start builds and waits for the detail. */
    static NewAppDetailActivity open(int appId) throws InterruptedException {
        NewAppDetailActivity.start(appId, 1);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewAppDetailActivity.class.getName(), intent.getComponent().getClassName());
        NewAppDetailActivity activity = Robolectric.buildActivity(NewAppDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 500 && activity.appDetail == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The real fragment a tab's ProxyLazyFragment made, once the tab was shown. */
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> cls) {
        for (Fragment proxy : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment f : proxy.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(f)) return cls.cast(f);
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void detailLoadsAndShowsItsTabs() throws Exception {
        NewAppDetailActivity activity = open(2);
        assertNotNull(activity.appDetail);
        assertEquals("Street Racer", activity.appDetail.getName());
        assertEquals("Street Racer", activity.viewModel.getAppDetail().get().getName());
        assertEquals(3, activity.indicatorViewPager.getAdapter().getPagerAdapter().getCount());
        assertEquals(2, activity.downloadHelper.getAppId());
        // The 详情 tab shows the app's screenshots.
        AppDetailFragment info = find(activity, AppDetailFragment.class);
        assertNotNull(info);
        assertEquals(View.VISIBLE, info.binding.galleryRecycler.getVisibility());
        // Its header, bound to the tab's view model: version, size and the description.
        java.util.List<String> shown = com.mitanor.market.ui.fragment.home.HomeTabTest.texts(info.binding.getRoot());
        assertTrue(shown.toString(), shown.contains("1.2.0") && shown.contains("22b") && shown.contains("About Street Racer.")
                && shown.contains("系统要求：Android 5.0及以上") && shown.contains("玩家交流群: Street Racer players"));
        // and its official news (game_new_top)
        assertEquals(View.VISIBLE, info.binding.guideRecycler.getVisibility());
        // Its notice and players' group show; it has no gifts (card_num) or top-up page (payment_url), so neither shows.
        info.binding.getRoot().requestLayout(); // texts() laid the tab out at 1080 px: back to the phone's width
        shadowOf(Looper.getMainLooper()).idle();
        View groups = (View) info.binding.textDetailI.getParent();
        groups.requestRectangleOnScreen(new android.graphics.Rect(0, 0, groups.getWidth(), groups.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.assertOnScreen(info.binding.textDetailI);
        assertTrue(info.binding.textDetailC.isShown() && info.binding.textDetailI.isShown() && info.binding.textDetailH.isShown());
        assertTrue(!info.binding.giftView.isShown() && !info.binding.paymentView.isShown());
    }

    /** App 4's 详情 tab reads its own system requirement (it read 系统要求：Android null及以上). */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void anotherAppsSystemRequirementReads() throws Exception {
        AppDetailFragment info = find(open(4), AppDetailFragment.class);
        assertTrue(com.mitanor.market.ui.fragment.home.HomeTabTest.texts(info.binding.getRoot()).contains("系统要求：Android 6.0及以上"));
    }

    /** On a 360x780 dp phone a touch at the 详情 tab's first screenshot opens it: the preview page shows it with its index 1/N and goes at a back press (before, the page threw as it was created). */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void screenshotOpensAtATap() throws Exception {
        androidx.recyclerview.widget.RecyclerView shots = find(open(2), AppDetailFragment.class).binding.galleryRecycler;
        Screens.idleUntil(() -> shots.getChildCount() > 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // PictureSelector ignores an open within 600 ms of the clock's start (DoubleUtils)
        View shot = shots.getChildAt(0);
        shot.requestRectangleOnScreen(new android.graphics.Rect(0, 0, shot.getWidth(), shot.getHeight()), true);
        Screens.tapCentre(shot);
        android.app.Activity preview = Robolectric.buildActivity(com.luck.picture.lib.basic.PictureSelectorTransparentActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        android.widget.ImageView shown = preview.findViewById(R.id.preview_image);
        Screens.idleUntil(() -> shown.getDrawable() != null, Duration.ofSeconds(15));
        Screens.assertOnScreen(shown);
        assertEquals("1/" + shots.getAdapter().getItemCount(), ((TextView) preview.findViewById(R.id.id_page_index)).getText().toString());
        preview.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        preview.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(preview.isFinishing());
    }

    /** On a phone the 详情 tab's developer line reads the company (it was 0 wide, no words) and a touch there opens the company's page. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void companyNameOpensTheCompanyPage() throws Exception {
        NewAppDetailActivity activity = open(2);
        View company = find(activity, AppDetailFragment.class).binding.infoSection.companyView;
        assertEquals("Example Games", ((android.widget.TextView) company).getText().toString());
        company.requestRectangleOnScreen(new android.graphics.Rect(0, 0, company.getWidth(), company.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tapCentre(company);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.mitanor.market.ui.activity.personalcenter.CompanyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Example Games", next.getStringExtra("company_detail_name"));
    }

    /** On a phone, Block Puzzle's and Street Racer's 详情 tab reads the version, size and developer; a finger swiping up scrolls it to its last block, 问答, whose 更多 stands at its heading row's right end, and a touch there opens the 福利 tab. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void detailTabScrollsByFingerToItsLastBlock() throws Exception {
        for (int app = 1; app <= 2; app++) {
            NewAppDetailActivity activity = open(app);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View tab = find(activity, AppDetailFragment.class).binding.getRoot(), root = activity.getWindow().getDecorView();
            for (String words : new String[]{app == 1 ? "1.1.0" : "1.2.0", "22b", "Example Games"}) Screens.assertOnScreen(com.mitanor.market.ui.fragment.home.HomeTabTest.findText(tab, words));
            for (int swipe = 0; swipe < 4; swipe++) Screens.swipeUp(root); // down on the tab, up in steps of 16 ms, lift
            TextView heading = com.mitanor.market.ui.fragment.home.HomeTabTest.findText(tab, "问答"), more = tab.findViewById(R.id.idQuestionMore);
            Screens.assertOnScreen(heading);
            Screens.assertOnScreen(more);
            int[] h = edges(heading), m = edges(more);
            assertTrue("更多 not at the right end of 问答's row", h[1] == m[1] && m[0] + more.getWidth() == root.getWidth());
            assertEquals(0, activity.indicatorViewPager.getCurrentItem());
            Screens.tapCentre(more);
            assertEquals(2, activity.indicatorViewPager.getCurrentItem());
        }
    }

    /** 收藏's sheet (opened from the detail), once its 【我的收藏】 row is shown, and that row. */
    static ItemRvAppCollectionListChildBinding collectSheetRow(NewAppDetailActivity activity) throws InterruptedException {
        Screens.click(activity.binding.collectImage);
        AppCollectionListBottomDialogFragment sheet = (AppCollectionListBottomDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("app_to_collection");
        Screens.idleUntil(() -> sheet.binding.contentRecycler.findViewHolderForAdapterPosition(0) != null);
        return (ItemRvAppCollectionListChildBinding) ((BaseBindingViewHolder<?>) sheet.binding.contentRecycler.findViewHolderForAdapterPosition(0)).getBinding();
    }

    /** The view's left, top and bottom on screen. */
    private static int[] edges(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new int[]{at[0], at[1], at[1] + v.getHeight()};
    }

    /** The games 我的收藏 (MyCollectActivity's first tab) lists once it has loaded. */
    static List<String> myCollect() throws InterruptedException {
        MyCollectActivity page = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        Screens.idleUntil(() -> {
            PersonalSpaceFollowedFragment f = Screens.find(page.getSupportFragmentManager(), PersonalSpaceFollowedFragment.class);
            return f != null && (f.viewModel.getHasData().get() || f.viewModel.getShowEmpty().get());
        });
        List<String> names = new ArrayList<>();
        for (Object app : Screens.find(page.getSupportFragmentManager(), PersonalSpaceFollowedFragment.class).getAppList()) names.add(((AppJson) app).getName());
        return names;
    }

    /** 收藏 opens the collection sheet; 【我的收藏】 and 确定 store the app among the user's favourites, which 我的收藏 lists until it is uncollected. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void collectAddsTheAppToACollection() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        NewAppDetailActivity activity = open(1);
        ItemRvAppCollectionListChildBinding row = collectSheetRow(activity);
        AppCollectionListBottomDialogFragment sheet = (AppCollectionListBottomDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("app_to_collection");
        assertEquals("【我的收藏】", row.titleText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.png(row.titleText, "app-detail-collect");
        Screens.assertOnScreen(row.titleText);
        Screens.assertOnScreen(sheet.binding.okText);
        Screens.click(row.rootLayout);
        Screens.click(sheet.binding.okText);
        Screens.idleUntil(() -> !sheet.isAdded());
        // The stand-in holds the favourite: the detail's own check reads it back.
        TextView state = new TextView(activity);
        activity.viewModel.checkFavorite(1, state);
        Screens.idleUntil(() -> "已收藏".equals(state.getText().toString()));
        assertEquals("已收藏", state.getText().toString());
        assertEquals(Arrays.asList("Block Puzzle"), myCollect());

        // Tapping 【我的收藏】 again asks 是否取消收藏该游戏 (title, question, then its two buttons side by side), and 确定取消 uncollects it: 我的收藏 no longer lists it.
        Screens.click(collectSheetRow(activity).rootLayout);
        android.app.Dialog warning = ShadowDialog.getLatestDialog();
        int[] title = edges(warning.findViewById(R.id.title)), question = edges(warning.findViewById(R.id.dialog_content)), cancel = edges(warning.findViewById(R.id.cancel)), confirm = edges(warning.findViewById(R.id.confirm));
        assertTrue("not title, question, then buttons", title[2] <= question[1] && question[2] <= cancel[1]);
        assertTrue("buttons not side by side", cancel[1] == confirm[1] && cancel[0] < confirm[0]);
        Screens.tapCentre(warning.findViewById(R.id.confirm));
        Screens.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("app_to_collection") == null);
        assertEquals(Arrays.asList(), myCollect());
    }

    /** A guest's 确定 is refused: the app is not stored among favourites (the detail's check reads it back as not collected). */
    @Test
    public void aGuestsCollectIsRefused() throws Exception {
        NewAppDetailActivity activity = open(1);
        Screens.click(collectSheetRow(activity).rootLayout);
        AppCollectionListBottomDialogFragment sheet = (AppCollectionListBottomDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("app_to_collection");
        Screens.click(sheet.binding.okText);
        Screens.idleUntil(() -> !sheet.isAdded(), Duration.ofSeconds(2));
        assertTrue(sheet.isAdded()); // the sheet stays open
        TextView state = new TextView(activity);
        activity.viewModel.checkFavorite(1, state);
        Screens.idleUntil(() -> state.getText().length() > 0);
        assertEquals("收藏", state.getText().toString());
    }

    /** 更多 opens the app's share and feedback sheet. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void moreShowsItsSheet() throws Exception {
        NewAppDetailActivity activity = open(2);
        Screens.click(activity.binding.moreImage);
        AppDetailBottomDialogFragment sheet = (AppDetailBottomDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("app_detail_more");
        assertEquals("反馈更新", sheet.binding.tvFeedback.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.png(sheet.binding.tvFeedback, "app-detail-more");
        Screens.assertOnScreen(sheet.binding.tvFeedback);
        Screens.assertOnScreen(sheet.binding.tvShareQq);
    }

    @Test
    public void remarkTabListsTheAppsRemarks() throws Exception {
        NewAppDetailActivity activity = open(2);
        activity.setFragmentIndex(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.publishButton.getVisibility());
        AppDetailRemarkFragment remarks = find(activity, AppDetailRemarkFragment.class);
        assertNotNull(remarks);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 500 && shown.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            for (Object item : remarks.viewModel.getItems()) {
                if (item instanceof ItemRvAppDetailRemarkListItem) shown.add(((ItemRvAppDetailRemarkListItem) item).getRemark().getContent());
            }
        }
        assertEquals(Arrays.asList("Fast cars, smooth controls.", "Needs more tracks."), shown);
        assertEquals(2, remarks.binding.srl.rvList.getAdapter().getItemCount() - 2);
    }

    /** On a phone's screen, Block Puzzle's 点评 tab, tapped, heads its remarks with five stars for its score (8.5 of 10), under them a bar per star level showing its share, and the sort words apart. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void remarkTabHeadsItsRemarksWithTheScore() throws Exception {
        NewAppDetailActivity activity = open(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(com.mitanor.market.ui.fragment.home.HomeTabTest.findText(activity.binding.getRoot(), "点评"));
        Screens.idleUntil(() -> find(activity, AppDetailRemarkFragment.class) != null && find(activity, AppDetailRemarkFragment.class).binding.srl.rvList.getChildCount() > 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        androidx.recyclerview.widget.RecyclerView list = find(activity, AppDetailRemarkFragment.class).binding.srl.rvList;
        com.mitanor.market.databinding.ItemRvAppDetailRemarkScoreBindingImpl score = (com.mitanor.market.databinding.ItemRvAppDetailRemarkScoreBindingImpl) ((BaseBindingViewHolder<?>) list.findViewHolderForAdapterPosition(0)).getBinding();
        RemarkReplyLikeTest.assertStars(score.ratingBar, 4.25f);
        for (android.widget.ProgressBar bar : new android.widget.ProgressBar[]{score.progressFive, score.progressFour, score.progressThree, score.progressTwo, score.progressOne}) {
            Screens.assertOnScreen(bar);
            assertTrue(bar.getWidth() + "x" + bar.getHeight(), !bar.isIndeterminate() && bar.getWidth() > 10 * bar.getHeight() && bar.getMax() == 17 && bar.getTop() > score.ratingBar.getBottom()); // a horizontal bar under the stars
        }
        assertEquals(10, score.progressFive.getProgress()); // 10 of its 17 remarks give five stars
        android.view.View top = list.findViewHolderForAdapterPosition(1).itemView;
        TextView byDefault = com.mitanor.market.ui.fragment.home.HomeTabTest.findText(top, "默认排序"), latest = com.mitanor.market.ui.fragment.home.HomeTabTest.findText(top, "最新");
        int[] a = new int[2], b = new int[2];
        byDefault.getLocationOnScreen(a);
        latest.getLocationOnScreen(b);
        Screens.assertOnScreen(latest);
        assertTrue(a[0] + byDefault.getPaddingLeft() + byDefault.getLayout().getLineWidth(0) + 8 * activity.getResources().getDisplayMetrics().density <= b[0] + latest.getPaddingLeft()); // 8 dp at least between the words
    }
}
