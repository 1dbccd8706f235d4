package com.mitanor.market.ui.activity.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.mitanor.market.databinding.ItemRvPpssppPostShaderSelectedBinding;
import com.mitanor.market.databinding.ItemRvPpssppPostShaderSettingBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGameCheatChildBinding;
import com.mitanor.market.ui.dialog.EmulationGameSettingMultiChoiceDialogFragment;
import org.robolectric.annotation.Config;

import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.simulator.ppsspp.PpssppCoreStandIn;
import com.mitanor.market.ui.fragment.simulator.EmulationGameGeneralSettingFragment;
import com.mitanor.market.ui.fragment.simulator.EmulationGameSettingListFragment;
import com.mitanor.market.ui.fragment.simulator.EmulationGameSummaryFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameResourceManagerFragment;
import com.mitanor.market.ui.fragment.home.HomeTabTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

/**
 * A PSP game of the emulator tab, routed by SimulatorTransitGameActivity, plays in PpssppActivity over the PSP core stand-in;
 * its menu opens the PSP settings, resources and the game's summary.
 */
@RunWith(RobolectricTestRunner.class)
public class PpssppActivityTest {
    private ApiServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        // Closed screens leave the window: work still running when a test ends can't lay them out while the next test starts.
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
        server.stop();
    }

    /** The game's screen set up, to be closed at tearDown. */
    private PpssppActivity open(Intent game) {
        ActivityController<PpssppActivity> screen = Robolectric.buildActivity(PpssppActivity.class, game).setup();
        opened.add(screen);
        return screen.get();
    }

    @Test
    public void pspGameStaysOpenOnItsSurface() throws Exception {
        Intent game = SimulatorTransitGameActivityTest.playedFromDetail(105, new byte[]{1, 2, 3});
        assertEquals(PpssppActivity.class.getName(), game.getComponent().getClassName());
        // PPSSPP's folders: files/system (its assets' PPSSPP folder and the legacy_dirs.ini the screen writes are there)
        // and saves/PSP
        assertEquals(RuntimeEnvironment.getApplication().getFilesDir() + "/system", game.getStringExtra("systemDirectory"));
        assertEquals(MyApp.getInstance2().getCachePath() + "/saves/PSP", game.getStringExtra("savesDirectory"));
        PpssppActivity activity = open(game);
        assertFalse(activity.isFinishing());
        assertNotNull(activity.surfaceView);
        assertSame(activity.surfaceView, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // a touch of the surface reaches the core
        activity.surfaceView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 40, 60, 0));
        assertEquals("0 40,60", PpssppCoreStandIn.touches.get(PpssppCoreStandIn.touches.size() - 1));
        // back opens the exit menu; the game goes on until the player leaves
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void menuOpensThePspSettingsResourcesAndSummary() throws Exception {
        PpssppActivity activity = open(SimulatorTransitGameActivityTest.playedFromDetail(105, new byte[]{1, 2, 3}));
        // the menu button over the game opens the menu; its entries open their pages beside it
        Screens.click(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1));
        ViewGroup menu = activity.findViewById(R.id.idRvMenu);
        assertTrue(menu.isShown());
        Class<?>[] pages = {EmulationGameGeneralSettingFragment.class, SimulatorGameResourceManagerFragment.class, EmulationGameSummaryFragment.class};
        for (int i = 0; i < pages.length; i++) {
            Screens.click(((ViewGroup) menu.getChildAt(i)).getChildAt(0));
            assertEquals(pages[i], activity.getSupportFragmentManager().findFragmentById(R.id.idFcvContent).getClass());
            if (i == 0) {
                // the PSP settings' groups (图像, 屏幕, ...) as lists
                Screens.idleUntil(() -> Screens.find(activity.getSupportFragmentManager(), EmulationGameSettingListFragment.class) != null);
                assertNotNull(Screens.find(activity.getSupportFragmentManager(), EmulationGameSettingListFragment.class));
            }
        }
        // the summary's words: the game's title and file size, read from its file (a 3-byte file holds no PARAM.SFO)
        EmulationGameSummaryFragment summary = Screens.find(activity.getSupportFragmentManager(), EmulationGameSummaryFragment.class);
        Screens.idleUntil(() -> !summary.settingList.isEmpty());
        assertEquals(List.of("游戏标题", "105", "文件大小", "3 B"), HomeTabTest.texts(summary.binding.rvContent));
    }

    /** The shader row as a player scrolls the shown settings group (图像) to its foot. */
    private static ItemRvPpssppPostShaderSettingBinding shaderRow(PpssppActivity activity) throws Exception {
        for (Fragment page : Screens.find(activity.getSupportFragmentManager(), EmulationGameSettingListFragment.class).getParentFragmentManager().getFragments()) {
            if (!(page instanceof EmulationGameSettingListFragment) || !page.isVisible()) continue;
            RecyclerView list = (RecyclerView) page.getView();
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Screens.idleUntil(() -> false, java.time.Duration.ofMillis(300));
            list.scrollBy(0, 5000);
            Screens.idleUntil(() -> false, java.time.Duration.ofMillis(300));
            for (int i = 0; i < list.getChildCount(); i++) {
                if (DataBindingUtil.getBinding(list.getChildAt(i)) instanceof ItemRvPpssppPostShaderSettingBinding) return DataBindingUtil.getBinding(list.getChildAt(i));
            }
        }
        throw new AssertionError("no 后处理滤镜 row");
    }

    private static int chosen(PpssppActivity activity) {
        try {
            RecyclerView list = shaderRow(activity).rvPostShaderSelected;
            return list.isShown() ? list.getChildCount() : 0;
        } catch (Exception e) {
            return -1;
        }
    }

    /** 后处理滤镜: a shader ticked in its list is listed under the row, and a touch at its switch takes it off again. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void chosenPostShaderIsListedAndTakenOffByATouch() throws Exception {
        // PPSSPP's shader list, from its own folder (this build carries no PPSSPP assets)
        File psp = new File(RuntimeEnvironment.getApplication().getFilesDir(), "system/PPSSPP");
        new File(psp, "shaders").mkdirs();
        Files.write(new File(psp, "compat.ini").toPath(), new byte[0]);
        Files.write(new File(psp, "ppge_atlas.zim").toPath(), new byte[]{1});
        Files.write(new File(psp, "shaders/defaultshaders.ini").toPath(), "[Vignette]\nName=Vignette\nFragment=vignette.fsh\nVertex=fxaa.vsh\n".getBytes());
        PpssppActivity activity = open(SimulatorTransitGameActivityTest.playedFromDetail(105, new byte[]{1, 2, 3}));
        Screens.click(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1));
        Screens.click(((ViewGroup) ((ViewGroup) activity.findViewById(R.id.idRvMenu)).getChildAt(0)).getChildAt(0));
        Screens.idleUntil(() -> Screens.find(activity.getSupportFragmentManager(), EmulationGameSettingListFragment.class) != null);
        Screens.tapCentre(shaderRow(activity).tvSelectedText);
        EmulationGameSettingMultiChoiceDialogFragment choice = Screens.find(activity.getSupportFragmentManager(), EmulationGameSettingMultiChoiceDialogFragment.class);
        Screens.tapCentre(((ItemRvSimulatorGameCheatChildBinding) DataBindingUtil.getBinding(choice.binding.rvContent.getChildAt(0))).cbSelected);
        Screens.tapCentre(choice.binding.tvSave);

        // each choice is written in the background, then the settings are read again
        Screens.idleUntil(() -> chosen(activity) == 1, java.time.Duration.ofMillis(200));
        ItemRvPpssppPostShaderSelectedBinding vignette = DataBindingUtil.getBinding(shaderRow(activity).rvPostShaderSelected.getChildAt(0));
        assertEquals("Vignette", vignette.tvName.getText().toString());
        Screens.tapCentre(vignette.scEnable);
        Screens.idleUntil(() -> chosen(activity) == 0, java.time.Duration.ofMillis(200));
        assertEquals(View.GONE, shaderRow(activity).rvPostShaderSelected.getVisibility());
    }
}

