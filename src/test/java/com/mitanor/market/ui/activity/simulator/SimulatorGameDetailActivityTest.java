package com.mitanor.market.ui.activity.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.databinding.ItemRvAppDetailRemarkListItemBinding;
import com.mitanor.market.ui.dialog.RemarkMoreBottomDialogFragment;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvAppDetailRemarkListItem;
import app.storage2.SpUtils;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.SimulatorGameLandActivity;
import com.mitanor.market.simulator.bean.SimulatorGameState;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.ui.fragment.simulator.SimulatorDetailRemarkFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameDetailCheatListFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameDetailStateListFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;

/** A game's detail page, opened as the emulator lists open it, loads the game and its tabs from the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SimulatorGameDetailActivityTest {
    private ApiServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        // start() opens the page only on 64-bit ARM devices.
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[]{"arm64-v8a"});
    }

    @After
    public void tearDown() {
        // Closed screens leave the window: work still running when a test ends can't lay them out while the next test starts.
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
        server.stop();
    }

    /** The screen set up, to be closed at tearDown. */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    @Test
    public void detailLoadsGameAndTabs() throws Exception {
        SimulatorGameDetailActivity.start(101);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(SimulatorGameDetailActivity.class.getName(), intent.getComponent().getClassName());

        SimulatorGameDetailActivity detail = open(SimulatorGameDetailActivity.class, intent);
        for (int i = 0; i < 500 && detail.viewModel.getGame().get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        AppJsonSimulator game = detail.viewModel.getGame().get();
        assertNotNull(game);
        assertEquals("Castle Quest", game.getName());
        assertEquals("fc", game.getSimulatorGameBean().getCoreType());
        // Details, remarks, states and cheats (the game has cheats).
        assertEquals(4, detail.binding.contentPager.getAdapter().getCount());
    }

    /** The remarks, states and cheats tabs each list the game's own entries from the stand-in. */
    @Test
    public void remarksStatesAndCheatsTabsListTheGamesEntries() throws Exception {
        SimulatorGameDetailActivity.start(101);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SimulatorGameDetailActivity detail = open(SimulatorGameDetailActivity.class, intent);
        Screens.idleUntil(() -> detail.binding.contentPager.getAdapter() != null && detail.binding.contentPager.getAdapter().getCount() == 4);

        detail.binding.contentPager.setCurrentItem(1);
        Screens.idleUntil(() -> Screens.find(detail.getSupportFragmentManager(), SimulatorDetailRemarkFragment.class) != null
                && !Screens.find(detail.getSupportFragmentManager(), SimulatorDetailRemarkFragment.class).viewModel.getItems().isEmpty());
        SimulatorDetailRemarkFragment remarks = Screens.find(detail.getSupportFragmentManager(), SimulatorDetailRemarkFragment.class);
        // The game's one remark and the header (rating, device, sort) — the other games' remarks are not listed.
        assertEquals(3, remarks.viewModel.getItems().size());
        assertTrue(HomeTabTest.texts(remarks.getView()).toString().contains("Plays great on the fc core."));

        detail.binding.contentPager.setCurrentItem(2);
        Screens.idleUntil(() -> Screens.find(detail.getSupportFragmentManager(), SimulatorGameDetailStateListFragment.class) != null
                && !Screens.find(detail.getSupportFragmentManager(), SimulatorGameDetailStateListFragment.class).viewModel.getItems().isEmpty());
        SimulatorGameDetailStateListFragment states = Screens.find(detail.getSupportFragmentManager(), SimulatorGameDetailStateListFragment.class);
        assertEquals(1, states.viewModel.getItems().size());
        assertEquals("Before the castle", ((SimulatorGameState) states.viewModel.getItems().get(0)).getTitle());

        detail.binding.contentPager.setCurrentItem(3);
        Screens.idleUntil(() -> Screens.find(detail.getSupportFragmentManager(), SimulatorGameDetailCheatListFragment.class) != null
                && HomeTabTest.texts(Screens.find(detail.getSupportFragmentManager(), SimulatorGameDetailCheatListFragment.class).getView()).contains("Moon jump"));
        List<String> cheats = HomeTabTest.texts(Screens.find(detail.getSupportFragmentManager(), SimulatorGameDetailCheatListFragment.class).getView());
        assertTrue(cheats.toString(), cheats.contains("Infinite lives") && cheats.contains("Moon jump"));
    }
    /** A signed-in user writes a remark on the game from its remarks tab, then edits it from the remark's long-press menu; the tab lists the edited text. */
    @Test
    public void remarkIsWrittenAndEditedOnTheRemarksTab() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        SimulatorGameDetailActivity.start(101);
        SimulatorGameDetailActivity detail = open(SimulatorGameDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Screens.idleUntil(() -> detail.binding.contentPager.getAdapter() != null && detail.binding.contentPager.getAdapter().getCount() == 4);
        detail.binding.contentPager.setCurrentItem(1);
        Screens.idleUntil(() -> Screens.find(detail.getSupportFragmentManager(), SimulatorDetailRemarkFragment.class) != null
                && !Screens.find(detail.getSupportFragmentManager(), SimulatorDetailRemarkFragment.class).viewModel.getItems().isEmpty());
        SimulatorDetailRemarkFragment remarks = Screens.find(detail.getSupportFragmentManager(), SimulatorDetailRemarkFragment.class);
        for (String text : new String[]{"The castle music is lovely.", "The castle music is the best part."}) {
            if (text.contains("best")) {
                int at = 0;
                while (!(remarks.viewModel.getItems().get(at) instanceof ItemRvAppDetailRemarkListItem) || !((ItemRvAppDetailRemarkListItem) remarks.viewModel.getItems().get(at)).getRemark().getContent().contains("lovely")) at++;
                Screens.layOut(remarks.binding.srl.rvList);
                ((ItemRvAppDetailRemarkListItemBinding) ((BaseBindingViewHolder<?>) remarks.binding.srl.rvList.findViewHolderForAdapterPosition(at)).getBinding()).remarkContent.performLongClick();
                shadowOf(Looper.getMainLooper()).idle();
                Screens.click(((RemarkMoreBottomDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("remark_more")).binding.tvEdit);
            } else {
                Screens.click(detail.binding.publishButton);
            }
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(SimulatorGameRemarkPublishActivity.class.getName(), open.getComponent().getClassName());
            SimulatorGameRemarkPublishActivity publish = open(SimulatorGameRemarkPublishActivity.class, open);
            publish.binding.scoreBar.setRating(5);
            publish.binding.appEvaluateEdit.setText(text);
            Screens.click(publish.binding.publishText);
            Screens.idleUntil(publish::isFinishing);
        }
        String stored = server.items("remarks");
        assertTrue(stored, stored.contains("The castle music is the best part.") && !stored.contains("lovely"));
        SpUtils.getInstance().putString("userInfo", "");
    }

    /**
     * Castle Quest (NES) started from its detail page (获取, then 启动): once the shown game view's render thread has
     * the core load the game, the loading cover is gone and the game's keys are on screen, and so are they after 快速存档
     * and after 快速读档 (whose end hides the loading page); the menu button is on screen after 返回游戏 and after 快速读档,
     * and a tap on it opens the menu.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void nesGameStartedFromItsDetailShowsItsKeysWithoutTheCover() throws Exception {
        Intent game = SimulatorTransitGameActivityTest.playedFromDetail(101, new byte[]{0x4e, 0x45, 0x53, 0x1a});
        assertEquals(SimulatorGameLandActivity.class.getName(), game.getComponent().getClassName());
        RuntimeEnvironment.setQualifiers("+land"); // the game's screen turns the phone (sensorLandscape), which Robolectric leaves to the test
        SimulatorGameLandActivity activity = open(SimulatorGameLandActivity.class, game);
        // The cover goes once the core has loaded the game, but the keys come from the key layout's answer, which may be later.
        Screens.idleUntil(() -> activity.binding.loadingLayout.getVisibility() == View.GONE && activity.binding.padContainer.getChildCount() > 0);
        assertEquals(View.GONE, activity.binding.loadingLayout.getVisibility());
        // the pad, A, B, SELECT and START of the game's key layout
        assertEquals(5, activity.binding.padContainer.getChildCount());
        assertTrue(activity.binding.padContainer.getChildAt(1).isShown());
        for (boolean save : new boolean[]{true, false}) {
            Screens.click(activity.binding.gamePauseImage);
            Screens.click(save ? BaseSimulatorGameActivity.getMenuLandBinding(activity).tvQuickSaveState : BaseSimulatorGameActivity.getMenuLandBinding(activity).tvQuickLoadState);
            if (save) Screens.click(BaseSimulatorGameActivity.getMenuLandBinding(activity).tvBack); // the quick save leaves the menu open
            assertTrue(activity.retroView.isShown());
            Screens.assertOnScreen(activity.retroView);
            for (int i = 0; i < 5; i++) {
                assertTrue(activity.binding.padContainer.getChildAt(i).isShown());
                Screens.assertOnScreen(activity.binding.padContainer.getChildAt(i));
            }
            assertTrue(activity.binding.gamePauseImage.isShown());
        }
        Screens.png(activity.retroView, "game_after_quick_load");
        Screens.tapCentre(activity.binding.gamePauseImage);
        assertTrue(BaseSimulatorGameActivity.getMenuLandBinding(activity).getRoot().isShown());
    }

    /**
     * On a phone, from the main screen's 模拟器 tab: a touch at Castle Quest opens its page, which shows (not LoadSir's error
     * page) its name and 获取, and back, collect and more in the toolbar's row; a touch at 获取 downloads the game; a touch at
     * collect (demo) lists it in 我的收藏's 模拟器 tab, a second offers to uncollect, and the page stays shown after each.
     * Sky Shooter's page shows its name and 获取 too.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void gamePageFromTheEmulatorTabShowsTheGameAndCollectsIt() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        ads.recommend.AdManager.baseUrl = server.url();
        app.minigame.ChoicenessMiniGameApi.baseUrl = server.url();
        com.mitanor.market.app.MyApp.getInstance2().setIpIsCn(false);
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        org.robolectric.shadows.ShadowStatFs.registerStats(com.mitanor.market.app.MyApp.getInstance2().getBaseDir(), 100000, 50000, 50000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.REQUEST_INSTALL_PACKAGES);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        com.mitanor.market.ui.activity.MainActivity main = open(com.mitanor.market.ui.activity.MainActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Screens.tapCentre(main.tabViews[1]);
        for (String name : new String[]{"Sky Shooter", "Castle Quest"}) {
            Screens.idleUntil(() -> HomeTabTest.findText(main.getWindow().getDecorView(), name) != null);
            Screens.tapCentre(HomeTabTest.findText(main.getWindow().getDecorView(), name));
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            SimulatorGameDetailActivity detail = open(SimulatorGameDetailActivity.class, open);
            Screens.idleUntil(() -> detail.viewModel.getGame().get() != null);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            View title = HomeTabTest.findText(detail.binding.contentPager, name);
            assertTrue(title.isShown() && detail.binding.gameButton.isShown());
            Screens.assertOnScreen(title);
            assertEquals("获取", String.valueOf(detail.binding.gameButton.currentText));
            for (View icon : new View[]{detail.binding.backImage, detail.binding.collectImage, detail.binding.moreImage}) {
                Screens.assertOnScreen(icon);
                assertTrue(icon.getBottom() <= detail.binding.toolbar.getBottom()); // in the toolbar's row
            }
            if (name.equals("Sky Shooter")) continue;
            Screens.tapCentre(detail.binding.gameButton);
            java.io.File rom = new java.io.File(com.mitanor.market.app.MyApp.getInstance2().getBaseDir() + "/roms/fc", "101.zip");
            Screens.idleUntil(() -> rom.length() == 137);
            assertEquals(137, rom.length());
            Screens.tapCentre(detail.binding.collectImage);
            Screens.idleUntil(() -> detail.viewModel.getLoading().get());
            com.mitanor.market.ui.activity.personalcenter.MyCollectActivity mine = open(com.mitanor.market.ui.activity.personalcenter.MyCollectActivity.class, null);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            Screens.tapCentre(HomeTabTest.findText(mine.binding.sivTitle, "模拟器"));
            Screens.idleUntil(() -> HomeTabTest.findText(mine.binding.vpContent, "Castle Quest") != null);
            Screens.assertOnScreen(HomeTabTest.findText(mine.binding.vpContent, "Castle Quest"));
            Screens.tapCentre(detail.binding.collectImage);
            android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(ask.isShowing() && HomeTabTest.findText(ask.getWindow().getDecorView(), "是否取消收藏该游戏") != null);
            Screens.tapCentre(HomeTabTest.findText(ask.getWindow().getDecorView(), "确定取消"));
            Screens.idleUntil(() -> !detail.viewModel.getLoading().get());
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertTrue(detail.binding.collectImage.isShown());
        }
        SpUtils.getInstance().putString("userInfo", "");
    }

    /** On a phone's screen the game's remark editor shows its labels and its tools in the window; the emoji tool opens the emoji list and a tap at an emoji writes it in the remark (before, the tools were 0x0 and both lists 0 high at the window's foot); the page is headed by its toolbar (back, 点评, 发布) and a touch on the fourth of its five stars rates 4 (before, a bar stretched over the width drew about eight); published with a picture by 发布 in the toolbar, the remark is listed with it and its 4 stars. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void remarkEditorsEmojiToolOpensTheEmojiList() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        SimulatorGameDetailActivity.start(101);
        SimulatorGameDetailActivity detail = open(SimulatorGameDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Screens.idleUntil(() -> detail.binding.contentPager.getAdapter() != null && detail.binding.contentPager.getAdapter().getCount() == 4);
        Screens.tapCentre(detail.binding.titleIndicator.getItemView(1)); // 点评: the remark tab shows the publish button
        Screens.tapCentre(detail.binding.publishButton);
        SimulatorGameRemarkPublishActivity publish = open(SimulatorGameRemarkPublishActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The labels come from the editor's own answer (the game's remark labels), which fake time does not bring in.
        Screens.idleUntil(() -> !publish.viewModel.getImageUrls().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Screens.assertOnScreen(publish.binding.labelList.getChildAt(0));
        Screens.png(publish.binding.toolbar, "simulator-remark-publish");
        int[] at = new int[2];
        publish.binding.toolbar.getLocationInWindow(at);
        assertEquals(0, at[1]);
        assertNotNull(Screens.navigationButton(publish.binding.toolbar));
        assertEquals("点评", publish.binding.titleText.getText().toString());
        assertEquals(publish.binding.toolbar, publish.binding.publishText.getParent());
        assertEquals("说说你对这款游戏的看法吧", publish.binding.appEvaluateEdit.getHint().toString());
        Screens.tapCentre(publish.binding.addEmojiImage);
        Screens.tapCentre(publish.binding.emojiList.getChildAt(0));
        assertTrue(publish.binding.appEvaluateEdit.getText().length() > 0);
        // With a picture from the picture tool it is published (/app_new_comment_emu) and listed on the tab with its picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        Screens.pick(publish.binding.addImgImage, true, "castle.png", "image/png", new byte[]{1, 2, 3}, 1080, 1920);
        // A finger on the fourth star, in its right part (the bar rates in half stars, as the app's remark page does).
        androidx.appcompat.widget.AppCompatRatingBar bar = publish.binding.scoreBar;
        int star = ((android.graphics.drawable.LayerDrawable) bar.getProgressDrawable()).getDrawable(0).getIntrinsicWidth();
        bar.getLocationInWindow(at);
        float x = at[0] + bar.getPaddingLeft() + 3.8f * star, y = at[1] + bar.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        bar.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        bar.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        com.mitanor.market.ui.activity.appDetail.RemarkReplyLikeTest.assertStars(bar, 4f);
        assertEquals(4f, publish.viewModel.getScore().get(), 0f);
        publish.binding.appEvaluateEdit.append("My castle.");
        Screens.tapCentre(publish.binding.publishText);
        Screens.idleUntil(publish::isFinishing);
        SimulatorGameDetailActivity.start(101);
        SimulatorGameDetailActivity again = open(SimulatorGameDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Screens.idleUntil(() -> again.binding.contentPager.getAdapter() != null && again.binding.contentPager.getAdapter().getCount() == 4);
        Screens.tapCentre(again.binding.titleIndicator.getItemView(1));
        java.util.function.BooleanSupplier listed = () -> Screens.find(again.getSupportFragmentManager(), SimulatorDetailRemarkFragment.class) != null && Screens.find(again.getSupportFragmentManager(), SimulatorDetailRemarkFragment.class).viewModel.getItems().stream()
                .anyMatch(i -> i instanceof ItemRvAppDetailRemarkListItem && ((ItemRvAppDetailRemarkListItem) i).getRemark().getContent().endsWith("My castle.") && ((ItemRvAppDetailRemarkListItem) i).getRemark().getImages().size() == 1 && ((ItemRvAppDetailRemarkListItem) i).getRemark().getScore() == 8); // 4 stars, scored out of ten
        Screens.idleUntil(listed);
        assertTrue(server.items("remarks"), listed.getAsBoolean());
        SpUtils.getInstance().putString("userInfo", "");
    }
}
