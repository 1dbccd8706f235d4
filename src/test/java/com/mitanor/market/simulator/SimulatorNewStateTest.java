package com.mitanor.market.simulator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.simulator.bean.SimulatorGameState;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.ui.activity.simulator.BaseSimulatorGameActivity;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameStateManagerFragment;
import com.mitanor.retrodroid.RetroDroid;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * In game, "+新建存档" of the state menu: the core's state is written to the first free slot with the screenshot taken
 * when the menu opened (PixelCopy of the game view, whose surface a device has), and the new state heads the list.
 */
@RunWith(RobolectricTestRunner.class)
public class SimulatorNewStateTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance().clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newStateIsSavedWithItsScreenshotAndListed() throws Exception {
        BaseSimulatorGameActivity activity = SimulatorGameMenuTest.openGame();
        // the screenshot taken when the menu opened is written before the player picks an entry
        File shot = new File(GameConfigFactory.buildSaveImagePath(activity.retroViewData.getStatesDirectory(), "Castle Quest"));
        Screens.idleUntil(() -> shot.length() > 0);
        SimulatorGameMenuTest.menu(activity, "存档管理");
        SimulatorGameStateManagerFragment manager = activity.stateManagerFragment;
        Screens.click(manager.binding.tvCreate);
        Screens.idleUntil(() -> !manager.defaultListFragment.viewModel.getItems().isEmpty());

        SimulatorGameState state = (SimulatorGameState) manager.defaultListFragment.viewModel.getItems().get(0);
        assertEquals(new File(shot.getParent(), "Castle Quest.state1").getPath(), state.getFilePath());
        assertArrayEquals(RetroDroid.serializeState(), Files.readAllBytes(new File(state.getFilePath()).toPath()));
        assertArrayEquals(Files.readAllBytes(shot.toPath()), Files.readAllBytes(new File(shot.getParent(), "Castle Quest_state1.jpeg").toPath()));
    }
}
