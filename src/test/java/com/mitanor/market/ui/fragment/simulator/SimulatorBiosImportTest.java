package com.mitanor.market.ui.fragment.simulator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ItemRvSimulatorGameMenuItemBinding;
import com.mitanor.market.download.ItemSimulatorCommonDownloadHelperTest;
import com.mitanor.market.ui.activity.simulator.BaseSimulatorGameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;
import me.renranex.filepicker.config.FilePickerManager;

/**
 * In game, the resource manager's BIOS tab imports the BIOS file the user picks: it is copied to the core's system
 * folder, where the emulator reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class SimulatorBiosImportTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        AdManager.baseUrl = server.url();
        ChoicenessMiniGameApi.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void pickedBiosIsCopiedIntoTheCoresSystemFolder() throws Exception {
        // Castle Quest (fc core), downloaded and opened from its detail page: its menus on the server list the
        // resource manager.
        BaseSimulatorGameActivity game = ItemSimulatorCommonDownloadHelperTest.downloadAndPlay(101);
        Screens.click(game.binding.gamePauseImage);
        RecyclerView menu = BaseSimulatorGameActivity.getMenuLandBinding(game).rvMenu;
        View entry = null;
        for (int i = 0; i < menu.getChildCount(); i++) {
            if ("资源管理".contentEquals(((ItemRvSimulatorGameMenuItemBinding) DataBindingUtil.getBinding(menu.getChildAt(i))).menuItemView.getText())) entry = menu.getChildAt(i);
        }
        assertNotNull(entry);
        Screens.tapCentre(((ItemRvSimulatorGameMenuItemBinding) DataBindingUtil.getBinding(entry)).menuItemView);
        SimulatorGameResourceManagerFragment manager = Screens.find(game.getSupportFragmentManager(), SimulatorGameResourceManagerFragment.class);
        assertNotNull(manager);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        manager.binding.tvShare.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File bios = new File(RuntimeEnvironment.getApplication().getCacheDir(), "disksys.rom");
        Files.write(bios.toPath(), "bios-bytes".getBytes(StandardCharsets.UTF_8));
        FilePickerManager.setData(Collections.singletonList(bios.getPath()));
        manager.onActivityResult(10401, Activity.RESULT_OK, null);

        // It lands in the system folder the game's core is started with: the core's files/system/fceumm; its saves
        // and states go to the fc core type's folders.
        File target = new File(game.retroViewData.getSystemDirectory(), "disksys.rom");
        assertEquals(new File(RuntimeEnvironment.getApplication().getFilesDir(), "system/fceumm"), target.getParentFile());
        assertEquals(MyApp.getInstance2().getCachePath() + "/saves/fc", game.retroViewData.getSavesDirectory());
        assertEquals(MyApp.getInstance2().getCachePath() + "/states/0/fc/101", game.retroViewData.getStatesDirectory());
        Screens.idleUntil(() -> target.length() > 0);
        assertArrayEquals("bios-bytes".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(target.toPath()));
    }
}
