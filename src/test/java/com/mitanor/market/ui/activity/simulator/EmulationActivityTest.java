package com.mitanor.market.ui.activity.simulator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ItemRvAddSimulatorCombinationKeyBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGameCheatGroupBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGameMenuItemBinding;
import com.mitanor.market.dao.SimulatorInstallDao;
import com.mitanor.market.repository.entry.AdConfig;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.ui.dialog.SimulatorAddCombinationKeyDialogFragment;
import com.mitanor.market.simulator.bean.CheatGroup;
import com.mitanor.market.ui.dialog.SimulatorCreateCheatDialogFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameCheatListFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameCheatManagerFragment;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.LaunchSessionManager;
import com.mitanor.market.widget.simulator.InputConstants;
import com.mitanor.market.widget.simulator.JoystickFullScreenView;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.common.http.RetrofitFactory;

import apiserver.ApiServer;
import app.storage2.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import xyz.calvevia.android.NativeLibrary;
import xyz.calvevia.android.Ps2CoreStandIn;

/**
 * A PS2 game routed by SimulatorTransitGameActivity boots in EmulationActivity over the PS2 core stand-in; in game, a
 * touched key, a one-key skill, a joystick drag and a cheat enabled in the menu reach the core; a cheat made in the menu
 * is stored and listed as the player's; a combo key added in
 * the menu joins the key layout and plays its keys; in the key editor, restored default keys replace the pad and resized
 * keys stay on leaving it.
 */
@RunWith(RobolectricTestRunner.class)
public class EmulationActivityTest {
    private ApiServer server;
    /** The game booted last (its activity leaves the bus when the game ends, as onDestroy does). */
    static EmulationActivity game;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        // the game's ":ps2" process ends with the game (this JVM stays): the next test's launch starts afresh
        Ps2CoreStandIn.boot.countDown();
        NativeLibrary.stopEmulationThread(true);
        ReflectionHelpers.setStaticField(NativeLibrary.class, "mInitialized", false);
        LaunchSessionManager.coordinator.resetToIdle();
        Ps2CoreStandIn.pads.clear();
        Ps2CoreStandIn.patches = "";
        // a key editor left open ends with the game
        InputConstants.sEnabled = false;
        BusUtils.unregister(game);
        server.stop();
    }

    static Intent routedPs2(int id) throws Exception {
        String json = "{\"id\":" + id + ",\"name\":\"Ps2 Game\",\"emulator_game\":{\"id\":" + id + ",\"app_id\":" + id
                + ",\"core_type\":\"ps2\",\"game_name\":\"Ps2 Game\",\"orientation\":0,\"cheat_is_add\":1,\"cheat_is_public\":1,\"core\":{\"id\":9,\"core_name\":\"bysx2\","
                + "\"file_name\":\"libemucore.so\",\"sys_dir\":\"ps2\",\"core_type\":\"ps2\",\"cheat_path\":\"/cheats\",\"bios\":[]},"
                + "\"game_files\":[{\"file_path\":\"/roms/" + id + "\",\"file_type\":\"rom\",\"file_name\":\"slus-" + id
                + ".iso\",\"is_unzip\":false}]}}";
        File rom = new File(MyApp.getInstance2().getCachePath() + "/roms/" + id + "/slus-" + id + ".iso");
        rom.getParentFile().mkdirs();
        Files.write(rom.toPath(), new byte[]{1, 2, 3});
        SimulatorInstallDao row = new SimulatorInstallDao();
        row.setAppId(id);
        row.setUserId(-100);
        row.setCoreType("ps2");
        row.setAppJsonStr(json);
        row.save();
        BfUtils.saveAdConfig(GsonUtils.fromJson("{\"ad_app_id\":\"demo-app\",\"ad_splash_id\":\"splash-1\"}", AdConfig.class));
        Intent transit = new Intent(RuntimeEnvironment.getApplication(), SimulatorTransitGameActivity.class);
        transit.putExtra("appId", id);
        Robolectric.buildActivity(SimulatorTransitGameActivity.class, transit).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // the downloaded core
        File core = new File(game.getStringExtra("coreFilePath"));
        core.getParentFile().mkdirs();
        Files.write(core.toPath(), new byte[]{0x7f, 'E', 'L', 'F'});
        return game;
    }

    /** The routed PS2 game, booted over the core stand-in with its key layout from the server. */
    static EmulationActivity booted() throws Exception {
        Intent game = routedPs2(401);
        assertEquals(EmulationActivity.class.getName(), game.getComponent().getClassName());
        Ps2CoreStandIn.boot = new CountDownLatch(1);
        EmulationActivity activity = Robolectric.buildActivity(EmulationActivity.class, game).setup().get();
        EmulationActivityTest.game = activity;
        // the key layout's answer is kept until the game has booted
        Screens.idleUntil(() -> activity.hasPendingKeyInfos, Duration.ofSeconds(15));
        Ps2CoreStandIn.boot.countDown();
        Screens.idleUntil(() -> NativeLibrary.getGameInfo() != null && activity.keyViews != null, Duration.ofSeconds(15));
        assertTrue("game info " + NativeLibrary.getGameInfo() + ", key views " + activity.keyViews,
                NativeLibrary.getGameInfo() != null && activity.keyViews != null);
        // a frame passes: the controls are laid out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /** The PS2 game of the emulator tab's detail page, routed by SimulatorTransitGameActivity, boots on its game screen. */
    @Test
    public void ps2GameOfTheDetailPageBoots() throws Exception {
        Intent routed = SimulatorTransitGameActivityTest.playedFromDetail(108, new byte[]{1, 2, 3});
        assertEquals(EmulationActivity.class.getName(), routed.getComponent().getClassName());
        // the PS2 core's system folder, files/system/ps2: its bios folder holds the BIOS the resource list looks for
        assertEquals(RuntimeEnvironment.getApplication().getFilesDir() + "/system/ps2", routed.getStringExtra("systemDirectory"));
        EmulationActivity activity = Robolectric.buildActivity(EmulationActivity.class, routed).setup().get();
        game = activity;
        Screens.idleUntil(() -> NativeLibrary.getGameInfo() != null, Duration.ofSeconds(15));
        assertEquals("SLUS-108", NativeLibrary.getGameInfo().getSerial());
        assertTrue(NativeLibrary.hasEmulationThread(activity));
    }

    /** Dragon Blade from its detail page shows its keys from the server, and closing its screen ends the game cleanly. */
    @Test
    public void ps2GameOfTheDetailPageShowsItsKeysAndCloses() throws Exception {
        Intent routed = SimulatorTransitGameActivityTest.playedFromDetail(108, new byte[]{1, 2, 3});
        ActivityController<EmulationActivity> screen = Robolectric.buildActivity(EmulationActivity.class, routed).setup();
        game = screen.get();
        Screens.idleUntil(() -> NativeLibrary.getGameInfo() != null && game.keyViews != null && !game.keyViews.isEmpty(), Duration.ofSeconds(15));
        assertTrue(game.keyViews.get(96).isShown());
        screen.pause().stop().destroy();
        Screens.idleUntil(() -> !NativeLibrary.hasEmulationThread());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(game.isDestroyed() && !NativeLibrary.hasEmulationThread());
    }

    static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    static ViewDataBinding row(RecyclerView list, int position) {
        return ((BaseBindingViewHolder<?>) list.findViewHolderForAdapterPosition(position)).getBinding();
    }

    /** Waits (the input threads hand events on to the core) until the core got the input. */
    static void awaitPad(String input) throws InterruptedException {
        Screens.idleUntil(() -> Ps2CoreStandIn.pads.contains(input));
        assertTrue(input + " in " + Ps2CoreStandIn.pads, Ps2CoreStandIn.pads.contains(input));
    }

    @Test
    public void ps2GameBootsWithItsKeyLayout() throws Exception {
        EmulationActivity activity = booted();
        assertTrue(NativeLibrary.hasEmulationThread(activity));
        assertEquals("SLUS-401", NativeLibrary.getGameInfo().getSerial());
        assertEquals(View.GONE, activity.binding.mFlLoading.getVisibility());
        // the menu button is shown and laid out over the game
        assertTrue(activity.binding.mIvGamePause.isShown() && activity.binding.mIvGamePause.getWidth() > 0);
        // the game's key layout from the server is on screen
        assertTrue(activity.keyViews.get(96).isAttachedToWindow());
    }

    /** On a phone, 快速存档 in the game's menu saves the state (toasted) and leaves the menu's words on screen. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void quickSaveLeavesTheMenuOnScreen() throws Exception {
        EmulationActivity activity = booted();
        Ps2CoreStandIn.state = new byte[]{7}; // the running game's state
        Screens.tapCentre(activity.binding.mIvGamePause);
        Screens.tapCentre(activity.menuLandBinding.tvQuickSaveState);
        Screens.idleUntil(() -> ShadowToast.getLatestToast() != null && HomeTabTest.texts(ShadowToast.getLatestToast().getView()).contains("存档保存成功"), Duration.ofSeconds(30));
        assertEquals(java.util.Collections.singletonList("存档保存成功"), HomeTabTest.texts(ShadowToast.getLatestToast().getView()));
        assertEquals("快速存档", activity.menuLandBinding.tvQuickSaveState.getText().toString());
        assertTrue(activity.menuLandBinding.tvQuickSaveState.isShown());
        Screens.assertOnScreen(activity.menuLandBinding.tvQuickSaveState);
    }

    @Test
    public void mappedKeyReachesTheCore() throws Exception {
        View cross = booted().keyViews.get(96);
        touch(cross, MotionEvent.ACTION_DOWN, 5, 5);
        awaitPad("0:6=1.0");
        touch(cross, MotionEvent.ACTION_UP, 5, 5);
        awaitPad("0:6=0.0");
    }

    @Test
    public void oneKeySkillPlaysItsKeys() throws Exception {
        View skill = booted().keyViews.get(500);
        touch(skill, MotionEvent.ACTION_DOWN, 5, 5);
        awaitPad("0:5=1.0");
    }

    @Test
    public void enabledCheatIsHandedToTheCore() throws Exception {
        EmulationActivity activity = booted();
        activity.binding.mIvGamePause.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // the menu's "金手指" row opens the cheat list, loaded from the server
        ((ItemRvSimulatorGameMenuItemBinding) row(activity.menuLandBinding.rvMenu, 1)).menuItemView.performClick();
        Screens.idleUntil(() -> Screens.find(activity.getSupportFragmentManager(), SimulatorGameCheatListFragment.class) != null
                && Screens.find(activity.getSupportFragmentManager(), SimulatorGameCheatListFragment.class).binding.srlBinding.rvList.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        RecyclerView cheats = Screens.find(activity.getSupportFragmentManager(), SimulatorGameCheatListFragment.class).binding.srlBinding.rvList;
        ((ItemRvSimulatorGameCheatGroupBinding) row(cheats, 0)).clRoot.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        // back to the game: the enabled cheat goes to the core
        activity.menuLandBinding.tvBack.performClick();
        Screens.idleUntil(() -> Ps2CoreStandIn.patches.contains("2012ABCD"));
        assertTrue(Ps2CoreStandIn.patches, Ps2CoreStandIn.patches.contains("patch=1,EE,2012ABCD,extended,000003E7"));
    }

    /** The cheat menu's share tab (mode 1) lists the game's cheats from /emulator_emulatorcheat_list. */
    @Test
    public void cheatMenusShareTabListsTheGamesCheats() throws Exception {
        EmulationActivity activity = booted();
        activity.binding.mIvGamePause.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        ((ItemRvSimulatorGameMenuItemBinding) row(activity.menuLandBinding.rvMenu, 1)).menuItemView.performClick();
        Screens.idleUntil(() -> Screens.find(activity.getSupportFragmentManager(), SimulatorGameCheatManagerFragment.class) != null);
        SimulatorGameCheatManagerFragment manager = Screens.find(activity.getSupportFragmentManager(), SimulatorGameCheatManagerFragment.class);
        Screens.click(manager.binding.tvShare);
        Screens.idleUntil(() -> manager.shareCheatListFragment != null && manager.shareCheatListFragment.viewModel != null
                && !manager.shareCheatListFragment.viewModel.getItems().isEmpty());
        assertTrue(HomeTabTest.texts(manager.shareCheatListFragment.binding.srlBinding.rvList).contains("Infinite HP"));
    }

    /** A signed-in player makes a cheat in the cheat menu (创建): it is stored as theirs and the 我的 tab lists it until they delete it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void cheatMadeInGameJoinsMyCheats() throws Exception {
        EmulationActivity activity = booted();
        // the player signs in (the installed game's row is the device's, so the game boots first)
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"username\":\"demo\",\"name\":\"Demo\",\"level\":1,\"token\":\"demo-token-1\"}");
        RetrofitFactory.getInstance().setNeedsInit(true);
        try {
            activity.binding.mIvGamePause.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            ((ItemRvSimulatorGameMenuItemBinding) row(activity.menuLandBinding.rvMenu, 1)).menuItemView.performClick();
            Screens.idleUntil(() -> Screens.find(activity.getSupportFragmentManager(), SimulatorGameCheatManagerFragment.class) != null);
            SimulatorGameCheatManagerFragment manager = Screens.find(activity.getSupportFragmentManager(), SimulatorGameCheatManagerFragment.class);
            Screens.click(manager.binding.tvCreate);
            SimulatorCreateCheatDialogFragment create = Screens.find(manager.getChildFragmentManager(), SimulatorCreateCheatDialogFragment.class);
            create.binding.etCheatTitle.setText("Max money");
            create.binding.etCheatData.setText("2034ABCD 0000FFFF");
            Screens.click(create.binding.tvSave);
            Screens.idleUntil(() -> server.items("cheats").contains("Max money"));
            assertTrue(server.items("cheats").contains("{\"index\":1,\"name\":\"开启\",\"cheat_code\":\"2034ABCD 0000FFFF\"}"));
            Screens.idleUntil(() -> manager.myCheatListFragment != null && manager.myCheatListFragment.viewModel.getItems().stream()
                    .anyMatch(g -> "Max money".equals(((CheatGroup) g).getTitle())));
            assertTrue(manager.myCheatListFragment.viewModel.getItems().stream().anyMatch(g -> "Max money".equals(((CheatGroup) g).getTitle())));

            // on the phone's 我的 tab, a long press on it and 确定 delete it; the tab shows its empty words
            SimulatorGameCheatListFragment mine = manager.myCheatListFragment;
            Screens.tapCentre(manager.binding.tvMy);
            View cheat = ((ItemRvSimulatorGameCheatGroupBinding) row(mine.binding.srlBinding.rvList, 0)).clRoot;
            Screens.assertOnScreen(cheat);
            int[] at = new int[2];
            cheat.getLocationInWindow(at);
            long now = SystemClock.uptimeMillis();
            cheat.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // held: a long press
            cheat.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
            Screens.tapCentre(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
            Screens.idleUntil(() -> !server.items("cheats").contains("Max money") && mine.viewModel.getItems().isEmpty());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(mine.viewModel.getItems().isEmpty());
            assertTrue(mine.binding.srlBinding.tvNoData.isShown());
            Screens.assertOnScreen(mine.binding.srlBinding.tvNoData);
        } finally {
            SpUtils.getInstance().putString("userInfo", "");
        }
    }

    /**
     * In the landscape game, a long press on the player's cheat in 金手指's 我的 asks in the middle of the screen, reading
     * 温馨提示, the question, then 取消 and 确定 side by side; a touch at 取消 keeps the cheat.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w780dp-h360dp-land")
    public void cheatDeleteWarningReadsInOrderAndCancelKeepsTheCheat() throws Exception {
        EmulationActivity activity = booted();
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"username\":\"demo\",\"name\":\"Demo\",\"level\":1,\"token\":\"demo-token-1\"}");
        RetrofitFactory.getInstance().setNeedsInit(true);
        try {
            java.util.HashMap<String, String> cheat = new java.util.HashMap<>(); // as the cheat menu's 创建 sends it (its own test)
            cheat.put("app_id", "401");
            cheat.put("title", "Max money");
            cheat.put("core_name", "bysx2");
            cheat.put("cheat_data", "2034ABCD 0000FFFF");
            cheat.put("is_public", "0");
            java.util.concurrent.atomic.AtomicBoolean made = new java.util.concurrent.atomic.AtomicBoolean();
            new com.mitanor.market.repository.source.SimulatorRepo().addCheatGroup(cheat, new app.http.callback.ApiSubscriber<CheatGroup>() {
                @Override
                public void onData(com.mitanor.common.http.response.BaseResponse<CheatGroup> t) {
                    made.set(true);
                }
            });
            Screens.idleUntil(made::get);
            Screens.tapCentre(activity.binding.mIvGamePause);
            Screens.tapCentre(((ItemRvSimulatorGameMenuItemBinding) row(activity.menuLandBinding.rvMenu, 1)).menuItemView);
            Screens.idleUntil(() -> Screens.find(activity.getSupportFragmentManager(), SimulatorGameCheatManagerFragment.class) != null);
            SimulatorGameCheatManagerFragment manager = Screens.find(activity.getSupportFragmentManager(), SimulatorGameCheatManagerFragment.class);
            Screens.tapCentre(manager.binding.tvMy);
            Screens.idleUntil(() -> manager.myCheatListFragment != null && !manager.myCheatListFragment.viewModel.getItems().isEmpty());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            View name = HomeTabTest.findText(manager.myCheatListFragment.binding.srlBinding.rvList, "Max money");
            Screens.assertOnScreen(name);
            int[] at = new int[2];
            name.getLocationInWindow(at);
            long now = SystemClock.uptimeMillis();
            name.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // held: a long press
            name.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
            android.app.Dialog ask = ShadowDialog.getLatestDialog();
            View box = ask.getWindow().getDecorView();
            android.widget.TextView[] reading = {HomeTabTest.findText(box, "温馨提示"), HomeTabTest.findText(box, "是否确定删除该条金手指？"), HomeTabTest.findText(box, "取消"), HomeTabTest.findText(box, "确定")};
            int[][] at4 = new int[4][2];
            for (int i = 0; i < 4; i++) {
                Screens.assertOnScreen(reading[i]);
                reading[i].getLocationOnScreen(at4[i]);
            }
            assertTrue(at4[0][1] + reading[0].getHeight() <= at4[1][1] && at4[1][1] + reading[1].getHeight() <= at4[2][1]);
            assertTrue(at4[2][1] == at4[3][1] && at4[2][0] + reading[2].getWidth() <= at4[3][0]);
            // the title and the question centred on the box, a box smaller than the game screen in its middle (the window's
            // gravity: Robolectric lays every window out at 0,0)
            for (int i = 0; i < 2; i++) {
                android.text.Layout words = reading[i].getLayout();
                assertEquals(box.getWidth() / 2f, at4[i][0] + reading[i].getTotalPaddingLeft() + (words.getLineLeft(0) + words.getLineRight(0)) / 2, 3);
            }
            assertTrue(box.getHeight() < activity.getWindow().getDecorView().getHeight());
            assertEquals(android.view.Gravity.CENTER, ask.getWindow().getAttributes().gravity);
            Screens.tapCentre(reading[2]);
            assertTrue(!ask.isShowing() && server.items("cheats").contains("Max money"));
            assertEquals(1, manager.myCheatListFragment.viewModel.getItems().size());
        } finally {
            SpUtils.getInstance().putString("userInfo", "");
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void addedComboKeyJoinsTheKeyLayout() throws Exception {
        EmulationActivity activity = booted();
        activity.binding.mIvGamePause.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // the menu's "组合键" row opens the combo-key manager; 添加组合键 stands under its tab row
        ((ItemRvSimulatorGameMenuItemBinding) row(activity.menuLandBinding.rvMenu, 3)).menuItemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Screens.tapCentre(activity.combinationKeyManager.binding.tvAdd);

        // up, then cross; the time is left empty
        SimulatorAddCombinationKeyDialogFragment add = Screens.find(activity.getSupportFragmentManager(), SimulatorAddCombinationKeyDialogFragment.class);
        Screens.click(((ItemRvAddSimulatorCombinationKeyBinding) row(add.binding.combinationList, 0)).tvBtn);
        Screens.click(((ItemRvAddSimulatorCombinationKeyBinding) row(add.binding.combinationList, 8)).tvBtn);
        Screens.tapCentre(add.binding.save);

        // the new key joins the game's key layout (the time left empty is the field's hint, 0: the keys follow the touch)
        SimulatorCoreKeyboardInfo combo = activity.keyboardInfos.get(activity.keyboardInfos.size() - 1);
        assertEquals("1+96", combo.getSkillkey());
        assertEquals(5, combo.getType());
        assertEquals(0, combo.getTime());
        assertEquals("↑✕", combo.getLabel());

        // the key editor opened for it is saved: the game's layout on the server holds the new key,
        // and pressing it hands its keys to the core
        Screens.click(activity.keySettingsBinding.ivKeySettingSave);
        Screens.idleUntil(() -> server.items("key_layouts").contains("\"1+96\""));
        touch(activity.keyViews.get(combo.getId()), MotionEvent.ACTION_DOWN, 5, 5);
        awaitPad("0:6=1.0");
        int up = Ps2CoreStandIn.pads.indexOf("0:0=1.0");
        assertTrue(Ps2CoreStandIn.pads.toString(), up >= 0 && up < Ps2CoreStandIn.pads.indexOf("0:6=1.0"));
    }

    @Test
    public void joystickDragReachesTheCoreAsDirections() throws Exception {
        JoystickFullScreenView stick = (JoystickFullScreenView) booted().keyViews.get(1);
        // the pad container's size, as a device lays it out
        Screens.layOut(stick);
        touch(stick, MotionEvent.ACTION_DOWN, stick.centerX, stick.centerY);
        touch(stick, MotionEvent.ACTION_MOVE, stick.centerX + 500, stick.centerY);
        awaitPad("0:19=1.0");
        touch(stick, MotionEvent.ACTION_UP, stick.centerX + 500, stick.centerY);
        awaitPad("0:19=0.0");
    }

    /** The booted game with its key editor open: menu, then the settings row "虚拟按键" posts the editor's tag. */
    static EmulationActivity keyEditor() throws Exception {
        EmulationActivity activity = booted();
        activity.binding.mIvGamePause.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        BusUtils.post("simulator_bus_keysettings_tag");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(InputConstants.sEnabled && activity.keySettingsBinding.getRoot().isAttachedToWindow());
        return activity;
    }

    @Test
    public void restoredDefaultKeysReplaceThePad() throws Exception {
        EmulationActivity activity = keyEditor();
        Map<Integer, View> before = activity.keyViews;
        Screens.click(activity.keySettingsBinding.tvKeySettingDefault);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        // the game's layout comes again from the server and takes the old pad's place
        Screens.idleUntil(() -> activity.keyViews != before);
        assertNotSame("layout held back: " + activity.hasPendingKeyInfos, before, activity.keyViews);
        assertEquals(activity.keyViews.size(), activity.binding.mFlPadContainer.getChildCount());
    }

    @Test
    public void keysResizedInTheEditorStayOnLeavingIt() throws Exception {
        EmulationActivity activity = keyEditor();
        // no key selected: every key grows, the joystick too; + and the save are shown buttons with their art
        View add = activity.keySettingsBinding.tvSizeAdd, save = activity.keySettingsBinding.ivKeySettingSave;
        assertTrue(add.isShown() && add.getWidth() > 0 && save.isShown() && save.getHeight() > 0);
        Screens.click(add);
        Screens.click(save);
        assertEquals(View.GONE, activity.keySettingsBinding.getRoot().getVisibility());
        assertEquals(1.2f, ((JoystickFullScreenView) activity.keyViews.get(1)).getSizeScale(), 0.001f);
    }
}
