package com.mitanor.market.ui.activity.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.SimulatorImport;
import com.mitanor.market.databinding.ItemRvSimulatorCoreItemBinding;
import com.mitanor.market.ui.dialog.SelectCoreListBottomDialogFragment;
import com.mitanor.market.viewmodel.activity.MainVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import me.renranex.filepicker.config.FilePickerManager;

/** Game management's import page: the user picks a ROM file and its core (the core-selection sheet), the import stores the game for the user. */
@RunWith(RobolectricTestRunner.class)
public class LocalSimulatorImportActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        new MainVM().loadSimulatorCores();
        Screens.idleUntil(() -> MyApp.getInstance2().getSimulatorCores().containsKey("fc"));
    }

    @After
    public void tearDown() {
        // the taps' global debounce (ClickUtils) ends, as it does before a user's next tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        server.stop();
    }

    /** The import page as game management opens it for user 2, with a ROM picked in the file picker. */
    private static LocalSimulatorImportActivity pageWithRom(File rom) throws Exception {
        Files.write(rom.toPath(), new byte[]{0x4e, 0x45, 0x53, 0x1a});
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LocalSimulatorImportActivity.class).putExtra("user_id", 2);
        LocalSimulatorImportActivity page = Robolectric.buildActivity(LocalSimulatorImportActivity.class, open).setup().get();
        FilePickerManager.setData(Collections.singletonList(rom.getPath()));
        page.onActivityResult(10401, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return page;
    }

    private static SimulatorImport stored(File rom) {
        return SQLite.select().from(SimulatorImport.class).queryList().stream()
                .filter(i -> rom.getPath().equals(i.getFilePath())).findFirst().orElse(null);
    }

    /** The core sheet opened from the page, its row of the core type chosen and confirmed. */
    private static void chooseCore(LocalSimulatorImportActivity page, String coreType) throws Exception {
        page.binding.coreTypeText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectCoreListBottomDialogFragment sheet = (SelectCoreListBottomDialogFragment) page.getSupportFragmentManager().findFragmentByTag("core_list");
        assertNotNull(sheet);
        RecyclerView rv = sheet.binding.recyclerView;
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        int row = -1;
        for (int i = 0; i < sheet.cheatItems.size(); i++) {
            if (coreType.equals(sheet.cheatItems.get(i).getCheatData())) row = i;
        }
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(row);
        assertNotNull(coreType + " offered", holder);
        ((ItemRvSimulatorCoreItemBinding) DataBindingUtil.getBinding(holder.itemView)).rootLayout.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        sheet.binding.tvOk.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void pickedRomIsImportedWithTheChosenCore() throws Exception {
        File rom = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Star Pilot.nes");
        LocalSimulatorImportActivity page = pageWithRom(rom);
        chooseCore(page, "fc");

        page.binding.importText.performClick();
        Screens.idleUntil(page::isFinishing);
        SimulatorImport game = stored(rom);
        assertNotNull(game);
        assertEquals("Star Pilot", game.getAppName());
        assertEquals("fc", game.getCoreType());
        assertEquals(2, game.getUserId());
        assertTrue(page.isFinishing());
    }

    /** A J2ME game's jar is imported with the Java core the sheet offers. */
    @Test
    public void pickedJarIsImportedWithTheJavaCore() throws Exception {
        File jar = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Pocket Snake.jar");
        LocalSimulatorImportActivity page = pageWithRom(jar);
        chooseCore(page, "java");
        page.binding.importText.performClick();
        Screens.idleUntil(page::isFinishing);
        assertEquals("java", stored(jar).getCoreType());
    }

    @Test
    public void withoutACoreNothingIsImported() throws Exception {
        File rom = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Moon Race.nes");
        LocalSimulatorImportActivity page = pageWithRom(rom);
        page.binding.importText.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(stored(rom));
        assertFalse(page.isFinishing());
    }
}
