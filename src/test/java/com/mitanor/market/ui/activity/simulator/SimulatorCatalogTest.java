package com.mitanor.market.ui.activity.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.bean.AppJsonSimulatorWithGroup;
import com.mitanor.market.ui.dialog.SimulatorGameClassifyFilterBottomDialogFragment;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.ui.fragment.simulator.ClassifySimulatorGameListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;

/** The emulator home's section titles open the classify page on their category and a collection's game list. */
@RunWith(RobolectricTestRunner.class)
public class SimulatorCatalogTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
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
    public void classifyOpensOnTheTitlesCategoryAndListsItsGames() throws Exception {
        // ItemRvSimulatorHomeTitle (style 1004) opens the page with the section's category.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimulatorAllClassifyHomeActivity.class).putExtra("up_classify_id", 12);
        SimulatorAllClassifyHomeActivity page = Robolectric.buildActivity(SimulatorAllClassifyHomeActivity.class, intent).setup().get();
        Screens.idleUntil(() -> {
            ClassifySimulatorGameListFragment f = Screens.find(page.getSupportFragmentManager(), ClassifySimulatorGameListFragment.class);
            return f != null && !f.viewModel.getItems().isEmpty();
        });
        ClassifySimulatorGameListFragment list = Screens.find(page.getSupportFragmentManager(), ClassifySimulatorGameListFragment.class);
        assertNotNull(list);
        // Only Sky Shooter is in category 12 (Shooter).
        assertEquals(1, list.viewModel.getItems().size());
        assertEquals(102, ((AppJsonSimulator) list.viewModel.getItems().get(0)).getId());
        // The filter opens with that category's option picked.
        Screens.click(page.binding.ivFiltrate);
        SimulatorGameClassifyFilterBottomDialogFragment filter = Screens.find(page.getSupportFragmentManager(), SimulatorGameClassifyFilterBottomDialogFragment.class);
        Screens.idleUntil(() -> !filter.filterParams.isEmpty());
        // Two option groups (category and core type): the category row picks Shooter, the core-type row its first option.
        assertEquals(2, filter.selectedIndexes.size());
        assertEquals("Shooter", filter.filterParams.get(0).getDataList().get(filter.selectedIndexes.valueAt(0)).getName());
    }

    @Test
    public void collectionListsItsGames() throws Exception {
        // ItemRvSimulatorHomeTitle (style 1008) opens the collection with its id and title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimulatorCollectionActivity.class)
                .putExtra("collection_id", 5).putExtra("collection_name", "Arcade picks");
        SimulatorCollectionActivity page = Robolectric.buildActivity(SimulatorCollectionActivity.class, intent).setup().get();
        Screens.idleUntil(() -> page.viewModel.getItems().size() >= 2);
        assertEquals("Arcade picks", page.viewModel.getTitle().get());
        assertEquals(2, page.viewModel.getItems().size());
        AppJsonSimulator sky = ((AppJsonSimulatorWithGroup) page.viewModel.getItems().get(0)).getAppJsonSimulator();
        assertEquals("Sky Shooter", sky.getName());
        assertEquals("sfc", sky.getSimulatorGameBean().getCoreType());
    }

    /**
     * On a phone the classify page lists its categories beside the games (the list was 0x0): a touch at RPG marks it; 筛选
     * opens the filter, which lists its options (it was 0 high): a touch at Racing and 确定 list Racing's games.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aTouchAtACategoryMarksIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimulatorAllClassifyHomeActivity.class).putExtra("up_classify_id", 12);
        SimulatorAllClassifyHomeActivity page = Robolectric.buildActivity(SimulatorAllClassifyHomeActivity.class, intent).setup().get();
        Screens.idleUntil(() -> HomeTabTest.findText(page.binding.rvAllClassify, "RPG") != null);
        Screens.tapCentre(HomeTabTest.findText(page.binding.rvAllClassify, "RPG"));
        Screens.idleUntil(() -> ((android.widget.Checkable) HomeTabTest.findText(page.binding.rvAllClassify, "RPG")).isChecked());
        assertTrue(((android.widget.Checkable) HomeTabTest.findText(page.binding.rvAllClassify, "RPG")).isChecked());
        Screens.tapCentre(page.binding.ivFiltrate);
        SimulatorGameClassifyFilterBottomDialogFragment filter = Screens.find(page.getSupportFragmentManager(), SimulatorGameClassifyFilterBottomDialogFragment.class);
        Screens.idleUntil(() -> HomeTabTest.findText(filter.binding.rvContent, "PS2") != null);
        Screens.png(filter.binding.rvContent, "emu-classify-filter");
        Screens.tapCentre(HomeTabTest.findText(filter.binding.rvContent, "Racing"));
        Screens.tapCentre(filter.binding.tvSure);
        ClassifySimulatorGameListFragment list = Screens.find(page.getSupportFragmentManager(), ClassifySimulatorGameListFragment.class);
        Screens.idleUntil(() -> list.viewModel.getType().get() == 13 && list.viewModel.getItems().size() == 2);
        assertEquals(13, list.viewModel.getType().get());
        assertEquals(Arrays.asList(104, 105), list.viewModel.getItems().stream().map(g -> ((AppJsonSimulator) g).getId()).collect(java.util.stream.Collectors.toList()));
    }
}
